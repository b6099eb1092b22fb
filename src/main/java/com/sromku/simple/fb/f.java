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
public class f {

	private static final com.sromku.simple.fb.d.b_2 NOT_LOGGED_IN = new com.sromku.simple.fb.d.b_2() {
		@Override
		public String a() {
			return "You are not logged in";
		}
	};

	private static f a;

	private Activity b;

	public static f a(Activity activity) {
		if (a == null) {
			a = new f();
		}
		a.b = activity;
		return a;
	}

	public static f a() {
		return a;
	}

	/** Whether the active session is open. */
	public boolean c() {
		Session session = d();
		return session != null && session.isOpened();
	}

	public Session d() {
		return Session.getActiveSession();
	}

	/** Login: b() once a new active session is open; at once when already logged in. */
	public void a(final com.sromku.simple.fb.c.d listener) {
		if (c()) {
			listener.b();
			return;
		}
		Session session = new Session.Builder(b.getApplicationContext()).build();
		Session.setActiveSession(session);
		session.openForRead(new Session.OpenRequest(b).setCallback(new Session.StatusCallback() {
			@Override
			public void call(Session opened, SessionState state, Exception exception) {
				if (exception != null) {
					listener.a(exception);
				} else if (opened.isOpened()) {
					listener.a();
					listener.b();
				}
			}
		}));
	}

	/** Profile of the logged-in user. */
	public void a(final com.sromku.simple.fb.c.f listener) {
		if (!c()) {
			listener.a(com.sromku.simple.fb.d.a_2.a(NOT_LOGGED_IN));
			return;
		}
		Request.executeBatchAsync(Request.newMeRequest(d(), new Request.GraphUserCallback() {
			@Override
			public void onCompleted(GraphUser user, Response response) {
				if (!failed(response, listener)) {
					listener.a(new com.sromku.simple.fb.b.r(user));
				}
			}
		}));
	}

	/** Invite: an app request with the message and title; the listener gets the invited ids. */
	public void a(String message, final com.sromku.simple.fb.c.c listener, String title) {
		if (!c()) {
			listener.a(com.sromku.simple.fb.d.a_2.a(NOT_LOGGED_IN));
			return;
		}
		listener.a();
		Bundle params = new Bundle();
		params.putString("message", message);
		params.putString("title", title);
		Request.executeBatchAsync(new Request(d(), "me/apprequests", params, HttpMethod.POST, new Request.Callback() {
			@Override
			public void onCompleted(Response response) {
				if (response.getError() != null) {
					listener.a(response.getError().getErrorMessage());
					return;
				}
				JSONArray to = (JSONArray) response.getGraphObject().getProperty("to");
				List<String> invited = new ArrayList<String>();
				for (int i = 0; i < to.length(); i++) {
					invited.add(to.optString(i));
				}
				listener.a(invited, null);
			}
		}));
	}

	/**
	 * Publishes the feed on the user's wall; the listener gets the post id. The stand-in SDK has
	 * no feed dialog, so showDialog changes nothing here.
	 */
	public void a(com.sromku.simple.fb.b.f feed, boolean showDialog, final com.sromku.simple.fb.c.g listener) {
		if (!c()) {
			listener.a(com.sromku.simple.fb.d.a_2.a(NOT_LOGGED_IN));
			return;
		}
		Request.executeBatchAsync(new Request(d(), "me/feed", feed.a(), HttpMethod.POST, new Request.Callback() {
			@Override
			public void onCompleted(Response response) {
				if (!failed(response, listener)) {
					listener.a((Object) response.getGraphObject().getProperty("id"));
				}
			}
		}));
	}

	/** Completes the listener; tells it the request's error, if any. */
	private static boolean failed(Response response, com.sromku.simple.fb.c.i listener) {
		listener.a();
		if (response.getError() == null) {
			return false;
		}
		listener.a(response.getError().getErrorMessage());
		return true;
	}
}
