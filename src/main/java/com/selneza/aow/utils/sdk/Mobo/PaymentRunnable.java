/*
 * Opens the Mobo payment flow on the UI thread unless the stored user access token equals the
 * empty string; in that case it does nothing.
 */
package com.selneza.aow.utils.sdk.Mobo;

import android.util.Log;

import vn.lanbevan.mobo.model.ModelMoboUserInfo;
import vn.lanbevan.mobo.sdk.MoboSDK;

final class PaymentRunnable implements Runnable {

	@Override
	public void run() {
		Log.d("moboSDK", "run CallPayment ");
		if (!"".equals(ModelMoboUserInfo.getInstance().getUserAccessToken())) {
			Log.d("mobosdk","call MoboSDK.getInstance().callPayment()");
			MoboSDK.getInstance().callPayment();
		}
	}

}
