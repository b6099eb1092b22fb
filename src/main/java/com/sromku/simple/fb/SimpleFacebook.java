package com.sromku.simple.fb;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The Facebook helper: one instance, on the last activity given. Login, profile, invite and publish
 * go through the active session; each answers its listener on the main thread.
 */
public class SimpleFacebook {

	/**
	 * The reason onFail gets whenever a call needs an open session and there is none.
	 */
	private static final com.sromku.simple.fb.d.StringSource NOT_LOGGED_IN = new com.sromku.simple.fb.d.StringSource() {
		@Override
		public String getString() {
			return "You are not logged in";
		}
	};

	private static SimpleFacebook instance;

	private Activity activity;

	/**
	 * One instance for the app, rebound to each activity passed. Login uses whichever activity
	 * came last.
	 */
	public static SimpleFacebook getInstance(Activity activity) {
		if (instance == null) {
			instance = new SimpleFacebook();
		}
		instance.activity = activity;
		return instance;
	}

	/**
	 * Null until getInstance(Activity) has run once.
	 */
	public static SimpleFacebook getInstance() {
		return instance;
	}

	/** Whether the active session is open. */
	public boolean isLogin() {
		Session session = getSession();
		return session != null && session.isOpened();
	}

	public Session getSession() {
		return Session.getActiveSession();
	}

	/** Login: onLogin() once a new active session is open; at once when already logged in. */
	public void login(final com.sromku.simple.fb.c.OnLoginListener listener) {
		// When already logged in, only onLogin() runs, without onComplete().
		if (isLogin()) {
			listener.onLogin();
			return;
		}
		// A fresh session replaces the active one before opening, so a closed or expired session
		// is not reused.
		Session session = new Session.Builder(activity.getApplicationContext()).build();
		Session.setActiveSession(session);
		session.openForRead(new Session.OpenRequest(activity).setCallback(new Session.StatusCallback() {
			@Override
			public void call(Session opened, SessionState state, Exception exception) {
				// States that are neither open nor carry an exception call no listener method.
				if (exception != null) {
					listener.onException(exception);
				} else if (opened.isOpened()) {
					listener.onComplete();
					listener.onLogin();
				}
			}
		}));
	}

	/** Profile of the logged-in user. */
	public void getProfile(final com.sromku.simple.fb.c.OnProfileListener listener) {
		if (!isLogin()) {
			listener.onFail(com.sromku.simple.fb.d.StringSourceHelper.getString(NOT_LOGGED_IN));
			return;
		}
		// failed() calls onComplete() first, then onFail only on error, so onSuccess always
		// follows onComplete.
		Request.executeBatchAsync(Request.newMeRequest(getSession(), new Request.GraphUserCallback() {
			@Override
			public void onCompleted(GraphUser user, Response response) {
				if (!failed(response, listener)) {
					listener.onSuccess(new com.sromku.simple.fb.b.Profile(user));
				}
			}
		}));
	}

	/** Invite: an app request with the message and title; the listener gets the invited ids. */
	public void invite(String message, final com.sromku.simple.fb.c.OnInviteListener listener, String title) {
		if (!isLogin()) {
			listener.onFail(com.sromku.simple.fb.d.StringSourceHelper.getString(NOT_LOGGED_IN));
			return;
		}
		// onStart() runs only after the login check. A logged-out call gets onFail alone.
		listener.onStart();
		Bundle params = new Bundle();
		params.putString("message", message);
		params.putString("title", title);
		Request.executeBatchAsync(new Request(getSession(), "me/apprequests", params, HttpMethod.POST, new Request.Callback() {
			@Override
			public void onCompleted(Response response) {
				if (response.getError() != null) {
					listener.onFail(response.getError().getErrorMessage());
					return;
				}
				// Expects a graph object with a "to" array. Ids are read as strings, and the
				// next-page URL is always null.
				JSONArray to = (JSONArray) response.getGraphObject().getProperty("to");
				List<String> invited = new ArrayList<String>();
				for (int i = 0; i < to.length(); i++) {
					invited.add(to.optString(i));
				}
				listener.onComplete(invited, null);
			}
		}));
	}

	/**
	 * Publishes the feed on the user's wall; the listener gets the post id. The stand-in SDK has
	 * no feed dialog, so showDialog changes nothing here.
	 */
	public void publish(com.sromku.simple.fb.b.Feed feed, boolean showDialog, final com.sromku.simple.fb.c.OnPublishListener listener) {
		if (!isLogin()) {
			listener.onFail(com.sromku.simple.fb.d.StringSourceHelper.getString(NOT_LOGGED_IN));
			return;
		}
		// The feed's bundle is sent unchanged as the POST parameters.
		Request.executeBatchAsync(new Request(getSession(), "me/feed", feed.getBundle(), HttpMethod.POST, new Request.Callback() {
			@Override
			public void onCompleted(Response response) {
				if (!failed(response, listener)) {
					// The id is passed as the raw property object, which is why OnPublishListener
					// is typed with Object.
					listener.onSuccess(response.getGraphObject().getProperty("id"));
				}
			}
		}));
	}

	/** Completes the listener; tells it the request's error, if any. */
	private static boolean failed(Response response, com.sromku.simple.fb.c.OnCompleteListener listener) {
		// onComplete() runs on success and failure alike. Returns true once the error has been
		// reported and the caller must stop.
		listener.onComplete();
		if (response.getError() == null) {
			return false;
		}
		listener.onFail(response.getError().getErrorMessage());
		return true;
	}
}
