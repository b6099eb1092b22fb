/*
 * Parses the purchase JSON once, in the constructor. Missing keys become empty strings, and JSON
 * that cannot be parsed throws, so no Purchase is made. The original text and the signature are
 * kept unchanged for checks that need the exact signed data.
 */
package com.selneza.aow.billing.iab.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app purchase as Google Play reports it: the purchase JSON (orderId, productId,
 * purchaseToken, ...) and its signature.
 */
public class Purchase
{
    private final String orderId;
    private final String sku;
    private final String token;
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) throws JSONException
    {
        // The orderId, productId and purchaseToken keys are read; a key that is absent gives "".
        JSONObject o = new JSONObject(originalJson);
        this.orderId = o.optString("orderId");
        this.sku = o.optString("productId");
        this.token = o.optString("purchaseToken");
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public String getSku()
    {
        return sku;
    }

    public String getToken()
    {
        return token;
    }

    public String getOriginalJson()
    {
        return originalJson;
    }

    public String getSignature()
    {
        return signature;
    }

    @Override
    public String toString()
    {
        // The whole purchase JSON is printed, not just the order id.
        return "PurchaseInfo:" + originalJson;
    }
}
