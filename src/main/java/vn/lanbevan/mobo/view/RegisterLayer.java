/*
 * Shows the registration form and reports its outcome. Confirm sends username, password and email
 * through ApiClient with RegisterResultListener, whose reply returns as tag 100. handleResult
 * treats code 500020 as success: it saves the new ModelLogin, registers it for payment callbacks,
 * notifies the host activity through LoginLayer.notifyLogin, sends the stored game info and
 * closes. Other codes show the server's message in a dialog that onDialogResult dismisses. Back
 * returns to a fresh LoginLayer.
 */
package vn.lanbevan.mobo.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import vn.lanbevan.mobo.model.ModelLogin;
import vn.lanbevan.mobo.model.ModelReturnMessage;
import vn.lanbevan.mobo.sdk.LayoutIdResources;
import vn.lanbevan.mobo.sdk.MoboResourceIds;
import vn.lanbevan.mobo.sdk.MoboSDK;
import vn.lanbevan.mobo.sdk.ViewIdResources;
import vn.lanbevan.mobo.util.ApiClient;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.mobo.util.UiHelper;
import vn.lanbevan.mobo.view.dialog.AlertDialog2;
import vn.lanbevan.mobo.view.dialog.DialogCallback;
import vn.lanbevan.sdk.lib.Message;

public class RegisterLayer extends BaseLayerView implements DialogCallback {

	/**
	 * Static and shared by all instances; the back button builds the new LoginLayer with the most
	 * recently stored context.
	 */
	private static Context sContext;
	private RelativeLayout headerLayout;
	private EditText usernameInput, passwordInput, emailInput;

	/**
	 * rapidRepeat keeps the last UiHelper.isRapidRepeat result taken in onClick.
	 */
	private boolean busy = false, rapidRepeat = false;

	public RegisterLayer(Context context, String username, String password) {

		super(context);
		sContext = context;
		// Inflates into this layer and keeps the result in the base class's contentView field;
		// every lookup below depends on it.
		this.contentView = LayoutInflater.from(context).inflate(
				LayoutIdResources.sdk_thai_register, this);

		ImageButton button = (ImageButton) findViewById(ViewIdResources.reg_ib_back);

		button.setOnClickListener(this);

		((ImageButton) findViewById(ViewIdResources.reg_btn_confirm)).setOnClickListener(this);
		this.usernameInput = ((EditText) findViewById(ViewIdResources.reg_et_username));
		this.passwordInput = ((EditText) findViewById(ViewIdResources.reg_et_pass));
		this.emailInput = ((EditText) findViewById(ViewIdResources.reg_et_email));
		this.headerLayout = ((RelativeLayout) findViewById(ViewIdResources.register_rl_header));
		UiHelper.resizeImageButton(button);
		// Clear ids and field ids pair by index, so ids[i] clears editTextIds[i]; for example,
		// index 2 pairs reg_ib_clear_confirm_pass with reg_et_confirm_pass. Both arrays must keep
		// the same length and order.
		int[] ids = { ViewIdResources.calc_clear_txt_Prise,
				ViewIdResources.reg_ib_clear_pass,
				ViewIdResources.reg_ib_clear_confirm_pass,
				ViewIdResources.reg_ib_clear_email };
		int[] editTextIds = { ViewIdResources.reg_et_username,
				ViewIdResources.reg_et_pass,
				ViewIdResources.reg_et_confirm_pass,
				ViewIdResources.reg_et_email };
		for (int i = 0; i < ids.length; ++i) {

			// A missing id makes findViewById return null, so setOnClickListener throws during
			// construction.
			RelativeLayout rl = ((RelativeLayout) findViewById(ids[i]));
			rl.setOnClickListener(new RegisterClearListener(this, editTextIds,
					i));
		}
	}

	@Override
	public void handleResult(ModelReturnMessage msg) {

		super.handleResult(msg);
		// With no message the base class has shown the network error; there is nothing to read.
		if (msg == null || msg.getMessage() == null) {
			return;
		}
		// Only tag 100, the register reply, is handled here.
		switch (msg.getTag()) {
		case 100: {
			Message reMsg = msg.getMessage();
			// The constant comes first, so a reply with a null code goes to the error branch.
			if ("500020".equals(reMsg
					.getCode())) {

				// Save to model instance
				ModelLogin.setInstance(reMsg.getDataObject(ModelLogin.class));
				// Save login
				ModelLogin.getInstance().saveToPreferences();
				MoboSDK.getInstance().setJsonForPaymentCallback(
						ModelLogin.getInstance().getAccessToken(),
						ModelLogin.getInstance().getUserId());
				// Comes after setInstance and the save, since notifyLogin reads the access token
				// from ModelLogin.getInstance().
				LoginLayer.notifyLogin();

				// The game info stays what the game sent through SetUserInfo, as on the password path.
				MoboSDK.getInstance()
						.sendGameInfo(MoboSDK.infoGame);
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
				// Set to 1 so that onDialogResult dismisses this dialog when a button is pressed.
				dialog.result = 1;
				dialog.show();
			}
			break;
		}
		}
	}

	@Override
	public void onDialogResult(AlertDialog2 dialog, int dialogId,
			int buttonIndex) {
		// Dialogs whose result is not 1 are left alone; for result 1, every dialogId reaches the
		// default case and is dismissed.
		if (dialog.result == 1) {

			switch (dialogId) {
			// close window
			default:
				dialog.dismiss();
				break;
			}
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// A click that UiHelper judges a rapid repeat is dropped, after the base class has already
		// handled it.
		rapidRepeat = UiHelper.isRapidRepeat();
		if (this.rapidRepeat) {
			return;
		}
		if (v.getId() == ViewIdResources.reg_ib_back) {

			EventManager.getInstance().showLayer(new LoginLayer(sContext));

		} else if (v.getId() == ViewIdResources.reg_btn_confirm) {

			// Only username, password and email are sent; the confirm-password field is not read
			// here, and the reply comes back as tag 100.
			ApiClient
					.getInstance()
					.register(usernameInput.getText().toString(),
							passwordInput.getText().toString(),
							emailInput.getText().toString(),
							new RegisterResultListener(this));
		}
	}

}
