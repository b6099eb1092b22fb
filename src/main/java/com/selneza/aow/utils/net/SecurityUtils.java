/*
 * Provides string helpers for requests: URL encoding and decoding, AES encryption to Base64, AES
 * decryption of Base64 input, and MD5 hex digests. The string-level methods build on aesEncrypt
 * and aesDecrypt and pass a fixed 16-byte IV, so those run in CBC mode. They use
 * NetUtils.tempKey() when no key is given, and the two decrypt methods use it every time. Most
 * failures are caught and logged through AppLog and surface as an empty string or null.
 */
package com.selneza.aow.utils.net;

import android.util.Base64;

import com.selneza.aow.utils.system.AppLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {

    private static final String TAG = "SecurityUtils";

    public static String urlEncode(String src) {
        String dst = src;
        try {
            // The one-argument encode uses the platform default charset and turns spaces into '+';
            // a literal '+' in the input becomes %2B, so the replace below only rewrites spaces,
            // e.g. "a b+c" -> "a+b%2Bc" -> "a%20b%2Bc".
            dst = URLEncoder.encode(src);
        } catch (Exception e) {
            AppLog.logException(TAG, e);
        }
        return dst.replaceAll("\\+", "%20");
    }

    public static String encryptUrlSafe(String text, String aesKey) {
        String dstText = "";
        // A null or empty key falls back to NetUtils.tempKey(), so callers can omit the key.
        if (aesKey == null || aesKey.length() == 0) {
            aesKey = NetUtils.tempKey();
        }
        try {
            byte[] textBytes = text.getBytes();
            byte[] keyBytes = aesKey.getBytes();
            // The 16-byte IV passes aesEncrypt's length check and selects CBC; decryption must use
            // the same bytes to recover the text.
            byte[] aesIv = "gamever933445527".getBytes();
            String encryptStr = Base64.encodeToString(aesEncrypt(textBytes, keyBytes, aesIv), Base64.NO_WRAP);
            // Base64 output can contain '+', '/' and '=', which urlEncode escapes as %2B, %2F and
            // %3D so the result can sit in a query string.
            dstText = urlEncode(encryptStr);
        } catch (NullPointerException ee) {
            AppLog.logException(TAG, ee);
        } catch (Exception e) {
            AppLog.logException(TAG, e);
        }

        // dstText stays empty if any step throws; a result spelled "null" is also reduced to an
        // empty string.
        return (dstText.equals("null")) ? "" : dstText;
    }

    public static String urlDecode(String src) {

        String dst = src;
        try {
            // The one-argument decode uses the platform default charset and turns '+' back into
            // spaces; on failure the input is returned unchanged.
            dst = URLDecoder.decode(src);
        } catch (Exception e) {
            AppLog.logException(TAG, e);
        }
        return dst;
    }

    public static String encryptToBase64(String text, String aesKey) {
        String dstText = "";
        if (aesKey == null || aesKey.length() == 0) {
            aesKey = NetUtils.tempKey();
        }
        try {
            byte[] textBytes = text.getBytes();
            byte[] keyBytes = aesKey.getBytes();
            byte[] aesIv = "gamever933445527".getBytes();
            // Same as encryptUrlSafe without the URL escaping; NO_WRAP keeps the output on one
            // line.
            dstText = Base64.encodeToString(aesEncrypt(textBytes, keyBytes, aesIv), Base64.NO_WRAP);
        } catch (NullPointerException ee) {
            AppLog.logException(TAG, ee);
        } catch (Exception e) {
            AppLog.logException(TAG, e);
        }

        return (dstText.equals("null")) ? "" : dstText;
    }

    public static byte[] decryptFromBase64(byte[] cipherText) {
        byte[] dst = null;
        try {
            // DEFAULT decoding accepts line breaks, so wrapped and NO_WRAP input both decode.
            byte[] decodeText = Base64.decode(cipherText, Base64.DEFAULT);
            byte[] aesIv = "gamever933445527".getBytes();
            String key = NetUtils.tempKey();

            // Only text encrypted with the temporary key and this same IV round-trips here; null
            // is returned if decoding or decryption fails.
            dst = aesDecrypt(decodeText, key.getBytes(), aesIv);
        } catch (NullPointerException ee) {
            AppLog.logException(TAG, ee);
        } catch (Exception e) {
            AppLog.logException(TAG, e);
        }

        return dst;
    }

    public static String decryptToString(byte[] cipherText) {
        String str = "";
        try {
            byte[] decodeText = Base64.decode(cipherText, Base64.DEFAULT);
            byte[] aesIv = "gamever933445527".getBytes();
            byte[] dst;
            String key = NetUtils.tempKey();

            dst = aesDecrypt(decodeText, key.getBytes(), aesIv);
            // If aesDecrypt returned null, this throws NullPointerException, which is caught so
            // the method returns an empty string.
            str = new String(dst, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            AppLog.logException(TAG, ex);
        } catch (NullPointerException ee) {
            AppLog.logException(TAG, ee);
        } catch (Exception e) {
            AppLog.logException(TAG, e);
        }

        return (str.equals("null")) ? "" : str;
    }

    /**
     * Encrypts with AES and PKCS7 padding; a 16, 24 or 32 byte key gives AES-128, 192 or 256, and
     * any exception during cipher setup or encryption also yields null.
     */
    public static byte[] aesEncrypt(byte[] src, byte[] key, byte[] iv) {
        byte[] buffer = null;

        // invalid key or iv sizes silently yield null
        if (key == null || (key.length != 16 && key.length != 24 && key.length != 32)) {
            return buffer;
        }
        if (iv != null && iv.length != 16) {
            return buffer;
        }

        try {
            Cipher cipher;
            SecretKeySpec keySpec;

            // A non-null IV selects CBC; a null IV selects ECB, which takes no parameter spec.
            if (iv != null) {
                keySpec = new SecretKeySpec(key, "AES/CBC/PKCS7Padding");
                cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, paramSpec);
            } else {
                keySpec = new SecretKeySpec(key, "AES/ECB/PKCS7Padding");
                cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            }
            // Padding rounds the output up to the next 16-byte block, always adding at least one
            // byte, e.g. 5 bytes -> 16 and 16 bytes -> 32.
            buffer = cipher.doFinal(src);
        } catch (Exception e) {
            AppLog.logException(TAG, e);
        }

        return buffer;
    }

    public static byte[] aesDecrypt(byte[] src, byte[] key, byte[] iv) {

        byte[] buffer = null;

        // Unlike aesEncrypt, size problems are logged before returning null.
        if (key == null || (key.length != 16 && key.length != 24 && key.length != 32)) {
            AppLog.logError(TAG, "key's bit length is not 128/192/256");
            return buffer;
        }
        if (iv != null && iv.length != 16) {
            AppLog.logError(TAG, "iv's bit length is not 16");
            return buffer;
        }
        try {

            Cipher cipher;
            SecretKeySpec keySpec;

            if (iv != null) {
                keySpec = new SecretKeySpec(key, "AES/CBC/PKCS7Padding");
                cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
                cipher.init(Cipher.DECRYPT_MODE, keySpec, paramSpec);
            } else {
                keySpec = new SecretKeySpec(key, "AES/ECB/PKCS7Padding");
                cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
            }
            // A wrong key or IV, or corrupted input, usually fails the padding check here; the
            // exception is logged and null returned.
            buffer = cipher.doFinal(src);
        } catch (Exception e) {
            AppLog.logException(TAG, e);
        }

        return buffer;
    }

    public static String md5(String password) {
        byte[] unencodedPassword = null;
        MessageDigest md;
        try {
            // If MD5 is unavailable the method returns an empty string instead of a digest.
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            AppLog.logException(TAG, e);
            return "";
        }
        // Each char is narrowed to its low 8 bits, so text beyond Latin-1 hashes differently from
        // its UTF-8 bytes, e.g. U+4E2D contributes only byte 0x2D.
        char[] origintext = password.toCharArray();
        unencodedPassword = new byte[origintext.length];

        for (int i = 0; i < origintext.length; i++) {
            unencodedPassword[i] = (byte) origintext[i];
        }
        byte[] encodedPassword = md.digest(unencodedPassword);

        //convert the bytes to hex format
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < encodedPassword.length; i++) {
            int value = encodedPassword[i] & 0xff;
            // Pads single hex digits so every byte gives two characters and the digest is always
            // 32 characters, e.g. 0x0a -> "0a".
            if (value < 16) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(value));
        }
        return hexString.toString();
    }
}
