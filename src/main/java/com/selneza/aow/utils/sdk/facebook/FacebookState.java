/*
 * Selects which step facebookActivity.onCreateView runs when its view is inflated.
 */
package com.selneza.aow.utils.sdk.facebook;

public enum FacebookState {
	FB_STATE_INIT, FB_STATE_LOGIN, FB_STATE_GET_PROFILE, FB_STATE_SHARE, FB_STATE_INVITE, FB_STATE_GET_FRIENDS
}
