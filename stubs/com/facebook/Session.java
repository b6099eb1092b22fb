/*
 * Stand-in for the Facebook SDK 3.x Session (the SDK and its login can't be had here): opening a
 * session succeeds at once, without a login activity, as the one local account below; the status
 * callback hears each change. Only the members the project calls.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Session {
    /** The stand-in's one Facebook account; the graph stand-in (Request) answers it. */
    public static final String ACCOUNT_ID = "100000000000001";
    public static final String ACCOUNT_NAME = "Stand In";
    public static final String ACCOUNT_EMAIL = "stand.in@example.com";
    public static final String ACCOUNT_TOKEN = "standInFacebookToken1";

    private static volatile Session activeSession;

    private volatile SessionState state = SessionState.CREATED;
    private volatile String accessToken;
    private List<String> permissions = Collections.emptyList();
    private StatusCallback callback;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static final class OpenRequest {
        private StatusCallback callback;
        private List<String> permissions = Collections.emptyList();

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }

        public OpenRequest setPermissions(String... permissions) {
            this.permissions = Arrays.asList(permissions);
            return this;
        }
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Session build() {
            return new Session(context);
        }
    }

    /**
     * Ignores the context; the SDK's Session reads the app id and the cached token from it.
     */
    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /** Opens a new active session for reading when a login may be shown; else answers null. */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        // Always null without a login UI, even after an earlier login; the SDK would open a cached
        // token instead.
        if (!allowLoginUI) {
            return null;
        }
        Session session = new Builder(activity).build();
        setActiveSession(session);
        session.openForRead(new OpenRequest(activity).setCallback(callback));
        return session;
    }

    public void openForRead(OpenRequest request) {
        open(request);
    }

    public void openForPublish(OpenRequest request) {
        open(request);
    }

    private void open(OpenRequest request) {
        if (state != SessionState.CREATED && state != SessionState.CREATED_TOKEN_LOADED) {
            throw new UnsupportedOperationException("Session: an attempt was made to open a session that is " + state);
        }
        callback = request.callback;
        permissions = request.permissions;
        accessToken = ACCOUNT_TOKEN;
        changeState(SessionState.OPENED);
    }

    public void closeAndClearTokenInformation() {
        accessToken = null;
        changeState(SessionState.CLOSED);
    }

    private void changeState(SessionState newState) {
        state = newState;
        Log.i("FacebookSession", newState + " " + ACCOUNT_ID + " permissions " + permissions);
        if (callback != null) {
            callback.call(this, newState, null);
        }
    }

    /** No login activity is ever started by the stand-in, so no result is pending. */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state == SessionState.OPENED;
    }

    public boolean isClosed() {
        return state == SessionState.CLOSED;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
