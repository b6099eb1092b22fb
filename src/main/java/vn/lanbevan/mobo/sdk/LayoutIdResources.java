/*
 * Republishes the layout IDs of the generated resource class R as public static int fields.
 * Because there is no import, the unqualified R resolves to the R class in this same package. Each
 * field copies the layout entry of the same name, so other code can name a layout through this
 * class rather than through R.layout.
 */
package vn.lanbevan.mobo.sdk;

/**
 * The class is final, so it cannot be subclassed, and it declares only fields, so using it means
 * reading constants and never calling anything.
 */
public final class LayoutIdResources {

	/**
	 * Each value is a layout resource ID of the kind LayoutInflater.inflate and
	 * Activity.setContentView take. The Android resource build assigns the number, and it can
	 * differ from one build to the next, so pass these fields along and never store or compare
	 * against a literal number.
	 */
	public final static int sdk_mobo_stake_holder = R.layout.sdk_mobo_stake_holder;
	public final static int sdk_mobo_dialog_hight_light = R.layout.sdk_mobo_dialog_hight_light;
	public final static int dialog_ok = R.layout.dialog_ok;
	public final static int dialog_yes_no = R.layout.dialog_yes_no;
	public final static int sdk_mobo_dialog_yes_no = R.layout.sdk_mobo_dialog_yes_no;
	public final static int dialog_waiting = R.layout.dialog_waiting;
	public final static int me_button = R.layout.me_button;
	public final static int me_menu_left = R.layout.me_menu_left;
	public final static int me_menu = R.layout.me_menu;
	public final static int me_menu_left_chat = R.layout.me_menu_left_chat;
	public final static int sdk_mobo_layer_welcome_message = R.layout.sdk_mobo_layer_welcome_message;
	public final static int sdk_thai_login = R.layout.sdk_thai_login;
	
	public final static int sdk_thai_account = R.layout.sdk_thai_account;
	public final static int sdk_thai_register = R.layout.sdk_thai_register;
	public final static int sdk_thai_account_info = R.layout.sdk_thai_account_info;
	public final static int sdk_mobo_me_button = R.layout.sdk_mobo_me_button;
	public final static int sdk_mobo_me_button_left = R.layout.sdk_mobo_me_button_left;
	public final static int sdk_mobo_me_button_right = R.layout.sdk_mobo_me_button_right;
	public final static int sdk_mobo_me_button_wellcome_menu = R.layout.sdk_mobo_me_button_wellcome_menu;
	
	public final static int sdk_mobo_dialog_action = R.layout.sdk_mobo_dialog_action;
	public final static int sdk_mobo_dialog_action_force_update = R.layout.sdk_mobo_dialog_action_force_update;
	public final static int sdk_mobo_dialog_chat_error_menu = R.layout.sdk_mobo_dialog_chat_error_menu;
	public final static int sdk_mobo_dialog_ok = R.layout.sdk_mobo_dialog_ok;
	public final static int sdk_mobo_dialog_ok_ok = R.layout.sdk_mobo_dialog_ok_ok;
	public final static int sdk_mobo_dialog_waiting = R.layout.sdk_mobo_dialog_waiting;
	/**
	 * The com_facebook_ entries compile only while R defines a layout with each of these names.
	 * Removing those layout resources stops this class from compiling. Several of these names,
	 * such as com_facebook_picker_title_bar, also appear in ViewIdResources as view IDs, which are
	 * a different resource type with their own values.
	 */
	public final static int com_facebook_friendpickerfragment = R.layout.com_facebook_friendpickerfragment;
	public final static int com_facebook_login_activity_layout = R.layout.com_facebook_login_activity_layout;
	public final static int com_facebook_picker_activity_circle_row = R.layout.com_facebook_picker_activity_circle_row;
	public final static int com_facebook_picker_checkbox = R.layout.com_facebook_picker_checkbox;
	public final static int com_facebook_picker_image = R.layout.com_facebook_picker_image;
	public final static int com_facebook_picker_list_row = R.layout.com_facebook_picker_list_row;
	public final static int com_facebook_picker_list_section_header = R.layout.com_facebook_picker_list_section_header;
	public final static int com_facebook_picker_search_box = R.layout.com_facebook_picker_search_box;
	public final static int com_facebook_picker_title_bar = R.layout.com_facebook_picker_title_bar;
	public final static int com_facebook_picker_title_bar_stub = R.layout.com_facebook_picker_title_bar_stub;
	public final static int com_facebook_placepickerfragment = R.layout.com_facebook_placepickerfragment;
	public final static int com_facebook_placepickerfragment_list_row = R.layout.com_facebook_placepickerfragment_list_row;
	public final static int com_facebook_search_bar_layout = R.layout.com_facebook_search_bar_layout;
	public final static int com_facebook_tooltip_bubble = R.layout.com_facebook_tooltip_bubble;
	public final static int com_facebook_usersettingsfragment = R.layout.com_facebook_usersettingsfragment;
	
	/**
	 * The list holds only what is written here, so each new layout that callers need through this
	 * class needs its own field added by hand.
	 */
	public final static int money_item = R.layout.money_item;
	public final static int payment_dialog = R.layout.payment_dialog;
	public final static int payment_item = R.layout.payment_item;
	public final static int ratelist_item = R.layout.ratelist_item;



}
