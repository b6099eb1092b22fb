/*
 * Holds drawable resource ids as int constants, so code in this package can set images and
 * backgrounds by id, as PaymentItemAdapter does for in-app rows.
 */
package vn.lanbevan.paymentsdk;

/**
 * Each value is a literal, not a reference to the generated resource class, so it names the right
 * drawable only while it equals the id the resource build assigns; adding, removing or renaming a
 * drawable can shift those ids and make a stale constant point at another image.
 */
public final class Drawables {
    public static final int bgdialog = 2130837504; // 0x7f020000
    public static final int border_dialog = 2130837509; // 0x7f020005
    public static final int border_dialog1 = 2130837510; // 0x7f020006
    public static final int border_dialog_bot = 2130837511; // 0x7f020007
    public static final int border_dialog_top = 2130837512; // 0x7f020008
    public static final int border_ratio = 2130837513; // 0x7f020009
    public static final int ic_launcher = 2130837585; // 0x7f020051
    public static final int line_separator = 2130837592; // 0x7f020058
    public static final int login_btn_login = 2130837593; // 0x7f020059
    public static final int register_home_line_height = 2130837611; // 0x7f02006b
    public static final int sdk_aow_bkg = 2130837612; // 0x7f02006c
    public static final int sdk_aow_bkg_none_down = 2130837626; // 0x7f02007a
    /**
     * Background of the price cell in in-app product rows; PaymentItemAdapter sets it back to 0
     * for payment-method rows because row views are reused.
     */
    public static final int sdk_aow_bkg_none_up = 2130837627; // 0x7f02007b
    public static final int sdk_aow_ico_back_down = 2130837632; // 0x7f020080
    public static final int sdk_aow_ico_back_up = 2130837633; // 0x7f020081
    public static final int sdk_aow_ico_close_down = 2130837635; // 0x7f020083
    public static final int sdk_aow_ico_close_up = 2130837637; // 0x7f020085
    /**
     * Icon shown on every in-app product row, in place of the item's own iconRes.
     */
    public static final int sdk_aow_ico_diamon = 2130837638; // 0x7f020086
    public static final int sdk_aow_ico_next = 2130837640; // 0x7f020088
    public static final int sdk_aow_ico_payment = 2130837641; // 0x7f020089
    public static final int sdk_mobo_bgk_shadowsmall = 2130837644; // 0x7f02008c
    public static final int sdk_mobo_crosssale_iconsale = 2130837670; // 0x7f0200a6
    public static final int sdk_mobo_ico_header_back = 2130837675; // 0x7f0200ab
    public static final int sdk_mobo_ico_header_close = 2130837676; // 0x7f0200ac
    public static final int sdk_mobo_ico_input_delete = 2130837677; // 0x7f0200ad
    public static final int sdk_mobo_ico_list_arrowdown = 2130837678; // 0x7f0200ae
    public static final int sdk_mobo_ico_list_arrownext = 2130837679; // 0x7f0200af
    public static final int sdk_mobo_ico_set = 2130837681; // 0x7f0200b1
    public static final int sdk_payment_ico_logo = 2130837692; // 0x7f0200bc
    public static final int sdk_payment_ico_mopay = 2130837693; // 0x7f0200bd
    public static final int sdk_payment_ico_mopay_bank = 2130837694; // 0x7f0200be
    public static final int sdk_payment_ico_mopay_card = 2130837695; // 0x7f0200bf
    public static final int sdk_payment_ico_mopay_inapp = 2130837696; // 0x7f0200c0
    public static final int sdk_payment_ico_mopay_sms = 2130837697; // 0x7f0200c1
    public static final int sdk_payment_ico_mopay_vi = 2130837698; // 0x7f0200c2
    public static final int sdk_payment_ico_next_tigia = 2130837699; // 0x7f0200c3
    public static final int separator_line = 2130837703; // 0x7f0200c7
    public static final int textfieldbg = 2130837705; // 0x7f0200c9
}
