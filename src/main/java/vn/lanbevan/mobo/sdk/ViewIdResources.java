/*
 * Republishes view IDs from the R.id entries of the same-package R class as public static int
 * fields, one field per name. Other code can then find views through this class, for example by
 * passing a field to findViewById on a view inflated from a LayoutIdResources layout. The class
 * holds no state beyond these values and has no order of calls. The fields exist only as names:
 * renaming or deleting an id in a layout resource without changing the matching line here stops
 * the build at compile time.
 */
package vn.lanbevan.mobo.sdk;

/**
 * Counterpart to LayoutIdResources for view IDs; final, and it declares only fields.
 */
public final class ViewIdResources {

	/**
	 * Generic names such as small, normal, large, root, title and message each stand for one value
	 * that is shared by every layout declaring that id. findViewById returns the first matching
	 * view in the tree it searches, and it returns null when the inflated layout has no view with
	 * that id.
	 */
	public final static int small = R.id.small;
	public final static int webview_seo = R.id.webview_seo;
	public final static int large = R.id.large;
	public final static int normal = R.id.normal;
	public final static int tvTableChangeMoney_SoTien = R.id.tvTableChangeMoney_SoTien;
	public final static int tbRateList_Money = R.id.tbRateList_Money;
	public final static int tbRateList_MoneyHeader = R.id.tbRateList_MoneyHeader;
	public final static int lvMoney = R.id.lvMoney;
	public final static int btnCardAccept = R.id.btnCardAccept;
	public final static int editSeri = R.id.editSeri;
	public final static int editCodePin = R.id.editCodePin;
	public final static int relaCard = R.id.relaCard;
	public final static int relaCard_desc = R.id.relaCard_desc;
	/**
	 * Default-style names like RelativeLayout1, imageView2 and textView1 are still a single
	 * app-wide value each. Two layouts that both declare textView1 share this field, so the view
	 * you get back depends only on which tree the lookup runs on.
	 */
	public final static int RelativeLayout1 = R.id.RelativeLayout1;
	public final static int lvContent = R.id.lvContent;
	public final static int imageView2 = R.id.imageView2;
	public final static int imageView4 = R.id.imageView4;
	/**
	 * message and message2 are two separate IDs. A lookup with one never returns a view declared
	 * with the other.
	 */
	public final static int message = R.id.message;
	public final static int flClose = R.id.flClose;
	public final static int image_chat_mebutton = R.id.image_chat_mebutton;
	public final static int tvCard_desc = R.id.tvCard_desc;
	public final static int textView1 = R.id.textView1;
	public final static int textView2 = R.id.textView2;
	public final static int wvWapsite = R.id.wvWapsite;
	public final static int message2 = R.id.message2;
	public final static int img_status = R.id.img_status;
	public final static int my_popup_me_button =  R.id.my_popup_me_button;
	public final static int layout_body = R.id.layout_body;
	public final static int btn_yes = R.id.btn_yes;
	public final static int tvCoinMessage = R.id.tvCoinMessage;
	public final static int tv_mess_chat = R.id.tv_mess_chat;
	public final static int rlFooter = R.id.rlFooter;
	public final static int imageView1 = R.id.imageView1;
	public final static int progressBar1 = R.id.progressBar1;
	public final static int mobo_icon = R.id.mobo_icon;
	public final static int flBack = R.id.flBack;
	/**
	 * Each _r field is its own ID, separate from its unsuffixed partner. Updating the notification
	 * views under one name leaves the views under the other name untouched unless each one is
	 * looked up.
	 */
	public final static int sdk_mobo_tab_chat_rl_messages_notification = R.id.sdk_mobo_tab_chat_rl_messages_notification;
	public final static int sdk_mobo_tab_chat_tv_notify_messages = R.id.sdk_mobo_tab_chat_tv_notify_messages;
	public final static int sdk_mobo_tab_chat_rl_messages_notification_r = R.id.sdk_mobo_tab_chat_rl_messages_notification_r;
	public final static int sdk_mobo_tab_chat_tv_notify_messages_r = R.id.sdk_mobo_tab_chat_tv_notify_messages_r;
	public final static int image_account_mebutton2 = R.id.image_account_mebutton2;;
	public final static int image_event_mebutton = R.id.image_event_mebutton;
	public final static int popup_support = R.id.popup_support;
	public final static int image_chat_mebutton2 = R.id.image_chat_mebutton2;
	public final static int popup_chat = R.id.popup_chat;
	public final static int image_game_mebutton2 = R.id.image_game_mebutton2;
	public final static int btnBankAccept = R.id.btnBankAccept;
	public final static int login_ll_fb = R.id.login_ll_fb;
	public final static int frame_tab_2 = R.id.frame_tab_2;
	public final static int back_ground = R.id.back_ground;
	public final static int popup_me_button_left = R.id.popup_me_button_left;
	public final static int image_account_mebutton = R.id.image_account_mebutton;
	public final static int image_game_mebutton = R.id.image_game_mebutton;
	public final static int layout_chat_right = R.id.layout_chat_right;
	
	public final static int btn_no = R.id.btn_no;
	public final static int image_tab_1 = R.id.image_tab_1;
	public final static int tvMoney = R.id.tvMoney;
	
	/**
	 * findViewById returns a plain View, which the caller casts to the widget class the layout
	 * declares. If this ID is found on a view of another class in the searched tree, the cast
	 * throws ClassCastException.
	 */
	public final static int ivClose = R.id.ivClose;	
	public final static int ivBack = R.id.ivBack;
	public final static int ivShadow = R.id.ivShadow;
	public final static int f_header = R.id.f_header;	
	public final static int f_content= R.id.f_content;
	public final static int tvSubTitle = R.id.tvSubTitle;
	public final static int rlHeader = R.id.rlHeader;
	public final static int rlSubTitle = R.id.rlSubTitle;
	public final static int relaSeri = R.id.relaSeri;
	public final static int llSeri = R.id.llSeri;
	public final static int tvSeri = R.id.tvSeri;
	public final static int llPin = R.id.llPin;
	public final static int tvCodePin = R.id.tvCodePin;
	public final static int fraSeriPinLine = R.id.fraSeriPinLine;
	public final static int root = R.id.root;
	public final static int welcome_text_username = R.id.welcome_text_username;
	public final static int welcome_text_mytext = R.id.welcome_text_mytext;
	public final static int logo_image = R.id.logo_image;
	/**
	 * This field has the same name as LayoutIdResources.com_facebook_picker_title_bar, but it is
	 * read from R.id. The two fields hold values of different resource types and cannot stand in
	 * for each other: inflating this one or looking up the other as a view does not give the
	 * intended resource.
	 */
	public final static int com_facebook_picker_title_bar = R.id.com_facebook_picker_title_bar;
	public final static int welcome_text = R.id.welcome_text;
	public final static int me_button_wellcome_text = R.id.me_button_wellcome_text;
	public final static int mesdk_top_view_icon = R.id.mesdk_top_view_icon;
	public final static int sdk_dialog_layout = R.id.sdk_dialog_layout;
	public final static int f_footer = R.id.f_footer;
	public final static int textView3 = R.id.textView3;
	public final static int textView4 = R.id.textView4;
	public final static int layout_wellcome_message = R.id.layout_wellcome_message;
	
	public final static int dashlone = R.id.dashlone;
	
	public final static int popup_account_left = R.id.popup_account_left;
	/**
	 * layout_root, root, layout_top and layout_body are distinct IDs despite their similar names.
	 * The field used must match the id written in the layout being searched.
	 */
	public final static int layout_root = R.id.layout_root;
	public final static int layout_top = R.id.layout_top;
	public final static int popup_me_button = R.id.popup_me_button;
	public final static int well_come_text_header = R.id.well_come_text_header;
	public final static int com_facebook_tooltip_bubble_view_top_pointer = R.id.com_facebook_tooltip_bubble_view_top_pointer;
	public final static int wellcome_message_name = R.id.wellcome_message_name;
	public final static int layout_chat_left = R.id.layout_chat_left;
	public final static int popup_game = R.id.popup_game;
	public final static int popup_game_left = R.id.popup_game_left;
	public final static int popup_chat_support_left = R.id.popup_chat_support_left;
	public final static int popup_chat_left = R.id.popup_chat_left;
	public final static int imageviewdialog = R.id.imageviewdialog;
	///card
	public final static int tvFormInputInfo = R.id.tvFormInputInfo;
	/**
	 * The FormInput and FormSelect fields each cover a label, an info text, a value or edit view,
	 * a container and a submit button. A lookup only finds a view when it runs on an inflated tree
	 * that declares that id, so checking for null guards against using them on the wrong layout.
	 */
	public final static int editFormInput = R.id.editFormInput;
	public final static int tvFormInput = R.id.tvFormInput;
	public final static int llFormInput = R.id.llFormInput;
	public final static int relaFormInput = R.id.relaFormInput;
	public final static int tvFormSelectInfo = R.id.tvFormSelectInfo;
	public final static int tvFormSelectArrowDown = R.id.tvFormSelectArrowDown;
	public final static int lvFormSelectValue = R.id.lvFormSelectValue;
	public final static int tvFormSelectValue = R.id.tvFormSelectValue;
	public final static int tvFormSelectTitle = R.id.tvFormSelectTitle;
	public final static int rlFormSelectZone = R.id.rlFormSelectZone;
	public final static int relaFormSelect = R.id.relaFormSelect;
	public final static int tvRateList_arrowdown = R.id.tvRateList_arrowdown;
	public final static int lvRateList_Money = R.id.lvRateList_Money;
	public final static int tvRateList_selectText = R.id.tvRateList_selectText;
	public final static int rlRateList_selectbox = R.id.rlRateList_selectbox;
	public final static int tvRateList_title = R.id.tvRateList_title;
	public final static int rlRateList = R.id.rlRateList;
	/**
	 * Bank IDs come in distinct sets for the OTP step (BankCardOTP), the card input step
	 * (BankCardInput) and the bank screen (relaBank, btnBankAccept). Each name resolves to its own
	 * value even where the suffixes repeat.
	 */
	public final static int relaBankCardOTP = R.id.relaBankCardOTP;
	public final static int relaBank = R.id.relaBank;
	public final static int btnBankCardOTP_continue = R.id.btnBankCardOTP_continue;
	public final static int tvBankCardOTP_Desc = R.id.tvBankCardOTP_Desc ;
	public final static int editBankCardOTP_pass = R.id.editBankCardOTP_pass;
	public final static int btnBankCardContinue  = R.id.btnBankCardContinue ;
	public final static int btnFormInputSubmit  = R.id.btnFormInputSubmit ;
	public final static int btnFormSelectSubmit  = R.id.btnFormSelectSubmit ;
	public final static int rlBankChangeMoney2 = R.id.rlBankChangeMoney2  ;
	public final static int tvTableChangeMoney_TienGame = R.id.tvTableChangeMoney_TienGame;
	public final static int editBankCardInput_number = R.id.editBankCardInput_number ;
	public final static int rlBankCardInput_form1=R.id.rlBankCardInput_form1;
	public final static int editBankCardInput_name = R.id.editBankCardInput_name;
	public final static int llBankCardInput_form2 = R.id.llBankCardInput_form2;
	public final static int tvBankCardInput_Desc=R.id.tvBankCardInput_Desc;
	public final static int tvBankCardInput_dateinfo=R.id.tvBankCardInput_dateinfo;
	/**
	 * Month and year have separate IDs, so reading both values takes two lookups and two reads.
	 * Either lookup can come back null on a layout that lacks that view.
	 */
	public final static int etBankCardInput_month = R.id.etBankCardInput_month;
	public final static int etBankCardInput_year = R.id.etBankCardInput_year;
	public final static int tvBankCardInput_phancachnam = R.id.tvBankCardInput_phancachnam;
	public final static int svBankCardInput = R.id.svBankCardInput;
	public final static int llSeri10 = R.id.llSeri10 ;
	public final static int tvListMoney = R.id.tvListMoney ;
	
	
	///mopay
	public final static int ivMoPayWallet_Setting = R.id.ivMoPayWallet_Setting ;
	public final static int tvMoPayWallet_MCoin = R.id.tvMoPayWallet_MCoin ;
	public final static int tvMoPayWallet_Price = R.id.tvMoPayWallet_Price ;
	public final static int tvMoPayWallet_Name = R.id.tvMoPayWallet_Name ;
	public final static int ivMoPayWallet_Avatar = R.id.ivMoPayWallet_Avatar ;
	public final static int llMoPayWallet_UserInfo = R.id.llMoPayWallet_UserInfo ;
	public final static int llMoPayWallet_setting = R.id.llMoPayWallet_setting ;
	public final static int svWallet = R.id.svWallet ;
	public final static int relaMopayTitle = R.id.relaMopayTitle;
	public final static int tvMoPayTitle = R.id.tvMoPayTitle;
	public final static int relaMoPaySubTitle = R.id.relaMoPaySubTitle;
	public final static int tvMoPaySubTitleUp = R.id.tvMoPaySubTitleUp;
	public final static int tvMoPaySubTitleDown = R.id.tvMoPaySubTitleDown;
	public final static int ivMoPayIconNext = R.id.ivMoPayIconNext;
	public final static int ivMoPayIconLogo = R.id.ivMoPayIconLogo;
	public final static int tvPrice = R.id.tvPrice ;
	public final static int btnMoPayWallet_Continue = R.id.btnMoPayWallet_Continue ;
	public final static int ivMoPayWallet_Next = R.id.ivMoPayWallet_Next;
	public final static int tvMoPayWallet_Info1 = R.id.tvMoPayWallet_Info1;
	public final static int editMoPayWallet_Price = R.id.editMoPayWallet_Price;
	public final static int tvMoPayWallet_Money = R.id.tvMoPayWallet_Money;
	public final static int tvMoPayWallet_Info2=R.id.tvMoPayWallet_Info2;
	public final static int tvMyCoins=R.id.tvMyCoins;
	public final static int llMyCoins=R.id.llMyCoins;
	public final static int btnMyCoinsContinue = R.id.btnMyCoinsContinue;
	public final static int tvDescCoin= R.id.tvDescCoin;
	
	//dialog
	public final static int title = R.id.title;
	public final static int tvMoboDialogTitle = R.id.tvMoboDialogTitle;
	/**
	 * The ForceUpdate and ForeUpdate fields are IDs distinct from the plain dialog IDs beside
	 * them. Looking up btnMoboDialog1 or tvDialogMessage on a tree that declares only the
	 * force-update variants returns null, so code for that layout has to use these variant fields.
	 */
	public final static int tvMoboDialogTitleForeUpdate = R.id.tvMoboDialogTitleForeUpdate;
	public final static int btnMoboDialog1 = R.id.btnMoboDialog1;
	public final static int btnMoboDialog1ForceUpdate = R.id.btnMoboDialog1ForceUpdate;
	public final static int tvMoboDialogSeperator = R.id.tvMoboDialogSeperator;
	public final static int btnMoboDialog2 = R.id.btnMoboDialog2;
	public final static int tvMoboDialogButtonSeperation = R.id.tvMoboDialogButtonSeperation;
	public final static int tvDialogMessage = R.id.tvDialogMessage;
	public final static int tvDialogMessageForceUpdate = R.id.tvDialogMessageForceUpdate;
	public final static int layout_root_force_update = R.id.layout_root_force_update;
	/**
	 * The chat error IDs (background layout plus retry, delete and destroy texts) are four
	 * separate values. A click listener set through one of them reaches only the view declared
	 * with that exact id.
	 */
	public final static int sdk_mobo_dialog_chat_error_background_layout = R.id.sdk_mobo_dialog_chat_error_background_layout;
	public final static int sdk_mobo_dialog_chat_error_tv_retry = R.id.sdk_mobo_dialog_chat_error_tv_retry;
	public final static int sdk_mobo_dialog_chat_error_tv_delete = R.id.sdk_mobo_dialog_chat_error_tv_delete;
	public final static int sdk_mobo_dialog_chat_error_tv_destroy = R.id.sdk_mobo_dialog_chat_error_tv_destroy;
	
	public final static int calc_clear_txt_Prise = R.id.calc_clear_txt_Prise;
	/**
	 * The account_info fields pair a value view with a _lbl label view for user name, email and
	 * id. Label and value are separate IDs, so setting text through one leaves the other
	 * unchanged.
	 */
	public final static int account_info_tv_usename_lbl = R.id.account_info_tv_usename_lbl;
	public final static int account_info_tv_email = R.id.account_info_tv_email;
	public final static int account_info_tv_email_lbl = R.id.account_info_tv_email_lbl;
	public final static int account_info_tv_id = R.id.account_info_tv_id;
	public final static int account_info_tv_id_lbl = R.id.account_info_tv_id_lbl;
	public final static int account_info_tv_usename = R.id.account_info_tv_usename;
	
	/**
	 * The login_ and reg_ fields stay distinct even where the rest of the name matches, as with
	 * login_et_pass and reg_et_pass. Reading the password from the wrong one reads a different
	 * view, or gets null if the current layout lacks it.
	 */
	public final static int login_et_usename = R.id.login_et_usename;
	public final static int login_et_pass = R.id.login_et_pass;
	public final static int reg_et_confirm_pass = R.id.reg_et_confirm_pass;
	public final static int reg_et_pass = R.id.reg_et_pass;
	public final static int reg_et_username = R.id.reg_et_username;
	public final static int reg_et_email = R.id.reg_et_email;
	
	/**
	 * The _ib_ and _rl_ fields name separate clickable views. Clear, close, confirm and back each
	 * have their own ID per screen, so a handler set for login does not fire for register.
	 */
	public final static int login_ib_close = R.id.login_ib_close;
	public final static int login_rl_clear_username = R.id.login_rl_clear_username;
	public final static int login_ib_confirm = R.id.login_ib_confirm;
	public final static int login_rl_clear_pass = R.id.login_rl_clear_pass;
	public final static int login_ib_reg = R.id.login_ib_reg;
	public final static int reg_ib_clear_confirm_pass = R.id.reg_ib_clear_confirm_pass;
	public final static int reg_ib_clear_pass = R.id.reg_ib_clear_pass;
	public final static int reg_ib_clear_email = R.id.reg_ib_clear_email;
	public final static int register_rl_header = R.id.register_rl_header;
	public final static int reg_btn_confirm = R.id.reg_btn_confirm;
	public final static int reg_ib_back = R.id.reg_ib_back;
	
	public final static int account_rl_account_info = R.id.account_rl_account_info;
	public final static int account_rl_changepass = R.id.account_rl_changepass;
	public final static int account_rl_logout = R.id.account_rl_logout;
	public final static int account_info_ib_back = R.id.account_info_ib_back;
	
	public final static int login_rl_header = R.id.login_rl_header;
	public final static int login_rl_footer = R.id.login_rl_footer;
	public final static int login_ll_forget = R.id.login_ll_forget;
	public final static int login_ll_password = R.id.login_ll_password;
	public final static int login_ll_username = R.id.login_ll_username;
	
	/**
	 * The com_facebook_ view IDs compile only while R.id defines each of these names. Removing the
	 * resources that declare them stops this class from compiling, even if no caller reads the
	 * fields.
	 */
	public final static int com_facebook_body_frame = R.id.com_facebook_body_frame;
	public final static int com_facebook_button_xout = R.id.com_facebook_button_xout;
	public final static int com_facebook_picker_activity_circle = R.id.com_facebook_picker_activity_circle;
	public final static int com_facebook_picker_list_view = R.id.com_facebook_picker_list_view;
	public final static int com_facebook_login_activity_progress_bar = R.id.com_facebook_login_activity_progress_bar;
	public final static int com_facebook_picker_checkbox = R.id.com_facebook_picker_checkbox;
	public final static int com_facebook_picker_checkbox_stub = R.id.com_facebook_picker_checkbox_stub;
	public final static int com_facebook_picker_image = R.id.com_facebook_picker_image;
	public final static int com_facebook_picker_list_section_header = R.id.com_facebook_picker_list_section_header;
	public final static int com_facebook_picker_profile_pic_stub = R.id.com_facebook_picker_profile_pic_stub;
	public final static int com_facebook_picker_row_activity_circle = R.id.com_facebook_picker_row_activity_circle;
	public final static int com_facebook_picker_search_text = R.id.com_facebook_picker_search_text;
	public final static int com_facebook_picker_title = R.id.com_facebook_picker_title;
	public final static int com_facebook_picker_title_bar_stub = R.id.com_facebook_picker_title_bar_stub;
	public final static int com_facebook_picker_top_bar = R.id.com_facebook_picker_top_bar;
	public final static int com_facebook_picker_done_button = R.id.com_facebook_picker_done_button;
	public final static int com_facebook_picker_divider = R.id.com_facebook_picker_divider;
	public final static int com_facebook_search_bar_view = R.id.com_facebook_search_bar_view;
	public final static int picker_subtitle = R.id.picker_subtitle;
	public final static int com_facebook_tooltip_bubble_view_bottom_pointer = R.id.com_facebook_tooltip_bubble_view_bottom_pointer;
	public final static int com_facebook_tooltip_bubble_view_text_body = R.id.com_facebook_tooltip_bubble_view_text_body;
	public final static int com_facebook_usersettingsfragment_login_button = R.id.com_facebook_usersettingsfragment_login_button;
	public final static int com_facebook_usersettingsfragment_logo_image = R.id.com_facebook_usersettingsfragment_logo_image;
	public final static int com_facebook_usersettingsfragment_profile_name = R.id.com_facebook_usersettingsfragment_profile_name;
	
	
	/**
	 * popup_event and popup_event_left follow the same left and unsuffixed pairing as popup_game
	 * and popup_game_left, with one independent ID per name.
	 */
	public final static int popup_event = R.id.popup_event;
	public final static int popup_event_left = R.id.popup_event_left;
	public final static int tvBankDisplayMoney = R.id.tvBankDisplayMoney;
	public final static int tvBankMoney = R.id.tvBankMoney;

}
