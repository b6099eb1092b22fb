package vn.lanbevan.sdk.lib;

import android.util.Log;

/**
 * Log helper named after its owner; messages go to android.util.Log under the caller's tag.
 */
public class Logger {

	private final String name;

	private String domainURL;

	public Logger(String name) {
		this.name = name;
	}

	/**
	 * The log service's address (the index's url_log_sdk).
	 */
	public void setDomainURL(String url) {
		domainURL = url;
	}

	public void d(String tag, String message) {
		Log.d(tag, text(message));
	}

	public void w(String tag, String message) {
		Log.w(tag, text(message));
	}

	public void e(String tag, String message) {
		Log.e(tag, text(message));
	}

	private String text(String message) {
		// Without a name the message is logged alone, and a null message becomes "null". For
		// example, name "Pay" and message "done" give "Pay: done".
		return name == null || name.isEmpty() ? String.valueOf(message) : name + ": " + message;
	}
}
