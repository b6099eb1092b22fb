/*
 * Checks that an event with its parameters and an error, both sent from a non-UI thread, reach
 * FlurryAgent only when the main looper runs. They must arrive in the order they were sent.
 */
package com.selneza.aow.utils.commonTools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.flurry.android.FlurryAgent;
import com.selneza.aow.GameTestBase;
import com.selneza.aow.flurry.FlurryEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AnalyticsTest extends GameTestBase {

	@Test
	public void eventsAndErrorsReachFlurryOnTheUiThread() throws InterruptedException {
		// Clears earlier records, since FlurryAgent keeps one log across tests.
		FlurryAgent.clear();
		Thread game = new Thread(() -> {
			FlurryEvent event = new FlurryEvent();
			event.addEvent("level", "3");
			event.addEvent("gold", "120");
			event.sendEvent("level_up");
			CommonUtils.addFlurryError("lua", "attempt to index nil", "main.lua:12");
		});
		game.start();
		game.join();
		// Posted to the UI thread, not run on the caller's.
		assertTrue(FlurryAgent.logged().isEmpty());

		waitFor(() -> FlurryAgent.logged().size() == 2);
		List<Object[]> logged = FlurryAgent.logged();
		Map<String, String> params = new HashMap<String, String>();
		params.put("level", "3");
		params.put("gold", "120");
		// The parameters added one by one arrive together as one map next to the event name.
		assertArrayEquals(new Object[] {"event", "level_up", params}, logged.get(0));
		assertArrayEquals(new Object[] {"error", "lua", "attempt to index nil", "main.lua:12"}, logged.get(1));
	}
}
