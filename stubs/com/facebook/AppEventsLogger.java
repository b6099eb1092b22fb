/*
 * Stand-in for the Facebook SDK 3.x AppEventsLogger (Facebook's app events service can't be had
 * here): each event is logged and kept (events()) as a Bundle of its parameters plus "_eventName"
 * and, when given, "_valueToSum", the way the SDK sends it.
 */
package com.facebook;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private static final List<Bundle> events = new ArrayList<Bundle>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        // Ignores the context; the SDK's logger reads the app id from it and sends events to
        // Facebook.
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        log(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum) {
        log(eventName, valueToSum, null);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        log(eventName, valueToSum, parameters);
    }

    private static void log(String eventName, Double valueToSum, Bundle parameters) {
        Bundle event = parameters == null ? new Bundle() : new Bundle(parameters);
        event.putString("_eventName", eventName);
        if (valueToSum != null) {
            event.putDouble("_valueToSum", valueToSum);
        }
        Log.i("AppEventsLogger", event.toString());
        synchronized (events) {
            events.add(event);
        }
    }

    /** Every event logged so far, in order. */
    public static List<Bundle> events() {
        synchronized (events) {
            return new ArrayList<Bundle>(events);
        }
    }
}
