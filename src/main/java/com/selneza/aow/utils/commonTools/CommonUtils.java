/*
 * Static bridge methods that the native game layer calls, plus native hooks back into Lua. Device,
 * locale and network queries return directly. UI work is posted to the UI thread, and the alert
 * and webview methods block the caller on the shared lock until the posted runnable sets
 * operationDone and notifies. Lifecycle notifications go the other way: they are posted to the
 * game thread so the native callbacks run there. The small runnables in this package each carry
 * one call's arguments to the target thread.
 */
package com.selneza.aow.utils.commonTools;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.selneza.aow.AppActivity;
import com.selneza.aow.R;
import com.selneza.aow.utils.data.DataUtils;
import com.selneza.aow.utils.system.AppLog;
import com.selneza.aow.utils.system.DeviceInfo;

public class CommonUtils {

	/**
	 * 发送邮件：收件人，邮件主题，邮件正文
	 */
	public static boolean sendMail(String to, String subject, String body) {
		// Wraps the send intent in a chooser titled from a string resource so the user picks the
		// mail app; the method returns true once the chooser is started, whether or not any mail
		// is sent.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("plain/text");
		sendIntent.putExtra(Intent.EXTRA_EMAIL,    new String[]{to});
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, body);
		sendIntent = Intent.createChooser(sendIntent, AppActivity.instance.getString(R.string.user_select_send_company));//mail
		AppActivity.instance.startActivity(sendIntent);
		return true;
	}	
	
	/**
	 * 初始化JNI
	 */
	public static void initNativeBridge() {
		initJNI();
	}
	
	/**
	 * The callLua hooks and releaseJNI are invoked from the runnables in this package, which run
	 * on the game thread.
	 */
	static native void releaseJNI();
	private static native void initJNI();
	static native void callLuaOnResume();
	static native void callLuaOnPause();
	static native void callLuaOnAlertViewCanceled(int buttonId);

	
	public static void Gelib_DisableIdleTimer(boolean disable) {
		// A true argument posts message 8004 and false posts 8005 to the activity's handler, which
		// handles them on its looper's thread.
		if (disable) {
			AppActivity.handler.sendEmptyMessage(8004);
		}
		else {
			AppActivity.handler.sendEmptyMessage(8005);
		}		
	}
		
	/**
	 * 设置用户语言
	 */
	public static void setLocale(String language) {
		// Maps the game's language tag to a locale code first, e.g. "jp" becomes "ja" and an
		// unlisted tag becomes "en".
		setLocale(AppActivity.instance, LocaleUtils.toLocaleCode(language));
	}
	
	public static void setLocale(Activity context, String myLocale) {
		// Writes only when the code differs from the stored user language; a null myLocale throws
		// here.
		if (!myLocale.equals(DataUtils.getUserLanguage())) {
			DataUtils.putString("KEY_USER_SET_LANGUAGE", myLocale);
		}	
	}
	/**
	 * 获取当前国家代码
	 */
	public static String Gelib_SysCountry() {
		return DeviceInfo.getCountry();
	}
	
	/**
	 * 获取当前语言信息
	 */
	public static String Gelib_SysLanguage() {
		return DeviceInfo.getLanguage();
	}	
	
	/**
	 * 获取当前时区
	 */
	public static String Gelib_SysTimeZone() {
		return DeviceInfo.getTimeZone();
	}
	
	/**
	 * 获取设备型号
	 */
	public static String Gelib_SysDeviceVersion() {
		return DeviceInfo.getDeviceModel();
	}
	
	/**
	 * 获取OS版本
	 */
	public static String Gelib_SysOSVersion() {
		return DeviceInfo.getOsVersion();
	}
	
	/**
	 * 获取游戏包名
	 */
	public static String Gelib_AppBundleIdentifier() {
		return DeviceInfo.getPackageName();
	}
	
	/**
	 * 获取游戏名
	 */
	public static String Gelib_SysAPPName() {
		return DeviceInfo.getAppName();
	}	

	
	/**
	 * 获取wifi网络状态
	 */
	public static int Gelib_IsAviableWifi() {
		boolean isWiFiAvailable = false;
		DeviceInfo.getConnectivityManager();
        // Returns 1 only when the WiFi network info exists and reports connected, else 0.
        if (ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI)) {
            NetworkInfo networkInfo = DeviceInfo.getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null && networkInfo.isConnected()) {
            	isWiFiAvailable = true;
            }
        }	
        return isWiFiAvailable ? 1 : 0;
	}
	
	/**
	 * 获取网络状态
	 */
	public static int Gelib_IsNetWorking() {
		boolean isNetworkAvailable = false;
        // Checks mobile data first and falls back to WiFi, so 1 means either one is connected and
        // 0 means neither is.
        if (ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_MOBILE)) {
            NetworkInfo networkInfo = DeviceInfo.getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.isConnected()) {
            	isNetworkAvailable = true;
            }
        }	
        if (!isNetworkAvailable) {
        	if (ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI)) {
	            NetworkInfo networkInfo = DeviceInfo.getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	            if (networkInfo != null && networkInfo.isConnected()) {
	            	isNetworkAvailable = true;
	            }
	        }	        
        }
        return isNetworkAvailable ? 1 : 0;
	}	
	
	/**
	 * Shared monitor for every blocking UI handshake in this package; the posted runnables
	 * synchronize on it and notify once their UI work is done.
	 */
	static String lock = "";
	/**
	 * Completion flag for the current handshake: reset by the caller before posting and set true
	 * by the runnable; volatile so the caller's loop sees the write.
	 */
	static volatile boolean operationDone = false;
	public static native void OnWebviewResponse(String response);

	
	/**
	 * 创建Webview
	 */
	public static boolean createWebview(String url, int x, int y, int width, int height)
	{
		// Reset before posting, so a flag left true by an earlier call cannot release this wait
		// early.
		operationDone = false;
		AppActivity.instance.runOnUiThread(new CreateWebviewRunnable(url, x, y, width, height));
        synchronized (lock) {
            // The loop guards against spurious wakeups; an interrupt is only logged and the wait
            // resumes, so the method returns true only after the webview call has run on the UI
            // thread.
            while (!operationDone) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                	AppLog.logException(CommonUtils.class.getSimpleName(), e);
                }
            }
            return true;
        }
	}
	
	public static boolean CreateWebviewForCash(String url, int x, int y, int width, int height)
	{
		// Same handshake as createWebview, but the UI thread shows the cash webview.
		operationDone = false;
		AppActivity.instance.runOnUiThread(new WebviewForCashRunnable(url, x, y, width, height));
        synchronized (lock) {
            while (!operationDone) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                	AppLog.logException(CommonUtils.class.getSimpleName(), e);
                }
            }
            return true;
        }
	}
	
	/**
	 * 隐藏webview
	 */
	public static void hideWebview(boolean hidden)
	{
		// Same handshake as createWebview: reset the flag, post, then wait for the runnable's signal.
		operationDone = false;
		AppActivity.instance.runOnUiThread(new HideWebviewRunnable(hidden));
	    synchronized (lock) {
	        while (!operationDone) {
	            try {
	                lock.wait();
	            } catch (InterruptedException e) {
	            	AppLog.logException(CommonUtils.class.getSimpleName(), e);
	            }
	        }
	    }		
	}
	
	/**
	 * 销毁webview
	 */
	public static void destroyWebview()
	{
		// Same handshake as hideWebview.
		operationDone = false;
		AppActivity.instance.runOnUiThread(new DestroyWebviewRunnable());
	    synchronized (lock) {
	        while (!operationDone) {
	            try {
	                lock.wait();
	            } catch (InterruptedException e) {
	            	AppLog.logException(CommonUtils.class.getSimpleName(), e);
	            }
	        }
	    }	
	}
	
	/**
	 * 影响滑动的距离
	 */
	public static int getDragPixes() {
		// Scales a 6-pixel threshold at 132 dpi by the screen's vertical dpi, e.g. 440 ydpi gives
		// 6*440/132 = 20, and 320 ydpi gives 14.5, which is truncated to 14.
		DisplayMetrics metrics=new DisplayMetrics();
		AppActivity.instance.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// 132 dpi 对应 6 像素
		float value = 6;
		float yppi = metrics.ydpi;
		float newDistance = value * yppi / 132;

		return (int) newDistance;
	}
	
	/**
	 * 跳转到Google_Play商店APP的界面
	 */
	public static void OpenGooglePlayStore() {
		String packageName = AppActivity.instance.getPackageName();
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        // Opens the store page for this app's own package through the market URI scheme.
        intent.setData(Uri.parse("market://details?id=" + packageName));
        AppActivity.instance.startActivity(intent);
	}
	
	/**
	 * 显示提示弹窗，等待弹窗显示后返回
	 */
	public static void showAlertView(String message, int type) {
		// Blocks until the dialog has been shown, not until the user answers; the button press is
		// reported later through AlertClickListener on the game thread.
		operationDone = false;
		AppActivity.instance.runOnUiThread(new AlertViewRunnable(type, message));        
        synchronized (lock) {
            while (!operationDone) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                	AppLog.logException(CommonUtils.class.getSimpleName(), e);
                }
            }
        }
	}
	
	public static void Gelib_showUserVoice(String title, String message) {
	}
	
	/**
	 * 结束当前进程
	 */
	public static void killApp() {
		// Ends the current process by signalling its own pid.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	
	public static void notifyLuaResume() {
		// Posted to the game thread so the native resume hook runs there rather than on the
		// caller's thread.
		AppActivity.instance.gameEngine.runOnGameThread(new ResumeRunnable());
	}
	
	public static void notifyLuaPause() {
		// Posted to the game thread, like notifyLuaResume.
		AppActivity.instance.gameEngine.runOnGameThread(new PauseRunnable());
	}
	
	public static void notifyLuaRelease() {
		// Posted to the game thread, where the runnable releases the native bridge.
		AppActivity.instance.gameEngine.runOnGameThread(new ReleaseRunnable());
	}
	
	
	public static int getByteLength(String string) {
		// Counts bytes in the platform default charset, so the result can exceed length() for
		// non-ASCII text; a null string throws.
		return string.getBytes().length;
	}
	
	public static void addFlurryError(String eventName, String message, String stackTrace) {
		// Posted to the UI thread, where the runnable reports the error to Flurry.
		AppActivity.instance.runOnUiThread(new FlurryErrorRunnable(eventName, message, stackTrace));
	}
	
	/**
	 * 获取手机UDID
	 */
	public static String getUDID() {
		return DeviceInfo.getUdid();
	}
	
	public static String getMacAddress() {
		return DeviceInfo.getMacAddress();
	}
	
	public static String Gelib_GetAppVersion() {
		return DeviceInfo.getVersionName();
	}
	
}
