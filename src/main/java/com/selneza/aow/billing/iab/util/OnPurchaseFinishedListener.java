package com.selneza.aow.billing.iab.util;

/**
 * Hears the end of a purchase flow: the result, and the purchase when it succeeded (null otherwise).
 */
public interface OnPurchaseFinishedListener
{
    /**
     * MeBillingActivity reads purchase only after checking that result succeeded.
     */
    void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
