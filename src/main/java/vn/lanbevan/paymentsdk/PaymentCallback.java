/*
 * Receives the payment-list request result; both outcomes first hide the waiting indicator.
 * Success stores the PaymentListModel in the shared static PaymentSdk.currentResult and builds the
 * dialog, while a null model builds nothing. Failure passes codes 104 and 106 to the listener with
 * the server message and reports any other failure as a network error.
 */
package vn.lanbevan.paymentsdk;

import com.me.model.BaseModel;
import com.me.model.PaymentListModel;
import com.me.network.ApiRequest;
import com.me.network.RequestListener;
import com.me.util.AppUtils;
import com.me.util.Logger;

class PaymentCallback implements RequestListener {
	final PaymentSdk owner;
	private final ApiRequest request;
	private final String url;
	
	PaymentCallback(PaymentSdk owner, ApiRequest request, String url) {
		this.owner = owner;
		this.request = request;
		this.url = url;
	}
	
	@Override
	public void onFailed() {
		owner.hideWaiting();
		if (request.getCode() == 104 || request.getCode() == 106) {
			if(owner.notify != null) owner.notify.onSdkNotify("PaymentSDK_V1.0.0_201507221140", request.getCode(), request.getMessage());
		} else {
			if(owner.notify != null) {
				// Online, a failure sends DOMAIN_FAIL (-4) before PAYMENT_NETWORK_ERROR (2);
				// offline, only the second is sent.
				if(AppUtils.isNetworkAvailable(owner.activity, false)) owner.notify.onSdkNotify("PaymentSDK_V1.0.0_201507221140", -4, "DOMAIN_FAIL");
				owner.notify.onSdkNotify("PaymentSDK_V1.0.0_201507221140", 2, "PAYMENT_NETWORK_ERROR");
			}
		}
		Logger.logFailure("Payment: " + url, "Fail reason = " + request.getDescription());
	}
	
	@Override
	public void onDataReceived(BaseModel model) {
		owner.hideWaiting();
		PaymentSdk.currentResult = (PaymentListModel) model;
		if (PaymentSdk.currentResult != null) {
			Logger.log("title = " + PaymentSdk.currentResult.getTitle());
			Logger.log("desc = " + request.getDescription());
			owner.createDialog();
		}
	}
}
