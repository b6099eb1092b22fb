/*
 * Receives the result of the simpleFacebook.login call started in facebookActivity.resumePending.
 * On success it fetches the profile through getFacebookInfo, then replays whichever invite or
 * share was deferred, reading the pending flags and parameters from facebookActivity's static
 * fields. Failures and exceptions are only logged, and the completion and permission callbacks do
 * nothing.
 */
package com.selneza.aow.utils.sdk.facebook;

import android.util.Log;

import com.selneza.aow.utils.system.AppLog;

class FacebookLoginListener implements com.sromku.simple.fb.c.OnLoginListener {

	final facebookActivity activity;

	FacebookLoginListener(final facebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onNotAcceptingPermissions(com.sromku.simple.fb.PermissionType type) {
	}

	@Override
	public void onFail(String reason) {
		Log.w(facebookActivity.TAG, "Failed to login");

	}

	@Override
	public void onException(Throwable throwable) {
		Log.e(facebookActivity.TAG, "Bad thing happened", throwable);

	}

	@Override
	public void onLogin() {
		AppLog.logDebug(facebookActivity.TAG, "onLogin succ");
		facebookActivity.getFacebookInfo();
		if (facebookActivity.inviteAfterLogin) {
			facebookActivity.sendInvite(facebookActivity.inviteMessage,
					facebookActivity.inviteTitle);
		}
		if (facebookActivity.shareAfterLogin) {
			facebookActivity.sharePost(facebookActivity.shareLink,
					facebookActivity.shareName,
					facebookActivity.shareDescription,
					facebookActivity.sharePicture,
					facebookActivity.shareCaption);
		}
	}
}
