/*
 * Background thread that unpacks gamever.zip into external storage with force set, sending message
 * 8000 on start, 8001 on any failure and 8003 on success.
 */
package com.selneza.aow.utils.data;

import android.os.Environment;

import com.selneza.aow.AppActivity;
import com.selneza.aow.utils.system.AppLog;

final class UnzipThread extends Thread {
	@Override
    public void run(){
        try {
            AppActivity.handler.sendEmptyMessage(8000);
            DataUtils.unzip(AppActivity.instance, "gamever.zip", Environment.getExternalStorageDirectory().getAbsolutePath(), true);
        } catch (Exception e) {
        	AppLog.logException("DataUtils", e);
        	AppActivity.handler.sendEmptyMessage(8001);
        	return;
        }
        // Written only after a full unzip, so a failed run leaves the flag false.
        DataUtils.putBoolean("KEY_HAS_UNZIP_DATA", true);
        DataUtils.putInt("KEY_CURRENT_VERSION_CODE", DataUtils.versionCode);
        AppActivity.handler.sendEmptyMessage(8003);
    }
}
