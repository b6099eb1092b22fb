/*
 * Static bridge to the Mobo SDK. init calls the native initJNI. Login, ReLogin, ManageAccount and
 * CallPayment each post a Runnable to AppActivity's UI thread instead of calling the SDK directly.
 * CheckLoginResultData passes its string to the native checkLoginSDK, and SetUserInfo builds its
 * JSON and sends it on the calling thread.
 */
package com.selneza.aow.utils.sdk.Mobo;

import android.util.Log;

import com.selneza.aow.AppActivity;

import org.json.JSONObject;

import vn.lanbevan.mobo.sdk.MoboSDK;

public class MoboMethod {
	public static void init() {
		initJNI();
	}
	
    private static native void initJNI();

	public static void Login() {
		
		Log.d("moboSDK", "public static void Login() ");
		AppActivity.instance.runOnUiThread(new LoginRunnable());
		
		
	}
	
	public static void ReLogin() {
		AppActivity.instance.runOnUiThread(new ReLoginRunnable());
	}
	
	public static void CheckLoginResultData(String data) {
		checkLoginSDK(data);
	}

	private static native void checkLoginSDK(String data);

	public static void ManageAccount() {
		AppActivity.instance.runOnUiThread(new ManageAccountRunnable());
	}
	
	public static void CallPayment() {
		Log.d("moboSDK", "call CallPayment ");
		AppActivity.instance.runOnUiThread(new PaymentRunnable());
	}
	
	public static void SetUserInfo(final String characterId, final String characterName, final String serverId, final String langId) {
		// JSONObject.quote escapes each value, so a character name that contains quotes still
		// yields valid JSON.
		String userInfo = "{\"character_id\":"+JSONObject.quote(characterId)+",\"character_name\":"+JSONObject.quote(characterName)+",\"server_id\":"+JSONObject.quote(serverId)+",\"lang_id\":"+JSONObject.quote(langId)+"}";
		Log.d("mobosdk",userInfo);
		MoboSDK.getInstance().sendGameInfo(userInfo);
	}
}
