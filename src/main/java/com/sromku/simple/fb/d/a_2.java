package com.sromku.simple.fb.d;

import java.util.Locale;

/**
 * The helper to use string source and format it
 * 
 */
public class a_2 {

	/**
	 * Get String from <code>stringSource</code>
	 * 
	 * @param stringSource
	 * @return The formated string
	 */
	public static String a(b_2 stringSource) {
		return stringSource.a();
	}

	/**
	 * Get formated string
	 * 
	 * @param stringSource
	 * @param args arguments
	 * @return The formated string
	 */
	public static String a(b_2 stringSource, Object... args) {
		// A null varargs array skips formatting, so the raw string comes back with any
		// placeholders still in it.
		if (args == null)
			return stringSource.a();
		// Locale.US keeps number and date formatting the same whatever the device locale.
		return String.format(Locale.US, stringSource.a(), args);
	}

}
