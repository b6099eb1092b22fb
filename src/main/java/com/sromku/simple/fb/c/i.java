package com.sromku.simple.fb.c;

/**
 * Completion callback on top of the two error callbacks.
 */
public interface i extends b_2 {
	/**
	 * Called when process is complete
	 */
	public void a();
}
