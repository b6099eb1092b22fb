/*
 * Applies the server's time answer to ApiClient.timeOffset so that later OTP codes match the
 * server clock; failures are ignored.
 */
package vn.lanbevan.mobo.util;

import vn.lanbevan.mobo.model.ModelNTP;
import vn.lanbevan.sdk.lib.Message;
import vn.lanbevan.sdk.lib.ResultListener;

public class NtpSyncListener implements ResultListener {
	
	final ApiClient owner;
	
	public NtpSyncListener(ApiClient owner) {
		this.owner = owner;
	}

	/**
	 * Only code "103" with a positive timestamp is used. For example, a server time of 1000 and a
	 * device time of 1300 give an offset of -300.
	 */
	public void handleNtpResponse(String serverResponse) {
	    Message msg = Message.GSON.fromJson(serverResponse, Message.class);
	    if (msg == null || !"103".equals(msg.getCode())) {
	    	return;
	    }
	    ModelNTP ntpTime = msg.getDataObject(ModelNTP.class);
	    if (ntpTime == null || ntpTime.getTimestamps() <= 0) {
	    	return;
	    } 
	    ApiClient.timeOffset = ntpTime.getTimestamps() - (System.currentTimeMillis() / 1000L);
	}

	@Override
	public void onSuccess(Object result) {
		handleNtpResponse((String) result);
	}

	@Override
	public void onFail(String error) {
		// do nothing	
	}

}
