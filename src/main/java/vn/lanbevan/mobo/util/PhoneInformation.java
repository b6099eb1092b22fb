/*
 * Reads device identifiers through the activity MoboSDK currently holds. Each getter wraps its
 * lookup in a Callable and passes it to read, which turns a null result or any thrown exception
 * into "". Callers therefore get a non-null string whether the value is missing, refused by the
 * platform, or the activity is not yet set, since the lookup then throws and yields "".
 */
package vn.lanbevan.mobo.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.concurrent.Callable;

import vn.lanbevan.mobo.sdk.MoboSDK;

/**
 * Device identifiers read from the SDK activity's system services; "" where the platform refuses
 * (newer Android keeps most of them from apps).
 */
public class PhoneInformation {

	private static PhoneInformation instance;

	public static PhoneInformation getInstance() {
		if (instance == null) {
			instance = new PhoneInformation();
		}
		return instance;
	}

	public String getDeviceId() {
		return read(new Callable<String>() {
			@Override
			public String call() {
				return telephony().getDeviceId();
			}
		});
	}

	public String getImeiNumber() {
		return read(new Callable<String>() {
			@Override
			public String call() {
				return telephony().getImei();
			}
		});
	}

	public String getSIMSerialNumber() {
		return read(new Callable<String>() {
			@Override
			public String call() {
				return telephony().getSimSerialNumber();
			}
		});
	}

	public String getMacAddress() {
		return read(new Callable<String>() {
			@Override
			public String call() {
				return ((WifiManager) activity().getApplicationContext()
						.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
			}
		});
	}

	public String getAndroidId() {
		return read(new Callable<String>() {
			@Override
			public String call() {
				return Settings.Secure.getString(activity().getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
		});
	}

	/**
	 * Read afresh on every call, so lookups follow whichever activity MoboSDK holds at that
	 * moment.
	 */
	private static Activity activity() {
		return MoboSDK.getInstance().getActivity();
	}

	private static TelephonyManager telephony() {
		return (TelephonyManager) activity().getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Catching Exception covers a SecurityException from a refused permission and the
	 * NullPointerException of a missing activity, but Errors still propagate.
	 */
	private static String read(Callable<String> source) {
		try {
			String value = source.call();
			return value == null ? "" : value;
		} catch (Exception e) {
			return "";
		}
	}
}
