/*
 * Carries an alert's button id to the game thread and passes it to the native alert callback
 * there.
 */
package com.selneza.aow.utils.commonTools;

class AlertCanceledRunnable  implements Runnable{
    final int buttonId;
    final AlertClickListener listener;

    AlertCanceledRunnable(AlertClickListener listener, int buttonId) {
        this.listener = listener;
        this.buttonId = buttonId;
    }

	@Override
	public void run() {
		CommonUtils.callLuaOnAlertViewCanceled(buttonId);
	}
}
