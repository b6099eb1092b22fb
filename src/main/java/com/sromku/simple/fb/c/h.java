package com.sromku.simple.fb.c;

/**
 * Takes a permission type, plus a no-argument call.
 */
public interface h {
	public void a(com.sromku.simple.fb.PermissionType type);
	public void a();
}
