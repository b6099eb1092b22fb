package com.selneza.aow.push;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.selneza.aow.utils.system.AppLog;

/**
 * Receives GCM intents on the service's worker thread: a registration id is registered on the
 * push server (GcmRegistrar blocks while it retries, so never on the UI thread), an unregistered
 * one is removed from it; a message is shown in OwnerActivity.
 */
public class GCMIntentService extends GCMBaseIntentService {
    @Override
    protected void onRegistered(Context context, String registrationId) {
        AppLog.logInfo("GCMUtils", "Device registered: regId = " + registrationId);
        // This callback already runs on the service's worker thread, where the blocking call
        // belongs.
        GcmRegistrar.register(context, registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        AppLog.logInfo("GCMUtils", "Device unregistered: regId = " + registrationId);
        GcmRegistrar.unregister(context, registrationId);
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        // The same key names the message in the push intent and in the intent passed on.
        String message = intent.getStringExtra(OwnerActivity.EXTRA_MESSAGE);
        AppLog.logInfo("GCMUtils", "Received message: " + message);
        Intent owner = new Intent(context, OwnerActivity.class);
        owner.putExtra(OwnerActivity.EXTRA_MESSAGE, message);
        // NEW_TASK is needed because a service context is not an activity.
        owner.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(owner);
    }
}
