/*
 * Stand-in for the Flurry analytics SDK (com.flurry.android.FlurryAgent), whose service can't be
 * had here: it logs each event and error it is given and keeps them, in order, for reading back.
 */
package com.flurry.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    private static final List<Object[]> logged = new ArrayList<Object[]>();

    private FlurryAgent() {
    }

    /** Kept as {"event", eventName, copy of parameters}. */
    public static synchronized void logEvent(String eventName, Map<String, String> parameters) {
        Log.i("FlurryAgent", "event " + eventName + " " + parameters);
        logged.add(new Object[] {"event", eventName, new HashMap<String, String>(parameters)});
    }

    /** Kept as {"error", errorId, message, errorClass}. */
    public static synchronized void onError(String errorId, String message, String errorClass) {
        Log.i("FlurryAgent", "error " + errorId + ": " + message + " (" + errorClass + ")");
        logged.add(new Object[] {"error", errorId, message, errorClass});
    }

    /** Everything given so far, in order. */
    public static synchronized List<Object[]> logged() {
        return new ArrayList<Object[]>(logged);
    }

    public static synchronized void clear() {
        logged.clear();
    }
}
