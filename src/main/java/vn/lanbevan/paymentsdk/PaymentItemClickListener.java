/*
 * Handles taps on payment list rows, branching on the adapter's selection code. With code 10,
 * tapping the in-app Google entry replaces the adapter's rows with that method's products, and
 * tapping the webpay entry opens its URL, or shows a connection error when offline. While the
 * in-app list shows, tapping a product asks for confirmation with its message, item id and
 * transaction id.
 */
package vn.lanbevan.paymentsdk;

import android.view.View;
import android.widget.AdapterView;

import com.me.model.InappPaymentModel;
import com.me.model.WebPaymentModel;
import com.me.util.AppUtils;
import com.me.util.Logger;

import java.util.ArrayList;

class PaymentItemClickListener implements AdapterView.OnItemClickListener {
	final PaymentSdk owner;
	PaymentItem pendingItem;
	
	PaymentItemClickListener(PaymentSdk owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// Recorded on every tap before branching, even when no branch acts.
		owner.selectedPosition = position;
		Logger.log("Pos="+owner.selectedPosition);
		if(owner.adapter.selectedCode == 10){
			if(position == owner.findItemIndex("inapp_google")){
					owner.pendingItems = new ArrayList<PaymentItem>();
					InappPaymentModel list = (InappPaymentModel)PaymentSdk.currentResult.methods[position];
					// Reads productCount entries of products, so productCount must not exceed that
					// array's length.
					for(int i=0;i< list.productCount;i++){
						pendingItem = new PaymentItem();
						pendingItem.title = list.products[i].getName();
						pendingItem.price = list.products[i].getPrice();
						pendingItem.iconRes = list.getIconRes();
						owner.pendingItems.add(pendingItem);
						
					}				
					owner.adapter.setItems(owner.pendingItems);
					owner.updateItem(position, "inapp_google");
			} else if(position == owner.findItemIndex("webpay")){
				if(AppUtils.isNetworkAvailable(owner.activity, false)){
					WebPaymentModel webpay = (WebPaymentModel)PaymentSdk.currentResult.methods[position];
					AppUtils.openUrl(owner.activity, webpay.getUrl());
				} else{
					owner.showConnectionError();
				}			
			}
		} else if(owner.adapter.selectedCode == owner.findItemIndex("inapp_google")){	
			// position indexes the products array directly, because the list shows the products in
			// array order.
			InappPaymentModel inapp = (InappPaymentModel)PaymentSdk.currentResult.methods[owner.findItemIndex("inapp_google")];			
			owner.showYesNoDialog(inapp.products[position].getMessage(), inapp.products[position].getItemId(), inapp.products[position].getTransactionId());						
		} 
	}
}
