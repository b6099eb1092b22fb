/*
 * Progress for file downloads, whose bytes stay on disk, so the native callback gets an empty
 * array.
 */
package com.selneza.aow.utils.net;

class ProgressTask implements Runnable{

	final float percent;
	final GlibHttpConnection connection;


	ProgressTask(GlibHttpConnection connection, float percent){

		this.connection = connection;
		this.percent = percent;
	}


	@Override
	public void run() {

		connection.jniCallLuaProgressCallback(percent, new byte[0]);
	}
}
