/*
 * Turns the server's reply to the Facebook-token login into an event for LoginLayer. A success
 * body is parsed from JSON into a Message and posted on the shared event bus with tag 102, which
 * is the case LoginLayer.handleResult matches. A failure is logged and posted with the same tag.
 */
package vn.lanbevan.mobo.view;

import vn.lanbevan.mobo.log.MoboLogger;
import vn.lanbevan.mobo.model.ModelReturnMessage;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.sdk.lib.Message;
import vn.lanbevan.sdk.lib.ResultListener;

class FacebookTokenListener implements ResultListener {

	final LoginLayer owner;

	FacebookTokenListener(LoginLayer owner) {

		this.owner = owner;
	}

	public void postFacebookResult(String response) {

		EventManager
				.getInstance()
				.getEventBus()
				.post(new ModelReturnMessage(
						102, Message
								.fromJson(response, Message.class)));
	}

	@Override
	public void onFail(String response) {

		MoboLogger.getInstance().logError("LayerLogin",
				"Authorize Facebook error: " + response);
		// A reply with no message: the layer shows the network error.
		EventManager.getInstance().getEventBus().post(new ModelReturnMessage(102, null));
	}

	@Override
	public void onSuccess(Object result) {

		// The result must be a String, or this cast throws ClassCastException.
		postFacebookResult((String) result);
	}
}
