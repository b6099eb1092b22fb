/*
 * Opens the Mobo SDK login with AppActivity.instance; MoboMethod.ReLogin posts it to the UI
 * thread.
 */
package com.selneza.aow.utils.sdk.Mobo;

import com.selneza.aow.AppActivity;

import vn.lanbevan.mobo.sdk.MoboSDK;

final class ReLoginRunnable implements Runnable {

	@Override
	public void run() {
		MoboSDK.getInstance().loginMoboSDK(AppActivity.instance);
	}

}
