/*
 * Receives the reply to the user-info request that AccountView starts. It passes the reply, tagged
 * 99, to whichever layer EventManager reports as current, not to the stored accountView. The reply
 * therefore reaches whatever layer is on screen when it arrives, and AccountView.handleResult
 * picks it out by that tag.
 */
package vn.lanbevan.mobo.view;

import vn.lanbevan.mobo.log.MoboLogger;
import vn.lanbevan.mobo.model.ModelReturnMessage;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.sdk.lib.Message;
import vn.lanbevan.sdk.lib.ResultListener;

class AccountInfoListener implements ResultListener<String> {

	final AccountView accountView;

	AccountInfoListener(AccountView accountView) {
		this.accountView = accountView;
	}

	@Override
	public void onSuccess(String result) {
		onResult(result);
	}

	@Override
	public void onFail(String message) {
		MoboLogger.getInstance().logError("LayerAcount", "Fail: " + message);
		// A reply with no message: the layer shows the network error.
		EventManager.getInstance().getCurrentLayer().handleResult(new ModelReturnMessage(99, null));
	}

	public void onResult(String message) {
		// Chuyen message -> ModelReturnMessage
		ModelReturnMessage model = new ModelReturnMessage(
				99,
				Message.fromJson(message, Message.class));
		EventManager.getInstance().getCurrentLayer().handleResult(model);
	}

}
