/*
 * Handles the alert's confirm click by reading the dialog's type as the button id and posting it
 * to the game thread, where the native callback runs.
 */
package com.selneza.aow.utils.commonTools;

import android.content.DialogInterface;

import com.selneza.aow.AppActivity;
import com.selneza.aow.utils.dialog.ConfigurableDialog;

class AlertClickListener implements DialogInterface.OnClickListener {
	
	final AlertViewRunnable owner;

	AlertClickListener(AlertViewRunnable runnable) {
		this.owner = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int button) {
		final int buttonId = (((ConfigurableDialog) dialog).getType());
		AppActivity.instance.gameEngine.runOnGameThread(new AlertCanceledRunnable(this, buttonId));
	}
}
