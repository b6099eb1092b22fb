package com.selneza.aow;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.EngineRecorder;
import standin.StandInServer;

/**
 * Starts the program as its launcher does: AppActivity built and resumed under Robolectric with
 * the server stand-ins on 127.0.0.1, then waits until the first start has shown the game view and
 * clears what the start sent to the game.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<AppActivity> controller;
	protected AppActivity activity;

	/**
	 * The servers start once per test class, not once per test.
	 */
	@BeforeClass
	public static void startServers() throws Exception {
		StandInServer.start();
	}

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		waitFor(() -> activity.gameEngine.getVisibility() == View.VISIBLE);
		// Each test then sees only the calls it caused itself.
		EngineRecorder.clear();
	}

	@After
	public void endGame() {
		// Tests that already destroyed the activity skip this step.
		if (!activity.isDestroyed()) {
			controller.destroy();
		}
	}

	/**
	 * Runs the main looper's due tasks (background threads post there) until the condition holds;
	 * fails after about 10 s.
	 */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs the posted tasks due now. Work from background threads only shows up after such
			// a run.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// Checked after the condition, so a condition met right at the deadline still passes.
			if (System.currentTimeMillis() > end) {
				fail("condition not met within 10 s");
			}
			try {
				// Gives background threads time to post before the next run.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
