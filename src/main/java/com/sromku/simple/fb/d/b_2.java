package com.sromku.simple.fb.d;

/**
 * A source of a string, read by the helper a_2.
 */
public interface b_2 {
	public String a();
}
