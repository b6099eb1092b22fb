package com.selneza.aow.utils.sdk.facebook;

import java.util.List;

/**
 * Invite callbacks; only success is logged.
 */
final class InviteListener implements com.sromku.simple.fb.c.c {

	@Override
	public void a() {

	}

	@Override
	public void a(String reason) {

	}

	@Override
	public void a(Throwable throwable) {

	}

	@Override
	public void a(List<String> list, String text) {
		System.out.println("invite suce");

	}

}
