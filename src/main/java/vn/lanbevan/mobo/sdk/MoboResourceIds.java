/*
 * Gives 448 integer values fixed names, so other code can write a field name in place of a bare
 * number. Every field is public, static, final and set from an int literal, which makes each a
 * compile-time constant that javac copies into any class that reads it; changing a number here
 * affects a dependent class only after that class is recompiled. The class has no methods and no
 * state that changes. Fields are listed by name, not by value, and the values run from 2131230720
 * to 2131231203.
 */
package vn.lanbevan.mobo.sdk;

/**
 * Being final, the class cannot be subclassed to add or hide names. No constructor is written, so
 * the compiler supplies a public no-argument one, but an instance holds nothing because every
 * member is static. Since each field is a constant expression, it can also serve as a case label
 * in a switch statement.
 */
public final class MoboResourceIds 
{
  /**
   * Account_text (2131231033) ends a run with the Event_ fields below, which take 2131231029
   * through 2131231032. It is listed before them only because the listing is by name; by value it
   * comes after all four.
   */
  public static final int Account_text = 2131231033;
  public static final int Event_content = 2131231030;
  public static final int Event_header = 2131231031;
  public static final int Event_text = 2131231032;
  /**
   * Event_title has the lowest value of the Event_ group (2131231029), one below Event_content. It
   * sits at the end of the group here because "title" sorts after "text" by name.
   */
  public static final int Event_title = 2131231029;
  /**
   * The Game_ fields fill 2131231034 to 2131231043, directly after Account_text. By value the
   * order is header, tab_game, tab_gm_error, tab_chat, tab_event, tab_account,
   * tab_account_setting, then the three system_unsupport fields for game, chat and event
   * (2131231041 to 2131231043).
   */
  public static final int Game_header = 2131231034;
  public static final int Game_system_unsupport_chat = 2131231042;
  public static final int Game_system_unsupport_event = 2131231043;
  public static final int Game_system_unsupport_game = 2131231041;
  public static final int Game_tab_account = 2131231039;
  public static final int Game_tab_account_setting = 2131231040;
  public static final int Game_tab_chat = 2131231037;
  public static final int Game_tab_event = 2131231038;
  public static final int Game_tab_game = 2131231035;
  public static final int Game_tab_gm_error = 2131231036;
  /**
   * LayerAccount_ holds 2131231014 to 2131231016 (update_profile, changepass, signout). The
   * lowercase layeraccount_ fields further down continue at 2131231017, so the two prefixes are
   * adjacent by value even though case-sensitive name order places them more than two hundred
   * lines apart.
   */
  public static final int LayerAccount_changepass = 2131231015;
  public static final int LayerAccount_signout = 2131231016;
  public static final int LayerAccount_update_profile = 2131231014;
  /**
   * The 22 LayerActiveAccount_ fields cover exactly 2131230883 through 2131230904 with no gaps,
   * since 2131230904 − 2131230883 + 1 = 22. By value they start with title_mobo, pin, password,
   * next and change_phone, then come the dialog groups: resend_pin (2131230888–2131230891),
   * self_active (2131230892–2131230893), active_success (2131230894–2131230897), then tooltips,
   * change_account and the two empty-field entries.
   */
  public static final int LayerActiveAccount_change_phone = 2131230887;
  public static final int LayerActiveAccount_dialog_active_success_content = 2131230895;
  public static final int LayerActiveAccount_dialog_active_success_left_button = 2131230896;
  public static final int LayerActiveAccount_dialog_active_success_right_button = 2131230897;
  public static final int LayerActiveAccount_dialog_active_success_title = 2131230894;
  public static final int LayerActiveAccount_dialog_change_account_content = 2131230902;
  public static final int LayerActiveAccount_dialog_change_account_left_button = 2131230900;
  public static final int LayerActiveAccount_dialog_change_account_right_button = 2131230901;
  public static final int LayerActiveAccount_dialog_change_account_title = 2131230899;
  public static final int LayerActiveAccount_dialog_pass_empty = 2131230904;
  public static final int LayerActiveAccount_dialog_pin_empty = 2131230903;
  public static final int LayerActiveAccount_dialog_resend_pin_content = 2131230891;
  public static final int LayerActiveAccount_dialog_resend_pin_left_button = 2131230889;
  public static final int LayerActiveAccount_dialog_resend_pin_right_button = 2131230890;
  public static final int LayerActiveAccount_dialog_resend_pin_title = 2131230888;
  public static final int LayerActiveAccount_dialog_self_active_button = 2131230893;
  public static final int LayerActiveAccount_dialog_self_active_title = 2131230892;
  public static final int LayerActiveAccount_next = 2131230886;
  public static final int LayerActiveAccount_password = 2131230885;
  public static final int LayerActiveAccount_pin = 2131230884;
  public static final int LayerActiveAccount_title_mobo = 2131230883;
  public static final int LayerActiveAccount_tooltips = 2131230898;
  /**
   * LayerActivePhoneInvalid_ is listed before LayerActivePhone_ because the character 'I' (73)
   * sorts below '_' (95). Its ten fields take 2131230873 through 2131230882, ending one below
   * LayerActiveAccount_title_mobo.
   */
  public static final int LayerActivePhoneInvalid_button_continues = 2131230876;
  public static final int LayerActivePhoneInvalid_button_login = 2131230877;
  public static final int LayerActivePhoneInvalid_dialog_change_account_button_left = 2131230879;
  public static final int LayerActivePhoneInvalid_dialog_change_account_button_right = 2131230880;
  public static final int LayerActivePhoneInvalid_dialog_change_account_content = 2131230881;
  public static final int LayerActivePhoneInvalid_dialog_change_account_title = 2131230878;
  public static final int LayerActivePhoneInvalid_hint = 2131230882;
  public static final int LayerActivePhoneInvalid_other_phone_number = 2131230875;
  public static final int LayerActivePhoneInvalid_phone_activated = 2131230873;
  public static final int LayerActivePhoneInvalid_phone_number_used = 2131230874;
  /**
   * These twelve LayerActivePhone_ fields fill 2131230905 to 2131230916, starting right after
   * LayerActiveAccount_dialog_pass_empty (2131230904). The phone_used dialog has two titles, at
   * 2131230908 and 2131230909, and three content values, at 2131230912 to 2131230914. The plain
   * entries are followed by the map_account variants.
   */
  public static final int LayerActivePhone_dialog_phone_used_content = 2131230912;
  public static final int LayerActivePhone_dialog_phone_used_content_map_account = 2131230913;
  public static final int LayerActivePhone_dialog_phone_used_content_map_account_confirm = 2131230914;
  public static final int LayerActivePhone_dialog_phone_used_left_button = 2131230910;
  public static final int LayerActivePhone_dialog_phone_used_right_button = 2131230911;
  public static final int LayerActivePhone_dialog_phone_used_title = 2131230908;
  public static final int LayerActivePhone_dialog_phone_used_title_map_account = 2131230909;
  public static final int LayerActivePhone_header = 2131230916;
  public static final int LayerActivePhone_hint = 2131230915;
  public static final int LayerActivePhone_next = 2131230906;
  public static final int LayerActivePhone_title_mobo = 2131230905;
  public static final int LayerActivePhone_use_other_account = 2131230907;
  /**
   * LayerChangePassword_ spans 2131231003 to 2131231013, eleven fields in eleven consecutive
   * values. header has the lowest value. The four dialog_error fields close the run, in the value
   * order new_password, old_password, confirm_new_password, password_not_match.
   */
  public static final int LayerChangePassword_dialog_error_confirm_new_password = 2131231012;
  public static final int LayerChangePassword_dialog_error_new_password = 2131231010;
  public static final int LayerChangePassword_dialog_error_old_password = 2131231011;
  public static final int LayerChangePassword_dialog_error_password_not_match = 2131231013;
  public static final int LayerChangePassword_header = 2131231003;
  public static final int LayerChangePassword_new_password = 2131231006;
  public static final int LayerChangePassword_old_password = 2131231005;
  public static final int LayerChangePassword_retype_new_password = 2131231007;
  public static final int LayerChangePassword_save = 2131231009;
  public static final int LayerChangePassword_show_password = 2131231008;
  public static final int LayerChangePassword_title_mobo = 2131231004;
  /**
   * LayerCreateNewPassword_ covers 2131230921 to 2131230931. The wrong_pin entries are split: its
   * title and button take 2131230924 and 2131230925, while dialog_wrong_pin itself comes later, at
   * 2131230930, just before dialog_new_password at 2131230931.
   */
  public static final int LayerCreateNewPassword_dialog_new_password = 2131230931;
  public static final int LayerCreateNewPassword_dialog_wrong_pin = 2131230930;
  public static final int LayerCreateNewPassword_dialog_wrong_pin_button = 2131230925;
  public static final int LayerCreateNewPassword_dialog_wrong_pin_title = 2131230924;
  public static final int LayerCreateNewPassword_next = 2131230926;
  public static final int LayerCreateNewPassword_other_account = 2131230927;
  public static final int LayerCreateNewPassword_password = 2131230923;
  public static final int LayerCreateNewPassword_pin = 2131230922;
  public static final int LayerCreateNewPassword_resend_pin = 2131230928;
  public static final int LayerCreateNewPassword_title_mobo = 2131230921;
  public static final int LayerCreateNewPassword_tooltip = 2131230929;
  /**
   * The fourteen LayerFacebookInputPhone_ fields occupy 2131230932 through 2131230945, continuing
   * from LayerCreateNewPassword_dialog_new_password. The already_used dialog takes 2131230936 to
   * 2131230940, with dialog_another_phone_number inside that span at 2131230938, and the
   * connect_require dialog takes 2131230941 to 2131230944.
   */
  public static final int LayerFacebookInputPhone_dialog_already_used_content = 2131230937;
  public static final int LayerFacebookInputPhone_dialog_already_used_left_button = 2131230939;
  public static final int LayerFacebookInputPhone_dialog_already_used_right_button = 2131230940;
  public static final int LayerFacebookInputPhone_dialog_already_used_title = 2131230936;
  public static final int LayerFacebookInputPhone_dialog_another_phone_number = 2131230938;
  public static final int LayerFacebookInputPhone_dialog_connect_require_content = 2131230942;
  public static final int LayerFacebookInputPhone_dialog_connect_require_left_button = 2131230943;
  public static final int LayerFacebookInputPhone_dialog_connect_require_right_button = 2131230944;
  public static final int LayerFacebookInputPhone_dialog_connect_require_title = 2131230941;
  public static final int LayerFacebookInputPhone_hint = 2131230945;
  public static final int LayerFacebookInputPhone_next = 2131230934;
  public static final int LayerFacebookInputPhone_phone_hint = 2131230933;
  public static final int LayerFacebookInputPhone_title_mobo = 2131230932;
  public static final int LayerFacebookInputPhone_tooltip = 2131230935;
  /**
   * LayerGuestInputPhone_ is not one block: eight fields take 2131230946 to 2131230953, while
   * dialog_title, content, left_button and right_button sit 69 values further on, at 2131231022 to
   * 2131231025. dialog_resend_pin_title belongs to the first block, at 2131230952.
   */
  public static final int LayerGuestInputPhone_MoboId = 2131230953;
  public static final int LayerGuestInputPhone_active_account = 2131230950;
  public static final int LayerGuestInputPhone_button_continues = 2131230946;
  public static final int LayerGuestInputPhone_change_phone = 2131230951;
  public static final int LayerGuestInputPhone_dialog_content = 2131231023;
  public static final int LayerGuestInputPhone_dialog_left_button = 2131231024;
  public static final int LayerGuestInputPhone_dialog_resend_pin_title = 2131230952;
  public static final int LayerGuestInputPhone_dialog_right_button = 2131231025;
  public static final int LayerGuestInputPhone_dialog_title = 2131231022;
  public static final int LayerGuestInputPhone_other_account = 2131230949;
  public static final int LayerGuestInputPhone_phone_hint = 2131230948;
  public static final int LayerGuestInputPhone_title_mobo = 2131230947;
  /**
   * LayerInputPhone_ uses 2131230860 to 2131230866. The five login_ entries come first by value
   * (invite, edittext_hint, button_continues, facebook_connect_text, now), then the two dialog_
   * entries.
   */
  public static final int LayerInputPhone_dialog_content = 2131230865;
  public static final int LayerInputPhone_dialog_input_phone = 2131230866;
  public static final int LayerInputPhone_login_button_continues = 2131230862;
  public static final int LayerInputPhone_login_edittext_hint = 2131230861;
  public static final int LayerInputPhone_login_facebook_connect_text = 2131230863;
  public static final int LayerInputPhone_login_invite = 2131230860;
  public static final int LayerInputPhone_login_now = 2131230864;
  /**
   * The four LayerLogin_ fields take 2131230917 to 2131230920 in the order greeting, password,
   * hint, next, right after LayerActivePhone_header at 2131230916.
   */
  public static final int LayerLogin_greeting = 2131230917;
  public static final int LayerLogin_hint = 2131230919;
  public static final int LayerLogin_next = 2131230920;
  public static final int LayerLogin_password = 2131230918;
  /**
   * LayerSelectAccount_ values fall in three separate places: character alone at 2131231071, next
   * and title_mobo at 2131230954–2131230955, and the three single_ fields at
   * 2131230857–2131230859.
   */
  public static final int LayerSelectAccount_character = 2131231071;
  public static final int LayerSelectAccount_next = 2131230954;
  public static final int LayerSelectAccount_single_question = 2131230857;
  public static final int LayerSelectAccount_single_signon_active_account = 2131230858;
  public static final int LayerSelectAccount_single_signon_unactive_account = 2131230859;
  public static final int LayerSelectAccount_title_mobo = 2131230955;
  /**
   * LayerSwitchAccount_ covers 2131230956 to 2131230961, starting with title and ending with
   * dialog_content. It follows directly after LayerSelectAccount_title_mobo.
   */
  public static final int LayerSwitchAccount_account = 2131230957;
  public static final int LayerSwitchAccount_create = 2131230958;
  public static final int LayerSwitchAccount_dialog_content = 2131230961;
  public static final int LayerSwitchAccount_manage = 2131230959;
  public static final int LayerSwitchAccount_moboid = 2131230960;
  public static final int LayerSwitchAccount_title = 2131230956;
  /**
   * The 41 LayerUpdateUserInfo_ fields fill 2131230962 through 2131231002 without a gap
   * (2131231002 − 2131230962 + 1 = 41). moboid has the lowest value and text_update_later the
   * highest. The lowercase layerupdateuserinfo_info_glbt lies outside this run, at 2131231070.
   */
  public static final int LayerUpdateUserInfo_activated = 2131230975;
  public static final int LayerUpdateUserInfo_active_now = 2131230976;
  public static final int LayerUpdateUserInfo_birthday = 2131230982;
  public static final int LayerUpdateUserInfo_change_picture = 2131230984;
  public static final int LayerUpdateUserInfo_dialog_btn_connect = 2131230999;
  public static final int LayerUpdateUserInfo_dialog_done_button = 2131230997;
  public static final int LayerUpdateUserInfo_dialog_facebook_connect = 2131231000;
  public static final int LayerUpdateUserInfo_dialog_facebook_content = 2131230989;
  public static final int LayerUpdateUserInfo_dialog_facebook_title = 2131230988;
  public static final int LayerUpdateUserInfo_dialog_image_content = 2131230986;
  public static final int LayerUpdateUserInfo_dialog_image_ok = 2131230987;
  public static final int LayerUpdateUserInfo_dialog_image_title = 2131230985;
  public static final int LayerUpdateUserInfo_dialog_left_button = 2131230990;
  public static final int LayerUpdateUserInfo_dialog_remove_facebook_fail = 2131230998;
  public static final int LayerUpdateUserInfo_dialog_right_button = 2131230991;
  public static final int LayerUpdateUserInfo_dialog_skip = 2131231001;
  public static final int LayerUpdateUserInfo_dialog_title = 2131230996;
  public static final int LayerUpdateUserInfo_dialog_username_button = 2131230993;
  public static final int LayerUpdateUserInfo_dialog_username_content = 2131230994;
  public static final int LayerUpdateUserInfo_dialog_username_invalid_char = 2131230995;
  public static final int LayerUpdateUserInfo_dialog_username_title = 2131230992;
  public static final int LayerUpdateUserInfo_email = 2131230981;
  public static final int LayerUpdateUserInfo_facebook_connect = 2131230978;
  public static final int LayerUpdateUserInfo_facebook_connected = 2131230977;
  public static final int LayerUpdateUserInfo_facebook_hint = 2131230983;
  public static final int LayerUpdateUserInfo_moboid = 2131230962;
  public static final int LayerUpdateUserInfo_moboid_portrail = 2131230963;
  public static final int LayerUpdateUserInfo_name = 2131230980;
  public static final int LayerUpdateUserInfo_save = 2131230979;
  public static final int LayerUpdateUserInfo_text_update_later = 2131231002;
  public static final int LayerUpdateUserInfo_title_birthday = 2131230965;
  public static final int LayerUpdateUserInfo_title_email = 2131230967;
  public static final int LayerUpdateUserInfo_title_facebook = 2131230970;
  public static final int LayerUpdateUserInfo_title_facebook_portrail = 2131230971;
  public static final int LayerUpdateUserInfo_title_female = 2131230973;
  public static final int LayerUpdateUserInfo_title_glbt = 2131230974;
  public static final int LayerUpdateUserInfo_title_male = 2131230972;
  public static final int LayerUpdateUserInfo_title_name = 2131230964;
  public static final int LayerUpdateUserInfo_title_phone = 2131230968;
  public static final int LayerUpdateUserInfo_title_phone_portrail = 2131230969;
  public static final int LayerUpdateUserInfo_title_sex = 2131230966;
  /**
   * LayerWelcomeMessage_ takes 2131230867 to 2131230869: greeting_inactive comes below the two
   * active greetings. The similar layer_well_come_message_ fields continue at 2131230870 to
   * 2131230872, and well_come_message_ sits earlier, at 2131230854 to 2131230856.
   */
  public static final int LayerWelcomeMessage_greeting_active = 2131230868;
  public static final int LayerWelcomeMessage_greeting_active_wellcome = 2131230869;
  public static final int LayerWelcomeMessage_greeting_inactive = 2131230867;
  /**
   * MoboAPI_ uses 2131231066 to 2131231068 in the order content, title, button. UpdateVersion_
   * below uses 2131231026 to 2131231028 in the order title, ok, cancel.
   */
  public static final int MoboAPI_dialog_callfunction_button = 2131231068;
  public static final int MoboAPI_dialog_callfunction_content = 2131231066;
  public static final int MoboAPI_dialog_callfunction_title = 2131231067;
  public static final int UpdateVersion_dialog_button_cancel = 2131231028;
  public static final int UpdateVersion_dialog_button_ok = 2131231027;
  public static final int UpdateVersion_dialog_title = 2131231026;
  /**
   * ads_converstionId, ads_label and ads_value take 2131230835 to 2131230837, and app_id follows
   * at 2131230838. Together with the mobosdk_, key, id and log fields they form the run 2131230827
   * to 2131230840, scattered across the listing by name.
   */
  public static final int ads_converstionId = 2131230835;
  public static final int ads_label = 2131230836;
  public static final int ads_value = 2131230837;
  public static final int app_id = 2131230838;
  /**
   * The com_facebook_ fields fill 2131230720 through 2131230745, 26 fields in 26 consecutive
   * values. 2131230720, on dialogloginactivity_ok_button, is the smallest number in the class. No
   * field here uses 2131230746 through 2131230781; the next value is google_inapp_public_key at
   * 2131230782.
   */
  public static final int com_facebook_choose_friends = 2131230735;
  public static final int com_facebook_dialogloginactivity_ok_button = 2131230720;
  public static final int com_facebook_internet_permission_error_message = 2131230739;
  public static final int com_facebook_internet_permission_error_title = 2131230738;
  public static final int com_facebook_loading = 2131230737;
  public static final int com_facebook_loginview_cancel_action = 2131230726;
  public static final int com_facebook_loginview_log_in_button = 2131230722;
  public static final int com_facebook_loginview_log_out_action = 2131230725;
  public static final int com_facebook_loginview_log_out_button = 2131230721;
  public static final int com_facebook_loginview_logged_in_as = 2131230723;
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131230724;
  public static final int com_facebook_logo_content_description = 2131230727;
  public static final int com_facebook_nearby = 2131230736;
  public static final int com_facebook_picker_done_button_text = 2131230734;
  public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131230732;
  public static final int com_facebook_placepicker_subtitle_format = 2131230731;
  public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131230733;
  public static final int com_facebook_requesterror_password_changed = 2131230742;
  public static final int com_facebook_requesterror_permissions = 2131230744;
  public static final int com_facebook_requesterror_reconnect = 2131230743;
  public static final int com_facebook_requesterror_relogin = 2131230741;
  public static final int com_facebook_requesterror_web_login = 2131230740;
  public static final int com_facebook_tooltip_default = 2131230745;
  public static final int com_facebook_usersettingsfragment_log_in_button = 2131230728;
  public static final int com_facebook_usersettingsfragment_logged_in = 2131230729;
  public static final int com_facebook_usersettingsfragment_not_logged_in = 2131230730;
  /**
   * common_title_ uses 2131230850 to 2131230853 in the order report, ok, cancel, payment,
   * immediately after the cube_ptr_ run.
   */
  public static final int common_title_cancel = 2131230852;
  public static final int common_title_ok = 2131230851;
  public static final int common_title_payment = 2131230853;
  public static final int common_title_report = 2131230850;
  /**
   * The nine cube_ptr_ fields take 2131230841 to 2131230849. By value they go pull_down,
   * pull_down_to_refresh, release_to_refresh, refreshing, refresh_complete, last_update, then
   * seconds_ago, minutes_ago and hours_ago.
   */
  public static final int cube_ptr_hours_ago = 2131230849;
  public static final int cube_ptr_last_update = 2131230846;
  public static final int cube_ptr_minutes_ago = 2131230848;
  public static final int cube_ptr_pull_down = 2131230841;
  public static final int cube_ptr_pull_down_to_refresh = 2131230842;
  public static final int cube_ptr_refresh_complete = 2131230845;
  public static final int cube_ptr_refreshing = 2131230844;
  public static final int cube_ptr_release_to_refresh = 2131230843;
  public static final int cube_ptr_seconds_ago = 2131230847;
  /**
   * error_dialog_ spans 2131231051 to 2131231061, eleven fields, with map_account lowest and
   * phone_invalid highest. The four plain error_ fields continue at 2131231062 to 2131231065 in
   * the order server_data_dialog, server_not_found_api, pass, entry.
   */
  public static final int error_dialog_button = 2131231053;
  public static final int error_dialog_button_ok = 2131231054;
  public static final int error_dialog_button_repeat = 2131231055;
  public static final int error_dialog_button_try_again = 2131231056;
  public static final int error_dialog_manual_active_button = 2131231060;
  public static final int error_dialog_manual_active_content = 2131231059;
  public static final int error_dialog_manual_active_title = 2131231058;
  public static final int error_dialog_map_account = 2131231051;
  public static final int error_dialog_network_fail = 2131231057;
  public static final int error_dialog_phone_invalid = 2131231061;
  public static final int error_dialog_title = 2131231052;
  public static final int error_entry = 2131231065;
  public static final int error_pass = 2131231064;
  public static final int error_server_data_dialog = 2131231062;
  public static final int error_server_not_found_api = 2131231063;
  /**
   * Like every field here, event_secret_key, payment_secret_key, secretkey_id and
   * google_inapp_public_key are ints, so no key text is stored in this class. They take
   * 2131230833, 2131230832, 2131230828 and 2131230782.
   */
  public static final int event_secret_key = 2131230833;
  public static final int facebook_permissions = 2131230834;
  /**
   * footer_ takes 2131231048 to 2131231050 (welcome_another_account, forget_password, resend_pin).
   * The header_ fields before it take 2131231044 to 2131231047, directly after
   * Game_system_unsupport_event.
   */
  public static final int footer_forget_password = 2131231049;
  public static final int footer_resend_pin = 2131231050;
  public static final int footer_welcome_another_account = 2131231048;
  public static final int ga_trackingId = 2131230827;
  public static final int gcm_id = 2131230829;
  /**
   * google_inapp_public_key (2131230782) and mdk_app_name (2131230783) are the two values between
   * the com_facebook_ run and the paymentsdk_ run, which begins at 2131230784.
   */
  public static final int google_inapp_public_key = 2131230782;
  public static final int header_account = 2131231044;
  public static final int header_event = 2131231046;
  public static final int header_phone_activated = 2131231047;
  public static final int header_update_info = 2131231045;
  public static final int layer_well_come_message_wellcome = 2131230870;
  public static final int layer_well_come_message_wellcome_no_replace = 2131230871;
  public static final int layer_well_come_message_wellcome_not_active = 2131230872;
  /**
   * layeraccount_ fills 2131231017 to 2131231021, continuing LayerAccount_signout. Inside the
   * setting group, language_vn (2131231020) is one below language_eng (2131231021), the reverse of
   * their listed order.
   */
  public static final int layeraccount_account_setting = 2131231018;
  public static final int layeraccount_account_setting_language = 2131231019;
  public static final int layeraccount_account_setting_language_eng = 2131231021;
  public static final int layeraccount_account_setting_language_vn = 2131231020;
  public static final int layeraccount_switch_account = 2131231017;
  public static final int layerupdateuserinfo_info_glbt = 2131231070;
  /**
   * log_on_off holds 2131230831, between mobosdk_app (2131230830) and payment_secret_key
   * (2131230832).
   */
  public static final int log_on_off = 2131230831;
  public static final int mdk_app_name = 2131230783;
  /**
   * The double underscore in menu_chat_account__level_button makes it sort before
   * menu_chat_account_level_fail, because '_' (95) is below 'l' (108). By value the button comes
   * after: 2131231081 versus 2131231080.
   */
  public static final int menu_chat_account__level_button = 2131231081;
  public static final int menu_chat_account_level_fail = 2131231080;
  public static final int menu_chat_account_not_active = 2131231078;
  public static final int menu_chat_account_not_active_button = 2131231079;
  /**
   * The add_friend fields run from 2131231151 to 2131231161, but 2131231159 inside that span
   * belongs to menu_chat_compose_chat_support_done. A field added to this group therefore cannot
   * assume the whole range is its own.
   */
  public static final int menu_chat_add_friend_add_friend_button = 2131231158;
  public static final int menu_chat_add_friend_all_friend_added = 2131231157;
  public static final int menu_chat_add_friend_contact_empty = 2131231160;
  public static final int menu_chat_add_friend_location_nofriend = 2131231151;
  public static final int menu_chat_add_friend_location_nogps_content = 2131231156;
  public static final int menu_chat_add_friend_location_nogps_note = 2131231155;
  public static final int menu_chat_add_friend_location_request_sent = 2131231152;
  public static final int menu_chat_add_friend_no_contact_note = 2131231161;
  public static final int menu_chat_add_friend_not_mobo_message = 2131231153;
  public static final int menu_chat_add_friend_title = 2131231154;
  /**
   * The five add_user_to_group error codes are consecutive in suffix order: error_code_0 is
   * 2131231187 and error_code_4 is 2131231191, so code n has the value 2131231187 + n for n from 0
   * to 4.
   */
  public static final int menu_chat_add_user_to_group_error_code_0 = 2131231187;
  public static final int menu_chat_add_user_to_group_error_code_1 = 2131231188;
  public static final int menu_chat_add_user_to_group_error_code_2 = 2131231189;
  public static final int menu_chat_add_user_to_group_error_code_3 = 2131231190;
  public static final int menu_chat_add_user_to_group_error_code_4 = 2131231191;
  /**
   * The admin_mobo fields take 2131231140 and 2131231142 to 2131231148, with
   * menu_chat_assistant_mobo_title between them at 2131231141. Each friend_request field precedes
   * the delete and deny confirmations by value.
   */
  public static final int menu_chat_admin_mobo_delete_all = 2131231146;
  public static final int menu_chat_admin_mobo_delete_confirm_message = 2131231148;
  public static final int menu_chat_admin_mobo_deny_confirm_message = 2131231147;
  public static final int menu_chat_admin_mobo_friend_request = 2131231142;
  public static final int menu_chat_admin_mobo_friend_request_accept = 2131231144;
  public static final int menu_chat_admin_mobo_friend_request_deny = 2131231145;
  public static final int menu_chat_admin_mobo_friend_request_ok = 2131231143;
  public static final int menu_chat_admin_mobo_title = 2131231140;
  public static final int menu_chat_assistant_mobo_title = 2131231141;
  /**
   * The menu_chat_compose_chat_ fields are spread out. The four status values run seen, sending,
   * sent, error at 2131231097 to 2131231100. The pull values run pull_loading, pull_update,
   * pull_to_load, release_to_load at 2131231104 to 2131231107. The group name and avatar changes
   * take 2131231108 and 2131231109.
   */
  public static final int menu_chat_compose_chat_at = 2131231119;
  public static final int menu_chat_compose_chat_group_avatar_changed = 2131231109;
  public static final int menu_chat_compose_chat_group_name_changed = 2131231108;
  public static final int menu_chat_compose_chat_header_title = 2131231082;
  public static final int menu_chat_compose_chat_leave_group = 2131231129;
  public static final int menu_chat_compose_chat_other_media_message = 2131231130;
  public static final int menu_chat_compose_chat_pull_loading = 2131231104;
  public static final int menu_chat_compose_chat_pull_to_load = 2131231106;
  public static final int menu_chat_compose_chat_pull_update = 2131231105;
  public static final int menu_chat_compose_chat_release_to_load = 2131231107;
  public static final int menu_chat_compose_chat_status_error = 2131231100;
  public static final int menu_chat_compose_chat_status_seen = 2131231097;
  public static final int menu_chat_compose_chat_status_sending = 2131231098;
  public static final int menu_chat_compose_chat_status_sent = 2131231099;
  public static final int menu_chat_compose_chat_support_done = 2131231159;
  public static final int menu_chat_compose_friend_search_hint = 2131231103;
  public static final int menu_chat_compose_message_button = 2131231076;
  public static final int menu_chat_compose_message_chat_input_hint = 2131231092;
  public static final int menu_chat_compose_message_chat_no_mess = 2131231090;
  public static final int menu_chat_compose_message_chat_no_mess_want_to_say = 2131231091;
  public static final int menu_chat_compose_message_chat_send = 2131231089;
  public static final int menu_chat_compose_message_load_more_friend = 2131231096;
  public static final int menu_chat_compose_message_nofriend_mobo_download = 2131231093;
  public static final int menu_chat_compose_message_nofriend_search_title = 2131231095;
  public static final int menu_chat_compose_message_nofriend_title = 2131231094;
  public static final int menu_chat_compose_message_title = 2131231077;
  public static final int menu_chat_compose_recent_connected = 2131231111;
  public static final int menu_chat_compose_recent_connecting = 2131231110;
  public static final int menu_chat_compose_recent_multi_media_message = 2131231132;
  public static final int menu_chat_compose_recent_search_hint = 2131231112;
  public static final int menu_chat_compose_recent_single_media_message = 2131231131;
  /**
   * The four create_group error codes take 2131231183 to 2131231186, directly below
   * add_user_to_group_error_code_0. Adding 4 to create_group_error_code_0 gives 2131231187, which
   * is the add_user code 0, not a fifth create code.
   */
  public static final int menu_chat_create_group_error_code_0 = 2131231183;
  public static final int menu_chat_create_group_error_code_1 = 2131231184;
  public static final int menu_chat_create_group_error_code_2 = 2131231185;
  public static final int menu_chat_create_group_error_code_3 = 2131231186;
  public static final int menu_chat_friend_accept_fail = 2131231164;
  public static final int menu_chat_gm_support_title = 2131231162;
  public static final int menu_chat_near_contact_list = 2131231150;
  public static final int menu_chat_near_location = 2131231149;
  public static final int menu_chat_no_message_button = 2131231075;
  public static final int menu_chat_no_message_title = 2131231074;
  public static final int menu_chat_not_login = 2131231139;
  /**
   * Connection values appear in three sets: compose_recent connecting and connected at
   * 2131231110–2131231111, notification online and offline at 2131231127–2131231128, and notify
   * lost_connection, connecting and connected at 2131231133–2131231135.
   */
  public static final int menu_chat_notification_offline = 2131231128;
  public static final int menu_chat_notification_online = 2131231127;
  public static final int menu_chat_notify_connected = 2131231135;
  public static final int menu_chat_notify_connecting = 2131231134;
  public static final int menu_chat_notify_lost_connection = 2131231133;
  /**
   * menu_chat_setting_ values are split across four stretches: 2131231083–2131231088,
   * 2131231101–2131231102, 2131231113–2131231126 and 2131231136–2131231138. The delete_messsage
   * fields keep their spelling, and their value order is title, content, cancel, ok (2131231120 to
   * 2131231123).
   */
  public static final int menu_chat_setting = 2131231083;
  public static final int menu_chat_setting_add_friend_button = 2131231113;
  public static final int menu_chat_setting_add_friend_title = 2131231114;
  public static final int menu_chat_setting_add_friend_to_group_notice_and = 2131231116;
  public static final int menu_chat_setting_add_friend_to_group_notice_bottom = 2131231117;
  public static final int menu_chat_setting_add_friend_to_group_notice_top = 2131231115;
  public static final int menu_chat_setting_add_person = 2131231087;
  public static final int menu_chat_setting_add_user_content_error_end = 2131231137;
  public static final int menu_chat_setting_add_user_content_error_network = 2131231138;
  public static final int menu_chat_setting_add_user_content_error_start = 2131231136;
  public static final int menu_chat_setting_block_person = 2131231086;
  public static final int menu_chat_setting_delete_message = 2131231085;
  public static final int menu_chat_setting_delete_messsage_cancel = 2131231122;
  public static final int menu_chat_setting_delete_messsage_content = 2131231121;
  public static final int menu_chat_setting_delete_messsage_ok = 2131231123;
  public static final int menu_chat_setting_delete_messsage_title = 2131231120;
  public static final int menu_chat_setting_group = 2131231084;
  public static final int menu_chat_setting_group_leave = 2131231088;
  public static final int menu_chat_setting_group_name_save = 2131231124;
  public static final int menu_chat_setting_leave_group = 2131231102;
  public static final int menu_chat_setting_leave_group_content = 2131231125;
  public static final int menu_chat_setting_leave_group_ok = 2131231126;
  public static final int menu_chat_setting_members = 2131231101;
  public static final int menu_chat_setting_user_join_group = 2131231118;
  public static final int menu_chat_support = 2131231163;
  public static final int menu_chat_support_no_message_title = 2131231072;
  public static final int menu_chat_support_no_message_title_want_to_say = 2131231073;
  /**
   * The three mobosdk_ fields are not adjacent by value: app is 2131230830, while ver and domain
   * are 2131230839 and 2131230840, after app_id.
   */
  public static final int mobosdk_app = 2131230830;
  public static final int mobosdk_domain = 2131230840;
  public static final int mobosdk_ver = 2131230839;
  public static final int payment_secret_key = 2131230832;
  /**
   * The 43 paymentsdk_dialog_ fields fill 2131230784 through 2131230826 with no gap, since
   * 2131230826 − 2131230784 + 1 = 43. By value the run opens with buttonOK, buttonYes and buttonNO
   * and closes with doivaogame.
   */
  public static final int paymentsdk_dialog_alert_bankerror = 2131230810;
  public static final int paymentsdk_dialog_alert_opterror = 2131230809;
  public static final int paymentsdk_dialog_bancomuonnapthongquataikhoan = 2131230820;
  public static final int paymentsdk_dialog_bancothexem = 2131230789;
  public static final int paymentsdk_dialog_bangtigiachuyendoi = 2131230795;
  public static final int paymentsdk_dialog_bansenhanduoc = 2131230824;
  public static final int paymentsdk_dialog_buttonNO = 2131230786;
  public static final int paymentsdk_dialog_buttonOK = 2131230784;
  public static final int paymentsdk_dialog_buttonYes = 2131230785;
  public static final int paymentsdk_dialog_daguitinnhanthanhcong = 2131230814;
  public static final int paymentsdk_dialog_dangtai = 2131230822;
  public static final int paymentsdk_dialog_doivaogame = 2131230826;
  public static final int paymentsdk_dialog_dongngoac = 2131230788;
  public static final int paymentsdk_dialog_giaodichghinhan = 2131230813;
  public static final int paymentsdk_dialog_khampha = 2131230799;
  public static final int paymentsdk_dialog_khongthegoitinnhan = 2131230815;
  public static final int paymentsdk_dialog_khongtheketnoimaychu = 2131230817;
  public static final int paymentsdk_dialog_mapin = 2131230791;
  public static final int paymentsdk_dialog_mcoin = 2131230825;
  public static final int paymentsdk_dialog_menhgia = 2131230796;
  public static final int paymentsdk_dialog_moibannhapthongtinthe = 2131230800;
  public static final int paymentsdk_dialog_moibannhapthongtinthedetieptuc = 2131230801;
  public static final int paymentsdk_dialog_moinhapmatkhauotp = 2131230807;
  public static final int paymentsdk_dialog_mongoac = 2131230787;
  public static final int paymentsdk_dialog_napcard = 2131230792;
  public static final int paymentsdk_dialog_naptien = 2131230794;
  public static final int paymentsdk_dialog_ngayhieuluc = 2131230804;
  public static final int paymentsdk_dialog_nhapmatkhau = 2131230808;
  public static final int paymentsdk_dialog_phancachnam = 2131230805;
  public static final int paymentsdk_dialog_soseri = 2131230790;
  public static final int paymentsdk_dialog_sothe = 2131230802;
  public static final int paymentsdk_dialog_sotien = 2131230793;
  public static final int paymentsdk_dialog_taophienthanhtoan = 2131230818;
  public static final int paymentsdk_dialog_tenchuthe = 2131230803;
  public static final int paymentsdk_dialog_thongbao = 2131230816;
  public static final int paymentsdk_dialog_tiengame = 2131230797;
  public static final int paymentsdk_dialog_tieptuc = 2131230806;
  public static final int paymentsdk_dialog_tieptucnap = 2131230798;
  public static final int paymentsdk_dialog_tigiachuyendoi = 2131230821;
  public static final int paymentsdk_dialog_vuilongchonsotien = 2131230819;
  public static final int paymentsdk_dialog_vuilongnhapdayduthongtin = 2131230811;
  public static final int paymentsdk_dialog_vuilongnhapmatkhauotp = 2131230812;
  public static final int paymentsdk_dialog_vuilongnhapsomcoin = 2131230823;
  /**
   * The sdk_mobo_ fields use 2131231069 for sw_seccess, 2131231165 to 2131231176 for the gamelist
   * and group-page entries, and 2131231192 to 2131231203 for the rest. The two
   * compose_chat_group_page values (2131231171–2131231172) sit between
   * gamelist_account_tb_tt_dialog_cancel and gamelist_friend_play_with_you.
   */
  public static final int sdk_mobo_compose_chat_group_page_dialog_btn_open = 2131231172;
  public static final int sdk_mobo_compose_chat_group_page_dialog_content = 2131231171;
  public static final int sdk_mobo_gamelist_account_tb = 2131231165;
  public static final int sdk_mobo_gamelist_account_tb_tt = 2131231166;
  public static final int sdk_mobo_gamelist_account_tb_tt_dialog_cancel = 2131231170;
  public static final int sdk_mobo_gamelist_account_tb_tt_dialog_off = 2131231169;
  public static final int sdk_mobo_gamelist_account_tb_tt_dialog_on = 2131231168;
  public static final int sdk_mobo_gamelist_account_tb_tt_off = 2131231167;
  public static final int sdk_mobo_gamelist_friend_play_with_you = 2131231173;
  public static final int sdk_mobo_gamelist_friend_play_with_you_and = 2131231174;
  public static final int sdk_mobo_gamelist_friend_play_with_you_friend = 2131231175;
  public static final int sdk_mobo_gamelist_friend_play_with_you_no_friend = 2131231176;
  /**
   * By value the moboid fields run find, found, not_found, hint (2131231192 to 2131231195).
   * instruction comes later, at 2131231202, after the list_group, not_friend_warning and
   * select_country_code values.
   */
  public static final int sdk_mobo_menu_chat_friends_moboid_find = 2131231192;
  public static final int sdk_mobo_menu_chat_friends_moboid_found = 2131231193;
  public static final int sdk_mobo_menu_chat_friends_moboid_hint = 2131231195;
  public static final int sdk_mobo_menu_chat_friends_moboid_instruction = 2131231202;
  public static final int sdk_mobo_menu_chat_friends_moboid_not_found = 2131231194;
  public static final int sdk_mobo_menu_chat_list_group_other = 2131231197;
  public static final int sdk_mobo_menu_chat_list_group_owner = 2131231196;
  public static final int sdk_mobo_menu_chat_list_group_title = 2131231198;
  public static final int sdk_mobo_menu_chat_not_friend_warning_content = 2131231199;
  public static final int sdk_mobo_select_country_code_ed_hint = 2131231201;
  public static final int sdk_mobo_select_country_code_title = 2131231200;
  public static final int sdk_mobo_sw_seccess = 2131231069;
  /**
   * sdk_mobo_update_user_clipboad holds 2131231203, the largest value in the class, one above
   * sdk_mobo_menu_chat_friends_moboid_instruction.
   */
  public static final int sdk_mobo_update_user_clipboad = 2131231203;
  public static final int secretkey_id = 2131230828;
  /**
   * well_come_message_ takes 2131230854 to 2131230856 in the order wellcome, comeback, happy,
   * between common_title_payment and the LayerSelectAccount_single_ fields.
   */
  public static final int well_come_message_comeback = 2131230855;
  public static final int well_come_message_happy = 2131230856;
  public static final int well_come_message_wellcome = 2131230854;
  /**
   * The six xlistview_ fields fill 2131231177 to 2131231182: the four header values (hint_normal,
   * hint_ready, hint_loading, last_time) come before the two footer values. The run sits between
   * sdk_mobo_gamelist_friend_play_with_you_no_friend (2131231176) and
   * menu_chat_create_group_error_code_0 (2131231183).
   */
  public static final int xlistview_footer_hint_normal = 2131231181;
  public static final int xlistview_footer_hint_ready = 2131231182;
  public static final int xlistview_header_hint_loading = 2131231179;
  public static final int xlistview_header_hint_normal = 2131231177;
  public static final int xlistview_header_hint_ready = 2131231178;
  public static final int xlistview_header_last_time = 2131231180;
}
