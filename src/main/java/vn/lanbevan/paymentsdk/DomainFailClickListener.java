/*
 * On click, reports code -4 with DOMAIN_FAIL to the notify listener, but only when the network is
 * available and a listener is set.
 */
package vn.lanbevan.paymentsdk;

import android.view.View;

import com.me.util.AppUtils;

class DomainFailClickListener implements View.OnClickListener {
	final PaymentSdk owner;
	
	DomainFailClickListener(PaymentSdk owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View clickedView) {
		if(AppUtils.isNetworkAvailable(owner.activity, false) && owner.notify != null) owner.notify.onSdkNotify("PaymentSDK_V1.0.0_201507221140", -4, "DOMAIN_FAIL");
	}
}
