/*
 * Runs the payment SDK end to end from the game's MoboMethod calls and reads the PaymentSdk
 * singleton's dialogs, adapter and views directly. Because there is one PaymentSdk for the
 * process, state from an earlier test can remain: reset clears only the login, and stopPaying
 * turns paying off at IabHelper and PaymentApi after each test. Most tests start with
 * openForLoggedInUser, which calls Login, waits until the login layer shows and the service URL
 * points at the local server, logs in and then calls openPayment with fixed game info. Shown
 * dialogs are counted through ShadowDialog, and the game's notifications are collected by recorder
 * into notified.
 */
package vn.lanbevan.paymentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.me.billing.MeBillingActivity;
import com.selneza.aow.GameTestBase;
import com.selneza.aow.utils.sdk.Mobo.MoboMethod;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.PaymentApi;
import standin.StandInServer;
import standin.billing.IabHelper;
import vn.lanbevan.mobo.model.ModelLogin;
import vn.lanbevan.mobo.sdk.MoboResourceIds;
import vn.lanbevan.mobo.sdk.ViewIdResources;
import vn.lanbevan.mobo.util.ApiClient;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.mobo.util.UiHelper;
import vn.lanbevan.mobo.view.AccountView;
import vn.lanbevan.mobo.view.LoginLayer;
import vn.lanbevan.sdk.lib.OnSdkNotify;

/**
 * The payment flows as the game starts them (MoboMethod.CallPayment for a user logged in through
 * the SDK), against the payment server stand-in.
 */
public class PaymentTest extends GameTestBase {
	/**
	 * The same singleton the SDK uses, so the fields read here are the ones MoboMethod calls
	 * change.
	 */
	private final PaymentSdk sdk = PaymentSdk.getInstance();
	private final List<String> notified = new ArrayList<String>();
	/**
	 * Each notification is kept as "code message", for example "2 PAYMENT_NETWORK_ERROR", so a
	 * test compares the whole list through its toString.
	 */
	private final OnSdkNotify recorder = (name, code, message) -> notified.add(code + " " + message);

	@Before
	public void reset() {
		UiHelper.disableAnimation = false;
		// Only the login is cleared; the PaymentSdk singleton keeps its fields from earlier tests.
		ModelLogin.getInstance().clear();
	}

	@After
	public void stopPaying() {
		// Paying is turned off after each test so a test that turned it on doesn't pass it to the
		// next.
		IabHelper.reset();
		PaymentApi.setPaying(false);
	}

	@Test
	public void openShowsTheMethodsForALoggedInUserOnly() {
		MoboMethod.Login();
		waitFor(() -> EventManager.getInstance().getCurrentLayer() instanceof LoginLayer
				&& sdk.serviceUrl.startsWith("http://127.0.0.1"));
		// Still logged out at the login layer, so CallPayment must show no PaymentDialog.
		MoboMethod.CallPayment();
		idle();
		assertEquals(0, paymentDialogs());

		openForLoggedInUser();
		// The wait dialog was shown while the list loaded and is hidden once the list came.
		assertTrue(ShadowDialog.getShownDialogs().contains(sdk.waitDialog));
		assertEquals(getString(StringIds.paymentsdk_dialog_dangtai), message(sdk.waitDialog));
		assertFalse(sdk.waitDialog.isShowing());
		// the list came for a request signed over the game's info too
		assertEquals("{\"character_id\":\"17\",\"character_name\":\"Hero \\\"One\\\" & co\",\"server_id\":\"2\",\"lang_id\":\"en\"}",
				URLDecoder.decode(sdk.info, StandardCharsets.UTF_8));
		// The first list shows the two methods under the "Top up" subtitle.
		assertEquals("Top up", sdk.subTitleView.getText().toString());
		assertEquals(2, sdk.adapter.getCount());
		assertEquals("Google Play", sdk.adapter.itemAt(0).title);
		assertEquals(Drawables.sdk_payment_ico_mopay_inapp, sdk.adapter.itemAt(0).iconRes);
		assertEquals("Web payment", sdk.adapter.itemAt(1).title);

		// A second CallPayment while the dialog shows keeps the same dialog object and shows no
		// new one.
		Dialog open = sdk.dialog;
		int shown = paymentDialogs();
		MoboMethod.CallPayment();
		idle();
		assertSame(open, sdk.dialog);
		assertEquals(shown, paymentDialogs());

		sdk.dialog.findViewById(ViewIdResources.flClose).performClick();
		assertFalse(open.isShowing());
		// Once closed, CallPayment builds a new dialog.
		MoboMethod.CallPayment();
		waitFor(() -> sdk.dialog != open && sdk.dialog.isShowing());
		sdk.dialog.findViewById(ViewIdResources.flClose).performClick();

		MoboMethod.ManageAccount();
		waitFor(() -> EventManager.getInstance().getCurrentLayer() instanceof AccountView);
		// the account layer ignores a click within 0.5 s of the last one
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Logging out through the account layer ends the session, so the later CallPayment shows
		// nothing.
		EventManager.getInstance().getCurrentLayer().findViewById(ViewIdResources.account_rl_logout).performClick();
		waitFor(() -> EventManager.getInstance().getCurrentLayer() instanceof LoginLayer);
		shown = paymentDialogs();
		MoboMethod.CallPayment();
		idle();
		assertEquals(shown, paymentDialogs());
	}

	@Test
	public void googleInappListsProductsAndVerifiesPaidPurchases() {
		openForLoggedInUser();
		// Item 0 is Google Play: picking it swaps the adapter to its products, shows the back
		// button and changes the subtitle.
		sdk.listView.performItemClick(null, 0, 0);
		assertEquals(View.VISIBLE, sdk.backLayout.getVisibility());
		assertEquals("Google Play", sdk.subTitleView.getText().toString());
		// Row 1 of the product list, built with the list as its parent, is read for its title and
		// price.
		View row = sdk.adapter.getView(1, null, sdk.listView);
		assertEquals("550 Gems", text(row, ViewIdResources.tvMoPayTitle));
		assertEquals("4.99 USD", text(row, ViewIdResources.tvPrice));

		// Back restores the list of methods and hides back as INVISIBLE, so it keeps its space.
		sdk.backLayout.performClick();
		assertEquals("Top up", sdk.subTitleView.getText().toString());
		assertEquals(2, sdk.adapter.getCount());
		assertEquals(View.INVISIBLE, sdk.backLayout.getVisibility());

		sdk.listView.performItemClick(null, 0, 0);
		// The first click opens Google Play and the second picks product 0 (100 Gems for 0.99
		// USD), which asks for confirmation.
		sdk.listView.performItemClick(null, 0, 0);
		assertEquals("Buy 100 Gems for 0.99 USD?", message(sdk.alertDialog));
		sdk.alertDialog.findViewById(ViewIdResources.btn_yes).performClick();
		assertFalse(sdk.alertDialog.isShowing());
		// Yes starts MeBillingActivity with the product id, a transaction id that starts with "T"
		// and the public key.
		Intent billing = shadowOf(activity).getNextStartedActivity();
		assertEquals(MeBillingActivity.class.getName(), billing.getComponent().getClassName());
		assertEquals("aow.gems100", billing.getStringExtra("item_id"));
		assertTrue(billing.getStringExtra("transaction_id").startsWith("T"));
		assertEquals(getString(StringIds.google_inapp_public_key), billing.getStringExtra("google_inapp_public_key"));

		int shown = paymentDialogs();
		// With paying off, the billing activity finishes without any payment dialog being shown.
		ActivityController<MeBillingActivity> unpaid = Robolectric.buildActivity(MeBillingActivity.class, billing).setup();
		waitFor(() -> unpaid.get().isFinishing());
		assertEquals(shown, paymentDialogs());

		// With paying on at both IabHelper and PaymentApi, the purchase goes through and its
		// verification succeeds, so the success message shows.
		IabHelper.setPaying(true);
		PaymentApi.setPaying(true);
		ActivityController<MeBillingActivity> paid = Robolectric.buildActivity(MeBillingActivity.class, billing).setup();
		waitFor(() -> sdk.alertDialog.isShowing());
		assertEquals("Payment received: 100 Gems added.", message(sdk.alertDialog));
		waitFor(() -> paid.get().isFinishing());
	}

	@Test
	public void savedLoginPaysAfterARestart() {
		openForLoggedInUser();
		sdk.dialog.findViewById(ViewIdResources.flClose).performClick();
		// The old activity goes through its full teardown before startGame builds a new one, as on
		// a process restart.
		controller.pause().stop().destroy();
		// a new process starts with the clock unsynced
		ApiClient.setTimeOffset(-2000);
		startGame();
		// Cleared so the service waited for below is the one this Login starts.
		shadowOf(activity.getApplication()).clearStartedServices();
		MoboMethod.Login();
		// A started service and no layer show that the saved login was used without the login
		// form.
		waitFor(() -> shadowOf(activity.getApplication()).getNextStartedService() != null);
		assertEquals(null, EventManager.getInstance().getCurrentLayer());
		openPayment();
	}

	@Test
	public void webPaymentOpensItsUrlWhenTheNetworkIsUp() {
		openForLoggedInUser();
		// Item 1 is web payment, which opens the payment page with ACTION_VIEW.
		sdk.listView.performItemClick(null, 1, 1);
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://127.0.0.1:" + StandInServer.PORT + "/payment/webpay", web.getDataString());

		// With no active network, the same click starts nothing and shows the alert for a
		// connection failure.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		sdk.listView.performItemClick(null, 1, 1);
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		assertTrue(sdk.alertDialog.isShowing());
		assertEquals(getString(StringIds.paymentsdk_dialog_khongtheketnoimaychu), message(sdk.alertDialog));
	}

	@Test
	public void failedListRequestsNotifyTheGame() {
		// The correct key, kept for the third case.
		String secret = getString(MoboResourceIds.payment_secret_key);
		// With a wrong secret_key the list request fails, and the game is notified first of -4
		// DOMAIN_FAIL and then of 2 PAYMENT_NETWORK_ERROR.
		sdk.setSession("{\"access_token\":\"t1\",\"secret_key\":\"wrong\",\"dtime\":0}");
		openAndWait(() -> notified.size() == 2);
		assertEquals("[-4 DOMAIN_FAIL, 2 PAYMENT_NETWORK_ERROR]", notified.toString());

		notified.clear();
		// With the network off, only the network error is notified.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		openAndWait(() -> notified.size() == 1);
		assertEquals("[2 PAYMENT_NETWORK_ERROR]", notified.toString());

		notified.clear();
		// The right key but no access_token: the game gets code 104 with the expired-session
		// message.
		sdk.setSession("{\"secret_key\":\"" + secret + "\",\"dtime\":0}");
		openAndWait(() -> notified.size() == 1);
		assertEquals("[104 Your session has expired, please log in again]", notified.toString());
	}

	@Test
	public void timedOutVerificationIsRecordedAndRecalled() throws Exception {
		openForLoggedInUser();
		sdk.listView.performItemClick(null, 0, 0);
		sdk.listView.performItemClick(null, 0, 0);
		sdk.alertDialog.findViewById(ViewIdResources.btn_yes).performClick();
		String transaction = shadowOf(activity).getNextStartedActivity().getStringExtra("transaction_id");
		// The server is stopped around payWithGoogle so the verification fails; the SDK records
		// one recall and shows its message for this case.
		StandInServer.stop();
		try {
			sdk.payWithGoogle("GPA.0001", transaction);
			waitFor(() -> sdk.alertDialog.isShowing());
		} finally {
			// Restarted in finally so later tests still have the server.
			StandInServer.start();
		}
		assertEquals(getString(StringIds.paymentsdk_dialog_giaodichghinhan), message(sdk.alertDialog));
		assertEquals(1, recalls());

		ShadowLog.clear();
		// Idling 15 s lets the recall run; since PaymentApi isn't paying, the recall is dropped
		// and its failure is logged under PaymentSDK.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		waitFor(() -> recalls() == 0);
		assertTrue(ShadowLog.getLogsForTag("PaymentSDK").stream()
				.anyMatch(log -> log.msg.equals("Recall Inapp Fail: The payment has not been received")));
	}

	private void openForLoggedInUser() {
		MoboMethod.Login();
		waitFor(() -> EventManager.getInstance().getCurrentLayer() instanceof LoginLayer
				&& sdk.serviceUrl.startsWith("http://127.0.0.1"));
		// The login_ll_fb button logs in; the wait ends once another layer, or none, shows.
		EventManager.getInstance().getCurrentLayer().findViewById(ViewIdResources.login_ll_fb).performClick();
		waitFor(() -> !(EventManager.getInstance().getCurrentLayer() instanceof LoginLayer));
		openPayment();
	}

	/** The game's info, then the payment dialog with its two methods. */
	private void openPayment() {
		// The character name holds quotes and an ampersand, so the decoded info shows they came
		// through encoding intact.
		MoboMethod.SetUserInfo("17", "Hero \"One\" & co", "2", "en");
		// the SDK is one for the process: an earlier test's dialog may still be there
		Dialog before = sdk.dialog;
		MoboMethod.CallPayment();
		// Waits for a dialog other than the earlier one that is showing and has both methods
		// loaded.
		waitFor(() -> sdk.dialog != before && sdk.dialog.isShowing() && sdk.adapter.getCount() == 2);
	}

	private void openAndWait(BooleanSupplier done) {
		// Calls open directly with empty info and the recorder instead of through MoboMethod.
		sdk.open(activity, "{}", recorder);
		waitFor(done);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int recalls() {
		// The number of pending recalls, read from the SDK's preferences file.
		return activity.getSharedPreferences("ppanillacerotua150722", Context.MODE_PRIVATE).getInt("recallExist", 0);
	}

	private String getString(int id) {
		return activity.getString(id);
	}

	private static int paymentDialogs() {
		// getShownDialogs includes closed dialogs, so the count only grows; a test compares counts
		// before and after to detect a new PaymentDialog.
		return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PaymentDialog).count();
	}

	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(ViewIdResources.message)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
