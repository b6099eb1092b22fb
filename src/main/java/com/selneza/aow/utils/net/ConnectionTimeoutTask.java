/*
 * Runs once on the connection's timer thread after timeOut milliseconds. If finish has not been
 * called yet, it marks the request timed out, disconnects it and reports the error; the worker's
 * read loops and catch then send no second report.
 */
package com.selneza.aow.utils.net;

import com.selneza.aow.utils.system.AppLog;

import java.util.TimerTask;

class ConnectionTimeoutTask extends TimerTask {

	final GlibHttpConnection connection;

	ConnectionTimeoutTask(GlibHttpConnection connection) {
		this.connection = connection;
	}

	@Override
	public void run() {

		if (!connection.finished) {
			connection.timedOut = true;
			AppLog.logError("GlibHttpConnection", String.format("Connection Timout for milliseconds: %d, disconnect connection", connection.timeOut));
			connection.connection.disconnect();

			if (connection.hasCommonCallBack) {

				connection.notifyError("Connection Timout");
			}
		}
	}

}
