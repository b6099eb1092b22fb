/*
 * Turns the registration request's outcome into an event for RegisterLayer. A success body is
 * parsed from JSON into a Message and posted with tag 100, which RegisterLayer.handleResult
 * matches. A failure is logged and posted with tag 100 and no message.
 */
package vn.lanbevan.mobo.view;

import vn.lanbevan.mobo.log.MoboLogger;
import vn.lanbevan.mobo.model.ModelReturnMessage;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.sdk.lib.Message;
import vn.lanbevan.sdk.lib.ResultListener;

class RegisterResultListener implements ResultListener {

	final RegisterLayer owner;

	RegisterResultListener(RegisterLayer owner) {

		this.owner = owner;
	}

	public void postRegisterResult(String response) {

		EventManager
				.getInstance()
				.getEventBus()
				.post(new ModelReturnMessage(100,
						Message.fromJson(response, Message.class)));
	}

	@Override
	public void onFail(String response) {

		MoboLogger.getInstance().logError("LayerInputPhone", "Fail: " + response);
		// A reply with no message: the layer shows the network error.
		EventManager.getInstance().getEventBus().post(new ModelReturnMessage(100, null));
	}

	@Override
	public void onSuccess(Object result) {

		// The result must be a String, or this cast throws ClassCastException.
		postRegisterResult((String) result);
	}
}
