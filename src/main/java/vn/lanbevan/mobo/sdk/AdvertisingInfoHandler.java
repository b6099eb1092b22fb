/*
 * Receives the advertising ID, fills the shared DeviceIds singleton with it and other device, SIM
 * and account identifiers, then posts a callback to the UI thread that starts the SDK's NTP loop.
 * Any exception during collection is logged and ends the sequence, so in that case the loop is not
 * started.
 */
package vn.lanbevan.mobo.sdk;

import android.os.Build;

import vn.lanbevan.mobo.log.MoboLogger;
import vn.lanbevan.mobo.model.DeviceIds;
import vn.lanbevan.mobo.util.AdvertisingInfoListener;
import vn.lanbevan.mobo.util.AppIdentity;
import vn.lanbevan.mobo.util.PhoneInformation;
import vn.lanbevan.sdk.lib.Preference;

class AdvertisingInfoHandler implements AdvertisingInfoListener {

	final MoboSDK sdk;
	AdvertisingInfoHandler(MoboSDK moboSDK) {
		sdk = moboSDK;
	}
	
	@Override
	public void onAdvertisingIdReceived(String advertisingId) {
		String did = null;
		MoboLogger.getInstance().logDebug("MoboSDK", "adv = " + advertisingId);
		try {
			did = Preference.getInstance().get("MoboCurrentDeviceID");
			DeviceIds.getInstance().setCurrentDid(did);
			// did2 joins the app ID and the advertising ID with a hyphen; for example, app "123"
			// and ad ID "abc" give "123-abc".
			DeviceIds.getInstance().setDid2(AppIdentity.getAppId(MoboSDK.activity) + "-" + advertisingId);
			DeviceIds.getInstance().setDid1(PhoneInformation.getInstance().getDeviceId());
			DeviceIds.getInstance().setImei(PhoneInformation.getInstance().getImeiNumber());
			DeviceIds.getInstance().setMacAddress(PhoneInformation.getInstance().getMacAddress());
			DeviceIds.getInstance().setAndroidId(PhoneInformation.getInstance().getAndroidId());
			DeviceIds.getInstance().setSimId(PhoneInformation.getInstance().getSIMSerialNumber());
			DeviceIds.getInstance().setAdvId(advertisingId);
			DeviceIds.getInstance().setSerialNo(Build.SERIAL);
			DeviceIds.getInstance().setAccount(AppIdentity.getAccountName(MoboSDK.activity));


			// Posted only after every setter above has run, so the NTP loop starts only once all
			// identifiers are set.
			MoboSDK.activity.runOnUiThread(new AdvertisingInfoCallback(this));
		} catch (Exception ex) {
			MoboLogger.getInstance().logError("MoboSDK", "handleInfomation Error: " + ex.getMessage());
		}
	}

}
