/*
 * Writes info lines under a given tag or the fixed tag, and error lines that join what failed with
 * its reason.
 */
package com.me.util;

import android.util.Log;

/**
 * The payment SDK's log.
 */
public final class Logger {
	private static final String TAG = "PaymentSDK";

	private Logger() {
	}

	public static void log(String message) {
		log(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.i(tag, message);
	}

	public static void logFailure(String what, String reason) {
		Log.e(TAG, what + " - " + reason);
	}
}
