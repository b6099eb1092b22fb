package com.sromku.simple.fb.c;

/**
 * Completion callback that is also told the permission type the user did not accept, and has a
 * second step onLogin().
 */
public interface OnLoginListener extends OnCompleteListener {
	public void onNotAcceptingPermissions(com.sromku.simple.fb.PermissionType type);
	/**
	 * Follows onComplete() on a fresh login. Runs alone when already logged in.
	 */
	public void onLogin();
}
