package vn.lanbevan.mobo.view.dialog;

/**
 * Hears a tap on an AlertDialog2 button.
 */
public interface DialogCallback {

	/**
	 * AlertDialog2's button passes 0 for both dialogId and buttonIndex.
	 */
	void onDialogResult(AlertDialog2 dialog, int dialogId, int buttonIndex);
}
