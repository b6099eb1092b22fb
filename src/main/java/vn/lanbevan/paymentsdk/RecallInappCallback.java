/*
 * Handles the reply to a recall request. A failed request only schedules a retry with false and
 * keeps the stored entry. Any reply, null or not, is logged as success when its code is 100030 and
 * as failure otherwise, then the top stored recall is deleted and a retry is scheduled with true.
 */
package vn.lanbevan.paymentsdk;

import com.me.model.BaseModel;
import com.me.model.ResponseModel;
import com.me.network.RequestListener;
import com.me.util.Logger;

class RecallInappCallback implements RequestListener {
	final PaymentSdk owner;
	
	RecallInappCallback(PaymentSdk owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFailed() {
		owner.scheduleRetry(false);
	}
	
	@Override
	public void onDataReceived(BaseModel model) {
		if(model != null) {
			ResponseModel data = (ResponseModel) model;
			if (data.getInt("code") == 100030) {
				Logger.log("PaymentSDK", "Recall Inapp Success: " + data.getString("desc"));
			} else {
				Logger.log("PaymentSDK", "Recall Inapp Fail: " + data.getString("desc"));
			}
		}else{
			Logger.log("PaymentSDK", "Recall Inapp onDataReceived models=null");
		}
		SdkConfig.getInstance().delRecall(owner.activity);
		owner.scheduleRetry(true);
	}
}
