/*
 * Delivers an error to the native callback on the thread that runs it; responseCode is read at run
 * time, so it is 0 when no status was received.
 */
package com.selneza.aow.utils.net;

class ErrorCallbackTask implements Runnable {

	final GlibHttpConnection connection;
	final String errorMessage;


	ErrorCallbackTask(GlibHttpConnection connection, String errorMessage){

		this.connection = connection;
		this.errorMessage = errorMessage;
	}

	@Override
	public void run() {

		connection.jniCallLuaErrorCallback(connection.responseCode, errorMessage);
	}
}
