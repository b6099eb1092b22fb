/*
 * Hashes text to a lower-case hex MD5 digest, using the hex encoder from TOTPUtils.
 */
package vn.lanbevan.sdk.lib;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtils {

	/**
	 * Lower-case hex MD5 of the text's UTF-8 bytes.
	 */
	public static String getMD5(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			return TOTPUtils.hex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this should not happen; it is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
	}
}
