/*
 * Collects string key/value pairs in a map and logs them with FlurryAgent under a given event
 * name, on the UI thread.
 */
package com.selneza.aow.flurry;

import com.selneza.aow.AppActivity;

import java.util.HashMap;

public class FlurryEvent {
	HashMap<String, String> events = null;
	
	public FlurryEvent(){
		 events = new HashMap<String, String>();
	}
	
	public void addEvent(String key, String value){
		events.put(key, value);
	}

	public void sendEvent(final String eventName){
		AppActivity.instance.runOnUiThread(new SendEventTask(this, eventName));
	}
		
}
