/*
 * Result listener handed to both menus. Any successful reply stops the bubble from opening menus
 * until showBubble sets canShowMenu again; failures are ignored.
 */
package vn.lanbevan.mobo.view;

import vn.lanbevan.sdk.lib.ResultListener;

class ServiceResultListener implements ResultListener<String> {

	final METouchService service;

	ServiceResultListener(METouchService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(String result) {
		onResult(result);
	}

	@Override
	public void onFail(String message) {
	}

	public void onResult(String message) {
		service.canShowMenu = false;
	}
}
