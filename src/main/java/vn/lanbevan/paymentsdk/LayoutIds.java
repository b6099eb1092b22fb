/*
 * Holds fixed integer layout ids; PaymentDialog picks one of the three dialog layouts by
 * DialogType, and PaymentSdk loads payment_dialog for its main window.
 */
package vn.lanbevan.paymentsdk;

public final class LayoutIds {
    public static final int payment_item = 0x7f03001a;
    public static final int payment_dialog = 0x7f030019;
    public static final int money_item = 0x7f030018;
    public static final int ratelist_item = 0x7f03001b;
    
    public static final int dialog_ok = 0x7f03000f;
    public static final int dialog_waiting = 0x7f030010;
    public static final int dialog_yes_no = 0x7f030011;
}
