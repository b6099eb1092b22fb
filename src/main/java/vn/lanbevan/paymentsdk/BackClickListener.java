/*
 * Handles clicks on the owner's back layout: with the in-app Google entry selected it calls
 * showList, and with selection code 10 it closes the dialog.
 */
package vn.lanbevan.paymentsdk;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final PaymentSdk owner;
	
	BackClickListener(PaymentSdk owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View clickedView) {
		if(clickedView == owner.backLayout) {
			if(owner.adapter.selectedCode == owner.findItemIndex("inapp_google")){
				owner.showList();
			} else if(owner.adapter.selectedCode == 10){
				owner.closeDialog(true);
			}
		}
	}
}
