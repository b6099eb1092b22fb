package vn.lanbevan.sdk.lib;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import vn.lanbevan.mobo.model.DomainUrls;

/**
 * Plain HTTP requests on a background thread; the listener is called on that thread.
 */
public class HTTPUtils {

	/**
	 * Applies to connecting and to each read on its own, so one slow answer can take longer than
	 * 15 s in all.
	 */
	private static final int TIMEOUT_MS = 15000;

	public static void sendHttpRequest(String url, String method, ResultListener listener) {
		// One try with no body: a GET sends none, a POST sends an empty form.
		sendHttpRequestRetry(url, method, null, listener, 1);
	}

	/**
	 * Sends body (a form, or null for none) up to retries times; the body of the first good answer
	 * goes to onSuccess, the last error to onFail.
	 */
	public static void sendHttpRequestRetry(final String url, final String method, final String body,
			final ResultListener listener, final int retries) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays empty when retries is 0 or less; onFail then gets "" at once.
				String error = "";
				for (int i = 0; i < retries; i++) {
					try {
						// A failed try is repeated at once, with no pause between tries.
						String answer = request(url, method, body);
						listener.onSuccess(answer);
						return;
					} catch (IOException e) {
						error = e.toString();
					}
				}
				listener.onFail(error);
			}
		}, "HTTPUtils").start();
	}

	/**
	 * Posts a bad server answer to the log service; failures are only logged.
	 */
	public static void sendLog(final String url, final String body) {
		final String logUrl = DomainUrls.getInstance().getLogUrl();
		// With no log address configured, nothing is sent and no thread is started.
		if (logUrl == null || logUrl.isEmpty()) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Both values are form-encoded. A null body is sent as the text "null".
					request(logUrl, "POST", "url=" + URLEncoder.encode(url, "UTF-8")
							+ "&body=" + URLEncoder.encode(String.valueOf(body), "UTF-8"));
				} catch (IOException e) {
					Log.w("HTTPUtils", "sendLog failed: " + e);
				}
			}
		}, "HTTPUtils-log").start();
	}

	/**
	 * One request on the calling thread; the answer's body, or an IOException for no answer or an
	 * error status.
	 */
	public static String request(String url, String method, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setRequestMethod(method);
			// A POST always writes a body, an empty one when body is null.
			if (body != null || "POST".equals(method)) {
				byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(bytes);
				out.close();
			}
			int status = conn.getResponseCode();
			// Error statuses become an IOException here, so the retry loop and onFail see them;
			// statuses below 400 are read as answers.
			if (status >= 400) {
				throw new IOException("HTTP " + status);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, which stops the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				text.write(buffer, 0, n);
			}
			in.close();
			return text.toString("UTF-8");
		} finally {
			// Runs on every path, also when the request throws.
			conn.disconnect();
		}
	}
}
