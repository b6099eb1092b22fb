package vn.lanbevan.mobo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selneza.aow.GameTestBase;
import com.selneza.aow.utils.sdk.Mobo.MoboMethod;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import vn.lanbevan.mobo.model.ModelInformation;
import vn.lanbevan.mobo.model.ModelLogin;
import vn.lanbevan.mobo.sdk.ViewIdResources;
import vn.lanbevan.mobo.util.ApiClient;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.mobo.util.UiHelper;
import vn.lanbevan.mobo.view.BaseLayerView;
import vn.lanbevan.sdk.lib.ResultListener;

/**
 * The game with the Mobo SDK logged out and its clock unsynced; helpers that tap the SDK's layers
 * as a user does.
 */
public abstract class MoboTestBase extends GameTestBase {

	@Before
	public void loggedOut() {
		// Every test starts logged out.
		ModelLogin.getInstance().clear();
		// An offset far from the under-5 value a sync reaches, so tests can wait for the sync to
		// happen.
		ApiClient.setTimeOffset(-2000);
		// Drops the index an earlier test loaded. Otherwise startSdk's wait could pass on old
		// data.
		ModelInformation.getInstance().setInstance(null);
		UiHelper.disableAnimation = false;
		// the layers drop taps within 0.5 s of the last one: count from now
		UiHelper.isRapidRepeat();
		// Lets meButtonActions see only the intents sent in this test.
		shadowOf(activity.getApplication()).clearStartedServices();
	}

	/** MoboMethod.Login as the game calls it, then waits until the clock and the index are loaded. */
	protected void startSdk() {
		MoboMethod.Login();
		waitFor(() -> !ModelInformation.getInstance().getForgetPasswordLink().isEmpty());
	}

	protected static BaseLayerView layer() {
		return EventManager.getInstance().getCurrentLayer();
	}

	protected static void tap(int id) {
		// 600 ms is more than the 0.5 s window, so no tap is dropped as a repeat of the one
		// before.
		ShadowSystemClock.advanceBy(Duration.ofMillis(600));
		layer().findViewById(id).performClick();
	}

	protected static EditText field(int id) {
		return (EditText) layer().findViewById(id);
	}

	/** Taps through the login layer with these and waits until it closes. */
	protected static void loginAs(String name, String password) {
		field(ViewIdResources.login_et_usename).setText(name);
		field(ViewIdResources.login_et_pass).setText(password);
		tap(ViewIdResources.login_ib_confirm);
		waitFor(() -> layer() == null);
	}

	/** A new account on the account server; its name. */
	protected static String newAccount(String password) {
		// nanoTime keeps names distinct between tests on the same server, so registering never
		// hits a name that is taken.
		String name = "user" + System.nanoTime();
		send(listener -> ApiClient.getInstance().register(name, password, name + "@example.com", listener));
		return name;
	}

	/** Sends a request with a listener and waits for its answer (or failure). */
	protected static String send(Consumer<ResultListener<String>> request) {
		AtomicReference<String> answer = new AtomicReference<String>();
		request.accept(into(answer));
		// A failure text counts as an answer too, so send never tells success from failure. A null
		// answer never ends the wait.
		waitFor(() -> answer.get() != null);
		return answer.get();
	}

	/** A listener that keeps the answer (or the failure) in the reference. */
	protected static ResultListener<String> into(AtomicReference<String> answer) {
		return new ResultListener<String>() {
			@Override
			public void onSuccess(String result) {
				answer.set(result);
			}

			@Override
			public void onFail(String error) {
				answer.set(error);
			}
		};
	}

	/** The "mebtn" actions sent to the Me button service since the test began. */
	protected List<String> meButtonActions() {
		List<String> actions = new ArrayList<String>();
		for (Intent intent : shadowOf(activity.getApplication()).getAllStartedServices()) {
			// An intent without the extra adds null.
			actions.add(intent.getStringExtra("mebtn"));
		}
		return actions;
	}

	protected String lastMeButtonAction() {
		List<String> actions = meButtonActions();
		// Throws if no action was sent yet.
		return actions.get(actions.size() - 1);
	}

	protected static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
