/*
 * Shows the login form and drives both sign-in paths. Confirm sends the typed username and
 * password through ApiClient with LoginResultListener, whose reply returns as tag 112. The
 * Facebook row opens a Facebook session, and once the profile is fetched, loginWithFacebook sends
 * the token with FacebookTokenListener, whose reply returns as tag 102. handleResult treats code
 * 500010 as success: it replaces and saves ModelLogin, registers the token and user id for payment
 * callbacks, notifies the host activity and closes the layer. Other codes show the server's
 * message in an error dialog.
 */
package vn.lanbevan.mobo.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import vn.lanbevan.mobo.facebook.FacebookSessionHelper;
import vn.lanbevan.mobo.log.MoboLogger;
import vn.lanbevan.mobo.model.ModelInformation;
import vn.lanbevan.mobo.model.ModelLogin;
import vn.lanbevan.mobo.model.ModelMoboUserInfo;
import vn.lanbevan.mobo.model.ModelReturnMessage;
import vn.lanbevan.mobo.sdk.LayoutIdResources;
import vn.lanbevan.mobo.sdk.MoboResourceIds;
import vn.lanbevan.mobo.sdk.MoboSDK;
import vn.lanbevan.mobo.sdk.ViewIdResources;
import vn.lanbevan.mobo.util.ApiClient;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.mobo.view.dialog.AlertDialog2;
import vn.lanbevan.mobo.view.dialog.DialogCallback;
import vn.lanbevan.sdk.lib.Message;

public class LoginLayer extends BaseLayerView implements DialogCallback {

	/**
	 * Static and shared by all instances, so RegisterLayer is always built with the context of the
	 * most recently constructed login layer.
	 */
	private static Context sContext;

	private boolean pendingLogin = false;

	private RelativeLayout headerLayout;
	EditText usernameInput, passwordInput;

	/**
	 * Static values that onDialogResult copies into ModelMoboUserInfo.
	 */
	private static String userId, fullName, phoneNo;

	private boolean busy = false;

	public LoginLayer(Context context) {

		super(context);
		sContext = context;
		// Inflates the login layout into this layer itself, so the findViewById calls below search
		// that layout and must come after this call.
		LayoutInflater.from(context).inflate(
				LayoutIdResources.sdk_thai_login, this);

		LinearLayout linearLayout = (LinearLayout) findViewById(ViewIdResources.login_ll_forget);
		linearLayout.setOnClickListener(this);

		ImageButton imageButton = (ImageButton) findViewById(ViewIdResources.login_ib_reg);
		imageButton.setOnClickListener(this);

		ImageButton confirmButton = (ImageButton) findViewById(ViewIdResources.login_ib_confirm);
		confirmButton.setOnClickListener(this);

		this.usernameInput = ((EditText) findViewById(ViewIdResources.login_et_usename));
		this.passwordInput = ((EditText) findViewById(ViewIdResources.login_et_pass));

		// The variable is reused for the Facebook row; like the other controls, it routes to this
		// layer's onClick.
		linearLayout = (LinearLayout) findViewById(ViewIdResources.login_ll_fb);
		linearLayout.setOnClickListener(this);

		this.headerLayout = ((RelativeLayout) findViewById(ViewIdResources.login_rl_header));

		RelativeLayout rl;
		rl = ((RelativeLayout) findViewById(ViewIdResources.login_rl_clear_username));
		// Each clear control gets its own listener holding this layer, which empties one field
		// through usernameInput or passwordInput.
		rl.setOnClickListener(new UsernameClearListener(this));

		rl = ((RelativeLayout) findViewById(ViewIdResources.login_rl_clear_pass));
		rl.setOnClickListener(new PasswordClearListener(this));
	}

	/**
	 * Called by FacebookUserCallback after it has stored the Facebook profile; the token is the
	 * result FacebookSessionListener received, and the server's reply comes back as tag 102.
	 */
	void loginWithFacebook(String accessToken) {

		MoboLogger.getInstance().logDebug("LayerLogin",
				"~~> Facebook accesstoken received");
		ApiClient.getInstance().authorizeFacebook(accessToken,
				new FacebookTokenListener(this));
	}

	/**
	 * Tells the activity the saved login's token; shared with the register layer.
	 */
	static void notifyLogin() {
		// Notify login result through context (use interface)
		try {
			((OnLoginListener) MoboSDK.getInstance().getActivity())
					.onLoginListener(ModelLogin.getInstance()
							.getAccessToken());
		} catch (Exception e) {
			// A failed notification is only printed; the layer still closes.
			e.printStackTrace();
		}
	}

	@Override
	public void handleResult(ModelReturnMessage msg) {
		super.handleResult(msg);
		// With no message the base class has shown the network error; there is nothing to read.
		if (msg == null || msg.getMessage() == null) {
			return;
		}
		// Tags come from the listeners: 102 for the Facebook reply and 112 for the password reply;
		// any other tag matches no case and is ignored.
		switch (msg.getTag()) {
		case 102: {
			Message reMsg = msg.getMessage();
			// The constant comes first, so a reply with a null code takes the error branch instead
			// of throwing.
			if ("500010".equals(reMsg
					.getCode())) {

				// Saved and told to the activity as on the password path.
				ModelLogin.setInstance(reMsg.getDataObject(ModelLogin.class));
				// Runs after setInstance, because this save, the payment setup and notifyLogin all
				// read ModelLogin.getInstance() and must see the new login.
				ModelLogin.getInstance().saveToPreferences();
				MoboSDK.getInstance().setJsonForPaymentCallback(
						ModelLogin.getInstance().getAccessToken(),
						ModelLogin.getInstance().getUserId());
				notifyLogin();

				// The game info stays what the game sent through SetUserInfo, as on the password path.
				MoboSDK.getInstance()
						.sendGameInfo(MoboSDK.infoGame);
				// Only the success branch closes; on an error, the layer stays open behind the
				// dialog.
				this.close();
			} else {
				// Error path: the dialog shows the server's own message text with localized title
				// and button strings.
				final Resources resources = this.getResources();
				String dialogTitle = resources
						.getString(MoboResourceIds.error_dialog_title);
				String buttonText = resources
						.getString(MoboResourceIds.error_dialog_button);
				AlertDialog2 dialog = new AlertDialog2(MoboSDK.getInstance()
						.getActivity(), dialogTitle, msg.getMessage()
						.getMessage(), buttonText, this);
				dialog.result = -1;
				dialog.show();
			}
			break;
		}
		// Password login reply: the same save-and-notify steps as tag 102, except that
		// sendGameInfo is not called here.
		case 112: {
			Message reMsg = msg.getMessage();
			if ("500010".equals(reMsg
					.getCode())) {
				ModelLogin.setInstance(reMsg.getDataObject(ModelLogin.class));

				ModelLogin.getInstance().saveToPreferences();
				MoboSDK.getInstance().setJsonForPaymentCallback(
						ModelLogin.getInstance().getAccessToken(),
						ModelLogin.getInstance().getUserId());
				notifyLogin();
				this.close();

			} else {
				final Resources resources = this.getResources();
				String dialogTitle = resources
						.getString(MoboResourceIds.error_dialog_title);
				String buttonText = resources
						.getString(MoboResourceIds.error_dialog_button);
				AlertDialog2 dialog = new AlertDialog2(MoboSDK.getInstance()
						.getActivity(), dialogTitle, msg.getMessage()
						.getMessage(), buttonText, this);
				dialog.result = -1;
				dialog.show();
			}

			break;
		}
		}
	}

	@Override
	public void onDialogResult(AlertDialog2 dialog, int dialogId,
			int buttonIndex) {
		// Acts only on dialogs whose result field is 1. Button 0 just dismisses; any other index
		// marks the user active and copies the static name, id and phone.
		if (dialog.result == 1) {

			switch (buttonIndex) {
			case 0: // close window
				dialog.dismiss();
				break;
			default: // set user data
				ModelMoboUserInfo.getInstance().setUserActive(true);
				ModelMoboUserInfo.getInstance().setUserFullName(fullName);
				ModelMoboUserInfo.getInstance().setUserId(userId);
				ModelMoboUserInfo.getInstance().setUserPhoneNo(phoneNo);
				break;
			}
		}

	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first; this layer then matches on the view id.
		super.onClick(v);
		Log.d("LayerLogin", "con click");
		if (v.getId() == ViewIdResources.login_ib_reg) {

			// Passes empty username and password arguments; the RegisterLayer constructor shown
			// does not put them into its fields.
			EventManager.getInstance().showLayer(new RegisterLayer(sContext, "", ""));

		} else if (v.getId() == ViewIdResources.login_ib_confirm) {

			// Sends the field text exactly as typed; the reply comes back through
			// LoginResultListener as tag 112.
			ApiClient.getInstance().authorize(usernameInput.getText().toString(),
					passwordInput.getText().toString(),
					new LoginResultListener(this));
		} else if (v.getId() == ViewIdResources.login_ll_forget) {
			// Opens the forgotten-password link with ACTION_VIEW from the SDK's activity; if no
			// app handles the URI, startActivity throws ActivityNotFoundException.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ModelInformation.getInstance().getForgetPasswordLink()));
			MoboSDK.getInstance().getActivity().startActivity(intent);
		} else if (v.getId() == ViewIdResources.login_ll_fb) {
			// Starts the Facebook flow, which FacebookSessionListener continues on success.
			FacebookSessionHelper.login(MoboSDK.getInstance().getActivity(),
					new FacebookSessionListener(this));
		}
	}

}
