/*
 * Runs on the UI thread for CreateWebviewForCash: shows the cash webview at the given bounds, then
 * sets operationDone and notifies under the shared lock, releasing the waiting caller.
 */
package com.selneza.aow.utils.commonTools;

import com.selneza.aow.utils.webview.BackHandler;

final class WebviewForCashRunnable implements Runnable {
	final String url;
	final int x;
	final int y;
	final int width;
	final int height;
	
	WebviewForCashRunnable(String url, int x, int y, int width, int height) {
		this.url = url;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	@Override
	public void run() {
		synchronized (CommonUtils.lock) {
			BackHandler.showWebviewForCash(url, x, y, width, height);
			CommonUtils.operationDone = true;
			CommonUtils.lock.notify();
		}
	}
}
