package vn.lanbevan.paymentsdk;

/**
 * The three kinds of PaymentDialog, each with its own layout.
 */
public enum DialogType {
	DIALOG_OK,
	DIALOG_YES_NO,
	DIALOG_WAITING
}
