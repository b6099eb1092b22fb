/*
 * Wraps one HttpURLConnection that the native script side configures through setters and then
 * launches with start. start spawns a ConnectionThread for the network work and, when timeOut is
 * above zero, a timer whose ConnectionTimeoutTask races it; finished, timedOut and canceled are
 * the volatile flags these threads share. Results and errors from those threads leave as Runnable
 * tasks posted to the game thread, which call the jniCallLua native methods. init must run before
 * any instance is built, setRequestMethod before setRequestBody, setRequestMode before setTimeOut,
 * and every setter before start.
 */
package com.selneza.aow.utils.net;

import com.selneza.aow.AppActivity;
import com.selneza.aow.utils.system.AppLog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.TimerTask;

public class GlibHttpConnection {

	/**
	 * Shared by every connection: set by init, cleared by release.
	 */
	static HttpCookieHelper cookieHelper = null;
	private String connectionName = "";
	/**
	 * Only affects logging: notifyError skips its log line once this is set.
	 */
	private volatile boolean canceled = false;

	/**
	 * Set by finish; the timer task reads it to decide whether to fire.
	 */
	volatile boolean finished = false;
	HttpURLConnection connection;
	String localPath;
	HttpMode requestMode = HttpMode.EXT_HTTP_MODE_NORMAL;
	/**
	 * EXT_HTTP_UNKNOWN means the format is taken from the response's Content-Type.
	 */
	private HttpDataType requestFormat = HttpDataType.EXT_HTTP_UNKNOWN;
	/**
	 * Stays 0 until the worker reads the status; error callbacks report it as it stands.
	 */
	int responseCode = 0;
	private boolean hasAuthCallBack = false;
	private boolean hasProgressCallBack = false;
	boolean hasCommonCallBack = false;
	/**
	 * An empty body means nothing is uploaded.
	 */
	String requestBody = "";
	/**
	 * Milliseconds; 0 means no timer is started.
	 */
	int timeOut = 0;
	private java.util.Timer timeoutTimer = null;
	private TimerTask timeoutTask = null;
	/**
	 * Set by the timer task; the read loops check it after each chunk and then skip finish and
	 * callbacks.
	 */
	volatile boolean timedOut = false;

	public static void init() {

		cookieHelper = new HttpCookieHelper();
		initJNI();
	}

	/**
	 * If the URL can't be opened, connection stays null and the error goes straight to the script
	 * through jniLuaLError.
	 */
	public GlibHttpConnection(String url, String connectionName) {

		url = normalizeUrl(url);
		try {

			connection = (HttpURLConnection) (new URL(url)).openConnection();
			connection.setUseCaches(false);
			// cookieHelper must come from init() before any connection is built.
			cookieHelper.addCookies(connection);
			this.connectionName = connectionName;

		} catch (MalformedURLException e) {

			AppLog.logException("GlibHttpConnection", e);
			jniLuaLError(e.getMessage());

		} catch (IOException e) {

			AppLog.logException("GlibHttpConnection", e);
			jniLuaLError(e.getMessage());
		}
	}



	private static String normalizeUrl(String url)
	{
		if(!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("market://")){

			url = String.format("http://%s", url);
		}
		return url;
	}



	private void notifyProgressPercent(int sum, int contentLength) {

		float progressPercent = 0;
		if (contentLength > 0) {
			// The long product avoids int overflow: 30,000,000 bytes times 100 exceeds the int
			// range. Division truncates, so 1000 of 3000 bytes gives 33.0; an unknown length
			// leaves 0.
			progressPercent = sum * 100L / contentLength;
		}

		AppLog.logInfo("GlibHttpConnection", String.format("callLuaProgressCallback, progressPercent: %f", progressPercent));

		AppActivity.instance.gameEngine.runOnGameThread(new ProgressTask(this, progressPercent));
	}

	/**
	 * Buffers the whole body in memory. With progress callbacks on, each chunk sends a copy of
	 * everything read so far. The timedOut check follows each read, so a chunk that arrives after
	 * the timeout is dropped.
	 */
	void readResponse(int contentLength, InputStream inputStream) throws IOException {

		ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int bytes = 0;

		while ((bytes = inputStream.read(buffer)) != -1 && !timedOut) {

			dataBuffer.write(buffer, 0, bytes);


			if (hasProgressCallBack) {

				notifyDownloadProgress(dataBuffer.toByteArray(), contentLength);
			}
		}

		// After a timeout the timer has already disconnected and reported, so no finish or
		// callback happens here.
		if (!timedOut) {

			finish();

			if (hasCommonCallBack) {

				if (requestFormat.equals(HttpDataType.EXT_HTTP_UNKNOWN)) {
					// Only used when no format was set; a missing Content-Type header counts as
					// text.
					String contentType = connection.getHeaderField("Content-Type");
					detectResponseFormat(contentType == null ? "" : contentType);
				}

				handleResponse(dataBuffer.toByteArray());
			}
		}
		dataBuffer.close();
		inputStream.close();
	}

	/**
	 * An empty body sends no callback at all.
	 */
	private void handleResponse(byte[] data) {

		if (data.length != 0) {

			String text = "";
			switch (requestFormat) {

			case EXT_HTTP_BINARY:

				notifyBinary(data);
				break;

			case EXT_HTTP_JSON:

				// JSON bodies are decrypted first; an empty decryption result becomes an error.
				text = NetUtils.aesDefaultDecrypt(data);
				if (text.length() == 0) {
					notifyError("Connection get null json, maybe AES Decryption Error");
				} else {

					notifyJson(text);
				}
				break;

			case EXT_HTTP_TEXT:

				try {
					text = new String(data, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					AppLog.logWarning("GlibHttpConnection", "UTF-8 encoding is not supported, will use ISO-Latin-1 or ASCII");
					text = new String(data);
				}
				notifyText(text);
				break;

			default:

				// Reached only for a format set through setRequsetFormat that isn't one of these
				// three, since an unknown one is detected first.
				notifyError("Error format");
				break;
			}
		}
	}

	private void notifyDownloadProgress(byte[] data, int contentLength) {

		float progressPercent = 0;

		if (contentLength > 0) {
			// Same truncating percentage as notifyProgressPercent, taken from the bytes buffered
			// so far.
			progressPercent = data.length * 100L / contentLength;
		}

		AppLog.logInfo("GlibHttpConnection", String.format("callLuaProgressCallback, progressPercent: %f", progressPercent));

		AppActivity.instance.gameEngine.runOnGameThread(new ProgressBytesTask(this, progressPercent, data));
	}

	/**
	 * The native release is posted to the game thread; after this, init must run again before new
	 * connections are built.
	 */
	public static void release() {

		AppActivity.instance.gameEngine.runOnGameThread(new ReleaseHttpTask());
		cookieHelper = null;
	}

	/**
	 * Streams the body to localPath in 10 KB chunks. Missing parent folders are created, and
	 * FileOutputStream truncates any existing file. Progress counts bytes written so far against
	 * contentLength.
	 */
	final void downloadFile(int contentLength, InputStream inputStream) throws IOException {

		int sum = 0;
		int bytes = 0;

		byte[] buffer = new byte[10240];
		File file = new File(localPath);
		File parentFolder = file.getParentFile();
		// A localPath with no parent directory has no folder to make.
		if (parentFolder != null && !parentFolder.exists()) {
			parentFolder.mkdirs();
		}
		if (!file.exists()){
			file.createNewFile();
		}

		BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
				new FileOutputStream(file));

		// Both streams are closed also when a read or write fails.
		try {
			while ((bytes = inputStream.read(buffer)) != -1 && !timedOut) {

				sum += bytes;
				bufferedOutputStream.write(buffer, 0, bytes);

				if (hasProgressCallBack) {

					notifyProgressPercent(sum, contentLength);
				}
			}
		} finally {
			bufferedOutputStream.close();
			inputStream.close();
		}
		AppLog.logInfo("GlibHttpConnection", String.format("Connection download file finished, file: %s", localPath));

		// A timed-out download has already been reported by the timer, so it gets no finish or
		// download callback.
		if (!timedOut) {

			finish();

			if (hasCommonCallBack) {
				if (!timedOut) {
					notifyDownloadFinished();

				}
			}
		}
	}

	/**
	 * Prefix matching ignores parameters: application/json; charset=utf-8 counts as JSON,
	 * text/html as text, and an empty type as text.
	 */
	private void detectResponseFormat(String contentType) {

		if (contentType.startsWith("application/xml") || contentType.startsWith("text/xml")) {

			requestFormat = HttpDataType.EXT_HTTP_TEXT;

		} else if (contentType.startsWith("application/json")
				|| contentType.startsWith("text/json")
				|| contentType.startsWith("application/javascript")
				|| contentType.startsWith("text/javascript")) {

			requestFormat = HttpDataType.EXT_HTTP_JSON;

		} else if (contentType.startsWith("image/") || contentType.startsWith("audio/") || contentType.startsWith("application/octet-stream")) {

			requestFormat = HttpDataType.EXT_HTTP_BINARY;

		} else {

			requestFormat = HttpDataType.EXT_HTTP_TEXT;
		}
	}

	private void notifyBinary(byte[] data) {

		AppActivity.instance.gameEngine.runOnGameThread(new BinaryCallbackTask(this, data));
	}

	private void notifyJson(String json) {

		AppActivity.instance.gameEngine.runOnGameThread(new JsonCallbackTask(this, json));
	}

	private void notifyText(String text) {

		AppActivity.instance.gameEngine.runOnGameThread(new TextCallbackTask(this, text));
	}

	private void startTimeoutTimer() {

		if(timeOut > 0){
			// A daemon timer, so it does not keep the process alive; the task fires once after
			// timeOut milliseconds, for example 2700.
			timeoutTimer = new java.util.Timer(connectionName + "_timeroutTimer", true);
			timeoutTask = new ConnectionTimeoutTask(this);
			timeoutTimer.schedule(timeoutTask, timeOut);
		}
	}

	/**
	 * Always posts the error callback; canceled only changes whether it is logged.
	 */
	final void notifyError(String error) {

		if (!canceled) {
			AppLog.logError("GlibHttpConnection", "Connection failed without initiative cancellation, errorMsg: " + error);
		}
		AppActivity.instance.gameEngine.runOnGameThread(new ErrorCallbackTask(this, error));
	}

	final void finish() {

		// Set first, so a timer task that runs from now on skips its error report.
		finished = true;

		if (timeoutTask != null) {
			timeoutTask.cancel();
			timeoutTask = null;
		}

		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			// purge drops the cancelled task from the timer's queue before the timer is released.
			timeoutTimer.purge();
			timeoutTimer = null;
		}
	}

	private void notifyDownloadFinished() {

		AppActivity.instance.gameEngine.runOnGameThread(new DownloadCallbackTask(this));
	}

	static native void releaseJNI();

	public static void openURL(String url){

		url = normalizeUrl(url);

		// Starting the activity is left to OpenUrlTask on AppActivity's handler.
		AppActivity.handler.post(new OpenUrlTask(url));
	}

	/**
	 * Disconnects and marks the request canceled so notifyError stops logging its errors.
	 */
	public void cancle() {

		connection.disconnect();
		AppLog.logWarning("GlibHttpConnection", String.format("Canceling connection: Method: %s, URL: %s",
				connection.getRequestMethod(), connection.getURL()
				.toExternalForm()));
		canceled = true;
	}

	public boolean isCanceled() {

		return canceled;
	}

	public boolean isFinished() {

		return finished;
	}

	public native void jniCallLuaBinaryCallback(int responseCode, byte[] data);

	public native void jniCallLuaDownloadCallback(int responseCode, String localPath);

	public native void jniCallLuaErrorCallback(int responseCode, String errorMsg);

	public native void jniCallLuaJsonCallback(int responseCode, String json);

	public native void jniCallLuaProgressCallback(float percentage, byte[] data);

	public native void jniCallLuaTextCallback(int responseCode, String text);

	public native void jniLuaLError(String msg);

	private static native void initJNI();

	public void setHasAuthCallBack(boolean b) {

		hasAuthCallBack = b;
	}

	public void setHasCommonCallBack(boolean b) {

		hasCommonCallBack = b;
	}

	public void setHasProgressCallBack(boolean b) {

		hasProgressCallBack = b;
	}

	public void setHeaderValue(String key, String value) {

		connection.setRequestProperty(key, value);
	}

	public void setLocalPath(String path) {

		localPath = path;
	}

	/**
	 * Only a POST keeps the body, so setRequestMethod("POST") must come first. The fixed length
	 * must match the written bytes: "a=é" is 3 chars but 4 bytes.
	 */
	public void setRequestBody(String body) {

		if (connection.getRequestMethod().equals("POST")) {

			connection.setDoOutput(true);
			// The length is counted in UTF-8, the charset ConnectionThread writes.
			connection.setFixedLengthStreamingMode(body.getBytes(java.nio.charset.StandardCharsets.UTF_8).length);
			requestBody = body;
		}
	}

	public void setRequestMethod(String method) {

		try {
			// Upper-casing turns post into POST, which setRequestBody's check needs.
			connection.setRequestMethod(method.toUpperCase());

		} catch (ProtocolException e) {
			// Reported like a URL that can't be opened; the request is not to go out as a GET.
			AppLog.logException("GlibHttpConnection", e);
			jniLuaLError(e.getMessage());
		}
	}

	public void setRequestMode(int mode) {

		// A mode not listed here leaves requestMode unchanged.
		switch (HttpMode.fromValue(mode)) {

		case EXT_HTTP_MODE_NORMAL:

			requestMode = HttpMode.EXT_HTTP_MODE_NORMAL;
			break;

		case EXT_HTTP_MODE_DOWNLOAD:

			requestMode = HttpMode.EXT_HTTP_MODE_DOWNLOAD;
			break;

		default:

			break;
		}
	}

	public void setRequsetFormat(int format) {

		requestFormat = HttpDataType.fromValue(format);
	}

	/**
	 * Depends on the current requestMode, so setRequestMode must run first; downloads get no
	 * timeout.
	 */
	public void setTimeOut(double timeout) {
		switch (requestMode) {
		case EXT_HTTP_MODE_DOWNLOAD:
			timeOut = 0;
			break;

		case EXT_HTTP_MODE_NORMAL:
			// Seconds to whole milliseconds, so 2.7 s becomes 2700 ms.
			timeOut = (int) (timeout * 1000);
			break;

		default:

			break;
		}
	}

	/**
	 * The timer counts from here while the worker already runs.
	 */
	public void start() {

		new ConnectionThread(this, connectionName).start();
		startTimeoutTimer();
	}
}
