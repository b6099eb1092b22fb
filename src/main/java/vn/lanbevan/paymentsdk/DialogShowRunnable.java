/*
 * Runnable that, unless the activity is finishing, fetches the payment list and then schedules a
 * retry with true. If a bad window token or an illegal state stops the dialog from showing, it
 * logs the error and notifies the listener with code 0 and the getMoboId value.
 */
package vn.lanbevan.paymentsdk;

import android.app.Activity;
import android.view.WindowManager;

import com.me.util.Logger;

class DialogShowRunnable implements Runnable {
	final PaymentSdk owner;
	private final Activity activity;
	
	DialogShowRunnable(PaymentSdk owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			if(!activity.isFinishing()) {
				owner.fetchPaymentList();
				owner.scheduleRetry(true);
			}
		}
		catch(WindowManager.BadTokenException e) {
			Logger.log("Could not display dialog: " + e);
			if(owner.notify != null) owner.notify.onSdkNotify("PaymentSDK_V1.0.0_201507221140", 0, SdkConfig.getInstance().getMoboId());
		}
		catch(IllegalStateException e) {
			Logger.log("Could not display dialog: " + e);
			if(owner.notify != null) owner.notify.onSdkNotify("PaymentSDK_V1.0.0_201507221140", 0, SdkConfig.getInstance().getMoboId());
		}
	}
}
