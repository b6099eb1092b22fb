package com.sromku.simple.fb.d;

import java.util.Locale;

/**
 * The helper to use string source and format it
 * 
 */
public class StringSourceHelper {

	/**
	 * Get String from <code>stringSource</code>
	 * 
	 * @param stringSource
	 * @return The formated string
	 */
	public static String getString(StringSource stringSource) {
		// Calls with no arguments bind to this overload, so a stray % comes back as is instead of
		// making String.format throw.
		return stringSource.getString();
	}

	/**
	 * Get formated string
	 * 
	 * @param stringSource
	 * @param args arguments
	 * @return The formated string
	 */
	public static String getString(StringSource stringSource, Object... args) {
		// A null varargs array skips formatting, so the raw string comes back with any
		// placeholders still in it.
		if (args == null)
			return stringSource.getString();
		// Locale.US keeps number and date formatting the same whatever the device locale.
		return String.format(Locale.US, stringSource.getString(), args);
	}

}
