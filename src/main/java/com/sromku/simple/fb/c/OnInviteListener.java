/*
 * Error listener that also hears an invite's start and its results.
 */
package com.sromku.simple.fb.c;

import java.util.List;

public interface OnInviteListener extends OnErrorListener {
	public void onStart();
	public void onComplete(List<String> results, String nextPageUrl);
}
