package com.selneza.aow.utils.net;

import com.selneza.aow.AppActivity;
import com.selneza.aow.utils.gzip.GzipUtils;

import java.io.UnsupportedEncodingException;

/**
 * Thin wrappers around SecurityUtils plus native init and release hooks.
 */
public class NetUtils {

	/**
	 * offset is ignored. Each char of the string is one byte of the compressed data (ISO-8859-1);
	 * the unpacked text is read as UTF-8. Returns null on an encoding error.
	 */
	public static final String UnGZIP(String str, int offset) {
		String tempStr = null;
		try {
			byte[] tempZipData = str.getBytes("ISO-8859-1");
			byte[] tempUnzipData = GzipUtils.decompress(tempZipData);

			tempStr = new String(tempUnzipData, "UTF-8");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return tempStr;
	}

	public static void init() {

		initJNI();
	}


	public static String aesDefaultDecrypt(byte[] cipherBytes) {
		return SecurityUtils.decryptToString(cipherBytes);
	}

	/**
	 * On an encoding error bytes stays null and is still passed to the decoder.
	 */
	public static byte[] aesDefaultDecryptC(String temp) {
		byte[] bytes = null;
		try {
			bytes = temp.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return SecurityUtils.decryptFromBase64(bytes);
	}

	public static String aesDefaultEncrypt(String str, String tempKey) {
		return SecurityUtils.encryptUrlSafe(str, tempKey);
	}

	public static String aesDefaultEncryptNoURL(String str, String tempKey) {

		return SecurityUtils.encryptToBase64(str, tempKey);
	}

	public static void release() {

		// The native release runs on the game thread.
		AppActivity.instance.gameEngine.runOnGameThread(new ReleaseJniTask());
	}

	static native void releaseJNI();

	public static String md5Encode(String str) {

		return SecurityUtils.md5(str);
	}

	public static native String tempKey();

	private static native void initJNI();


	public static String urlDecode(String str) {
		return SecurityUtils.urlDecode(str);
	}

	public static String urlEncode(String str) {
		return SecurityUtils.urlEncode(str);
	}

}
