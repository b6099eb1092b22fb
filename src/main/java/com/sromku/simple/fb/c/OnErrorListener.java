/*
 * Error callbacks: onFail gets a reason string, onException a thrown error.
 */
package com.sromku.simple.fb.c;

public interface OnErrorListener {
	public void onFail(String reason);
	public void onException(Throwable throwable);
}
