package com.selneza.aow.utils.webview;

import com.selneza.aow.utils.commonTools.CommonUtils;

/**
 * Hands the cash page's answer to the game on the game thread.
 */
final class WebviewResponseTask implements Runnable {

	/**
	 * Final, so the game thread sees the value set on the bridge thread.
	 */
	final String response;

	WebviewResponseTask(String response) {
		this.response = response;
	}

	@Override
	public void run() {
		CommonUtils.OnWebviewResponse(response);
	}
}
