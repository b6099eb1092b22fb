package com.me.util;

import android.util.Log;

/**
 * Debug output of the payment SDK.
 */
public final class DebugLog {
	private DebugLog() {
	}

	public static void log(String message) {
		log("PaymentSDK", message);
	}

	public static void log(String tag, String message) {
		// Logged at debug level. The one-argument form uses the "PaymentSDK" tag.
		Log.d(tag, message);
	}
}
