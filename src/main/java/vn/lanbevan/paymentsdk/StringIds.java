/*
 * Holds fixed integer string resource ids for the payment dialogs, each a static final int.
 * PaymentSdk turns an id into text through the activity's Resources.getString, which throws
 * Resources.NotFoundException when the running package has no string under that id, so each value
 * must name a string the app actually contains.
 */
package vn.lanbevan.paymentsdk;

public final class StringIds {
    public static final int google_inapp_public_key = 0x7f08003e;
    public static final int mdk_app_name = 0x7f08003f;
    public static final int paymentsdk_dialog_alert_bankerror = 0x7f08005a;
    public static final int paymentsdk_dialog_alert_opterror = 0x7f080059;
    public static final int paymentsdk_dialog_bancomuonnapthongquataikhoan = 0x7f080064;
    public static final int paymentsdk_dialog_bancothexem = 0x7f080045;
    public static final int paymentsdk_dialog_bangtigiachuyendoi = 0x7f08004b;
    public static final int paymentsdk_dialog_bansenhanduoc = 0x7f080068;
    public static final int paymentsdk_dialog_buttonNO = 0x7f080042;
    public static final int paymentsdk_dialog_buttonOK = 0x7f080040;
    public static final int paymentsdk_dialog_buttonYes = 0x7f080041;
    /**
     * showWaiting loads this string as the text of every waiting dialog, including when it
     * refreshes one that is already showing.
     */
    public static final int paymentsdk_dialog_dangtai = 0x7f080066;
    public static final int paymentsdk_dialog_daguitinnhanthanhcong = 0x7f08005e;
    public static final int paymentsdk_dialog_doivaogame = 0x7f08006a;
    public static final int paymentsdk_dialog_dongngoac = 0x7f080044;
    public static final int paymentsdk_dialog_giaodichghinhan = 0x7f08005d;
    public static final int paymentsdk_dialog_khampha = 0x7f08004f;
    public static final int paymentsdk_dialog_khongthegoitinnhan = 0x7f08005f;
    /**
     * showConnectionError loads this string as the message of its OK dialog, whose button gets a
     * DomainFailClickListener.
     */
    public static final int paymentsdk_dialog_khongtheketnoimaychu = 0x7f080061;
    public static final int paymentsdk_dialog_mapin = 0x7f080047;
    public static final int paymentsdk_dialog_mcoin = 0x7f080069;
    public static final int paymentsdk_dialog_menhgia = 0x7f08004c;
    public static final int paymentsdk_dialog_moibannhapthongtinthe = 0x7f080050;
    public static final int paymentsdk_dialog_moibannhapthongtinthedetieptuc = 0x7f080051;
    public static final int paymentsdk_dialog_moinhapmatkhauotp = 0x7f080057;
    public static final int paymentsdk_dialog_mongoac = 0x7f080043;
    public static final int paymentsdk_dialog_naptien = 0x7f08004a;
    public static final int paymentsdk_dialog_napcard = 0x7f080048;
    public static final int paymentsdk_dialog_ngayhieuluc = 0x7f080054;
    public static final int paymentsdk_dialog_nhapmatkhau = 0x7f080058;
    public static final int paymentsdk_dialog_phancachnam = 0x7f080055;
    public static final int paymentsdk_dialog_sotien = 0x7f080049;
    public static final int paymentsdk_dialog_soseri = 0x7f080046;
    public static final int paymentsdk_dialog_sothe = 0x7f080052;
    public static final int paymentsdk_dialog_taophienthanhtoan = 0x7f080062;
    public static final int paymentsdk_dialog_tenchuthe = 0x7f080053;
    public static final int paymentsdk_dialog_thongbao = 0x7f080060;
    public static final int paymentsdk_dialog_tieptucnap = 0x7f08004e;
    public static final int paymentsdk_dialog_tiengame = 0x7f08004d;
    public static final int paymentsdk_dialog_tigiachuyendoi = 0x7f080065;
    public static final int paymentsdk_dialog_tieptuc = 0x7f080056;
    public static final int paymentsdk_dialog_vuilongchonsotien = 0x7f080063;
    public static final int paymentsdk_dialog_vuilongnhapdayduthongtin = 0x7f08005b;
    public static final int paymentsdk_dialog_vuilongnhapmatkhauotp = 0x7f08005c;
    public static final int paymentsdk_dialog_vuilongnhapsomcoin = 0x7f080067;
}
