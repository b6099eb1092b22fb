/*
 * Static bridge between native game code and the billing helper held by AppActivity. buy() starts
 * a purchase flow whose result goes to PurchaseFinishedListener, which stores a copy of the
 * purchase here and sends it to native verifyPurchase. consumOrder() later consumes either that
 * stored purchase or an owned one by SKU, and ConsumeFinishedListener clears the stored copy.
 * Failures go to native transactionFailed, and native teardown runs through a task queued on the
 * game thread.
 */
package com.selneza.aow.utils.store;

import android.util.Log;

import com.selneza.aow.AppActivity;
import com.selneza.aow.StringResources;
import com.selneza.aow.billing.iab.util.OnConsumeFinishedListener;
import com.selneza.aow.billing.iab.util.OnPurchaseFinishedListener;
import com.selneza.aow.billing.iab.util.Purchase;
import com.selneza.aow.utils.system.AppLog;

import java.lang.reflect.Field;
import java.util.Collection;

import org.json.JSONException;

public class GEStoreUtils
{
    /**
     * The purchase waiting to be consumed: set by PurchaseFinishedListener and cleared after a
     * matching consume.
     */
    private static Purchase currentPurchase = null;
    private static String purchasedSku = "android.test.purchased";
    private static String canceledSku = "android.test.canceled";
    private static String refundedSku = "android.test.refunded";
    private static String unavailableSku = "android.test.item_unavailable";
    private static boolean pendingTransaction = false;

    public static final OnConsumeFinishedListener consumeListener = new ConsumeFinishedListener();
    static OnPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener();

    public static Purchase getCurrentPurchase()
    {
        return currentPurchase;
    }

    /**
     * Stores a new Purchase rebuilt from the original JSON and signature instead of the caller's
     * object; if parsing throws, the previous value stays.
     */
    public static void setCurrentPurchase(Purchase value)
    {
        if (value != null)
        {
            try
            {
                currentPurchase = new Purchase(value.getOriginalJson(), value.getSignature());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            currentPurchase = null;
        }
    }

    public static void initialize()
    {
        initJNI();
    }

    /**
     * If billing isn't ready, the user sees dialog 6 and native code gets a non-cancelled failure
     * at once, with no purchase flow started.
     */
    public static void buy(String productId)
    {
        if (AppActivity.instance.iabReady)
        {
            AppActivity.instance.iabHelper.launchPurchaseFlow(AppActivity.instance, productId, 10001, purchaseListener);
        }
        else
        {
            AppActivity.instance.showDialog(6);
            GEStoreUtils.transactionFailed(false);
        }
    }

    /**
     * Queues native teardown on the game thread instead of running it on the caller's thread.
     */
    public static void scheduleRelease()
    {
        AppActivity.instance.gameEngine.runOnGameThread(new StoreReleaseTask());
    }

    /**
     * Sends each owned purchase to native verification; nothing is consumed here.
     */
    public static void checkInventroy()
    {
        Log.d("GEStoreUtils", "checkInventroy");
        if (AppActivity.instance.ownedPurchases == null || AppActivity.instance.ownedPurchases.isEmpty())
        {
            Log.d("GEStoreUtils", "myInventory null");
        }
        else
        {
            // Re-verify every purchase that is still owned.
            Collection<Purchase> allOwnedPurchases = AppActivity.instance.ownedPurchases.values();
            for (Purchase p : allOwnedPurchases)
            {
                Log.d("GEStoreUtils", "We have unconsumed order:" + p.getOrderId());
                verifyPurchase(p.getOrderId(), p.getOriginalJson(), p.getSignature());
            }
        }
    }

    /**
     * Only logs the ids; a null or empty string returns at once.
     */
    public static void confirmTranctions(String notifyIds)
    {
        if (notifyIds == null || notifyIds.length() == 0)
        {
            return;
        }
        String[] ids = notifyIds.split(",");
        AppLog.logDebug("GEStoreUtils", String.format("notifyIds: %s", (Object[]) ids));
    }

    /**
     * Prefers the stored current purchase whatever the sku argument is; only when none is stored
     * does it look up the owned purchase for sku.
     */
    public static void consumOrder(String sku)
    {
        Log.d("GEStoreUtils", "sku1" + sku);
        if (getCurrentPurchase() != null)
        {
            Log.d("GEStoreUtils", "consuming CurrentPurchase sku:" + sku);
            AppActivity.instance.iabHelper.consumeAsync(getCurrentPurchase(), consumeListener);
        }
        else if (!AppActivity.instance.ownedPurchases.isEmpty())
        {
            Log.d("GEStoreUtils", "consuming sku:" + sku);
            AppActivity.instance.iabHelper.consumeAsync(AppActivity.instance.ownedPurchases.get(sku), consumeListener);
        }
    }

    /**
     * Reads the string resource whose field name is the product id with dots replaced by
     * underscores, e.g. "gold.pack" becomes gold_pack. A missing field makes getField throw, which
     * is logged and leaves the fallback text.
     */
    public static String getProductPrice(String productId)
    {
        String price = "Price not defined";
        try
        {
            // Prices are string resources named after the product id
            String amzProductId = productId.replace(".", "_");
            Field priceField = StringResources.class.getField(amzProductId);

            if (priceField != null)
            {
                price = AppActivity.instance.getString(priceField.getInt(null));
            }
        }
        catch (Exception e)
        {
            AppLog.logException("GEStoreUtils", e);
        }

        AppLog.logDebug("GEStoreUtils", String.format("getProductPrice, productId: %s, price: %s", productId, price));

        return price;
    }

    /**
     * Parses the token as a decimal long only to log it; a non-numeric token is logged as an
     * exception and reported as 0.
     */
    public static void getPurchaseInformation(String purchaseToken)
    {
        if (purchaseToken == null || purchaseToken.length() == 0)
        {
            return;
        }

        long secureNonce = 0;

        try
        {
            secureNonce = Long.parseLong(purchaseToken);
        }
        catch (Exception e)
        {
            AppLog.logException("GEStoreUtils", e);
        }

        AppLog.logInfo("GEStoreUtils", "native get sercure nonce: " + secureNonce);
    }

    public static boolean hasPendingTransaction()
    {
        return false;
    }

    private static native void initJNI();

    static native void releaseJNI();

    /**
     * isCanceled is true from the purchase listener's failure path and false from buy and consume
     * failures.
     */
    public static native void transactionFailed(boolean isCanceled);

    /**
     * receiptData carries the purchase's original JSON and sigData its signature.
     */
    public static native void verifyPurchase(String orderId, String receiptData, String sigData);
}
