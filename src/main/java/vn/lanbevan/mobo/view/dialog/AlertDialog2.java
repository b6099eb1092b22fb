package vn.lanbevan.mobo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A one-button alert; the button closes it and then tells the callback (button index 0).
 */
public class AlertDialog2 extends AlertDialog implements DialogInterface.OnClickListener {

	/**
	 * Free for the callback's own use.
	 */
	public int result;

	private final DialogCallback callback;

	public AlertDialog2(Activity activity, String title, String message, String buttonText,
			DialogCallback callback) {
		super(activity);
		this.callback = callback;
		setTitle(title);
		setMessage(message);
		setButton(BUTTON_POSITIVE, buttonText, this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (callback != null) {
			callback.onDialogResult(this, 0, 0);
		}
	}
}
