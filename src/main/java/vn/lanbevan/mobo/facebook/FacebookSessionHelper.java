/*
 * Starts a Facebook login through the Facebook SDK's Session and hands the resulting access token
 * to a TokenCallback. login builds a new Session, makes it the active one, and opens it with the
 * permissions from a comma-separated string resource. The host activity must forward its results
 * to onActivityResult so the active session can finish the login. The callback is wrapped in a
 * SessionStatusListener held in a static field, so each login call replaces the previous listener.
 */
package vn.lanbevan.mobo.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Session;
import com.facebook.SessionState;

import vn.lanbevan.mobo.sdk.MoboResourceIds;
import vn.lanbevan.mobo.sdk.MoboSDK;

public class FacebookSessionHelper {
    /**
     * Shared by login and reopenSession, and overwritten on each login call.
     */
    private static SessionStatusListener statusCallback;

    /**
     * Passes the activity result to whichever session is currently active; if no session has been
     * set yet, the result is dropped.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Session session = Session.getActiveSession();
        if(session != null) {
            session.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
    
    public static void login(Activity activity, TokenCallback callback) {
    	statusCallback = new SessionStatusListener(callback);
        Session session = new Session(activity.getApplicationContext());
        Session.setActiveSession(session);

        // Cached token information is cleared before any open call, so the branches below work
        // from the cleared state, not from a stored token.
        session.closeAndClearTokenInformation();
        if (!session.isOpened()) {
            if (!session.isOpened() && !session.isClosed()) {
            	// Read from the MoboSDK activity's resources, not from the activity passed in. For
            	// example, "email,publish_actions" splits into two permissions.
            	String permissions = MoboSDK.getInstance().getActivity().getResources().getString(MoboResourceIds.facebook_permissions);
            	
            	if(permissions != null && !permissions.isEmpty()) {
            		String[] permissionsList = permissions.split(",");
            		
            		if(permissionsList != null && permissionsList.length > 0) {
            			session.openForPublish(new Session.OpenRequest(activity).setCallback(statusCallback).setPermissions(permissionsList));
            		} else {
            			session.openForRead(new Session.OpenRequest(activity).setCallback(statusCallback));
            		}
            	} else {
            		session.openForRead(new Session.OpenRequest(activity).setCallback(statusCallback));
            	}
                
            } else {
                // Reached when the session is not opened but is closed; the same listener is
                // reused for the new session.
                reopenSession(activity, statusCallback);
            }
        } else {
            // The token goes straight to the caller here, with no listener round trip.
            if (callback != null)
                callback.onSuccess(session.getAccessToken());
        }
    }

    /**
     * Builds a session from the activity, makes it active, then opens it for publish with the
     * resource permissions, or through openActiveSession with the login UI allowed. Any exception
     * is printed and swallowed, so on failure the callback is never reached.
     */
    private static void reopenSession(Activity activity, SessionStatusListener callback) {
        try {
            Session ss = new Session.Builder(activity).build();
            if (SessionState.CREATED_TOKEN_LOADED.equals(ss.getState())) {
            }
            Session.setActiveSession(ss);
            String permissions = MoboSDK.getInstance().getActivity().getResources().getString(MoboResourceIds.facebook_permissions);
        	
        	if(permissions != null && !permissions.isEmpty()) {
        		String[] permissionsList = permissions.split(",");
        		
        		if(permissionsList != null && permissionsList.length > 0) {
        			ss.openForPublish(new Session.OpenRequest(activity).setCallback(callback).setPermissions(permissionsList));
        		} else {
        			Session.openActiveSession(activity, true, callback);
        		}
        	} else {
        		Session.openActiveSession(activity, true, callback);
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
}
