/*
 * Drives the SDK's start and its handling of a lost session through MoboMethod calls made as the
 * game makes them. Results are read back from the SDK's singletons (ModelLogin, ModelMoboUserInfo,
 * DeviceIds, DomainUrls, ApiClient), the Preference store, the recorded engine calls and the
 * actions sent to the Me button service. startWithSavedLogin seeds a saved login before Login,
 * while lostSessions logs a fresh account in before each failure and expects the same reset each
 * time, checked by assertSessionReset. For the server codes it cannot get from the usual server,
 * it answers chosen bodies from a local HttpServer.
 */
package vn.lanbevan.mobo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.selneza.aow.AppActivity;
import com.selneza.aow.R;
import com.selneza.aow.utils.sdk.Mobo.MoboMethod;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.AccountApi;
import standin.EngineRecorder;
import vn.lanbevan.mobo.model.DeviceIds;
import vn.lanbevan.mobo.model.DomainUrls;
import vn.lanbevan.mobo.model.ModelInformation;
import vn.lanbevan.mobo.model.ModelLogin;
import vn.lanbevan.mobo.model.ModelMoboUserInfo;
import vn.lanbevan.mobo.util.ApiClient;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.mobo.util.UiHelper;
import vn.lanbevan.mobo.view.LoginLayer;
import vn.lanbevan.sdk.lib.Message;
import vn.lanbevan.sdk.lib.Preference;

/**
 * The SDK's start (saved login, device ids, clock, index) and how it meets a lost session.
 */
public class SdkStartTest extends MoboTestBase {

	@Test
	public void startWithSavedLogin() {
		// Both keys are saved before Login so the SDK takes the saved-login path: no login layer
		// opens and the saved token goes to the engine's checkLoginSDK.
		Preference.getInstance(activity).save("mobo_sdk_user_id", "1000042");
		Preference.getInstance(activity).save("mobo_sdk_access_token", "savedToken");
		// With adv_id cleared, the test waits for the SDK to fill it again and then expects did2
		// to be that id behind a fixed prefix.
		DeviceIds.getInstance().setAdvId(null);
		MoboMethod.Login();

		assertNull(layer());
		assertEquals("savedToken", EngineRecorder.calls("checkLoginSDK").get(0)[0]);
		waitFor(() -> meButtonActions().contains("showMebtn"));
		assertEquals("savedToken", ModelMoboUserInfo.getInstance().getUserAccessToken());

		waitFor(() -> Message.GSON.toJsonTree(DeviceIds.getInstance()).getAsJsonObject().has("adv_id"));
		JsonObject ids = Message.GSON.toJsonTree(DeviceIds.getInstance()).getAsJsonObject();
		assertEquals("aow.standin-" + ids.get("adv_id").getAsString(), ids.get("did2").getAsString());
		// The offset was set to -2000 in loggedOut; a value under 5 means the SDK synced its clock
		// with the server.
		waitFor(() -> Math.abs(ApiClient.getTimeOffset()) < 5);
		waitFor(() -> !ModelInformation.getInstance().getForgetPasswordLink().isEmpty());
		// Both URLs come from the index loaded at start and point at the local server on port
		// 18080.
		assertEquals("http://127.0.0.1:18080/payment", DomainUrls.getInstance().getPaymentServiceUrl());
		assertEquals("http://127.0.0.1:18080/api/log", DomainUrls.getInstance().getLogUrl());
	}

	/** A request's waiting dialog, shown in the SDK's activity of the moment. */
	private void assertWaitingDialogIn(AppActivity owner) {
		// The 300 ms idle lets the delayed show run before the dialog is checked.
		UiHelper.showWaitingDelayed();
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		// The dialog must belong to the activity passed in, not to one that was destroyed.
		assertSame(owner, ShadowDialog.getLatestDialog().getOwnerActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Hidden again so a later call sees a newly shown dialog.
		UiHelper.hideWaitingDialog();
	}

	@Test
	public void waitingDialogFollowsANewActivity() {
		startSdk();
		assertWaitingDialogIn(activity);

		// The activity is replaced as on a restart; after ReLogin from the new one, the waiting
		// dialog must belong to it.
		controller.destroy();
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		MoboMethod.ReLogin();
		assertWaitingDialogIn(activity);
	}

	/** The stored login is gone under both names and the login layer shows. */
	private void assertSessionReset() {
		// A reset empties the token in all three stores (ModelLogin, the saved preference, the
		// user info), and the last Me button action is hideMebtn.
		waitFor(() -> layer() instanceof LoginLayer);
		assertEquals("hideMebtn", lastMeButtonAction());
		assertEquals("", ModelLogin.getInstance().getAccessToken());
		assertEquals("", Preference.getInstance().get("mobo_sdk_access_token"));
		assertEquals("", ModelMoboUserInfo.getInstance().getUserAccessToken());
	}

	private void loggedIn() {
		// Whatever layer shows is closed first so ReLogin opens the login layer; a new account per
		// case keeps each case's session apart.
		EventManager.getInstance().hideLayer();
		String name = newAccount("pass1");
		MoboMethod.ReLogin();
		loginAs(name, "pass1");
	}

	@Test
	public void lostSessions() throws Exception {
		startSdk();
		// Given to each failing request; the assertNull at the end checks that none of them ever
		// called its listener back.
		AtomicReference<String> unanswered = new AtomicReference<String>();

		// -3: the server doesn't know the token
		loggedIn();
		ApiClient.getInstance().getUser(ModelLogin.getInstance().getUserId(), "unknownToken", into(unanswered));
		assertSessionReset();

		// -1: the request's time code is off; the clock is synced again
		loggedIn();
		// Unsyncing the clock makes the request's time code wrong; after the reset the SDK must
		// sync again.
		ApiClient.setTimeOffset(-2000);
		ApiClient.getInstance().initIndex(into(unanswered));
		assertSessionReset();
		waitFor(() -> Math.abs(ApiClient.getTimeOffset()) < 5);

		AtomicReference<String> answer = new AtomicReference<String>();
		AtomicReference<String> query = new AtomicReference<String>();
		// Port 0 lets the system choose a free port; the handler records each request's raw query
		// and answers whatever body answer holds at that moment.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			query.set(exchange.getRequestURI().getRawQuery());
			byte[] body = answer.get().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			// 104: its message shows and the session resets
			loggedIn();
			ApiClient.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
			answer.set("{\"code\":\"104\",\"message\":\"Signed in on another device\"}");
			ApiClient.getInstance().initIndex(into(unanswered));
			assertSessionReset();
			assertEquals("Signed in on another device", dialogMessage());

			// not JSON: sent to the log URL, the server-data error shows; a password is in neither
			// URL
			int logged = AccountApi.logs().size();
			answer.set("<html>Bad gateway</html>");
			ApiClient.getInstance().authorize("name", "pass1", into(unanswered));
			waitFor(() -> AccountApi.logs().size() > logged);
			assertEquals("<html>Bad gateway</html>", AccountApi.logs().get(logged).get("body"));
			// The query is null, so the authorize request carried the password in no query string.
			assertNull(query.get());
			assertFalse(AccountApi.logs().get(logged).get("url").contains("password"));
			// Waits until the 104 dialog is replaced by a newer one before reading its message.
			waitFor(() -> !dialogMessage().contains("another device"));
			assertEquals(activity.getString(R.string.error_server_data_dialog), dialogMessage());
		} finally {
			// Stopped in finally so a failing assert doesn't leave the port bound.
			server.stop(0);
		}
		assertNull(unanswered.get());
	}
}
