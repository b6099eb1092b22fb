/*
 * Handles the friends request built in facebookActivity.requestFriends. An error in the response
 * is logged under facebookActivity's tag; otherwise the callback only compares the library's
 * session with the active session.
 */
package com.selneza.aow.utils.sdk.facebook;

import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.List;

class FriendsListCallback implements Request.GraphUserListCallback {
	final facebookActivity activity;

	FriendsListCallback(final facebookActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompleted(List<GraphUser> users, Response response) {
		FacebookRequestError error = response.getError();
		if (error != null) {
			Log.e(facebookActivity.TAG, error.toString());
		} else if (facebookActivity.simpleFacebook.getSession() == Session
				.getActiveSession()) {
		}
	}
	
}
