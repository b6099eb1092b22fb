/*
 * Process-wide holder for the SDK's settings and a stack of stored recall requests. setJson parses
 * the settings JSON, and each getter reads one key, passing most through AppUtils.decode and
 * returning an empty string or 0 when the key is missing. Recalls live in private
 * SharedPreferences as a counter plus numbered url and param entries: pushRecall adds on top,
 * loadRecall reads the top into recallUrl and recallParam, and delRecall removes the top.
 */
package vn.lanbevan.paymentsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.me.util.AppUtils;
import com.me.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {
	/**
	 * Null until setJson first parses; every getter dereferences it, so calling one earlier throws
	 * NullPointerException.
	 */
	JSONObject json;
	/**
	 * Holds the top entry after loadRecall returns true; after false it may hold null or stale
	 * values.
	 */
	String recallUrl;
	String recallParam;
	
	static SdkConfig instance;

	private SdkConfig() {
		
	}

	/**
	 * Creates the single instance on first call; every caller then shares its json and recall
	 * fields.
	 */
	public static SdkConfig getInstance() {
		if (instance == null) {
			instance = new SdkConfig();
		}
		return instance;
	}
	
	public void pushRecall(Context context, String url, String param){
		SharedPreferences prefs = context.getSharedPreferences("ppanillacerotua150722", Context.MODE_PRIVATE);
		// Entries are numbered from 1: with two stored, this writes recallurl3 and recallparam3
		// and sets recallExist to 3.
		int current = prefs.getInt("recallExist", 0) + 1;
		Logger.log("PaymentSDK",current+"pushRecall: "+url+" - "+param);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("recallExist", current);
		editor.putString("recallurl" + current, url);
		editor.putString("recallparam" + current, param);
		editor.commit();
	}
	
	public void setJson(String params){
		// The config holds the secret key and access token, so its content is not logged
		Logger.log("setJson");
		try {
			json = new JSONObject(params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public boolean loadRecall(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("ppanillacerotua150722", Context.MODE_PRIVATE);
		// Only the top entry is read: with recallExist 3 it loads recallurl3 and recallparam3, and
		// lower entries wait until delRecall lowers the count.
		int current = prefs.getInt("recallExist", 0);

		if (current > 0) {
			recallUrl = prefs.getString("recallurl" + current, null);
			recallParam = prefs.getString("recallparam" + current, null);
			// A missing url or param returns false without changing the count, so the next call
			// finds the same entry.
			if (recallUrl != null && recallParam != null) {
				Logger.log("PaymentSDK",current+"loadRecall: "+recallUrl+" - "+recallParam);
				return true;
			}
		}
		Logger.log("PaymentSDK","loadRecall empty");
		return false;
	}
	
	public String getChannel(){
		String channel = "";
		try {
			// These keys are stored encoded and decoded on read; a missing key leaves the empty
			// string.
			channel = AppUtils.decode(json.getString("channel"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return channel;
	}
	
	public void delRecall(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("ppanillacerotua150722", Context.MODE_PRIVATE);
		int current = prefs.getInt("recallExist", 0);
		// With no entries nothing is written, so the count never goes below 0.
		if (current == 0) {
			Logger.log("delRecall empty");
		} else {
			Logger.log("PaymentSDK","delRecall at "+current);
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove("recallurl" + current);
			editor.remove("recallparam" + current);
			// At 3, this drops recallurl3 and recallparam3 and leaves the count at 2.
			editor.putInt("recallExist", current - 1);
			editor.commit();
		}
	}
	
	public String getVersion(){
		String version = "";
		try {
			version = AppUtils.decode(json.getString("version"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return version;
	}
	
	public String getLang(){
		String lang = "";
		try {
			lang = AppUtils.decode(json.getString("lang"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lang;
	}
	
	public String getApp(){
		String app = "";
		try {
			app = AppUtils.decode(json.getString("app"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return app;
	}
	
	public String getTelco(){
		String telco = "";
		try {
			telco = AppUtils.decode(json.getString("telco"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return telco;
	}

	public String getUserAgent(){
		String userAgent = "";
		try {
			userAgent = AppUtils.decode(json.getString("user_agent"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userAgent;
	}

	public String getIpUser(){
		String ip_user = "";
		try {
			ip_user = AppUtils.decode(json.getString("ip_user"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ip_user;
	}

	public String getPlatform(){
		String platform = "";
		try {
			platform = AppUtils.decode(json.getString("platform"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return platform;
	}

	public String getAccessToken(){
		String access_token = "";
		try {
			access_token = AppUtils.decode(json.getString("access_token"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return access_token;
	}

	public String getMoboId(){
		String mobi_id = "";
		try {
			mobi_id = AppUtils.decode(json.getString("mobo_id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mobi_id;
	}
	
	public String getDeviceId(){
		String device_id = "";
		try {
			device_id = AppUtils.decode(json.getString("device_id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return device_id;
	}
	
	/**
	 * Returned as stored, without AppUtils.decode, as are dtime, package_name, location and
	 * sdk_version.
	 */
	public String getSecretKey(){
		String secretKey = "";
		try {
			secretKey = json.getString("secret_key");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return secretKey;
	}
	
	public long getDtime(){
		long dtime = 0;
		try {
			dtime = json.getLong("dtime");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dtime;
	}
	
	public String getPackageName(){
		String packageName = "";
		try {
			packageName = json.getString("package_name");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return packageName;
	}
	
	public String getLocation(){
		String location = "";
		try {
			location = json.getString("location");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return location;
	}
	
	public String getSdkVersion(){
		String sdkVersion = "";
		try {
			sdkVersion = json.getString("sdk_version");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sdkVersion;
	}
}
