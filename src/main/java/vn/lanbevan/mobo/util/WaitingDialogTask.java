/*
 * Runs 250 ms after showWaitingDelayed and shows the dialog only if no answer has cleared
 * waitingVisible in the meantime.
 */
package vn.lanbevan.mobo.util;

final class WaitingDialogTask implements Runnable {

	@Override
	public void run() {
		if (UiHelper.waitingVisible) {
			UiHelper.showWaitingDialog();
		}
	}

}
