/*
 * Empties the login layer's password field when its clear control is tapped, leaving the username
 * unchanged.
 */
package vn.lanbevan.mobo.view;

import android.view.View;

class PasswordClearListener implements View.OnClickListener {

	final LoginLayer owner;

	PasswordClearListener(LoginLayer owner) {

		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.passwordInput.setText("");
	}
}
