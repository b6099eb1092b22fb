/*
 * Stand-in for the Google Play billing helper and Google Play's billing service, which can't be
 * had here. Set-up succeeds, the inventory is what the Play account owns (kept for the process,
 * owned until consumed), and a purchase flow ends the way Play's purchase screen does: its result
 * comes back through handleActivityResult, on the UI thread. Unpaid by default: every purchase
 * ends "user canceled" unless a test has called setPaying(true); then Play makes an order id and
 * a signed purchase JSON (orderId, productId, purchaseToken, ...) and the product becomes owned.
 */
package standin.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.selneza.aow.billing.iab.util.IabResult;
import com.selneza.aow.billing.iab.util.OnConsumeFinishedListener;
import com.selneza.aow.billing.iab.util.OnPurchaseFinishedListener;
import com.selneza.aow.billing.iab.util.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class IabHelper {
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, List<Purchase> owned);
    }

    // Google Play's response codes, then the helper's own.
    static final int RESULT_OK = 0, RESULT_USER_CANCELED = 1, ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;
    static final int BAD_RESPONSE = -1002, VERIFICATION_FAILED = -1003, USER_CANCELLED = -1005;
    static final String RESPONSE_CODE = "RESPONSE_CODE", PURCHASE_DATA = "INAPP_PURCHASE_DATA",
            DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";

    private static volatile boolean paying = false;
    /** What the Play account owns, by sku; touched on the UI thread only. */
    private static final Map<String, Purchase> owned = new LinkedHashMap<String, Purchase>();
    private static final Random random = new Random();

    private final Context context;
    private final String publicKey;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean setupDone = false;
    private int requestCode;
    private OnPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = base64PublicKey;
    }

    /** Test hook: whether Play charges the user (true) or the user cancels every purchase. */
    public static void setPaying(boolean value) {
        paying = value;
    }

    /** Test hook: a fresh Play account, owning nothing and not paying. Call it on the UI thread. */
    public static void reset() {
        paying = false;
        owned.clear();
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(() -> {
            setupDone = true;
            listener.onIabSetupFinished(new IabResult(RESULT_OK, "Setup successful."));
        });
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        handler.post(() -> listener.onQueryInventoryFinished(
                new IabResult(RESULT_OK, "Inventory refresh successful."), new ArrayList<Purchase>(owned.values())));
    }

    /**
     * Unlike the real helper, nothing marks an async operation as running, so a second purchase or
     * query while one is pending does not throw.
     */
    public void launchPurchaseFlow(Activity act, final String sku, final int requestCode,
            OnPurchaseFinishedListener listener) {
        checkSetupDone("launchPurchaseFlow");
        this.requestCode = requestCode;
        this.purchaseListener = listener;
        handler.post(() -> {
            Intent data = purchaseScreen(sku);
            boolean canceled = data.getIntExtra(RESPONSE_CODE, RESULT_OK) == RESULT_USER_CANCELED;
            handleActivityResult(requestCode, canceled ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        });
    }

    /** Play's side of a purchase: the answer its purchase screen gives back to the app. */
    private Intent purchaseScreen(String sku) {
        Intent data = new Intent();
        if (!paying) {
            return data.putExtra(RESPONSE_CODE, RESULT_USER_CANCELED);
        }
        if (owned.containsKey(sku)) {
            return data.putExtra(RESPONSE_CODE, ITEM_ALREADY_OWNED);
        }
        try {
            String json = new JSONObject()
                    .put("orderId", String.format(Locale.US, "GPA.%04d-%04d-%04d-%05d", random.nextInt(10000),
                            random.nextInt(10000), random.nextInt(10000), random.nextInt(100000)))
                    .put("packageName", context.getPackageName()).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString()).toString();
            String signature = sign(json);
            owned.put(sku, new Purchase(json, signature));
            Log.i("IabHelper", "Play charged the user: " + json);
            return data.putExtra(RESPONSE_CODE, RESULT_OK).putExtra(PURCHASE_DATA, json)
                    .putExtra(DATA_SIGNATURE, signature);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The purchase JSON's signature with the app's key (Play signs, the helper checks). */
    private String sign(String json) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // Play signs the purchase JSON with its RSA private key, and the real helper checks it
            // against this base64 RSA public key. Here an HMAC keyed by the decoded key string
            // both signs and checks.
            mac.init(new SecretKeySpec(Base64.getDecoder().decode(publicKey), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        OnPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        IabResult result;
        Purchase purchase = null;
        int response = data == null ? BAD_RESPONSE : data.getIntExtra(RESPONSE_CODE, RESULT_OK);
        if (resultCode == Activity.RESULT_CANCELED) {
            result = new IabResult(USER_CANCELLED, "User canceled.");
        } else if (response != RESULT_OK) {
            result = new IabResult(response, "Problem purchasing item.");
        } else {
            String json = data.getStringExtra(PURCHASE_DATA);
            String signature = data.getStringExtra(DATA_SIGNATURE);
            try {
                purchase = json != null && sign(json).equals(signature) ? new Purchase(json, signature) : null;
                result = purchase != null ? new IabResult(RESULT_OK, "Success")
                        : new IabResult(VERIFICATION_FAILED, "Signature verification failed.");
            } catch (JSONException e) {
                result = new IabResult(BAD_RESPONSE, "Failed to parse purchase data.");
            }
        }
        listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        checkSetupDone("consume");
        handler.post(() -> {
            String sku = purchase == null ? null : purchase.getSku();
            Purchase mine = owned.get(sku);
            boolean consumed = mine != null && mine.getToken().equals(purchase.getToken());
            if (consumed) {
                owned.remove(sku);
            }
            listener.onConsumeFinished(purchase, consumed ? new IabResult(RESULT_OK, "Successful consume of sku " + sku)
                    : new IabResult(ITEM_NOT_OWNED, "Error consuming sku " + sku));
        });
    }

    /**
     * The real helper also unbinds from Play's billing service here; this one only forgets the
     * set-up and any pending purchase.
     */
    public void dispose() {
        setupDone = false;
        purchaseListener = null;
    }

    private void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }
}
