package com.sromku.simple.fb.c;

/**
 * Error half of the callbacks: a message or a throwable.
 */
public interface b_2 {
	public void a(String errorMessage);
	public void a(Throwable throwable);
}
