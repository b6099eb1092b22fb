/*
 * Click handler that calls closeDialog(true) on the owner, whichever view was clicked.
 */
package vn.lanbevan.paymentsdk;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
	final PaymentSdk owner;
	
	CloseDialogClickListener(PaymentSdk owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View clickedView) {
		owner.closeDialog(true);
	}
}
