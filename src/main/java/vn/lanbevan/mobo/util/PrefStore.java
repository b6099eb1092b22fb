/*
 * Keeps a single wrapper around the activity's private SharedPreferences for string values. Read
 * and write errors are logged through MoboLogger, not thrown.
 */
package vn.lanbevan.mobo.util;

import android.content.Context;
import android.content.SharedPreferences;

import vn.lanbevan.mobo.log.MoboLogger;
import vn.lanbevan.mobo.sdk.MoboSDK;

public class PrefStore {

	private static PrefStore instance = null;

	SharedPreferences preferences = null;

	// Constructor
	private PrefStore() {
		// Bound to the activity set when getInstance first runs; a later activity does not change
		// it.
		preferences = MoboSDK.getInstance().getActivity().getPreferences(Context.MODE_PRIVATE);
	}

	public static PrefStore getInstance() {
		if (instance == null) {
			instance = new PrefStore();
		}
		return instance;
	}
	
    /**
     * A missing key gives "0", while an exception gives null, so callers can see two different "no
     * value" results.
     */
    public String getStringPreference(String key) {
    	String value = null;
		try {
			value = preferences.getString(key, "0");
		} catch (Exception e) {
			MoboLogger.getInstance().logError("PreferenceManager", "getStringPreference Error: " + e.getMessage());
		}
		return value;
    }

    public void putStringPreference(String key, String value) {
		try {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key, value);
			// commit writes synchronously, so the caller waits until the value is stored.
			editor.commit();
		} catch (Exception e) {
			MoboLogger.getInstance().logError("PreferenceManager", "updateStringPreference Error: " + e.getMessage());
		}
    }
}
