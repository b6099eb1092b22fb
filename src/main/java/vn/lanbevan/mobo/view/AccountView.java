/*
 * Account menu layer with entries for account info, logout, change password and close. Account
 * info and logout start ApiClient requests whose listeners return the reply to the current layer's
 * handleResult, tagged 99 or 113. This class then either opens AccountInfoView or signs the user
 * out and shows LoginLayer. Change password opens the URL from ModelInformation through the SDK
 * activity. Every click first passes a rapid-repeat check.
 */
package vn.lanbevan.mobo.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import vn.lanbevan.mobo.model.ModelInformation;
import vn.lanbevan.mobo.model.ModelLogin;
import vn.lanbevan.mobo.model.ModelReturnMessage;
import vn.lanbevan.mobo.model.ModelUserInfo;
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

public class AccountView extends BaseLayerView implements DialogCallback{

	private boolean busy = false;

	public AccountView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				LayoutIdResources.sdk_thai_account, this);

		// Get view from xml
		RelativeLayout accountInfoBtn = (RelativeLayout) findViewById(ViewIdResources.account_rl_account_info);
		accountInfoBtn.setOnClickListener(this);

		RelativeLayout logoutBtn = (RelativeLayout) findViewById(ViewIdResources.account_rl_logout);
		logoutBtn.setOnClickListener(this);

		RelativeLayout changePassBtn = (RelativeLayout) findViewById(ViewIdResources.account_rl_changepass);
		changePassBtn.setOnClickListener(this);

		// Set resize icon
		ImageButton closeBtn = (ImageButton) findViewById(ViewIdResources.login_ib_close);
		closeBtn.setOnClickListener(this);
		UiHelper.resizeImageButton(closeBtn);
	}

	@Override
	public void handleResult(ModelReturnMessage result) {
		// The base call shows the network-fail dialog when the result or its message is null; the
		// return below then skips the tag switch.
		super.handleResult(result);
		// With no message the base class has shown the network error; there is nothing to read.
		if (result == null || result.getMessage() == null) {
			return;
		}
		Message message;
		switch (result.getTag()) {

		case 99:
			Log.d("Thai", "case API_ME_GET_INFO");
			message = result.getMessage();
			// Only a reply whose code is 500102 is read as user data; any other code shows the
			// reply's own message text in an error dialog. The constant comes first, so a null
			// code gives false instead of throwing.
			if ("500102".equals(message.getCode())) {
				// ModelUserInfo must be replaced before AccountInfoView is built, because that
				// view reads it only in its constructor.
				ModelUserInfo.setInstance(message.getDataObject(ModelUserInfo.class));
				AccountInfoView layer = new AccountInfoView(getContext());

				EventManager.getInstance().showLayer(layer);
			} else {
				String title = getResources().getString(
						MoboResourceIds.error_dialog_title);
				String button = getResources().getString(
						MoboResourceIds.error_dialog_button);
				AlertDialog2 alert = new AlertDialog2(MoboSDK.getInstance()
						.getActivity(), title, message.getMessage(), button,
						this);
				// onDialogResult does nothing, so closing the dialog has no further effect.
				alert.result = -1;
				alert.show();
			}
			break;

		// The logout reply's code is not checked; any reply that carries a message signs the user
		// out locally.
		case 113:
			try {
				// The cast throws when the host activity does not implement OnLoginListener; the
				// catch lets the local sign-out below go on.
				OnLoginListener listener = (OnLoginListener) MoboSDK
						.getInstance().getActivity();
				listener.onLogoutListener();
			} catch (Exception e) {
				e.printStackTrace();
			}

			LoginLayer layer = new LoginLayer(getContext());
			EventManager.getInstance().showLayer(layer);
			// Login state is cleared and then saved, so the cleared state also overwrites what was
			// stored in preferences.
			ModelLogin.getInstance().clear();
			ModelLogin.getInstance().saveToPreferences();
			// Passes the same action string that METouchService.onStartCommand handles by calling
			// hideBubble.
			MoboSDK.getInstance().sendMeButton("hideMebtn");
			break;
		default:
			break;
		}

	}

	@Override
	public void onDialogResult(AlertDialog2 dialog, int dialogId, int buttonIndex) {
		// Do nothing
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		busy = UiHelper.isRapidRepeat();

		if (!busy) {
			if (v.getId() == ViewIdResources.account_rl_account_info) {
				// The reply arrives later through AccountInfoListener with tag 99 and comes back
				// to handleResult.
				ApiClient.getInstance().getUser(
						ModelLogin.getInstance().getUserId(),
						ModelLogin.getInstance().getAccessToken(),
						new AccountInfoListener(this));
			} else {
				if (v.getId() == ViewIdResources.account_rl_logout) {
					// The reply arrives later through LogoutListener with tag 113.
					ApiClient.getInstance().logout(
							ModelLogin.getInstance().getAccessToken(),
							new LogoutListener(this));

				} else {
					if (v.getId() == ViewIdResources.account_rl_changepass) {
						// The activity is started from the SDK activity and not from this view's
						// context. METouchService builds AccountView on the application context.
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse(ModelInformation.getInstance()
										.getChangePasswordUrl()));
						MoboSDK.getInstance().getActivity()
								.startActivity(browserIntent);
					} else {
						if (v.getId() == ViewIdResources.login_ib_close) {
							this.close();
						}
					}
				}
			}
		}
	}
}
