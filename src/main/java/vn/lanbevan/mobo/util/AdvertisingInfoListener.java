package vn.lanbevan.mobo.util;

/**
 * Hears the device's advertising id once it has been read.
 */
public interface AdvertisingInfoListener {

	/**
	 * Called once per run from a background thread. The id is "" when it could not be read.
	 */
	void onAdvertisingIdReceived(String advertisingId);
}
