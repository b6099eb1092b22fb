package com.me.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import vn.lanbevan.sdk.lib.SecurityUtils;

/**
 * Encoding helpers for signed payment requests.
 */
public final class StringUtils {
	private StringUtils() {
	}

	/**
	 * URL-encodes a value for a query; null is sent as an empty value.
	 */
	public static String encode(String value) {
		try {
			// Spaces become '+', e.g. "a b&c" gives "a+b%26c".
			return value == null ? "" : URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * Lower-case hex MD5 of the text.
	 */
	public static String hash(String text) {
		return SecurityUtils.getMD5(text);
	}
}
