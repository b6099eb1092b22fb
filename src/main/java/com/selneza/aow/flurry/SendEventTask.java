/*
 * Runnable that logs one named event with the referenced FlurryEvent's map, read when run executes
 * rather than when queued.
 */
package com.selneza.aow.flurry;

import com.flurry.android.FlurryAgent;

class SendEventTask implements Runnable {
	final FlurryEvent event;
	final String eventName;
	SendEventTask(FlurryEvent event, String eventName) {
		this.event = event;
		this.eventName = eventName;
	}

	@Override
	public void run() {
		FlurryAgent.logEvent(eventName, event.events);
	}
}
