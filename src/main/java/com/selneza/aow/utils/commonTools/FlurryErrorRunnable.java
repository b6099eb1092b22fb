/*
 * Holds one error's id, message and stack trace and reports them to Flurry when run, after
 * addFlurryError posts it to the UI thread.
 */
package com.selneza.aow.utils.commonTools;

import com.flurry.android.FlurryAgent;

final class FlurryErrorRunnable implements Runnable {
	final String errorId;
	final String errorMessage;
	final String stackTrace;
	
	FlurryErrorRunnable(String id, String message, String exception) {
		errorId = id;
		errorMessage = message;
		stackTrace = exception;
	}
	@Override
	public void run() {
		FlurryAgent.onError(errorId, errorMessage, stackTrace);
	}
}
