/*
 * Continues the Facebook sign-in once the Facebook login reports success. If an opened active
 * session exists, it sends a "me" request whose FacebookUserCallback stores the profile and then
 * calls LoginLayer.loginWithFacebook with the received result as the token.
 */
package vn.lanbevan.mobo.view;

import com.facebook.Request;
import com.facebook.Session;

import vn.lanbevan.mobo.facebook.TokenCallback;

class FacebookSessionListener implements TokenCallback {

	final LoginLayer owner;

	FacebookSessionListener(LoginLayer owner) {

		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {

		Session session = Session.getActiveSession();
		// With no active session, or one that is not open, the success is dropped and no server
		// login follows.
		if ((session != null) && session.isOpened()) {
			Request.GraphUserCallback callback = new FacebookUserCallback(this, session,
					result);
			Request.executeBatchAsync(Request
					.newMeRequest(session, callback));
		}
	}
}
