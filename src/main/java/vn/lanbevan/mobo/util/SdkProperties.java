/*
 * Holds app-wide values read once, on the first getInstance. Channel and graphDomain come from
 * META-INF/config.properties on the class path, the version name from the package manager, and the
 * app name from a string resource. Only the first call's context is kept; later calls return the
 * same instance whatever they pass. MoboSDK's activity must be set before that first call.
 */
package vn.lanbevan.mobo.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.InputStream;
import java.util.Properties;

import vn.lanbevan.mobo.log.MoboLogger;
import vn.lanbevan.mobo.sdk.MoboResourceIds;
import vn.lanbevan.mobo.sdk.MoboSDK;

public class SdkProperties {
	
	static SdkProperties instance;
	
	private String appName = "";
	
	private String channel = "";
	
	private String graphDomain = "";

	private String versionName = "";

	private String language = ""; 

	Context context;

	final Properties properties = new Properties();

	private SdkProperties(Context context) {
		this.context = context;
		loadProperties();
	}

	public static SdkProperties getInstance(Context context) {
		if (instance == null)
			instance = new SdkProperties(context);

		return instance;
	}

	private void loadProperties() {
		// channel is still "" when the constructor calls this, so the block runs every time.
		if (channel == null || "".equals(channel)) {
			// If the resource is missing, load receives null and throws; the catch leaves channel
			// empty.
			try (InputStream inputStream = getClass().getClassLoader().getResourceAsStream("META-INF/config.properties")) {
				properties.load(inputStream);
				channel = properties.getProperty("channel", "");
			} catch (Exception e) {
				channel = "";
			}
			// The file is read again into the same Properties object; reloading only rewrites the
			// same keys.
			try (InputStream inputStream = getClass().getClassLoader().getResourceAsStream("META-INF/config.properties")) {
				properties.load(inputStream);
				graphDomain = properties.getProperty("graphDomain", "");
			} catch (Exception e) {
				graphDomain = "";
			}
		}
		Activity activity = MoboSDK.getInstance().getActivity();
		try {
			PackageInfo pInfo = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			MoboLogger.getInstance().logError("MoboSdkProperties", "loadProperties Error: " + e.getMessage());
		}
		// Fixed to "en" whatever the device locale.
		language = "en";
		appName = MoboSDK.getInstance().getActivity().getResources().getString(MoboResourceIds.mobosdk_app);
	}

	public String getChannel() {
		return channel;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getAppName() {
		return appName;
	}

}
