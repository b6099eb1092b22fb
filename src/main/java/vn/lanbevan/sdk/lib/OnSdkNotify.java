package vn.lanbevan.sdk.lib;

/**
 * Told by an SDK (e.g. the payment dialog) that it has closed or failed.
 */
public interface OnSdkNotify {

	void onSdkNotify(String sdk, int code, String message);
}
