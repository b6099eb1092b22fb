package com.sromku.simple.fb.d;

/**
 * A source of a string, read by StringSourceHelper.
 */
public interface StringSource {
	/**
	 * Called on every lookup. StringSourceHelper does not cache the result.
	 */
	public String getString();
}
