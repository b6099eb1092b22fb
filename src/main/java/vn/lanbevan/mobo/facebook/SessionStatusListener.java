/*
 * Turns Facebook session state changes into a TokenCallback call that carries the active session's
 * access token.
 */
package vn.lanbevan.mobo.facebook;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionStatusListener implements Session.StatusCallback {

    public TokenCallback callback;

    public SessionStatusListener(TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        if(session.isOpened()) {

        }
        // This checks the active session, not the one passed in, and fires on every state report
        // while it is open.
        if (Session.getActiveSession().isOpened()) {
            if (callback != null) {
                callback.onSuccess(Session.getActiveSession().getAccessToken());
            }
        }
    }
}
