/*
 * Parses each answer into a Message on ApiClient.responseHandler's thread and decides whether the
 * caller sees it. An unparseable body is logged to the server and an error dialog shows. Codes
 * "104", "-3" and "-1" reset the session; any other code reaches listener.onSuccess. In the first
 * four cases the listener gets neither onSuccess nor onFail.
 */
package vn.lanbevan.mobo.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import vn.lanbevan.mobo.sdk.MoboSDK;
import vn.lanbevan.mobo.sdk.MoboResourceIds;
import vn.lanbevan.sdk.lib.HTTPUtils;

final class ResponseHandler extends Handler {
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		PendingRequest pr = (PendingRequest) msg.obj;
		if (pr != null) {
		    vn.lanbevan.sdk.lib.Message message = vn.lanbevan.sdk.lib.Message.fromJson(pr.body,
		    		vn.lanbevan.sdk.lib.Message.class);
		    Activity activity = MoboSDK.getInstance().getActivity();
		    if (message == null) {
		    	// The body and URL are sent through HTTPUtils.sendLog before the generic
		    	// server-data error shows.
		    	HTTPUtils.sendLog(pr.url, pr.body);
				String msgError = activity.getResources().getString(MoboResourceIds.error_server_data_dialog);
				EventManager.getInstance().showMessageDialog(msgError, 
						activity.getString(MoboResourceIds.error_dialog_title), 
						activity.getString(MoboResourceIds.error_dialog_button));
			} else {
			    String code = message.getCode();
	            if ("104".equals(code)) {
	            	String msgError = message.getMessage();
					EventManager.getInstance().showMessageDialog(msgError, 
							activity.getString(MoboResourceIds.error_dialog_title), 
							activity.getString(MoboResourceIds.error_dialog_button));
					// The flag is false when the failing request was itself authorize_device, and
					// true otherwise.
					UiHelper.deviceAuthorizeRequired = !pr.url.contains("authorize_device");
					UiHelper.onSessionReset();
	            } else if ("-3".equals(code)) {
					UiHelper.onSessionReset();
	            } else if ("-1".equals(code)) {
	            	// instance is set here, since the constructor is private and every request
	            	// starts from an ApiClient made by getInstance.
	            	ApiClient.instance.syncTime();
	            	UiHelper.onSessionReset();
	            } else {
	            	// The listener gets the raw body and parses it itself.
	            	pr.listener.onSuccess(pr.body);
	            }
			}
		} 
	}

}
