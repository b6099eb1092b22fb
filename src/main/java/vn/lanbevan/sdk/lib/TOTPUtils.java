package vn.lanbevan.sdk.lib;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One-time codes (RFC 6238: HMAC-SHA1, 30 s steps, 6 digits) and keyed hashes (HMAC-SHA256) that
 * sign the requests to the SDK's servers; the secret's UTF-8 bytes are the key.
 */
public class TOTPUtils {

	/**
	 * The code of the 30 s step holding unixSeconds, as six digits.
	 */
	public static String getCode(String secret, long unixSeconds) {
		// For example, 59 s gives step 1 and 60 s gives step 2.
		long step = unixSeconds / 30;
		byte[] counter = new byte[8];
		// Big-endian 8-byte counter; step 1 gives seven zero bytes followed by 01.
		for (int i = 7; i >= 0; i--) {
			counter[i] = (byte) step;
			step >>>= 8;
		}
		byte[] hash = hmac("HmacSHA1", secret, counter);
		// The low nibble gives 0..15; with SHA-1's 20 bytes, offset+3 is at most 18 and stays in
		// range.
		int offset = hash[hash.length - 1] & 0x0f;
		// Masking the top bit with 0x7f keeps the value non-negative before the modulo.
		int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
				| ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
		// Left-padded to six digits, so 1234 becomes "001234".
		return String.format("%06d", binary % 1000000);
	}

	/**
	 * Lower-case hex HMAC-SHA256 of the text.
	 */
	public static String getToken(String secret, String text) {
		return hex(hmac("HmacSHA256", secret, text.getBytes(StandardCharsets.UTF_8)));
	}

	private static byte[] hmac(String algorithm, String secret, byte[] data) {
		try {
			byte[] key = secret.getBytes(StandardCharsets.UTF_8);
			// HMAC pads the key with zeros, so one zero byte stands for the empty key that
			// SecretKeySpec refuses.
			Mac mac = Mac.getInstance(algorithm);
			mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, algorithm));
			return mac.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Masking after the shift undoes sign extension, so byte 0xAB gives "ab".
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}
}
