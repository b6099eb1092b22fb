package com.selneza.aow.utils.commonTools;

import com.selneza.aow.utils.webview.BackHandler;

final class DestroyWebviewRunnable implements Runnable {
    DestroyWebviewRunnable() {}
	@Override
	public void run() {
		// Sets the flag and notifies under the lock, like the create runnables.
		synchronized (CommonUtils.lock) {
			BackHandler.destroyWebview();
			CommonUtils.operationDone = true;
			CommonUtils.lock.notify();
		}
	}
}
