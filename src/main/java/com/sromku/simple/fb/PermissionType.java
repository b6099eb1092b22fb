package com.sromku.simple.fb;

/**
 * Type of a permission: read or publish. The login listener is told which type the user did not
 * accept.
 */
public enum PermissionType {
	/**
	 * A listener that switches on the type needs a case for any value added here.
	 */
	READ, PUBLISH
}
