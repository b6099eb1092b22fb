/*
 * Runs one purchase as a chain of callbacks, each stage starting the next. onCreate reads the
 * extras and starts billing setup, setup success launches the Play purchase flow, and the Play
 * result comes back through onActivityResult to the helper, which calls onIabPurchaseFinished. A
 * paid purchase is reported to the payment service and then consumed, and the consume callback
 * ends the activity. A failed setup or purchase ends it early, and onDestroy releases the helper
 * in every case.
 */
package com.me.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.me.util.Logger;
import com.selneza.aow.billing.iab.util.IabResult;
import com.selneza.aow.billing.iab.util.OnConsumeFinishedListener;
import com.selneza.aow.billing.iab.util.OnPurchaseFinishedListener;
import com.selneza.aow.billing.iab.util.Purchase;

import standin.billing.IabHelper;
import vn.lanbevan.paymentsdk.PaymentSdk;

/**
 * Buys one Google Play product (extras item_id, transaction_id, google_inapp_public_key); a paid
 * purchase goes to the payment service for verification and is consumed, then the activity ends.
 */
public class MeBillingActivity extends Activity implements IabHelper.OnIabSetupFinishedListener,
		OnPurchaseFinishedListener, OnConsumeFinishedListener {
	/**
	 * The request code the purchase flow is started with; the Play result returns with it to
	 * onActivityResult.
	 */
	static final int REQUEST_PURCHASE = 10002;

	private IabHelper iabHelper;
	private String itemId;
	private String transactionId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The starting intent must carry these extras: with none, getExtras gives null and
		// onCreate fails here.
		Bundle extras = getIntent().getExtras();
		itemId = extras.getString("item_id");
		transactionId = extras.getString("transaction_id");
		iabHelper = new IabHelper(this, extras.getString("google_inapp_public_key"));
		iabHelper.startSetup(this);
	}

	@Override
	public void onIabSetupFinished(IabResult result) {
		if (result.isFailure()) {
			Logger.logFailure("Billing setup " + itemId, result.toString());
			finish();
			return;
		}
		// This activity is both the one that launches the flow and the listener that gets its
		// outcome.
		iabHelper.launchPurchaseFlow(this, itemId, REQUEST_PURCHASE, this);
	}

	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		if (result.isFailure()) {
			Logger.logFailure("Billing purchase " + itemId, result.toString());
			finish();
			return;
		}
		// The service hears of the order, paired with its own transaction id, before the purchase
		// is consumed.
		PaymentSdk.getInstance().payWithGoogle(purchase.getOrderId(), transactionId);
		iabHelper.consumeAsync(purchase, this);
	}

	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		Logger.log("Billing consume " + itemId + ": " + result);
		// The activity ends whether or not consumption succeeded; the result is only logged.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The helper sees the result first; request codes it does not claim go to the default
		// handling.
		if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		iabHelper.dispose();
		super.onDestroy();
	}
}
