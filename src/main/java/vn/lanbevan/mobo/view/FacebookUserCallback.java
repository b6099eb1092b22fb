package vn.lanbevan.mobo.view;

import com.facebook.Request.GraphUserCallback;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import vn.lanbevan.mobo.model.ModelMoboUserInfo;

/**
 * Stores the Facebook profile in the shared user info, then starts the server-side Facebook login.
 */
class FacebookUserCallback implements GraphUserCallback {

	final FacebookSessionListener owner;

	final Session session;

	final Object accessToken;

	FacebookUserCallback(FacebookSessionListener owner, Session session,
			Object accessToken) {

		this.owner = owner;
		this.session = session;
		this.accessToken = accessToken;
	}

	@Override
	public void onCompleted(GraphUser user, Response response) {

		// Only act if the session is still the active one and a user came back
		if ((session == Session.getActiveSession()) && (user != null)) {

			// Set fb access token
			ModelMoboUserInfo.getInstance().setUserFbAccessToken(session.getAccessToken());
			// set fb username
			ModelMoboUserInfo.getInstance().setUserFbFullName(user.getName());
			// set fb user id
			ModelMoboUserInfo.getInstance().setUserFbId(user.getId());
			// The token passed on is the one given to the session listener, not
			// session.getAccessToken(); it must be a String.
			owner.owner.loginWithFacebook((String) accessToken);
		}
	}
}
