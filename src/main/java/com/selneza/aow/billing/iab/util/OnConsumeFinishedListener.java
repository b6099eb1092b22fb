package com.selneza.aow.billing.iab.util;

/**
 * Hears the end of a consumption: the purchase that was to be consumed and the result.
 */
public interface OnConsumeFinishedListener
{
    /**
     * Called on success and on failure, so check result before relying on the consumption.
     */
    void onConsumeFinished(Purchase purchase, IabResult result);
}
