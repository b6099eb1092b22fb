/*
 * Builds signed POST requests to one base URL and passes each answer to a ResponseCallback. Each
 * request method fills a Bundle with control, func and its own fields. sendSigned then URL-encodes
 * them into a form body and appends the shared query string from setParams. It adds a TOTP code
 * and a token computed over the raw values, the shared signed values and that code. The code uses
 * the device clock in seconds plus timeOffset, which NtpSyncListener rewrites from the server's
 * time. The key id is read only when getInstance first creates the instance, and only if an
 * activity is set by then.
 */
package vn.lanbevan.mobo.util;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import vn.lanbevan.mobo.sdk.MoboSDK;
import vn.lanbevan.mobo.sdk.MoboResourceIds;
import vn.lanbevan.sdk.lib.HTTPUtils;
import vn.lanbevan.sdk.lib.ResultListener;
import vn.lanbevan.sdk.lib.SecurityUtils;
import vn.lanbevan.sdk.lib.TOTPUtils;

public class ApiClient {

	/**
	 * Shared instance; ResponseHandler reaches it directly to start syncTime.
	 */
	static ApiClient instance = null;

	private static String secretKeyId = "";

	private static String baseUrl = "";

	/**
	 * Seconds added to the device's epoch seconds before the OTP is computed; setTimeOffset and
	 * NtpSyncListener overwrite it.
	 */
	static long timeOffset = -2000; //Default Time Offset

	/**
	 * Created when the class loads, so it is bound to the looper of the thread that first touches
	 * ApiClient, and every answer is delivered there.
	 */
	static Handler responseHandler = new ResponseHandler();

	/**
	 * Raw values from setParams joined without separators; every token covers them, after the
	 * request's own values.
	 */
	private String signedValues = "";

	private String queryString = "";

	private String prefix = "";

	private ApiClient() {
	}

	public static ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
			if (MoboSDK.getInstance().getActivity() != null) {
				secretKeyId = MoboSDK.getInstance().getActivity().getResources()
						.getString(MoboResourceIds.secretkey_id);
			}
		}
		return instance;
	}

	public static void setTimeOffset(long timeOffset) {
		ApiClient.timeOffset = timeOffset;
	}

	/**
	 * The same loop builds both the signed string and the form, so values are signed in the order
	 * they are sent: the Bundle's key order.
	 */
	private void sendSigned(Bundle bundle, ResultListener<String> callback, Boolean singleAttempt) {
		UiHelper.showWaitingDelayed();
		//Add prefix
		if (prefix.length() > 0) {
			bundle.putString("prefix", prefix);
		}
		String finalValues = "";
		// The parameters, the password's hash among them, go in the POST body, not in the URL.
		String form = "";
		for (String key : bundle.keySet()) {
			String param = bundle.getString(key);
			finalValues += param;
			try {
				param = URLEncoder.encode(param, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// The parameter then goes out empty, while its raw value is still part of the
				// signed string.
				param = "";
				Log.e("ThaiAPI", "Encode URL Error!");
			}
			form += key + "=" + param + "&";
		}
		// For example, a clock of 5000 s and an offset of -2000 give a stamp of 3000.
		long currentStamp = (System.currentTimeMillis() / 1000L)
				+ ApiClient.timeOffset;
		String otp = "";
		try {
			otp = TOTPUtils.getCode(secretKeyId, currentStamp);
		} catch (Exception e) {
			Log.e("ThaiAPI", "Get OTP Error: " + e.getMessage());
		}
		String checkString = finalValues + this.signedValues
				+ otp;
		String token = TOTPUtils.getToken(secretKeyId, checkString);
		// queryString already ends with "&", so it joins the otp field directly.
		form += (queryString + "otp=" + otp + "&token=" + token);
		Log.d("ThaiAPI", "Final URL = " + baseUrl);
		// One try when singleAttempt is set, otherwise three; every request method here passes
		// false.
		HTTPUtils.sendHttpRequestRetry(baseUrl, "POST", form, new ResponseCallback(this, callback, baseUrl),
				singleAttempt ? 1 : 3);
	}

	public static void setBaseUrl(String url) {
		ApiClient.baseUrl = url;
	}

	public static long getTimeOffset() {
		return timeOffset;
	}

	/**
	 * Asks the server for its time without signing; NtpSyncListener then resets timeOffset.
	 */
	final void syncTime() {
		HTTPUtils.sendHttpRequest(baseUrl + "?" + "control=user&func=ntp", "POST", new NtpSyncListener(this));
	}

	/**
	 * Replaces, not extends, the shared values. A null or empty bundle just clears both. If
	 * encoding fails, the value is sent empty but is still signed raw.
	 */
	public void setParams(Bundle bundle) {
		this.signedValues = "";
		this.queryString = "";
		if (bundle == null || bundle.keySet() == null || bundle.keySet().size() == 0) {
			return;
		}
		for (String k : bundle.keySet()) {
			String v = bundle.getString(k);
			this.signedValues += v;
			String v2 = "";
			try {
				v2 = URLEncoder.encode(v, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			this.queryString += k + "=" + v2 + "&";
		}
	}

	public void register(String username, String password, String email, ResultListener<String> callback) {
		Bundle bundle = new Bundle();
		bundle.putString("control", "user");
		bundle.putString("func", "register");
		bundle.putString("user_name", username);
		// Only the result of SecurityUtils.getMD5 is sent, never the typed password.
		bundle.putString("password", SecurityUtils.getMD5(password));
		bundle.putString("email", email);
		sendSigned(bundle, callback, false);
	}

	public void authorize(String username, String password, ResultListener<String> callback) {
		Bundle bundle = new Bundle();
		bundle.putString("control", "user");
		bundle.putString("func", "authorize");
		bundle.putString("user_name", username);
		bundle.putString("password", SecurityUtils.getMD5(password));
		sendSigned(bundle, callback, false);
	}

	public void authorizeFacebook(String accessToken, ResultListener<String> callback) {
		Bundle bundle = new Bundle();
		bundle.putString("control", "user");
		bundle.putString("func", "authorize_facebook");
		bundle.putString("fb_access_token", accessToken);
		sendSigned(bundle, callback, false);
	}

	/**
	 * Same request as syncTime, but the raw answer goes to the caller and timeOffset is left
	 * alone.
	 */
	public void requestNtpTime(ResultListener<String> callback) {
		HTTPUtils.sendHttpRequest(baseUrl + "?" + "control=user&func=ntp", "POST", callback);
	}

	public void getUser(String userid, String tokenValue, ResultListener<String> callback) {
		Bundle bundle = new Bundle();
		bundle.putString("control", "user");
		bundle.putString("func", "get");
		bundle.putString("user_id", userid);
		bundle.putString("access_token", tokenValue);
		sendSigned(bundle, callback, false);
	}

	public void logout(String tokenValue, ResultListener<String> callback) {
		Bundle bundle = new Bundle();
		bundle.putString("control", "user");
		bundle.putString("func", "logout");
		bundle.putString("access_token", tokenValue);
		sendSigned(bundle, callback, false);
	}

	public void initIndex(ResultListener<String> callback) {
		Bundle bundle = new Bundle();
		bundle.putString("control", "index");
		bundle.putString("func", "init");
		sendSigned(bundle, callback, false);
	}

}
