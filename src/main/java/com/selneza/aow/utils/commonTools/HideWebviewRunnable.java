package com.selneza.aow.utils.commonTools;

import com.selneza.aow.utils.webview.BackHandler;

final class HideWebviewRunnable implements Runnable {
    final boolean hidden;
    HideWebviewRunnable(boolean value) {
    	hidden = value;
    }
	@Override
	public void run() {
		// Sets the flag and notifies under the lock, which releases the thread waiting in
		// hideWebview.
		synchronized (CommonUtils.lock) {
			BackHandler.setWebviewHidden(hidden);
			CommonUtils.operationDone = true;
			CommonUtils.lock.notify();
		}
	}
}
