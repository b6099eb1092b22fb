package vn.lanbevan.mobo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import vn.lanbevan.mobo.MoboTestBase;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.sdk.lib.Preference;

/**
 * The Me button (METouchService) after a login: where it shows, dragging, snapping, dimming, a
 * tap, hiding and the saved position.
 */
public class MeButtonTest extends MoboTestBase {

	private METouchService start(String action) {
		// Flags 0 and start id 1. Each call builds a new service.
		return Robolectric.buildService(METouchService.class, mebtn(action)).create().startCommand(0, 1).get();
	}

	private static Intent mebtn(String action) {
		return new Intent().putExtra("mebtn", action);
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void meButton() {
		startSdk();
		loginAs(newAccount("pass1"), "pass1");
		METouchService service = start("showMebtn");
		View bubble = service.bubbleView.rootView;
		assertTrue(bubble.isAttachedToWindow());
		assertTrue(EventManager.bubbleVisible);
		int width = service.screenWidth, height = service.screenHeight;
		// The first show puts the bubble on the right edge, halfway down the screen.
		assertEquals(width - METouchService.bubbleWidth, service.bubbleParams.x);
		assertEquals(height / 2, service.bubbleParams.y);

		// a drag to the left half moves it, the release snaps it to the left edge
		touch(bubble, MotionEvent.ACTION_DOWN, 200, 200);
		// The drag moves it by -width/2 and +30: x goes from width - bubbleWidth to width / 2 -
		// bubbleWidth, and y to height / 2 + 30.
		touch(bubble, MotionEvent.ACTION_MOVE, 200 - width / 2, 230);
		assertEquals(width / 2 - METouchService.bubbleWidth, service.bubbleParams.x);
		assertEquals(height / 2 + 30, service.bubbleParams.y);
		touch(bubble, MotionEvent.ACTION_UP, 200 - width / 2, 230);
		// A release on the left half snaps x to 0 and keeps y.
		assertEquals(0, service.bubbleParams.x);
		assertEquals(height / 2 + 30, service.bubbleParams.y);

		// it dims after a second idle
		assertEquals(255, service.bubbleView.meButtonImage.getImageAlpha());
		// 1100 ms is past the one second idle, so the alpha drops from 255 to 170.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(170, service.bubbleView.meButtonImage.getImageAlpha());

		// a tap opens the account layer
		touch(bubble, MotionEvent.ACTION_DOWN, 10, 10);
		touch(bubble, MotionEvent.ACTION_UP, 10, 10);
		waitFor(() -> layer() instanceof AccountView);

		service.onStartCommand(mebtn("hideMebtn"), 0, 2);
		waitFor(() -> !bubble.isAttachedToWindow());
		assertFalse(EventManager.bubbleVisible);
		// Hiding saves x as the string "0".
		assertEquals("0", Preference.getInstance().get("mebuttonXPosition"));

		// a new start shows it at the saved position; hidden on pause
		METouchService again = start("showMebtn");
		// The new service reads the saved position back.
		assertEquals(0, again.bubbleParams.x);
		assertEquals(height / 2 + 30, again.bubbleParams.y);
		assertTrue(again.bubbleView.rootView.isAttachedToWindow());
		again.onStartCommand(mebtn("hideMebtnonPause"), 0, 2);
		waitFor(() -> !again.bubbleView.rootView.isAttachedToWindow());
	}
}
