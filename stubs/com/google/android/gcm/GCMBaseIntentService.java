/*
 * Stand-in for the GCM client library's GCMBaseIntentService (Google Cloud Messaging can't be had
 * here): the intent service that GCMRegistrar's stand-in starts; it hands a registration to
 * onRegistered, an unregistration to onUnregistered and a message to onMessage, on the service's
 * worker thread.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
    protected GCMBaseIntentService() {
        super("GCMIntentService");
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    @Override
    protected final void onHandleIntent(Intent intent) {
        // No error intents and no onError, which the library's class makes subclasses implement.
        if (intent.hasExtra(GCMRegistrar.EXTRA_UNREGISTERED)) {
            onUnregistered(getApplicationContext(), intent.getStringExtra(GCMRegistrar.EXTRA_UNREGISTERED));
        } else if (GCMRegistrar.ACTION_REGISTRATION.equals(intent.getAction())) {
            onRegistered(getApplicationContext(), intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID));
        } else if (GCMRegistrar.ACTION_RECEIVE.equals(intent.getAction())) {
            onMessage(getApplicationContext(), intent);
        }
    }
}
