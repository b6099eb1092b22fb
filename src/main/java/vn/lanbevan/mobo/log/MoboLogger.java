package vn.lanbevan.mobo.log;

import vn.lanbevan.mobo.util.UiHelper;
import vn.lanbevan.sdk.lib.Logger;

public class MoboLogger {

	/**
	 * Lazy singleton without synchronization; calls from two threads at once could build two
	 * loggers.
	 */
	private static MoboLogger _instance = null;
	private Logger _logger;

	private MoboLogger() {
		// The wrapped Logger is built once from the stored value; later changes to that value do
		// not reach this instance.
		_logger = new Logger(UiHelper.getStoredValue());
	}

	/**
	 * Create and get the instance
	 * 
	 * @return
	 */
	public static MoboLogger getInstance() {
		if (_instance == null) {
			_instance = new MoboLogger();
		}
		return _instance;
	}

	/**
	 * Set the domain url of the logger
	 * 
	 * @param url
	 */
	public void setDomainUrl(String url) {
		_logger.setDomainURL(url);
	}

	/**
	 * Print a debug log message
	 * 
	 * @param TAG
	 * @param message
	 */
	public void logDebug(String TAG, String message) {
		_logger.d(TAG, message);
	}

	/**
	 * Print a warning log message
	 * 
	 * @param TAG
	 * @param message
	 */
	public void logWarning(String TAG, String message) {
		_logger.w(TAG, message);
	}

	/**
	 * Print an error log message
	 * 
	 * @param TAG
	 * @param message
	 */
	public void logError(String TAG, String message) {
		_logger.e(TAG, message);
	}

}
