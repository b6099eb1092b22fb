/*
 * Handles the server reply to verifying a Google in-app purchase of one product. A failed request
 * stores the owner's lastUrl and lastSignedUrl with pushRecall so it can be resent, schedules a
 * retry and shows a notice dialog. A reply with code 110 shows the server message; codes 104 and
 * 106 notify the listener and call closeDialog(false).
 */
package vn.lanbevan.paymentsdk;

import com.me.model.BaseModel;
import com.me.model.ResponseModel;
import com.me.network.RequestListener;
import com.me.util.Logger;

class VerifyInappCallback implements RequestListener {
	final PaymentSdk owner;
	private final String productId;
	
	VerifyInappCallback(PaymentSdk owner, String productId) {
		this.owner = owner;
		this.productId = productId;
	}
	
	@Override
	public void onFailed() {
		owner.hideWaiting();
	
		SdkConfig.getInstance().pushRecall(owner.activity, owner.lastUrl, owner.lastSignedUrl);
		owner.scheduleRetry(true);
		String msg = owner.activity.getResources().getString(StringIds.paymentsdk_dialog_giaodichghinhan);
		Logger.logFailure("Payment: VerifyGoogleInapp failed " +productId, "Fail reason = server timeout");
		owner.showOkDialog(msg);
	}
	
	@Override
	public void onDataReceived(BaseModel model) {
		owner.hideWaiting();
		// A null model only hides the waiting indicator, and codes other than 110, 104 and 106 are
		// only logged.
		if(model != null) {
			ResponseModel data = (ResponseModel) model;
			Logger.log("Inapp message: " + data.getInt("code") + " - "
					+ data.getString("message"));
			if (data.getInt("code") == 110) {
				Logger.log("Inapp Success: " + data.getString("desc"));
				owner.showOkDialog(data.getText("message"));
			} else {
				Logger.logFailure("Payment: " + productId, "Fail reason = " + data.getString("desc"));
				Logger.log("Inapp Fail: " + data.getString("desc"));
				if (data.getInt("code") == 104
						|| data.getInt("code") == 106) {
					if(owner.notify != null) owner.notify.onSdkNotify("PaymentSDK_V1.0.0_201507221140", data.getInt("code"), data.getString("message"));
					owner.closeDialog(false);
				}
			}
		}
	}
}
