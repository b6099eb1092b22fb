/*
 * Callback for the SimpleFacebook.invite call in sendInvite; only completion is acted on, and it
 * prints a line to standard output.
 */
package com.selneza.aow.utils.sdk.facebook;

import java.util.List;

final class InviteListener implements com.sromku.simple.fb.c.OnInviteListener {

	@Override
	public void onStart() {

	}

	@Override
	public void onFail(String reason) {

	}

	@Override
	public void onException(Throwable throwable) {

	}

	@Override
	public void onComplete(List<String> list, String text) {
		System.out.println("invite suce");

	}

}
