/*
 * Follows push messaging through the program. It covers registration and unregistration reaching
 * PushGateway, retries against a failing gateway, and a received message shown by OwnerActivity.
 * Intents that GCMRegistrar sends toward GCMIntentService are taken from the shadow application's
 * started-service queue. Each one is then run through Robolectric.buildService.
 */
package com.selneza.aow.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gcm.GCMRegistrar;
import com.selneza.aow.GameTestBase;
import com.selneza.aow.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import standin.PushGateway;

/**
 * Push as the program joins it: the start's GCM registration reaches the push server stand-in
 * through GCMIntentService and GcmRegistrar; a message from the game's sender shows in
 * OwnerActivity. Robolectric does not run started services, so the tests start GCMIntentService
 * with the intent GCM sent, as Android would.
 */
public class PushTest extends GameTestBase {
	/**
	 * Drains the started-service queue until an intent with the action appears, discarding the
	 * ones before it. A match must target GCMIntentService; no match fails the test.
	 */
	private Intent sentToService(String action) {
		ShadowApplication app = shadowOf(activity.getApplication());
		for (Intent intent; (intent = app.getNextStartedService()) != null;) {
			if (action.equals(intent.getAction())) {
				assertEquals(GCMIntentService.class.getName(), intent.getComponent().getClassName());
				return intent;
			}
		}
		throw new AssertionError("GCM sent no " + action);
	}

	/** Runs GCMIntentService with the intent GCM sent for the action. */
	private void handOn(String action) {
		// create and then startCommand with flags 0 and start id 1, as the system would call
		// onCreate and onStartCommand.
		Robolectric.buildService(GCMIntentService.class, sentToService(action)).create().startCommand(0, 1);
	}

	@Test
	public void startRegistersOnPushServerAndUnregisters() {
		// The registration id saved during the start must show up at PushGateway once the service
		// has handled the REGISTRATION intent.
		String regId = GCMRegistrar.getRegistrationId(activity);
		handOn("com.google.android.c2dm.intent.REGISTRATION");
		waitFor(() -> GCMRegistrar.isRegisteredOnServer(activity));
		assertTrue(PushGateway.registered().contains(regId));

		GCMRegistrar.unregister(activity);
		// Unregistering also answers with a REGISTRATION intent, which the service treats as
		// removal.
		handOn("com.google.android.c2dm.intent.REGISTRATION");
		waitFor(() -> !GCMRegistrar.isRegisteredOnServer(activity));
		assertFalse(PushGateway.registered().contains(regId));
	}

	@Test
	public void failingServerIsRetriedUntilInterrupted() throws Exception {
		// The failing flag is reset in finally because later tests share PushGateway.
		PushGateway.setFailing(true);
		try {
			int before = PushGateway.requests();
			AtomicBoolean registered = new AtomicBoolean(true);
			// registered starts as true, so a false afterwards proves register returned false
			// rather than never finishing.
			Thread worker = new Thread(() -> registered.set(GcmRegistrar.register(activity, "APA91bRetry")));
			worker.start();
			waitFor(() -> PushGateway.requests() > before);
			// The interrupt must end the retry loop. register then returns false after exactly one
			// request and leaves the device unregistered on the server.
			worker.interrupt();
			worker.join(5000);
			assertFalse(worker.isAlive());
			assertFalse(registered.get());
			assertEquals(before + 1, PushGateway.requests());
			assertFalse(GCMRegistrar.isRegisteredOnServer(activity));
		} finally {
			PushGateway.setFailing(false);
		}
	}

	@Test
	public void messageShowsInOwnerActivityUntilDismissed() {
		Bundle data = new Bundle();
		data.putString("message", "Your castle is under attack!");
		// The message is sent to the game's own sender id from resources.
		assertTrue(GCMRegistrar.send(activity, activity.getString(R.string.gcm_id), data));
		handOn("com.google.android.c2dm.intent.RECEIVE");
		Intent[] shown = new Intent[1];
		// The one-element array lets the lambda keep the intent it found.
		waitFor(() -> (shown[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
		assertEquals(OwnerActivity.class.getName(), shown[0].getComponent().getClassName());

		ActivityController<OwnerActivity> owner = Robolectric.buildActivity(OwnerActivity.class, shown[0]).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Your castle is under attack!", shadowOf(dialog).getMessage().toString());
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		// Dismissing the dialog finishes OwnerActivity once the main looper has run.
		assertTrue(owner.get().isFinishing());
	}
}
