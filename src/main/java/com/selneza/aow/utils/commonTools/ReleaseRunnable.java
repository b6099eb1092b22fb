/*
 * Calls the native JNI release on the game thread when run.
 */
package com.selneza.aow.utils.commonTools;

final class ReleaseRunnable  implements Runnable {
    ReleaseRunnable() {}
	@Override
	public void run() {
		CommonUtils.releaseJNI();
	}
}
