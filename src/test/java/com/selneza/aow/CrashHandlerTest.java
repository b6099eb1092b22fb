/*
 * Checks what GameApplication does once it is created. It installs itself as the default
 * uncaught-exception handler. On a crash it logs the message, kills its own process and passes the
 * exception exactly once to the handler that was there before. The test installs a recording
 * handler first. That handler throws ProcessEnded so the call cannot return normally.
 */
package com.selneza.aow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.selneza.aow.utils.system.GameApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** A crash is logged and handed, once, to the handler that was installed before. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
	/** Stands for the platform handler, which ends the process and never returns. */
	private static class ProcessEnded extends Error {
	}

	@Test
	public void crashIsLoggedAndHandedToThePreviousHandler() {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> handed = new ArrayList<Throwable>();
		// Installed before onCreate, so GameApplication finds it as the previous handler.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
			handed.add(ex);
			throw new ProcessEnded();
		});
		try {
			GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
			app.onCreate();
			assertSame(app, Thread.getDefaultUncaughtExceptionHandler());
			RuntimeException crash = new RuntimeException("engine crashed");
			assertThrows(ProcessEnded.class, () -> app.uncaughtException(Thread.currentThread(), crash));
			assertEquals(List.of(crash), handed);
			assertTrue(ShadowProcess.wasKilled(Process.myPid()));
			assertTrue(ShadowLog.getLogsForTag("GameApplication").stream()
					.anyMatch(log -> log.msg.contains("engine crashed")));
		} finally {
			// Restored even when an assertion fails, because the default handler is global to the
			// JVM.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
