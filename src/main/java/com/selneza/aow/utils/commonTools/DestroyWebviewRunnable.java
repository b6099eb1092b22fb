package com.selneza.aow.utils.commonTools;

import com.selneza.aow.utils.webview.BackHandler;

final class DestroyWebviewRunnable implements Runnable {
    DestroyWebviewRunnable() {}
	@Override
	public void run() {
		// Takes the lock but neither sets nor notifies, unlike the create runnables.
		synchronized (CommonUtils.lock) {
			BackHandler.destroyWebview();
		}
	}
}
