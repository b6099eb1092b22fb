/*
 * Works through the account SDK the way a user does: the login and register layers, Facebook
 * login, the account layer with its info page and logout, and the game info JSON built by
 * SetUserInfo. Each test starts the SDK, fills fields and taps views by their ViewIdResources ids,
 * then waits for the shown layer or an alert dialog to change. assertLoggedIn checks that one
 * token reached both models, the preferences and the game's last checkLoginSDK call, and that the
 * Me button was shown.
 */
package vn.lanbevan.mobo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.facebook.Session;
import com.selneza.aow.R;
import com.selneza.aow.utils.sdk.Mobo.MoboMethod;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.EngineRecorder;
import vn.lanbevan.mobo.model.ModelLogin;
import vn.lanbevan.mobo.model.ModelMoboUserInfo;
import vn.lanbevan.mobo.sdk.MoboSDK;
import vn.lanbevan.mobo.sdk.ViewIdResources;
import vn.lanbevan.mobo.util.ApiClient;
import vn.lanbevan.mobo.view.AccountInfoView;
import vn.lanbevan.mobo.view.AccountView;
import vn.lanbevan.mobo.view.LoginLayer;
import vn.lanbevan.mobo.view.RegisterLayer;
import vn.lanbevan.sdk.lib.Preference;

/**
 * Login, register, Facebook login, the account layer and the game info, through MoboMethod and
 * the layers as a user taps them, against the account server stand-in.
 */
public class MoboAccountTest extends MoboTestBase {

	/** The login is kept under both names and in the preferences, and the game and the Me button hear of it. */
	private void assertLoggedIn() {
		// The token must be non-empty and the same in every place. The game's check reads the last
		// checkLoginSDK call, since earlier calls may carry other tokens.
		String token = ModelLogin.getInstance().getAccessToken();
		assertFalse(token.isEmpty());
		assertEquals(token, Preference.getInstance().get("mobo_sdk_access_token"));
		assertEquals(token, ModelMoboUserInfo.getInstance().getUserAccessToken());
		assertTrue(meButtonActions().contains("showMebtn"));
		List<Object[]> toGame = EngineRecorder.calls("checkLoginSDK");
		assertEquals(token, toGame.get(toGame.size() - 1)[0]);
	}

	@Test
	public void loginWithPassword() {
		startSdk();
		assertTrue(layer() instanceof LoginLayer);
		loginAs(newAccount("pass1"), "pass1");

		assertLoggedIn();

		// the Me button hides while the game is paused
		controller.pause();
		// Pausing hides the Me button with its own pause action, and resuming shows it again.
		assertEquals("hideMebtnonPause", lastMeButtonAction());
		controller.resume();
		assertEquals("showMebtn", lastMeButtonAction());
	}

	@Test
	public void loginErrorsClearButtonsAndForgotLink() {
		startSdk();
		field(ViewIdResources.login_et_usename).setText("nobody");
		field(ViewIdResources.login_et_pass).setText("wrong");
		tap(ViewIdResources.login_ib_confirm);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// A wrong user name or password keeps the login layer up and leaves the access token
		// empty.
		assertEquals("Wrong user name or password", dialogMessage());
		assertTrue(layer() instanceof LoginLayer);
		assertEquals("", ModelLogin.getInstance().getAccessToken());

		tap(ViewIdResources.login_rl_clear_username);
		assertEquals("", field(ViewIdResources.login_et_usename).getText().toString());
		// Each clear button empties only its own field.
		assertEquals("wrong", field(ViewIdResources.login_et_pass).getText().toString());
		tap(ViewIdResources.login_rl_clear_pass);
		assertEquals("", field(ViewIdResources.login_et_pass).getText().toString());

		tap(ViewIdResources.login_ll_forget);
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The forgot-password link opens a browser view intent on the server's forget_password
		// path.
		assertEquals("http://127.0.0.1:18080/api/forget_password", browser.getDataString());
	}

	@Test
	public void register() {
		startSdk();
		String taken = newAccount("pass1");
		tap(ViewIdResources.login_ib_reg);
		assertTrue(layer() instanceof RegisterLayer);

		int[] fields = { ViewIdResources.reg_et_username, ViewIdResources.reg_et_pass,
				ViewIdResources.reg_et_confirm_pass, ViewIdResources.reg_et_email };
		// clears[i] is the clear button for fields[i]. After each tap that field is empty and the
		// next still holds its text; for example, clearing the user name leaves text1 in the
		// password field.
		int[] clears = { ViewIdResources.calc_clear_txt_Prise, ViewIdResources.reg_ib_clear_pass,
				ViewIdResources.reg_ib_clear_confirm_pass, ViewIdResources.reg_ib_clear_email };
		for (int i = 0; i < fields.length; i++) {
			field(fields[i]).setText("text" + i);
		}
		for (int i = 0; i < fields.length; i++) {
			tap(clears[i]);
			assertEquals("", field(fields[i]).getText().toString());
			if (i + 1 < fields.length) {
				assertEquals("text" + (i + 1), field(fields[i + 1]).getText().toString());
			}
		}

		// Going back shows the login layer, and reopening register gives the layer for the real
		// attempt.
		tap(ViewIdResources.reg_ib_back);
		assertTrue(layer() instanceof LoginLayer);
		tap(ViewIdResources.login_ib_reg);

		field(ViewIdResources.reg_et_username).setText(taken);
		field(ViewIdResources.reg_et_pass).setText("pass2");
		field(ViewIdResources.reg_et_confirm_pass).setText("pass2");
		field(ViewIdResources.reg_et_email).setText("new@example.com");
		tap(ViewIdResources.reg_btn_confirm);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// A user name that is already taken shows this error and keeps the register layer up.
		assertEquals("This user name is already taken", dialogMessage());
		assertTrue(layer() instanceof RegisterLayer);

		field(ViewIdResources.reg_et_username).setText(taken + "b");
		// Game info set before registering must be unchanged after the new login, so registration
		// leaves MoboSDK.infoGame alone.
		MoboMethod.SetUserInfo("5", "Lan", "1", "vi");
		String gameInfo = MoboSDK.infoGame;
		tap(ViewIdResources.reg_btn_confirm);
		waitFor(() -> layer() == null);
		assertLoggedIn();
		assertEquals(gameInfo, MoboSDK.infoGame);
	}

	@Test
	public void facebookLogin() {
		startSdk();
		MoboMethod.SetUserInfo("5", "Lan", "1", "vi");
		String gameInfo = MoboSDK.infoGame;
		// Facebook login closes the layer. The user info model then holds the Facebook id, name
		// and token of the Session account.
		tap(ViewIdResources.login_ll_fb);
		waitFor(() -> layer() == null);
		assertEquals(gameInfo, MoboSDK.infoGame);

		assertEquals(Session.ACCOUNT_ID, ModelMoboUserInfo.getInstance().getUserFbId());
		assertEquals(Session.ACCOUNT_NAME, ModelMoboUserInfo.getInstance().getUserFbFullName());
		assertEquals(Session.ACCOUNT_TOKEN, ModelMoboUserInfo.getInstance().getUserFbAccessToken());
		assertLoggedIn();
	}

	@Test
	public void accountInfoChangePasswordAndLogout() {
		startSdk();
		String name = newAccount("pass1");
		loginAs(name, "pass1");
		MoboMethod.ManageAccount();
		assertTrue(layer() instanceof AccountView);

		tap(ViewIdResources.account_rl_changepass);
		// Change password opens a browser on the server's change_password path instead of showing
		// a layer.
		assertEquals("http://127.0.0.1:18080/api/change_password",
				shadowOf(activity).getNextStartedActivity().getDataString());

		tap(ViewIdResources.account_rl_account_info);
		waitFor(() -> layer() instanceof AccountInfoView);
		assertEquals(ModelLogin.getInstance().getUserId(), text(ViewIdResources.account_info_tv_id));
		assertEquals(name, text(ViewIdResources.account_info_tv_usename));
		// The info page shows the user id, the user name and an email built from that name.
		assertEquals(name + "@example.com", text(ViewIdResources.account_info_tv_email));
		tap(ViewIdResources.account_info_ib_back);
		assertTrue(layer() instanceof AccountView);

		// no answer: the network error shows over the account layer
		ApiClient.setBaseUrl("http://127.0.0.1:1/");
		tap(ViewIdResources.account_rl_account_info);
		String networkFail = activity.getString(R.string.error_dialog_network_fail);
		waitFor(() -> networkFail.equals(dialogMessage()));
		assertTrue(layer() instanceof AccountView);
		ApiClient.setBaseUrl(activity.getString(R.string.mobosdk_domain));

		EngineRecorder.clear();
		tap(ViewIdResources.account_rl_logout);
		waitFor(() -> layer() instanceof LoginLayer);
		// Logout sends an empty token to the game, clears it in both models and the preferences,
		// and hides the Me button.
		assertEquals("", EngineRecorder.calls("checkLoginSDK").get(0)[0]);
		assertEquals("", ModelLogin.getInstance().getAccessToken());
		assertEquals("", Preference.getInstance().get("mobo_sdk_access_token"));
		assertEquals("", ModelMoboUserInfo.getInstance().getUserAccessToken());
		assertEquals("hideMebtn", lastMeButtonAction());

		MoboMethod.ManageAccount();
		// After logout, ManageAccount shows the login layer instead of the account layer.
		assertTrue(layer() instanceof LoginLayer);
	}

	private static String text(int id) {
		// Reads the text of a view in the current layer; the view must be a TextView.
		return ((TextView) layer().findViewById(id)).getText().toString();
	}

	@Test
	public void setUserInfoKeepsJsonQuotedPaymentInfo() throws Exception {
		// The quotes and the backslash in the name have to be escaped for infoGame to stay valid
		// JSON and read back unchanged.
		MoboMethod.SetUserInfo("17", "Lan \"Be\" \\", "3", "vi");
		JSONObject info = new JSONObject(MoboSDK.infoGame);
		assertEquals("17", info.getString("character_id"));
		assertEquals("Lan \"Be\" \\", info.getString("character_name"));
		assertEquals("3", info.getString("server_id"));
		assertEquals("vi", info.getString("lang_id"));
	}
}
