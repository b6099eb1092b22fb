/*
 * Click listener with an empty onClick: clicks on its view have no effect.
 */
package vn.lanbevan.paymentsdk;

import android.view.View;

class IdleClickListener implements View.OnClickListener {
	final PaymentSdk owner;
	
	IdleClickListener(PaymentSdk owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View clickedView) {
	}
}
