package com.selneza.aow.utils.sdk.Mobo;

import com.selneza.aow.AppActivity;

import vn.lanbevan.mobo.model.ModelLogin;
import vn.lanbevan.mobo.sdk.MoboSDK;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.mobo.view.AccountView;

/**
 * Posted by MoboMethod.ManageAccount: the account layer for a logged-in user, the login layer
 * otherwise.
 */
final class ManageAccountRunnable implements Runnable {

	@Override
	public void run() {
		if ("".equals(ModelLogin.getInstance().getAccessToken())) {
			MoboSDK.getInstance().loginMoboSDK(AppActivity.instance);
		} else {
			EventManager.getInstance().showLayer(new AccountView(AppActivity.instance));
		}
	}

}
