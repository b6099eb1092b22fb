package vn.lanbevan.paymentsdk;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Sends the hardware back key through the same path as the on-screen back button.
 */
class BackKeyListener implements DialogInterface.OnKeyListener {
	final PaymentSdk owner;
	
	BackKeyListener(PaymentSdk owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only ACTION_DOWN acts, so one press does not go back twice; the back key's release is
		// consumed too, other keys are left to the dialog.
		boolean keyHandled = keyCode == KeyEvent.KEYCODE_BACK;
		if(event.getAction() == KeyEvent.ACTION_DOWN) {
			switch(keyCode) {
				case KeyEvent.KEYCODE_BACK: { owner.backClickListener.onClick(owner.backLayout); } break;
				// Other keys return false so the dialog handles them normally.
				default: keyHandled = false; break;
			}
		}
		return keyHandled;
	}
}
