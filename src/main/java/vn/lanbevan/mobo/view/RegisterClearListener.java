/*
 * Clears one register-form field per click. The EditText id is read from the shared array at click
 * time, using the index fixed at construction; an index past the array's end throws only on click.
 */
package vn.lanbevan.mobo.view;

import android.view.View;
import android.widget.EditText;

class RegisterClearListener implements View.OnClickListener {

	final RegisterLayer owner;

	final int[] ids;

	final int index;

	RegisterClearListener(RegisterLayer owner, int[] ids, int index) {

		this.owner = owner;
		this.ids = ids;
		this.index = index;
	}

	@Override
	public void onClick(View v) {

		EditText et = ((EditText) this.owner.findViewById(this.ids[this.index]));
		et.setText("");
	}
}
