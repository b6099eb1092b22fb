/*
 * Drives the Facebook login, share, invite, friend list, app event and remote-token login calls on
 * facebookActivity the way the engine calls them. Before each test the active session is cleared
 * and the count of already executed requests is noted, so sent() sees only requests from the
 * current test. Tests that log in first move that mark again. Asynchronous results are awaited
 * with waitFor on EngineRecorder calls, the log or printed output, and then request parameters and
 * session identity are checked.
 */
package com.selneza.aow.utils.sdk.facebook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;

import com.facebook.AppEventsConstants;
import com.facebook.AppEventsLogger;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.selneza.aow.GameTestBase;
import com.selneza.aow.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import standin.EngineRecorder;

/**
 * The Facebook calls as the engine starts them through facebookActivity's static calls, against
 * the Facebook SDK stand-in; results read from what reached the game and the stand-in's records.
 */
public class FacebookTest extends GameTestBase {

	/**
	 * This is the index into Request.executed() where the current test's requests begin. sent()
	 * looks only at entries from here on.
	 */
	private int sentBefore;

	@Before
	public void loggedOut() {
		// With no active session, each test starts logged out, so share and invite have to go
		// through login first.
		Session.setActiveSession(null);
		sentBefore = Request.executed().size();
	}

	/** The requests sent since the test began (or since the last call) with that method and path. */
	private List<Request> sent(HttpMethod method, String path) {
		List<Request> found = new ArrayList<Request>();
		for (Request request : Request.executed().subList(sentBefore, Request.executed().size())) {
			// A request must match both the HTTP method and the exact graph path, so other
			// requests sent during the same test are skipped.
			if (request.getHttpMethod() == method && request.getGraphPath().equals(path)) {
				found.add(request);
			}
		}
		return found;
	}

	private void waitForProfileAndPop() {
		// Login counts as done once the game has had exactly one OnGetFacebookUserID call and the
		// fragment container is empty again.
		waitFor(() -> EngineRecorder.calls("OnGetFacebookUserID").size() == 1);
		waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null);
	}

	@Test
	public void loginSendsProfileToGameAndCloseEndsIt() {
		facebookActivity.loginFacebook(false, false);
		waitForProfileAndPop();

		// The game receives the account id, name and email as three arguments, in that order.
		assertArrayEquals(new Object[] { Session.ACCOUNT_ID, Session.ACCOUNT_NAME, Session.ACCOUNT_EMAIL },
				EngineRecorder.calls("OnGetFacebookUserID").get(0));
		assertTrue(facebookActivity.HasAvailableFacebookAccount());
		facebookActivity.FBcloseSession();
		assertFalse(facebookActivity.HasAvailableFacebookAccount());
	}

	@Test
	public void shareLogsInFirstThenPublishesAndSharesAgainOnSameSession() {
		// Starting from a logged-out state, shareFacebook has to open a session before it posts to
		// me/feed.
		facebookActivity.shareFacebook("http://game.example/", "Warriors", "A battle", "http://game.example/p.png", "Join");
		waitFor(() -> EngineRecorder.calls("OnShareFacebookSucc").size() == 1);
		Session session = Session.getActiveSession();
		assertTrue(session.isOpened());
		Bundle post = sent(HttpMethod.POST, "me/feed").get(0).getParameters();
		// The message is not one of the passed arguments; the post carries fixed text. Link, name,
		// description, picture and caption map one to one from the five arguments.
		assertEquals("Say something warrior", post.getString("message"));
		assertEquals("http://game.example/", post.getString("link"));
		assertEquals("Warriors", post.getString("name"));
		assertEquals("A battle", post.getString("description"));
		assertEquals("http://game.example/p.png", post.getString("picture"));
		assertEquals("Join", post.getString("caption"));

		facebookActivity.shareFacebook("http://game.example/2", "Again", "", "", "");
		waitFor(() -> EngineRecorder.calls("OnShareFacebookSucc").size() == 2);
		// The second share reuses the open session instead of logging in again, and its post is
		// the second me/feed request of the test.
		assertSame(session, Session.getActiveSession());
		assertEquals("Again", sent(HttpMethod.POST, "me/feed").get(1).getParameters().getString("name"));
	}

	@Test
	public void inviteLogsInFirstAndListenerHearsSuccess() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Success of the invite shows only in printed output, so System.out is swapped for a
		// buffer. The finally block restores it even if the wait fails.
		System.setOut(new PrintStream(printed, true));
		try {
			facebookActivity.inviteFriends("Come fight", "Invite");
			waitFor(() -> printed.toString().contains("invite suce"));
		} finally {
			System.setOut(out);
		}
		assertTrue(facebookActivity.HasAvailableFacebookAccount());
		Bundle invite = sent(HttpMethod.POST, "me/apprequests").get(0).getParameters();
		assertEquals("Come fight", invite.getString("message"));
		assertEquals("Invite", invite.getString("title"));
	}

	@Test
	public void friendsRequestLogsErrorWithoutSessionAndAsksIdFirstNameWithOne() {
		// Without a session, the friends request fails and shows only as an error log under
		// facebookActivity.TAG that mentions an active access token.
		facebookActivity.getFriends();
		waitFor(() -> ShadowLog.getLogsForTag(facebookActivity.TAG).stream()
				.anyMatch(log -> log.type == Log.ERROR && log.msg.contains("active access token")));

		facebookActivity.loginFacebook(false, false);
		waitForProfileAndPop();
		// Moving the mark past the login's requests makes get(0) below the friends request from
		// this call.
		sentBefore = Request.executed().size();
		facebookActivity.getFriends();
		waitFor(() -> !sent(HttpMethod.GET, "me/friends").isEmpty());
		Request friends = sent(HttpMethod.GET, "me/friends").get(0);
		// The friends request asks only for id and first_name and is bound to the active session.
		assertEquals("id,first_name", friends.getParameters().getString("fields"));
		assertSame(Session.getActiveSession(), friends.getSession());
	}

	@Test
	public void appEventsReachLoggerWithNamesAndParameters() {
		// Events are indexed from the count taken here, so events logged by earlier tests are
		// skipped.
		int before = AppEventsLogger.events().size();
		facebookActivity.FBEventDefine("tutorial_done", false, 3f, "step", "5");
		facebookActivity.FBEventDefine("gold_spent", true, 2.5f, "item", "sword");
		facebookActivity.FBEventLevelUp(7);
		facebookActivity.FBEventPurchaseMoneySum(4.5f, "USD", "gems_100");
		facebookActivity.FBEventPurchasePeopleSum(1f, "gems_100");
		List<Bundle> events = AppEventsLogger.events();
		assertEquals(before + 5, events.size());

		Bundle event = events.get(before);
		assertEquals("tutorial_done", event.getString("_eventName"));
		assertEquals("5", event.getString("step"));
		// When the flag is false, no value to sum is attached; when it is true, the float is
		// attached as _valueToSum. The trailing key and value pair becomes one string parameter.
		assertFalse(event.containsKey("_valueToSum"));
		event = events.get(before + 1);
		assertEquals("gold_spent", event.getString("_eventName"));
		assertEquals("sword", event.getString("item"));
		assertEquals(2.5, event.getDouble("_valueToSum"), 0);
		event = events.get(before + 2);
		// Level-ups, money spent and purchases use the SDK's standard event names. The level or
		// amount is the value to sum, and currency and product id go under the standard parameter
		// keys.
		assertEquals(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, event.getString("_eventName"));
		assertEquals(7, event.getDouble("_valueToSum"), 0);
		event = events.get(before + 3);
		assertEquals(AppEventsConstants.EVENT_NAME_SPENT_CREDITS, event.getString("_eventName"));
		assertEquals(4.5, event.getDouble("_valueToSum"), 0);
		assertEquals("USD", event.getString(AppEventsConstants.EVENT_PARAM_CURRENCY));
		assertEquals("gems_100", event.getString(AppEventsConstants.EVENT_PARAM_CONTENT_ID));
		event = events.get(before + 4);
		assertEquals(AppEventsConstants.EVENT_NAME_PURCHASED, event.getString("_eventName"));
		assertEquals(1, event.getDouble("_valueToSum"), 0);
		assertEquals("gems_100", event.getString(AppEventsConstants.EVENT_PARAM_CONTENT_ID));
	}

	@Test
	public void remoteTokenClosesSessionAndLogsInAfreshWithoutReplay() {
		facebookActivity.loginFacebook(false, false);
		waitForProfileAndPop();
		Session old = Session.getActiveSession();
		// Both after-login flags are set so the test can show that a remote-token login does not
		// replay a pending share or invite.
		facebookActivity.inviteAfterLogin = true;
		facebookActivity.shareAfterLogin = true;
		EngineRecorder.clear();
		sentBefore = Request.executed().size();

		facebookActivity.FBopenSessionRemoteToken(false, "signedToken", "uid1");
		// The old session is already closed when FBopenSessionRemoteToken returns, before the new
		// login's profile reaches the game.
		assertTrue(old.isClosed());
		waitForProfileAndPop();
		assertNotSame(old, Session.getActiveSession());
		assertTrue(Session.getActiveSession().isOpened());
		// No feed post and no app request follow the new login, even though both flags were set.
		assertTrue(sent(HttpMethod.POST, "me/feed").isEmpty());
		assertTrue(sent(HttpMethod.POST, "me/apprequests").isEmpty());
	}
}
