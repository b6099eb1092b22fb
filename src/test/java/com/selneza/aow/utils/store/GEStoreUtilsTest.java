/*
 * Exercises the store flow the game drives through GEStoreUtils: buying a SKU, verifying,
 * consuming, checking inventory at set-up and looking up prices. The billing helper is reset
 * before the class and after each test, and the current purchase is cleared, so each test starts
 * with nothing owned. buyPaid waits for billing set-up, switches the helper to paying and waits
 * for the current purchase. Outcomes are read from the calls the game receives and from dialogs
 * shown by id on the activity.
 */
package com.selneza.aow.utils.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selneza.aow.GameTestBase;
import com.selneza.aow.R;
import com.selneza.aow.billing.iab.util.Purchase;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.EngineRecorder;
import standin.billing.IabHelper;

/**
 * The store as the engine drives it: purchases through AppActivity's billing helper (the Play
 * stand-in, unpaid unless told to pay), results read from what reached the game.
 */
public class GEStoreUtilsTest extends GameTestBase {
	private static final String SKU = "android.test.purchased";

	@BeforeClass
	public static void freshAccount() {
		IabHelper.reset();
	}

	@After
	public void forgetPurchases() {
		IabHelper.reset();
		GEStoreUtils.setCurrentPurchase(null);
	}

	private Purchase buyPaid() {
		waitFor(() -> activity.iabReady);
		IabHelper.setPaying(true);
		GEStoreUtils.buy(SKU);
		// Once the current purchase is set, the paid buy has finished. That purchase is returned
		// so it can be compared with what the game was told.
		waitFor(() -> GEStoreUtils.getCurrentPurchase() != null);
		return GEStoreUtils.getCurrentPurchase();
	}

	private static Object[] args(Purchase p) {
		// The order matches the arguments of the game's verifyPurchase call: order id, original
		// JSON, signature.
		return new Object[] { p.getOrderId(), p.getOriginalJson(), p.getSignature() };
	}

	@Test
	public void buyFailsUnpaidVerifiesPaidAndNeedsBilling() throws Exception {
		waitFor(() -> activity.iabReady);
		GEStoreUtils.buy(SKU);
		waitFor(() -> !EngineRecorder.calls("transactionFailed").isEmpty());
		// When billing is ready, an unpaid buy reports transactionFailed with true and leaves no
		// current purchase.
		assertArrayEquals(new Object[] { true }, EngineRecorder.calls("transactionFailed").get(0));
		assertEquals(null, GEStoreUtils.getCurrentPurchase());

		Purchase bought = buyPaid();
		List<Object[]> verified = EngineRecorder.calls("verifyPurchase");
		assertEquals(1, verified.size());
		assertArrayEquals(args(bought), verified.get(0));
		JSONObject json = new JSONObject(bought.getOriginalJson());
		// The original JSON carries the product id, the same order id as the purchase, and a
		// non-empty purchase token.
		assertEquals(SKU, json.getString("productId"));
		assertEquals(bought.getOrderId(), json.getString("orderId"));
		assertTrue(json.getString("purchaseToken").length() > 0);

		EngineRecorder.clear();
		activity.iabReady = false;
		GEStoreUtils.buy(SKU);
		// When billing is not ready, buy shows dialog 6 and reports transactionFailed with false
		// before it returns, with no wait needed.
		assertTrue(shadowOf(activity).getDialogById(6).isShowing());
		assertArrayEquals(new Object[] { false }, EngineRecorder.calls("transactionFailed").get(0));
	}

	@Test
	public void consumeShowsCompleteAndAConsumedPurchaseFails() {
		Purchase bought = buyPaid();
		GEStoreUtils.consumOrder(SKU);
		// Consuming clears the current purchase and shows dialog 7, with no failure reported.
		waitFor(() -> GEStoreUtils.getCurrentPurchase() == null);
		assertTrue(shadowOf(activity).getDialogById(7).isShowing());
		assertTrue(EngineRecorder.calls("transactionFailed").isEmpty());

		// The game asks again for a purchase that is consumed already: Play no longer owns it.
		GEStoreUtils.setCurrentPurchase(bought);
		GEStoreUtils.consumOrder(SKU);
		waitFor(() -> !EngineRecorder.calls("transactionFailed").isEmpty());
		assertArrayEquals(new Object[] { false }, EngineRecorder.calls("transactionFailed").get(0));
	}

	@Test
	public void inventoryVerifiesAndConsumesWhatWasOwnedAtSetUp() {
		waitFor(() -> activity.iabReady);
		GEStoreUtils.checkInventroy();
		// Idling the main looper runs queued work, so an empty result means nothing was owned, not
		// that the check had not run yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(EngineRecorder.calls("verifyPurchase").isEmpty());

		Purchase bought = buyPaid();
		// Rebuilding the activity after a paid but unconsumed buy makes the new billing set-up
		// find that purchase among the owned ones.
		controller.destroy();
		controller = Robolectric.buildActivity(com.selneza.aow.AppActivity.class).setup();
		activity = controller.get();
		waitFor(() -> activity.ownedPurchases.containsKey(SKU));
		EngineRecorder.clear();
		// With the purchase owned, checkInventroy sends exactly one verifyPurchase, with the same
		// arguments as the original buy, before it returns.
		GEStoreUtils.checkInventroy();
		List<Object[]> verified = EngineRecorder.calls("verifyPurchase");
		assertEquals(1, verified.size());
		assertArrayEquals(args(bought), verified.get(0));

		// Without a current purchase the owned one for the sku is consumed.
		GEStoreUtils.setCurrentPurchase(null);
		GEStoreUtils.consumOrder(SKU);
		waitFor(() -> shadowOf(activity).getDialogById(7) != null && shadowOf(activity).getDialogById(7).isShowing());
		assertTrue(EngineRecorder.calls("transactionFailed").isEmpty());
	}

	@Test
	public void pricesAndBookkeeping() {
		// A known product gives its price string from resources, and an unknown one gives the
		// fixed text.
		assertEquals(activity.getString(R.string.android_test_refunded), GEStoreUtils.getProductPrice("android.test.refunded"));
		assertEquals("Price not defined", GEStoreUtils.getProductPrice("gems.pack.unknown"));

		GEStoreUtils.confirmTranctions("GPA.1,GPA.2");
		GEStoreUtils.confirmTranctions(null);
		GEStoreUtils.getPurchaseInformation("1234567890123");
		GEStoreUtils.getPurchaseInformation("not-a-number");
		GEStoreUtils.getPurchaseInformation(null);
		// Confirming transactions and asking for purchase information, whether given a list, a
		// number, a non-number or null, sends nothing to the game and does not throw.
		assertTrue(EngineRecorder.names().isEmpty());
	}
}
