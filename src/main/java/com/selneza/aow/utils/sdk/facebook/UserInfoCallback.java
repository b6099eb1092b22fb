package com.selneza.aow.utils.sdk.facebook;

import com.selneza.aow.AppActivity;
import com.sromku.simple.fb.b.r;

/**
 * Passes profile fields to native code and then pops the hosting fragment.
 */
class UserInfoCallback extends com.sromku.simple.fb.c.f {

	final FacebookUserInfoFragment owner;

	UserInfoCallback(final FacebookUserInfoFragment owner) {
		this.owner = owner;
	}
	@Override
	public void a() {
		
	}

	@Override
	public void a(r profile) {
		// Argument order is id, then c(), then b(), matching OnGetFacebookUserID(id, name, email).
		facebookActivity.OnGetFacebookUserID(profile.a(), profile.c(), profile.b());
		// Only runs on success; on failure the fragment stays shown.
		AppActivity.instance.popFragment();
	}

	@Override
	public void a(String reason) {
		
	}

	@Override
	public void a(Throwable throwable) {
		
	}
}
