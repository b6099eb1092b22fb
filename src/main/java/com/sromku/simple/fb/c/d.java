package com.sromku.simple.fb.c;

/**
 * Completion callback that also takes a b_2 listener and has a second step b().
 */
public interface d extends i {
	public void a(com.sromku.simple.fb.b_2 listener);
	public void b();
}
