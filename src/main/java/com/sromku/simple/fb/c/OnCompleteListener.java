package com.sromku.simple.fb.c;

/**
 * Completion callback on top of the two error callbacks.
 */
public interface OnCompleteListener extends OnErrorListener {
	/**
	 * Called when process is complete
	 */
	public void onComplete();
}
