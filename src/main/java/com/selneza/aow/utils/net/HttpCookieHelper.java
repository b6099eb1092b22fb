package com.selneza.aow.utils.net;

import com.selneza.aow.utils.system.AppLog;

import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The game's cookie store: cookies that an answer sets go with the later requests to that host.
 */
public class HttpCookieHelper {

	/**
	 * The default CookieManager keeps cookies in memory and accepts only those from the original
	 * server. They are lost with this object.
	 */
	private final CookieManager cookieManager = new CookieManager();

	/**
	 * Before the request is sent: adds the stored cookies that match its URL.
	 */
	public void addCookies(HttpURLConnection connection) {
		try {
			// The empty map means the lookup uses only the URI, not the request headers.
			Map<String, List<String>> headers = cookieManager.get(connection.getURL().toURI(),
					Collections.<String, List<String>>emptyMap());
			for (Map.Entry<String, List<String>> header : headers.entrySet()) {
				if (!header.getValue().isEmpty()) {
					// Several cookies for one header are joined, e.g. "a=1; b=2".
					connection.setRequestProperty(header.getKey(), String.join("; ", header.getValue()));
				}
			}
		} catch (Exception e) {
			// On a bad URL the error is logged and the request goes without cookies.
			AppLog.logException("HttpCookieHelper", e);
		}
	}

	/**
	 * After the answer's headers arrived: keeps the cookies it sets.
	 */
	public void storeCookies(HttpURLConnection connection) {
		try {
			// Only the Set-Cookie and Set-Cookie2 headers of the answer are stored.
			cookieManager.put(connection.getURL().toURI(), connection.getHeaderFields());
		} catch (Exception e) {
			AppLog.logException("HttpCookieHelper", e);
		}
	}
}
