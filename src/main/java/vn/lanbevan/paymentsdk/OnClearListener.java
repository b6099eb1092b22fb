package vn.lanbevan.paymentsdk;

/**
 * Callback for the clear icon of ClearableEditText.
 */
public interface OnClearListener {
    /**
     * Performed when the clear icon has been clicked.
     */
    void onClear();
}
