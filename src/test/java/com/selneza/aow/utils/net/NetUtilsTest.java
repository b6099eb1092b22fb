/*
 * Checks the NetUtils helpers the game uses for network traffic: AES encryption and decryption in
 * URL-safe and plain form, MD5 hex digests, percent encoding in both directions, and gzip
 * unpacking of a byte string. Each test calls the static helpers directly and compares the results
 * with known text, so no state passes between tests.
 */
package com.selneza.aow.utils.net;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selneza.aow.GameTestBase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class NetUtilsTest extends GameTestBase {

	private static final String TEXT = "uid=42&name=hero&gold=5";

	@Test
	public void aesRoundTripsWithTheEngineKey() {
		String urlSafe = NetUtils.aesDefaultEncrypt(TEXT, NetUtils.tempKey());
		// The URL-safe form holds only letters, digits and percent escapes, so it is URL-decoded
		// before aesDefaultDecryptC gets it. aesDefaultDecryptC returns raw bytes, which are read
		// here as UTF-8.
		assertTrue(urlSafe.matches("[A-Za-z0-9%]+"));
		assertEquals(TEXT, new String(NetUtils.aesDefaultDecryptC(NetUtils.urlDecode(urlSafe)), UTF_8));

		String plain = NetUtils.aesDefaultEncryptNoURL(TEXT, "");
		assertEquals(TEXT, NetUtils.aesDefaultDecrypt(plain.getBytes(UTF_8)));
	}

	@Test
	public void otherKeysDoNotOpenAndBadKeysGiveNothing() {
		String other = NetUtils.aesDefaultEncryptNoURL(TEXT, "AnotherKey16Byte");
		// A ciphertext made under a different 16-byte key does not decrypt with the default key,
		// and the helper reports this as an empty string instead of throwing.
		assertEquals("", NetUtils.aesDefaultDecrypt(other.getBytes(UTF_8)));
		// A key of the wrong length gives an empty result from both encrypt forms.
		assertEquals("", NetUtils.aesDefaultEncryptNoURL(TEXT, "short"));
		assertEquals("", NetUtils.aesDefaultEncrypt(TEXT, "short"));
	}

	@Test
	public void hashesEncodingsAndGzip() throws IOException {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", NetUtils.md5Encode("abc"));
		assertEquals("a%20b%26c%3Dd", NetUtils.urlEncode("a b&c=d"));
		assertEquals("a b&c=d", NetUtils.urlDecode("a%20b%26c%3Dd"));

		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
			gzip.write("héros".getBytes(UTF_8));
		}
		// ISO-8859-1 maps each byte value 0-255 to one char, so the gzip bytes reach UnGZIP
		// unchanged inside a String, and the UTF-8 text with its accented character comes back.
		assertEquals("héros", NetUtils.UnGZIP(new String(packed.toByteArray(), ISO_8859_1), 0));
	}
}
