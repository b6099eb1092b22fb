package com.me.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import vn.lanbevan.paymentsdk.StringIds;

/**
 * Config decoding, the network check and opening links for the payment SDK.
 */
public final class AppUtils {
	private AppUtils() {
	}

	/**
	 * URL-decodes a config value.
	 */
	public static String decode(String value) {
		try {
			// '+' becomes a space and "%xx" becomes a byte, e.g. "a%20b+c" gives "a b c".
			return URLDecoder.decode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * True while a network is connected; without one, showMessage shows the connection error.
	 */
	public static boolean isNetworkAvailable(Context context, boolean showMessage) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without an active network this is null, which counts as no connection.
		NetworkInfo info = manager.getActiveNetworkInfo();
		boolean available = info != null && info.isConnected();
		if (!available && showMessage) {
			// The toast is shown only when the caller asks for it and no network is connected.
			Toast.makeText(context, StringIds.paymentsdk_dialog_khongtheketnoimaychu, Toast.LENGTH_SHORT).show();
		}
		return available;
	}

	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets a context that is not an activity start the viewer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
