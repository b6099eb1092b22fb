/*
 * Runnable posted to the UI thread once device identifiers are collected; running it starts the
 * SDK's NTP loop.
 */
package vn.lanbevan.mobo.sdk;

class AdvertisingInfoCallback implements Runnable {
	final AdvertisingInfoHandler handler;
	AdvertisingInfoCallback(AdvertisingInfoHandler advertisingInfoHandler) {
		handler = advertisingInfoHandler;
	}
	   @Override
	   public void run() {
			handler.sdk.startNtpLoop();
	   }
}
