package com.selneza.aow.utils.commonTools;

import com.selneza.aow.utils.webview.BackHandler;

final class HideWebviewRunnable implements Runnable {
    final boolean hidden;
    HideWebviewRunnable(boolean value) {
    	hidden = value;
    }
	@Override
	public void run() {
		// Takes the lock but neither sets operationDone nor notifies, so hideWebview gets no
		// signal from here.
		synchronized (CommonUtils.lock) {
			BackHandler.setWebviewHidden(hidden);
		}
	}
}
