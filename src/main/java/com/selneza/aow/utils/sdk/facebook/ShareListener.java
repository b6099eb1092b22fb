package com.selneza.aow.utils.sdk.facebook;

/**
 * Only success is forwarded to native code; failures are ignored.
 */
final class ShareListener extends com.sromku.simple.fb.c.g {
	@Override
	public void a(Object result) {
		// The cast assumes the library delivers the share result as a String.
		onShareSuccess((String) result);

	}

	@Override
	public void a(String reason) {

	}

	@Override
	public void a(Throwable throwable) {

	}

	public void onShareSuccess(String message) {
		facebookActivity.OnShareFacebookSucc();
	}
}
