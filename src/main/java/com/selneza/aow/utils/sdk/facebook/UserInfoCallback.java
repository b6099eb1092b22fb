/*
 * Receives the profile requested by FacebookUserInfoFragment and passes its id, name and email to
 * the native OnGetFacebookUserID. It then pops the top fragment from AppActivity; failures and
 * completion are ignored.
 */
package com.selneza.aow.utils.sdk.facebook;

import com.selneza.aow.AppActivity;
import com.sromku.simple.fb.b.Profile;

class UserInfoCallback extends com.sromku.simple.fb.c.OnProfileListener {

	final FacebookUserInfoFragment owner;

	UserInfoCallback(final FacebookUserInfoFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onComplete() {
		
	}

	@Override
	public void onSuccess(Profile profile) {
				facebookActivity.OnGetFacebookUserID(profile.getId(), profile.getName(), profile.getEmail());
		AppActivity.instance.popFragment();
	}

	@Override
	public void onFail(String reason) {
		
	}

	@Override
	public void onException(Throwable throwable) {
		
	}
}
