package com.sromku.simple.fb.c;

/**
 * Takes a b_2 callback, plus a no-argument call.
 */
public interface h {
	public void a(com.sromku.simple.fb.b_2 callback);
	public void a();
}
