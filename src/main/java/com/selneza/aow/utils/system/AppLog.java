/*
 * Thin static wrappers over android.util.Log, one per priority level, each passing tag and message
 * straight through; logException logs an exception's full stack trace at error level.
 */
package com.selneza.aow.utils.system;

import android.util.Log;

public class AppLog {
	public static void logException(String tag, Exception e){
		Log.e(tag, Log.getStackTraceString(e));
	}
	
	public static void logError(String tag, String msg) {
		Log.e(tag, msg);
	}
	
	public static void logVerbose(String tag, String msg) {
		Log.v(tag, msg);
	}
	
	public static void logInfo(String tag, String msg) {
		Log.i(tag, msg);
	}
	
	public static void logDebug(String tag, String msg) {
		Log.d(tag, msg);
	}
	
	public static void logWarning(String tag, String msg) {
		Log.w(tag, msg);
	}
	
}
