/*
 * Runs Facebook login, profile, invite, share and friends requests through a fragment that
 * AppActivity switches in. Each public entry point stores its parameters and a FacebookState in
 * static fields, then calls switchFragment(false). onCreateView reads currentState and runs the
 * matching step, so the parameters must be stored before the switch. If no one is logged in, an
 * invite or share is remembered in the AfterLogin flags and replayed after login by resumePending
 * or FacebookLoginListener. init must run before the event and session methods, since it creates
 * simpleFacebook and eventLogger.
 */
package com.selneza.aow.utils.sdk.facebook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.AppEventsConstants;
import com.facebook.AppEventsLogger;
import com.facebook.Request;
import com.facebook.RequestBatch;
import com.selneza.aow.AppActivity;
import com.selneza.aow.R;
import com.sromku.simple.fb.SimpleFacebook;

public class facebookActivity extends Fragment {

	protected static final String TAG = facebookActivity.class.getName();
	/**
	 * These flags stay set after a replay; FBopenSessionRemoteToken, loginFacebook, inviteOrLogin
	 * and shareOrLogin overwrite them.
	 */
	protected static boolean inviteAfterLogin = false;
	protected static boolean shareAfterLogin = false;
	static SimpleFacebook simpleFacebook;

	/**
	 * The invite text is kept in static fields so it survives the switch to the fragment step.
	 */
	static String inviteMessage = "";
	static String inviteTitle = "";

	/**
	 * Feed fields stored by shareFacebook and read by sharePost, either at once or after login.
	 */
	static String shareLink = "";
	static String shareName = "";
	static String shareDescription = "";
	static String shareCaption = "";
	static String sharePicture = "";

	/**
	 * Holds the step that onCreateView runs. It is not reset after the step runs, so a recreated
	 * view repeats the last action.
	 */
	private static FacebookState currentState = FacebookState.FB_STATE_INIT;
	private static AppEventsLogger eventLogger;

	/**
	 * Each construction calls init again, which re-registers the native side and replaces
	 * simpleFacebook and eventLogger.
	 */
	public facebookActivity() {
		init();
	}

	/**
	 * Logs a custom event with one string parameter, keyToSum=values. For example, ("buy", true,
	 * 2.5f, "item", "sword") logs buy with value 2.5 and item=sword; with isAddValue false the
	 * float is dropped.
	 */
	public static void FBEventDefine(String eventName, boolean isAddValue,
			float value, String keyToSum, String values) {
		Bundle params = new Bundle();
		params.putString(keyToSum, values);
		if (isAddValue) {
			eventLogger.logEvent(eventName, value, params);
		} else {
			eventLogger.logEvent(eventName, params);
		}
	}

	public static void FBEventLevelUp(int level) {
		eventLogger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL,
				level);
	}

	/**
	 * The amount is the value to sum; the currency and content id go in as parameters.
	 */
	public static void FBEventPurchaseMoneySum(float value, String currency,
			String id) {
		Bundle params = new Bundle();
		params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id);
		params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
		eventLogger.logEvent(AppEventsConstants.EVENT_NAME_SPENT_CREDITS, value,
				params);
	}

	public static void FBEventPurchasePeopleSum(float value, String id) {
		Bundle params = new Bundle();
		params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id);
		eventLogger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED,
				value, params);
	}

	/**
	 * Closes the session and clears its token only when logged in; if no one is logged in it does
	 * nothing.
	 */
	public static void FBcloseSession() {
		if (simpleFacebook.isLogin()) {
			simpleFacebook.getSession().closeAndClearTokenInformation();
		}
	}

	/**
	 * Clears any pending invite or share and shows the fragment in the login state, so
	 * onCreateView calls resumePending.
	 */
	public static void FBopenSessionRemoteToken(boolean forPayment,
			String signedRemoteToken, String uid) {
		FBcloseSession();

		inviteAfterLogin = false;
		shareAfterLogin = false;

		currentState = FacebookState.FB_STATE_LOGIN;

		AppActivity.instance.switchFragment(false);
	}

	/**
	 * Registers the native side, then caches the library instance and an event logger bound to the
	 * application context.
	 */
	public static void init() {
		initJNI();
		simpleFacebook = SimpleFacebook.getInstance(AppActivity.instance);
		eventLogger = AppEventsLogger.newLogger(AppActivity.instance
				.getApplicationContext());
	}

	private static native void initJNI();

	public static boolean HasAvailableFacebookAccount() {
		return simpleFacebook.isLogin();
	}

	/**
	 * switchFragment(true) shows FacebookUserInfoFragment, which reports the profile
	 * through OnGetFacebookUserID.
	 */
	public static void getFacebookInfo() {
		AppActivity.instance.switchFragment(true);

	}

	public native static void OnShareFacebookSucc();

	public native static void OnGetFacebookUserID(String id, String name,
			String email);

	public static void getFriends() {
		currentState = FacebookState.FB_STATE_GET_FRIENDS;
		AppActivity.instance.switchFragment(false);
	}

	/**
	 * The text is stored before the switch because the fragment step reads it from the static
	 * fields.
	 */
	public static void inviteFriends(final String message, final String title) {
		inviteMessage = message;
		inviteTitle = title;
		currentState = FacebookState.FB_STATE_INVITE;

		AppActivity.instance.switchFragment(false);

	}

	/**
	 * If logged in, it fetches the profile and replays pending actions now. If not, it starts
	 * login, and FacebookLoginListener.onLogin performs the same steps once login succeeds.
	 */
	private void resumePending() {
		if (simpleFacebook.isLogin()) {
			getFacebookInfo();
			if (inviteAfterLogin) {
				sendInvite(inviteMessage, inviteTitle);
			}
			if (shareAfterLogin) {
				sharePost(shareLink, shareName, shareDescription, sharePicture,
						shareCaption);
			}
		} else {
			FacebookLoginListener callback = new FacebookLoginListener(this);
			simpleFacebook.login(callback);
		}
	}

	/**
	 * Invites at once when logged in. Otherwise it marks the invite as pending, drops any pending
	 * share, and lets resumePending start the login.
	 */
	private void inviteOrLogin() {
		if (simpleFacebook.isLogin()) {
			sendInvite(inviteMessage, inviteTitle);
		} else {
			inviteAfterLogin = true;
			shareAfterLogin = false;

			resumePending();
		}
	}

	private void shareOrLogin() {
		if (simpleFacebook.isLogin()) {
			sharePost(shareLink, shareName, shareDescription, sharePicture,
					shareCaption);
		} else {
			inviteAfterLogin = false;
			shareAfterLogin = true;

			resumePending();
		}
	}

	/**
	 * The two flags choose what runs after login; for example, (true, false) fetches the profile
	 * and then sends the stored invite text.
	 */
	public static void loginFacebook(final boolean inviteTo, final boolean shareToo) {
		inviteAfterLogin = inviteTo;
		shareAfterLogin = shareToo;
		currentState = FacebookState.FB_STATE_LOGIN;
		AppActivity.instance.switchFragment(false);
	}

	static void sendInvite(String message, String title) {
		inviteMessage = message;
		inviteTitle = title;

		InviteListener callback = new InviteListener();
		// The library instance is fetched again here instead of using simpleFacebook.
		SimpleFacebook.getInstance(AppActivity.instance).invite(message, callback, title);
	}

	/**
	 * Builds a batch with one request for the user's friends and runs it asynchronously;
	 * FriendsListCallback receives the result.
	 */
	private void requestFriends() {

		RequestBatch friendsBatch = new RequestBatch();

		// The request uses simpleFacebook.getSession() as its session, so it runs without prompting
		// login when none is active.
		Request friendsRequest = Request.newMyFriendsRequest(
				simpleFacebook.getSession(), new FriendsListCallback(this));

		Bundle friendsParams = new Bundle();
		friendsParams.putString("fields", "id,first_name");
		friendsRequest.setParameters(friendsParams);

		friendsBatch.add(friendsRequest);

		friendsBatch.executeAsync();
	}

	public static void shareFacebook(final String link, final String name,
			final String description, final String picture,
			final String caption) {
		shareLink = link;
		shareName = name;
		shareDescription = description;
		sharePicture = picture;
		shareCaption = caption;

		currentState = FacebookState.FB_STATE_SHARE;

		AppActivity.instance.switchFragment(false);
	}

	/**
	 * Builds a feed from a fixed message plus the given fields and publishes it with the library's
	 * dialog shown.
	 */
	static void sharePost(String link, String name, String description,
			String picture, String caption) {
		String userMessage = "Say something warrior";
		com.sromku.simple.fb.b.Feed feed = new com.sromku.simple.fb.b.FeedBuilder().setMessage(userMessage).setName(name)
				.setDescription(description).setCaption(caption).setPicture(picture).setLink(link).build();

		boolean showDialog = true;
		ShareListener listener = new ShareListener();
		SimpleFacebook.getInstance().publish(feed, showDialog, listener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_main, container, false);

		// FB_STATE_INIT and FB_STATE_GET_PROFILE do nothing here; FacebookUserInfoFragment fetches
		// the profile instead.
		switch (currentState) {
		case FB_STATE_LOGIN:
			resumePending();
			break;

		case FB_STATE_GET_PROFILE:
			break;

		case FB_STATE_SHARE:

			shareOrLogin();

			break;

		case FB_STATE_INVITE:

			inviteOrLogin();
			break;

		case FB_STATE_GET_FRIENDS:
			requestFriends();
			break;
		default:
			break;
		}
		return view;
	}
}
