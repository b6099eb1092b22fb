/*
 * Receives the billing helper's purchase-flow result. Any failure is reported to native code as
 * cancelled. On success the purchase is stored in GEStoreUtils for later consumption and sent,
 * with its JSON and signature, to native verification.
 */
package com.selneza.aow.utils.store;

import android.util.Log;

import com.selneza.aow.billing.iab.util.IabResult;
import com.selneza.aow.billing.iab.util.OnPurchaseFinishedListener;
import com.selneza.aow.billing.iab.util.Purchase;

final class PurchaseFinishedListener implements OnPurchaseFinishedListener
{
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
	{
        Log.d("GEStoreUtils", "Purchase finished: " + result + ", purchase: " + purchase);
        if (result.isFailure()) 
        {
            GEStoreUtils.transactionFailed(true);
        }
        else
        {
        	Log.d("GEStoreUtils", "setCurrentPurchase:" + purchase.getOrderId());
        	GEStoreUtils.setCurrentPurchase(purchase);
        	GEStoreUtils.verifyPurchase(purchase.getOrderId(), purchase.getOriginalJson(), purchase.getSignature());
       	 	Log.d("GEStoreUtils", "Purchase successful.");
        }
        
    }
}
