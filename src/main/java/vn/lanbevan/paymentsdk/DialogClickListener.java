package vn.lanbevan.paymentsdk;

import android.view.View;

/**
 * A dialog button's listener: dismisses its dialog, then runs the wrapped listener.
 */
class DialogClickListener implements View.OnClickListener {
	private final PaymentDialog dialog;
	private final View.OnClickListener listener;

	DialogClickListener(PaymentDialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View clickedView) {
		// Dismisses first, so the wrapped listener runs with this dialog already gone; listener
		// must not be null.
		dialog.dismiss();
		listener.onClick(clickedView);
	}
}
