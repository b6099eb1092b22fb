/*
 * Starts MeBillingActivity for one product when clicked, passing the item id, the transaction id
 * and the app's Google in-app public key string as extras. The ids are fixed at construction, so
 * each product needs its own listener.
 */
package vn.lanbevan.paymentsdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.me.billing.MeBillingActivity;

class BillingLaunchListener implements View.OnClickListener {
	final PaymentSdk owner;
	private final String transactionId;
	private final String itemId;
	
	BillingLaunchListener(PaymentSdk owner, String itemId, String transactionId) {
		this.owner = owner;
		this.itemId = itemId;
		this.transactionId = transactionId;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(owner.activity, MeBillingActivity.class);
		Bundle b = new Bundle();
		b.putString("item_id", itemId);
		b.putString("transaction_id", transactionId);
		b.putString("google_inapp_public_key", owner.activity.getResources().getString(StringIds.google_inapp_public_key));
		intent.putExtras(b);
		owner.activity.startActivity(intent);
	}
}
