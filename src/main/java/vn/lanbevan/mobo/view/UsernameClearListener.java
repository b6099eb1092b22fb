/*
 * Empties the login layer's username field when its clear control is tapped, leaving the password
 * unchanged.
 */
package vn.lanbevan.mobo.view;

import android.view.View;

class UsernameClearListener implements View.OnClickListener {

	final LoginLayer owner;

	UsernameClearListener(LoginLayer owner) {

		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.usernameInput.setText("");
	}
}
