/*
 * Callback for the feed publish in sharePost; on success it casts the result to String and
 * notifies native code through OnShareFacebookSucc.
 */
package com.selneza.aow.utils.sdk.facebook;

final class ShareListener extends com.sromku.simple.fb.c.OnPublishListener {
	@Override
	public void onSuccess(Object result) {
		onShareSuccess((String) result);

	}

	@Override
	public void onFail(String reason) {

	}

	@Override
	public void onException(Throwable throwable) {

	}

	public void onShareSuccess(String message) {
		facebookActivity.OnShareFacebookSucc();
	}
}
