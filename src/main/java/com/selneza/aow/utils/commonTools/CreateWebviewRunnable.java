/*
 * Runs on the UI thread for createWebview: shows the webview at the given position and size, then
 * sets operationDone and notifies under the shared lock so the blocked caller returns.
 */
package com.selneza.aow.utils.commonTools;

import com.selneza.aow.utils.webview.BackHandler;

final class CreateWebviewRunnable implements Runnable {
	final String url;
	final int x;
	final int y;
	final int width;
	final int height;
	
	CreateWebviewRunnable(String url, int x, int y, int width, int height) {
		this.url = url;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	@Override
	public void run() {
		synchronized (CommonUtils.lock) {
			BackHandler.showWebview(url, x, y, width, height);
			CommonUtils.operationDone = true;
			CommonUtils.lock.notify();
		}
	}
}
