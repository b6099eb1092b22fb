/*
 * Carries a progress percentage and the response bytes buffered so far to the native progress
 * callback when run.
 */
package com.selneza.aow.utils.net;

class ProgressBytesTask implements Runnable {

	final float percent;
	final byte[] data;
	final GlibHttpConnection connection;


	ProgressBytesTask(GlibHttpConnection connection, float percent, byte[] data){

		this.connection = connection;
		this.percent = percent;
		this.data = data;
	}


	@Override
	public void run() {

		connection.jniCallLuaProgressCallback(percent, data);
	}
}
