package vn.lanbevan.sdk.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key-value store, one SharedPreferences file of the application.
 */
public class Preference {

	private static Preference instance;

	private final Context context;

	private final SharedPreferences preferences;

	private Preference(Context context) {
		this.context = context;
		this.preferences = context.getSharedPreferences("mobo_sdk", Context.MODE_PRIVATE);
	}

	/**
	 * Keeps the given context's application; a new application (a new run) gets a new store.
	 */
	public static Preference getInstance(Context context) {
		Context app = context.getApplicationContext();
		// Compared by identity, so each application context gets its own store.
		if (instance == null || instance.context != app) {
			instance = new Preference(app);
		}
		return instance;
	}

	/**
	 * Null until getInstance(Context) has been called.
	 */
	public static Preference getInstance() {
		return instance;
	}

	/**
	 * Null when the key was never saved.
	 */
	public String get(String key) {
		return preferences.getString(key, null);
	}

	public void save(String key, String value) {
		// commit writes synchronously on the calling thread before returning.
		preferences.edit().putString(key, value).commit();
	}
}
