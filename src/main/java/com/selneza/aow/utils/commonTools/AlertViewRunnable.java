/*
 * Runs on the UI thread for showAlertView: builds a non-cancelable dialog with the given type, the
 * message (null becomes empty) and a confirm button, shows it, then sets operationDone and
 * notifies under the shared lock to release the waiting caller.
 */
package com.selneza.aow.utils.commonTools;

import com.selneza.aow.AppActivity;
import com.selneza.aow.R;
import com.selneza.aow.utils.dialog.ConfigurableDialog;

final class AlertViewRunnable implements Runnable {
    final int type;
    final String message;
    AlertViewRunnable(int type, String message) {
    	this.type = type;
    	this.message = message;
    }
	@Override
	public void run() {
		synchronized (CommonUtils.lock) {
			ConfigurableDialog dialog = new ConfigurableDialog(AppActivity.instance);
            dialog.setType(type)
            	.setMessageText(message == null ? "" : message)
            	.setPositiveButton(AppActivity.instance.getString(R.string.confirm), new AlertClickListener(this))
                .setCancelable(false);
			dialog.show();
			CommonUtils.operationDone = true;
			CommonUtils.lock.notify();
		}
	}
}
