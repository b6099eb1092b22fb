/*
 * Network listener for one signed request. It hides the waiting dialog and sends successful bodies
 * to ResponseHandler as PendingRequest messages. Failures are posted to the same handler, so the
 * caller's listener runs on that handler's thread either way.
 */
package vn.lanbevan.mobo.util;

import android.os.Message;
import android.util.Log;

import vn.lanbevan.sdk.lib.ResultListener;

class ResponseCallback implements ResultListener {

	final ApiClient owner;

	final ResultListener listener;

	final String requestUrl;

	ResponseCallback(ApiClient owner, ResultListener listener, String url) {
		this.owner = owner;
		this.listener = listener;
		this.requestUrl = url;
	}

	/**
	 * Hiding first also clears waitingVisible, so a WaitingDialogTask that has not fired yet shows
	 * nothing. With no listener, the body is only logged.
	 */
	public void handleResult(String result) {
		UiHelper.hideWaitingDialog();
		Log.d("ThaiAPI", "Result: " + result);
		if (listener != null) {
			PendingRequest pr = new PendingRequest();
			pr.listener = listener;
			pr.body = result;
			pr.url = requestUrl;
			Message msg = new Message();
			msg.obj = pr;
			ApiClient.responseHandler.sendMessage(msg);
		} 
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((String) result);
	}

	@Override
	public void onFail(final String error) {
		UiHelper.hideWaitingDialog();
		Log.e("ThaiAPI", "Reason: " + error);
		if (listener != null) {
			// On the UI thread, like the answers that ResponseHandler hands on.
			ApiClient.responseHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onFail(error);
				}
			});
		} 
	}

}
