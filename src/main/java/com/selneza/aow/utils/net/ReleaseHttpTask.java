/*
 * Runs GlibHttpConnection's native release on the thread executing it.
 */
package com.selneza.aow.utils.net;

final class ReleaseHttpTask implements Runnable {

	@Override
	public void run() {

		GlibHttpConnection.releaseJNI();

	}
}
