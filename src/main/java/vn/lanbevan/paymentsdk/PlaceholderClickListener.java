/*
 * Click listener whose onClick is empty; a click on its view does nothing.
 */
package vn.lanbevan.paymentsdk;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
	final PaymentSdk owner;
	
	PlaceholderClickListener(PaymentSdk owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View clickedView) {
	}
}
