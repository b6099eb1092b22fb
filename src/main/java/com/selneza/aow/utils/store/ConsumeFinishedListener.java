/*
 * Handles the billing helper's result for consuming a purchase. On success it shows dialog 7 and
 * clears GEStoreUtils' stored purchase if its SKU matches the consumed one. On failure it logs the
 * error and reports a non-cancelled failure to native code.
 */
package com.selneza.aow.utils.store;

import android.util.Log;

import com.selneza.aow.AppActivity;
import com.selneza.aow.billing.iab.util.IabResult;
import com.selneza.aow.billing.iab.util.OnConsumeFinishedListener;
import com.selneza.aow.billing.iab.util.Purchase;

final class ConsumeFinishedListener implements OnConsumeFinishedListener 
{
	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) 
	{
        Log.d("GEStoreUtils", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        if (result.isSuccess()) 
        {
        	AppActivity.instance.showDialog(7);
            if (GEStoreUtils.getCurrentPurchase() != null
                    && GEStoreUtils.getCurrentPurchase().getSku().equals(purchase.getSku())) 
            {
                GEStoreUtils.setCurrentPurchase(null);
            }
        }
        else
        {
        	AppActivity.instance.logIabError("Error while consuming: " + result);
            GEStoreUtils.transactionFailed(false);
        }
    }
}
