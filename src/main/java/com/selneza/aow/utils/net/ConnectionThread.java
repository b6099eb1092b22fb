/*
 * Performs one GlibHttpConnection request on its own thread. It connects, uploads the request
 * body, reads status and cookies, then hands the possibly gunzipped body to readResponse or
 * downloadFile according to requestMode. Any exception ends the request through finish and, unless
 * the timeout timer already fired, an error callback.
 */
package com.selneza.aow.utils.net;

import com.selneza.aow.utils.system.AppLog;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.zip.GZIPInputStream;

class ConnectionThread extends Thread {

	final GlibHttpConnection connection;

	ConnectionThread(GlibHttpConnection connection, String name) {
		super(name);
		this.connection = connection;
	}

	@Override
	public void run() {

		/*
		 * ①先连接connect() ②在准备好connection后connection.getOutputStream()
		 */

		try {
			connection.connection.connect();

			// setRequestBody turns doOutput on for POST requests; an empty body still writes
			// nothing.
			if (connection.connection.getDoOutput()) {

				if (connection.requestBody.length() > 0) {
					AppLog.logDebug("GlibHttpConnection", String.format("Connection Need Upload Data String: %s", connection.requestBody));

					BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(connection.connection.getOutputStream(), "UTF-8")); 
					writer.write(connection.requestBody);
					writer.close(); 
				}
			}

			//	得到二进制数据包大小
			int contentLength = connection.connection.getContentLength();
			AppLog.logDebug("GlibHttpConnection", "Connection Content-Length is:" + contentLength);
			// URLConnection gives -1 when the server sends no length; progress then stays at 0.
			if (contentLength <= 0){
				AppLog.logWarning("GlibHttpConnection", "Connection Content-Lenght Unknown");
			}

			// Read before getInputStream, which throws for error statuses, so the error callback
			// still reports the real status code.
			connection.responseCode = connection.connection.getResponseCode();

			if (connection.connection.getHeaderField("Set-Cookie") != null) {
				GlibHttpConnection.cookieHelper.storeCookies(connection.connection);
			}

			InputStream in = connection.connection.getInputStream();
			if (in == null) {
				throw new RuntimeException("Connection Content Null");
			}

			String encoding = connection.connection.getContentEncoding();
			// Case is ignored, so GZIP also matches; other encodings are read as they arrive.
			if (encoding != null && encoding.toLowerCase().contains("gzip")) {

				in = new GZIPInputStream(in);
			}else if(encoding != null){
				
				AppLog.logWarning("GlibHttpConnection", "Connection Content Not Gzipped");
			}

			BufferedInputStream bufferedInputStream = new BufferedInputStream(in);

			switch (connection.requestMode) {

			case EXT_HTTP_MODE_NORMAL:

				connection.readResponse(contentLength, bufferedInputStream);
				break;

			case EXT_HTTP_MODE_DOWNLOAD:

				connection.downloadFile(contentLength, bufferedInputStream);
				break;

			// Other modes read nothing, call no finish and send no callback.
			default:

				break;
			}

		} catch (Exception e) {

			// The timer stops either way; after a timeout it has already reported the error, so
			// it is not reported twice.
			connection.finish();
			if (!connection.timedOut) {

				if (connection.hasCommonCallBack) {
					connection.notifyError(e.getMessage());
				}
			}

			AppLog.logException("GlibHttpConnection", e);
		}
	}
}
