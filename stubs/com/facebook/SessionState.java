/*
 * Stand-in for the Facebook SDK 3.x SessionState (the SDK can't be had here): the states a
 * stand-in Session goes through.
 */
package com.facebook;

public enum SessionState {
    /**
     * No OPENING, OPENED_TOKEN_UPDATED or CLOSED_LOGIN_FAILED, unlike the SDK.
     */
    CREATED, CREATED_TOKEN_LOADED, OPENED, CLOSED
}
