/*
 * Shows the signed-in user's id, email and user name, read once from ModelUserInfo when the view
 * is built, with back and close buttons. Back builds a new AccountView and shows it through
 * EventManager.showLayer in place of this layer. Close hides the layer through
 * BaseLayerView.close.
 */
package vn.lanbevan.mobo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import vn.lanbevan.mobo.model.ModelUserInfo;
import vn.lanbevan.mobo.sdk.LayoutIdResources;
import vn.lanbevan.mobo.sdk.ViewIdResources;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.mobo.util.UiHelper;

public class AccountInfoView extends BaseLayerView implements
		View.OnClickListener {
	
	/**
	 * Reset on every click from UiHelper.isRapidRepeat; while it is true the click does nothing.
	 */
	private boolean busy = false;
	TextView idText, emailText, usernameText;

	public AccountInfoView(Context context) {
		super(context);
		// Inflates the layout into this view itself, so every findViewById below must come after
		// this call.
		LayoutInflater.from(context).inflate(
				LayoutIdResources.sdk_thai_account_info, this);

		// Get view from xml
		ImageButton backBtn = (ImageButton) findViewById(ViewIdResources.account_info_ib_back);
		backBtn.setOnClickListener(this);

		idText = (TextView) findViewById(ViewIdResources.account_info_tv_id);
		// The texts are set only here; a later change to ModelUserInfo does not refresh them.
		// AccountView replaces the ModelUserInfo instance before it builds this view.
		idText.setText(ModelUserInfo.getInstance().getUserId());

		emailText = (TextView) findViewById(ViewIdResources.account_info_tv_email);
		emailText.setText(ModelUserInfo.getInstance().getEmail());

		usernameText = (TextView) findViewById(ViewIdResources.account_info_tv_usename);
		usernameText.setText(ModelUserInfo.getInstance().getUserName());

		// Set resize icon
		ImageButton closeBtn = (ImageButton) findViewById(ViewIdResources.login_ib_close);
		closeBtn.setOnClickListener(this);
		UiHelper.resizeImageButton(closeBtn);

		UiHelper.resizeImageButton(backBtn);
	}

	@Override
	public void onClick(View v) {
		// The base class handles its primary and secondary buttons first; neither is set here, so
		// that call matches nothing in this view.
		super.onClick(v);
		busy = UiHelper.isRapidRepeat();
		if (!busy) {
			if (v.getId() == ViewIdResources.account_rl_account_info) {
			AccountInfoView accountInfoLayer = new AccountInfoView(
					getContext());

			EventManager.getInstance().showLayer(accountInfoLayer);
		} 
		if(v.getId() == ViewIdResources.account_info_ib_back){
			AccountView accountLayer = new AccountView(getContext());

			EventManager.getInstance().showLayer(accountLayer);
			}else if(v.getId() == ViewIdResources.login_ib_close){
				this.close();
			}
		}

		
	}

}
