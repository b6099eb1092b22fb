package vn.lanbevan.mobo.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import vn.lanbevan.mobo.sdk.MoboResourceIds;

/**
 * Static helpers. Each reads from the activity passed in.
 */
public class AppIdentity {

	/**
	 * The app_id setting.
	 */
	public static String getAppId(Activity activity) {
		return activity.getString(MoboResourceIds.app_id);
	}

	/**
	 * The name of the device's first account, "" when there is none.
	 */
	public static String getAccountName(Activity activity) {
		// Only accounts the platform lets this app see are listed. The first one is taken.
		Account[] accounts = AccountManager.get(activity).getAccounts();
		return accounts.length > 0 ? accounts[0].name : "";
	}
}
