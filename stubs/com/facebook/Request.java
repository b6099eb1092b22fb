/*
 * Stand-in for the Facebook SDK 3.x Request (the SDK and the Graph API can't be had here): an
 * in-memory graph of the stand-in account (Session.ACCOUNT_*) answers each request: GET me gives
 * the account, GET me/friends an empty list, POST me/feed and POST me/apprequests give the new
 * post / app request id. A session that is not open gets an OAuth error. Every executed request
 * is logged and kept (executed()) for reading by the tests.
 */
package com.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Request {
    private static final List<Request> executed = new ArrayList<Request>();
    private static final AtomicInteger lastId = new AtomicInteger();

    private final Session session;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    public interface GraphUserListCallback {
        void onCompleted(List<GraphUser> users, Response response);
    }

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, final GraphUserCallback callback) {
        return new Request(session, "me", null, HttpMethod.GET, response -> callback.onCompleted(
                response.getError() != null ? null : new GraphUser(response.getGraphObject().getInnerJSONObject()),
                response));
    }

    public static Request newMyFriendsRequest(Session session, final GraphUserListCallback callback) {
        return new Request(session, "me/friends", null, HttpMethod.GET, response -> {
            List<GraphUser> users = null;
            if (response.getError() == null) {
                users = new ArrayList<GraphUser>();
                JSONArray data = (JSONArray) response.getGraphObject().getProperty("data");
                for (int i = 0; i < data.length(); i++) {
                    users.add(new GraphUser(data.optJSONObject(i)));
                }
            }
            callback.onCompleted(users, response);
        });
    }

    public static void executeBatchAsync(Request... requests) {
        new RequestBatch(requests).executeAsync();
    }

    /** Every request executed so far, in order. */
    public static List<Request> executed() {
        synchronized (executed) {
            return new ArrayList<Request>(executed);
        }
    }

    void run() {
        synchronized (executed) {
            executed.add(this);
        }
        Response response = answer();
        Log.i("FacebookRequest", httpMethod + " " + graphPath + " " + parameters + " -> "
                + (response.getError() != null ? response.getError() : response.getGraphObject().getInnerJSONObject()));
        if (callback != null) {
            callback.onCompleted(response);
        }
    }

    /**
     * Unlike the real Request, which sends the call to the Graph API, this stub answers from fixed
     * in-memory data: GET me returns only id, name and email, and any method and path outside the
     * four cases below returns an OAuthException error.
     */
    private Response answer() {
        if (session == null || !session.isOpened()) {
            return new Response(null, new FacebookRequestError(2500, "OAuthException",
                    "An active access token must be used to query information about the current user."));
        }
        Map<String, Object> answer;
        switch (httpMethod + " " + graphPath) {
        case "GET me":
            answer = Map.of("id", Session.ACCOUNT_ID, "name", Session.ACCOUNT_NAME, "email", Session.ACCOUNT_EMAIL);
            break;
        case "GET me/friends":
            answer = Map.of("data", new JSONArray());
            break;
        case "POST me/feed":
            answer = Map.of("id", Session.ACCOUNT_ID + "_" + lastId.incrementAndGet());
            break;
        case "POST me/apprequests":
            answer = Map.of("request", String.valueOf(lastId.incrementAndGet()), "to", new JSONArray());
            break;
        default:
            return new Response(null, new FacebookRequestError(2500, "OAuthException",
                    "Unknown path components: /" + graphPath));
        }
        return new Response(new GraphObject(new JSONObject(answer)), null);
    }

    public Session getSession() {
        return session;
    }

    public String getGraphPath() {
        return graphPath;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }
}
