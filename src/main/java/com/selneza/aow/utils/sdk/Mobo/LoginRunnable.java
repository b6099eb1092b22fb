/*
 * Starts the Mobo SDK with AppActivity.instance; MoboMethod.Login posts it to the UI thread.
 */
package com.selneza.aow.utils.sdk.Mobo;

import com.selneza.aow.AppActivity;

import vn.lanbevan.mobo.sdk.MoboSDK;

final class LoginRunnable implements Runnable {

	@Override
	public void run() {
		MoboSDK.getInstance().runMoboSDK(AppActivity.instance);
	}

}
