package vn.lanbevan.paymentsdk;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon of its field while there is text, and passes each change on to the field's
 * outside watcher.
 */
class ClearTextWatcher implements TextWatcher {
	private final ClearableEditText field;

	ClearTextWatcher(ClearableEditText field) {
		this.field = field;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// With no outside watcher set, changes only drive the icon.
		if (field.userTextWatcher != null) {
			field.userTextWatcher.beforeTextChanged(s, start, count, after);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The icon follows the new text: shown from one character on, hidden once the field is
		// empty.
		field.setClearIconVisible(s.length() > 0);
		if (field.userTextWatcher != null) {
			field.userTextWatcher.onTextChanged(s, start, before, count);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (field.userTextWatcher != null) {
			field.userTextWatcher.afterTextChanged(s);
		}
	}
}
