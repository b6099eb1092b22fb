/*
 * Stand-in for the GCM client library's GCMRegistrar and for Google Cloud Messaging itself, which
 * can't be had here. register() plays GCM: it makes a registration id for the sender ids and hands
 * it, as GCM's REGISTRATION intent, to the app's GCMBaseIntentService; unregister() hands the old
 * id back the same way, as an unregistration; send() lets a test play a sender whose message GCM
 * delivers the same way (RECEIVE). The registration id, the sender ids and the
 * registered-on-server flag are kept in the library's preferences.
 */
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

public final class GCMRegistrar {
    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_UNREGISTERED = "unregistered";
    private static final String TAG = "GCMRegistrar";

    private GCMRegistrar() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
    }

    /** Registers the app with GCM for the sender ids; the id arrives at the app's intent service. */
    public static void register(Context context, String... senderIds) {
        if (senderIds == null || senderIds.length == 0) {
            throw new IllegalArgumentException("No senderIds");
        }
        // Made here at once; the library only asks GCM, and the id arrives later.
        String regId = "APA91b" + UUID.randomUUID().toString().replace("-", "");
        prefs(context).edit().putString("regId", regId).putString("senderIds", String.join(",", senderIds)).commit();
        Log.i(TAG, "registered " + Arrays.toString(senderIds) + ": " + regId);
        deliver(context, new Intent(ACTION_REGISTRATION).putExtra(EXTRA_REGISTRATION_ID, regId));
    }

    /** Unregisters the app from GCM; the old id arrives at the app's intent service. */
    public static void unregister(Context context) {
        String regId = getRegistrationId(context);
        prefs(context).edit().remove("regId").remove("senderIds").commit();
        Log.i(TAG, "unregistered " + regId);
        deliver(context, new Intent(ACTION_REGISTRATION).putExtra(EXTRA_UNREGISTERED, regId));
    }

    /** The registration id, or "" when not registered. */
    public static String getRegistrationId(Context context) {
        // Ignores app updates; the library gives "" once the app version changed since
        // registering.
        return prefs(context).getString("regId", "");
    }

    public static void setRegisteredOnServer(Context context, boolean flag) {
        prefs(context).edit().putBoolean("onServer", flag).commit();
    }

    public static boolean isRegisteredOnServer(Context context) {
        // Never lapses here; the library's flag expires after a lifespan it stores with it.
        return prefs(context).getBoolean("onServer", false);
    }

    /** Test hook: a message from a sender, delivered only when the app registered with that sender. */
    public static boolean send(Context context, String from, Bundle data) {
        if (!Arrays.asList(prefs(context).getString("senderIds", "").split(",")).contains(from)) {
            Log.w(TAG, "not registered with sender " + from + ", message dropped");
            return false;
        }
        deliver(context, new Intent(ACTION_RECEIVE).putExtras(data).putExtra("from", from));
        return true;
    }

    /** Starts the app's own GCMBaseIntentService, declared in its manifest, with the intent. */
    private static void deliver(Context context, Intent intent) {
        try {
            for (ServiceInfo service : context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services) {
                if (GCMBaseIntentService.class.isAssignableFrom(Class.forName(service.name))) {
                    context.startService(intent.setComponent(new ComponentName(context, service.name)));
                    return;
                }
            }
            Log.e(TAG, "no GCMBaseIntentService in the manifest: " + intent.getAction() + " dropped");
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.e(TAG, intent.getAction() + " dropped", e);
        }
    }
}
