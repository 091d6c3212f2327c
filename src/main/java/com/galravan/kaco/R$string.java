/*
 * Holds the integer ids by which the program names its string resources: 778 static final int
 * constants, with no methods and no mutable state. Each value shares the high half 0x7f12. The low
 * half counts up by one from 0x0000 to 0x0309, in the order the names sort by character code, so
 * the table has no gaps and no repeats. Other code passes a field, not its number, to Android
 * calls that take a string resource id, such as Context.getString(int) or TextView.setText(int),
 * and the platform then picks the text for the current configuration. No call order applies, since
 * nothing here is ever created or changed at run time.
 */
package com.galravan.kaco;

/**
 * The class is final and has only a private constructor, so it can be neither extended nor
 * instantiated. Every member is reached statically as R$string.name. The dollar sign in the type
 * name is an ordinary legal identifier character and needs no escaping when referenced.
 */
public final class R$string {
  /**
   * Kept private so that no code outside the class can create an instance. The class has no
   * instance fields, so an instance would hold nothing.
   */
  private R$string() {
  }

  /**
   * First entry, at index 0x0000; its value 0x7f120000 is 2131886080 in decimal, from 127 ×
   * 16777216 + 18 × 65536. It leads the table because uppercase 'L' (0x4C) sorts below every
   * lowercase letter, which puts all five LanguageSettings_ names ahead of the abc_ run. Because
   * the top byte 0x7f is below 0x80, this value and every later one stay positive as a Java int.
   */
  public static final int LanguageSettings_EN = 0x7f120000;

  /**
   * Like every field here, this is a compile-time constant, so Java copies its number into each
   * class that reads it. A changed value reaches those classes only when they are built again. The
   * same property lets any of these fields serve as a case label in a switch over resource ids.
   */
  public static final int LanguageSettings_HI = 0x7f120001;

  public static final int LanguageSettings_VI = 0x7f120002;

  /**
   * This entry still comes before LanguageSettings_title. After the shared LanguageSettings_
   * prefix, 'Z' is 0x5A and 't' is 0x74, so the uppercase letter wins even though Z comes late in
   * the alphabet.
   */
  public static final int LanguageSettings_ZH_HK = 0x7f120003;

  /**
   * Index 4 ends the uppercase-led group. The next name starts with lowercase 'a', and numbering
   * continues at 0x0005 with no gap.
   */
  public static final int LanguageSettings_title = 0x7f120004;

  /**
   * Starts the abc_ run, which fills 0x0005 through 0x001f, 27 entries in all. The grouping comes
   * only from the shared prefix under the sort; no field here declares any relation to another.
   */
  public static final int abc_action_bar_home_description = 0x7f120005;

  public static final int abc_action_bar_up_description = 0x7f120006;

  public static final int abc_action_menu_overflow_description = 0x7f120007;

  /**
   * abc_action_mode_done follows abc_action_menu_overflow_description because, after the shared
   * text abc_action_m, 'e' (0x65) comes before 'o' (0x6F). Characters after the first difference
   * play no part in the order.
   */
  public static final int abc_action_mode_done = 0x7f120008;

  public static final int abc_activity_chooser_view_see_all = 0x7f120009;

  /**
   * abc_activity_chooser_view_see_all at 0x0009 sorts before this name at 0x000a. After
   * abc_activity the first name has '_' (0x5F) and this one has 'c' (0x63), and the underscore is
   * lower. Underscores therefore change where a name lands, not just how it reads.
   */
  public static final int abc_activitychooserview_choose_application = 0x7f12000a;

  public static final int abc_capital_off = 0x7f12000b;

  /**
   * abc_capital_off and abc_capital_on first differ at 'f' versus 'n', which gives 0x000b and
   * 0x000c. The numbers serve only as identities and carry no on or off meaning that code could
   * test with arithmetic or bit masks.
   */
  public static final int abc_capital_on = 0x7f12000c;

  public static final int abc_menu_alt_shortcut_label = 0x7f12000d;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f12000e;

  public static final int abc_menu_delete_shortcut_label = 0x7f12000f;

  public static final int abc_menu_enter_shortcut_label = 0x7f120010;

  public static final int abc_menu_function_shortcut_label = 0x7f120011;

  public static final int abc_menu_meta_shortcut_label = 0x7f120012;

  public static final int abc_menu_shift_shortcut_label = 0x7f120013;

  public static final int abc_menu_space_shortcut_label = 0x7f120014;

  public static final int abc_menu_sym_shortcut_label = 0x7f120015;

  public static final int abc_prepend_shortcut_label = 0x7f120016;

  public static final int abc_search_hint = 0x7f120017;

  public static final int abc_searchview_description_clear = 0x7f120018;

  public static final int abc_searchview_description_query = 0x7f120019;

  public static final int abc_searchview_description_search = 0x7f12001a;

  public static final int abc_searchview_description_submit = 0x7f12001b;

  public static final int abc_searchview_description_voice = 0x7f12001c;

  public static final int abc_shareactionprovider_share_with = 0x7f12001d;

  public static final int abc_shareactionprovider_share_with_application = 0x7f12001e;

  public static final int abc_toolbar_collapse_description = 0x7f12001f;

  /**
   * First entry after the abc_ run, at 0x0020. That is 32 in decimal, so exactly 32 names sort
   * ahead of it: the five LanguageSettings_ names and the 27 abc_ names.
   */
  public static final int action_settings = 0x7f120020;

  public static final int add_avatar_attention = 0x7f120021;

  public static final int all_read = 0x7f120022;

  public static final int allow = 0x7f120023;

  /**
   * Index 0x24, or 36. Ahead of it sit the 32 names counted above plus action_settings,
   * add_avatar_attention, all_read and allow. Those four take 0x20 to 0x23 and leave this slot as
   * the next free one.
   */
  public static final int app_name = 0x7f120024;

  /**
   * This name follows app_name, not the other way round. After the shared text app, app_name has
   * '_' (0x5F) and this name has 'b' (0x62), so the underscore sorts first.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f120025;

  public static final int bottom_sheet_behavior = 0x7f120026;

  /**
   * The four brvah_ entries take 0x0027 to 0x002a. The three brvah_load_ names come before
   * brvah_loading because, after brvah_load, '_' is lower than 'i'.
   */
  public static final int brvah_load_complete = 0x7f120027;

  public static final int brvah_load_end = 0x7f120028;

  public static final int brvah_load_failed = 0x7f120029;

  public static final int brvah_loading = 0x7f12002a;

  public static final int camera = 0x7f12002b;

  /**
   * When one name is a prefix of another, as camera is of camera_attention, the shorter name
   * always sorts first. So camera gets 0x002b and this name gets 0x002c.
   */
  public static final int camera_attention = 0x7f12002c;

  /**
   * cancel, picture_cancel, pickerview_cancel, rc_cancel, str_cancel and xpopup_cancel each have
   * their own id. Comparing ids tells them apart whatever their texts are, so code that checks
   * which string was shown must compare against the exact field it used.
   */
  public static final int cancel = 0x7f12002d;

  public static final int character_counter_content_description = 0x7f12002e;

  public static final int character_counter_overflowed_content_description = 0x7f12002f;

  public static final int character_counter_pattern = 0x7f120030;

  public static final int chip_text = 0x7f120031;

  /**
   * The field name is bound exactly as written, spelling included. A reference elsewhere must
   * match it character for character; a mistyped reference fails to compile rather than failing at
   * run time.
   */
  public static final int clear_singe_conversation = 0x7f120032;

  public static final int clear_text_end_icon_content_description = 0x7f120033;

  /**
   * A different name gives a different id even when two names describe the same action.
   * clear_singe_conversation (0x0032) and clear_the_message_list (0x0034) are unrelated numbers
   * with one entry between them.
   */
  public static final int clear_the_message_list = 0x7f120034;

  public static final int click_enter = 0x7f120035;

  public static final int click_to_translate = 0x7f120036;

  public static final int code_login = 0x7f120037;

  public static final int com_facebook_device_auth_instructions = 0x7f120038;

  public static final int com_facebook_image_download_unknown_error = 0x7f120039;

  public static final int com_facebook_internet_permission_error_message = 0x7f12003a;

  public static final int com_facebook_internet_permission_error_title = 0x7f12003b;

  public static final int com_facebook_like_button_liked = 0x7f12003c;

  public static final int com_facebook_like_button_not_liked = 0x7f12003d;

  public static final int com_facebook_loading = 0x7f12003e;

  public static final int com_facebook_loginview_cancel_action = 0x7f12003f;

  public static final int com_facebook_loginview_log_in_button = 0x7f120040;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f120041;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f120042;

  public static final int com_facebook_loginview_log_out_action = 0x7f120043;

  public static final int com_facebook_loginview_log_out_button = 0x7f120044;

  public static final int com_facebook_loginview_logged_in_as = 0x7f120045;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f120046;

  public static final int com_facebook_send_button_text = 0x7f120047;

  public static final int com_facebook_share_button_text = 0x7f120048;

  public static final int com_facebook_smart_device_instructions = 0x7f120049;

  public static final int com_facebook_smart_device_instructions_or = 0x7f12004a;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f12004b;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f12004c;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f12004d;

  public static final int com_facebook_tooltip_default = 0x7f12004e;

  public static final int common_google_play_services_enable_button = 0x7f12004f;

  public static final int common_google_play_services_enable_text = 0x7f120050;

  public static final int common_google_play_services_enable_title = 0x7f120051;

  public static final int common_google_play_services_install_button = 0x7f120052;

  public static final int common_google_play_services_install_text = 0x7f120053;

  public static final int common_google_play_services_install_title = 0x7f120054;

  public static final int common_google_play_services_notification_channel_name = 0x7f120055;

  public static final int common_google_play_services_notification_ticker = 0x7f120056;

  public static final int common_google_play_services_unknown_issue = 0x7f120057;

  public static final int common_google_play_services_unsupported_text = 0x7f120058;

  public static final int common_google_play_services_update_button = 0x7f120059;

  public static final int common_google_play_services_update_text = 0x7f12005a;

  public static final int common_google_play_services_update_title = 0x7f12005b;

  public static final int common_google_play_services_updating_text = 0x7f12005c;

  public static final int common_google_play_services_wear_update_text = 0x7f12005d;

  public static final int common_open_on_phone = 0x7f12005e;

  public static final int common_signin_button_text = 0x7f12005f;

  public static final int common_signin_button_text_long = 0x7f120060;

  public static final int con_congratulation_on = 0x7f120061;

  /**
   * con_congratulation_on at 0x0061 sorts before confirm_deletion at 0x0062. After con, '_' (0x5F)
   * is below 'f' (0x66). congratulations_on_winning then follows confirm_deletion_attention,
   * because 'f' comes before 'g' after conf versus cong.
   */
  public static final int confirm_deletion = 0x7f120062;

  public static final int confirm_deletion_attention = 0x7f120063;

  public static final int congratulations_on_winning = 0x7f120064;

  public static final int copy = 0x7f120065;

  public static final int current_version_is_latest = 0x7f120066;

  public static final int currently_being_updated = 0x7f120067;

  public static final int default_web_client_id = 0x7f120068;

  public static final int dialing = 0x7f120069;

  public static final int done = 0x7f12006a;

  public static final int download_app_update_notice_desc = 0x7f12006b;

  public static final int download_app_update_notice_title = 0x7f12006c;

  public static final int edit_provacy = 0x7f12006d;

  public static final int empty_bag = 0x7f12006e;

  public static final int empty_data = 0x7f12006f;

  public static final int enter_confirmation_code = 0x7f120070;

  public static final int enter_confirmation_coder_attention = 0x7f120071;

  public static final int error_icon_content_description = 0x7f120072;

  public static final int expand_button_title = 0x7f120073;

  public static final int exposed_dropdown_menu_content_description = 0x7f120074;

  public static final int fab_transformation_scrim_behavior = 0x7f120075;

  public static final int fab_transformation_sheet_behavior = 0x7f120076;

  public static final int facebook_app_id = 0x7f120077;

  public static final int fb_login_protocol_scheme = 0x7f120078;

  public static final int fcm_fallback_notification_channel_label = 0x7f120079;

  /**
   * female is 0x007a and male is 0x009c. The gap of 0x22, or 34, exists only because 33 other
   * names sort between them. No code may derive one from the other or rely on their numeric order.
   */
  public static final int female = 0x7f12007a;

  public static final int fill_birth = 0x7f12007b;

  public static final int find_new_version = 0x7f12007c;

  public static final int forgot_password = 0x7f12007d;

  public static final int gcm_defaultSenderId = 0x7f12007e;

  public static final int gender_nickname_empty = 0x7f12007f;

  public static final int gender_not_selected = 0x7f120080;

  public static final int gif_tag = 0x7f120081;

  public static final int google_api_key = 0x7f120082;

  public static final int google_app_id = 0x7f120083;

  public static final int google_crash_reporting_api_key = 0x7f120084;

  public static final int google_server_client_id = 0x7f120085;

  public static final int google_storage_bucket = 0x7f120086;

  public static final int hello_world = 0x7f120087;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120088;

  public static final int icon_content_description = 0x7f120089;

  public static final int income_backpack = 0x7f12008a;

  public static final int initiate_video_call = 0x7f12008b;

  public static final int initiate_voice_call = 0x7f12008c;

  public static final int input_is_too_long = 0x7f12008d;

  public static final int interactive_message = 0x7f12008e;

  public static final int invite_video_call = 0x7f12008f;

  public static final int invite_voice_call = 0x7f120090;

  public static final int inviting_you_video_call = 0x7f120091;

  /**
   * inviting_you_video_call and inviting_you_voice_call sit on neighbouring ids 0x0091 and 0x0092
   * because "vi" sorts before "vo". Being neighbours says nothing about any link between the two
   * strings.
   */
  public static final int inviting_you_voice_call = 0x7f120092;

  public static final int item_view_role_description = 0x7f120093;

  public static final int keep_face_screen = 0x7f120094;

  public static final int location = 0x7f120095;

  public static final int location_attention = 0x7f120096;

  public static final int login = 0x7f120097;

  public static final int login_attention = 0x7f120098;

  public static final int login_or_registered = 0x7f120099;

  public static final int login_tips = 0x7f12009a;

  public static final int long_press_icon_to_talk = 0x7f12009b;

  public static final int male = 0x7f12009c;

  public static final int material_slider_range_end = 0x7f12009d;

  /**
   * material_slider_range_end (0x009d) comes before material_slider_range_start (0x009e) only
   * because 'e' sorts before 's'. The pair's order says nothing about which bound is lower.
   */
  public static final int material_slider_range_start = 0x7f12009e;

  public static final int message = 0x7f12009f;

  public static final int messenger_send_button_text = 0x7f1200a0;

  public static final int microphone = 0x7f1200a1;

  public static final int microphone_attention = 0x7f1200a2;

  public static final int mtrl_badge_numberless_content_description = 0x7f1200a3;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1200a4;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1200a5;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1200a6;

  /**
   * The mtrl_picker_ run spans 0x00a7 to 0x00c5, 31 ids, inside a larger mtrl_ run that starts at
   * 0x00a3. This first picker name leads because 'a' is the lowest letter that can follow
   * mtrl_picker_.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f1200a7;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1200a8;

  public static final int mtrl_picker_announce_current_selection = 0x7f1200a9;

  public static final int mtrl_picker_cancel = 0x7f1200aa;

  public static final int mtrl_picker_confirm = 0x7f1200ab;

  public static final int mtrl_picker_date_header_selected = 0x7f1200ac;

  public static final int mtrl_picker_date_header_title = 0x7f1200ad;

  public static final int mtrl_picker_date_header_unselected = 0x7f1200ae;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1200af;

  public static final int mtrl_picker_invalid_format = 0x7f1200b0;

  public static final int mtrl_picker_invalid_format_example = 0x7f1200b1;

  /**
   * mtrl_picker_invalid_format, its _example form and its _use form take 0x00b0 to 0x00b2 under
   * the prefix rule. mtrl_picker_invalid_range comes next because 'f' sorts below 'r'.
   */
  public static final int mtrl_picker_invalid_format_use = 0x7f1200b2;

  public static final int mtrl_picker_invalid_range = 0x7f1200b3;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1200b4;

  public static final int mtrl_picker_out_of_range = 0x7f1200b5;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1200b6;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1200b7;

  public static final int mtrl_picker_range_header_selected = 0x7f1200b8;

  public static final int mtrl_picker_range_header_title = 0x7f1200b9;

  public static final int mtrl_picker_range_header_unselected = 0x7f1200ba;

  public static final int mtrl_picker_save = 0x7f1200bb;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1200bc;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1200bd;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1200be;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1200bf;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1200c0;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1200c1;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1200c2;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1200c3;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1200c4;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1200c5;

  public static final int nav_app_bar_navigate_up_description = 0x7f1200c6;

  public static final int nav_app_bar_open_drawer_description = 0x7f1200c7;

  public static final int network_un_enable = 0x7f1200c8;

  public static final int next_step = 0x7f1200c9;

  public static final int nickname_not_filled = 0x7f1200ca;

  public static final int not_set = 0x7f1200cb;

  public static final int package_owner = 0x7f1200cc;

  public static final int password = 0x7f1200cd;

  public static final int password_attention = 0x7f1200ce;

  public static final int password_set_error = 0x7f1200cf;

  public static final int password_toggle_content_description = 0x7f1200d0;

  public static final int path_password_eye = 0x7f1200d1;

  /**
   * path_password_eye and its two _mask_ variants fill 0x00d1 to 0x00d3. The shorter name comes
   * first, and _strike_through comes before _visible, since 's' is below 'v'.
   * path_password_strike_through follows at 0x00d4, because "e" in eye sorts below "s".
   */
  public static final int path_password_eye_mask_strike_through = 0x7f1200d2;

  public static final int path_password_eye_mask_visible = 0x7f1200d3;

  public static final int path_password_strike_through = 0x7f1200d4;

  public static final int per_min = 0x7f1200d5;

  public static final int phone_call_balance_not_enough = 0x7f1200d6;

  public static final int phone_call_balance_not_enough_colorful_content = 0x7f1200d7;

  public static final int phone_call_force_hang_up_tip = 0x7f1200d8;

  public static final int phone_number = 0x7f1200d9;

  public static final int pic_size_is_out = 0x7f1200da;

  public static final int pickerview_cancel = 0x7f1200db;

  public static final int pickerview_day = 0x7f1200dc;

  public static final int pickerview_hours = 0x7f1200dd;

  /**
   * Within the pickerview_ run (0x00db to 0x00e2), pickerview_minutes comes before
   * pickerview_month because 'i' is lower than 'o'. The ids follow spelling, not the order of the
   * time units.
   */
  public static final int pickerview_minutes = 0x7f1200de;

  public static final int pickerview_month = 0x7f1200df;

  public static final int pickerview_seconds = 0x7f1200e0;

  public static final int pickerview_submit = 0x7f1200e1;

  public static final int pickerview_year = 0x7f1200e2;

  /**
   * The picture_ run holds 36 ids, 0x00e3 to 0x0106. This name comes before picture_audio because,
   * after picture_a, 'l' sorts below 'u'.
   */
  public static final int picture_all_audio = 0x7f1200e3;

  public static final int picture_audio = 0x7f1200e4;

  public static final int picture_audio_empty = 0x7f1200e5;

  public static final int picture_audio_error = 0x7f1200e6;

  public static final int picture_camera = 0x7f1200e7;

  public static final int picture_camera_roll = 0x7f1200e8;

  public static final int picture_cancel = 0x7f1200e9;

  public static final int picture_complete = 0x7f1200ea;

  public static final int picture_confirm = 0x7f1200eb;

  public static final int picture_done_front_num = 0x7f1200ec;

  public static final int picture_empty = 0x7f1200ed;

  public static final int picture_empty_audio_title = 0x7f1200ee;

  public static final int picture_empty_title = 0x7f1200ef;

  public static final int picture_error = 0x7f1200f0;

  public static final int picture_jurisdiction = 0x7f1200f1;

  public static final int picture_long_chart = 0x7f1200f2;

  public static final int picture_message_max_num = 0x7f1200f3;

  public static final int picture_message_video_max_num = 0x7f1200f4;

  public static final int picture_min_img_num = 0x7f1200f5;

  /**
   * picture_message_max_num and picture_message_video_max_num (0x00f3, 0x00f4) come before
   * picture_min_img_num and picture_min_video_num (0x00f5, 0x00f6). After picture_m, 'e' sorts
   * below 'i'.
   */
  public static final int picture_min_video_num = 0x7f1200f6;

  public static final int picture_pause_audio = 0x7f1200f7;

  public static final int picture_photograph = 0x7f1200f8;

  public static final int picture_play_audio = 0x7f1200f9;

  public static final int picture_please_select = 0x7f1200fa;

  public static final int picture_preview = 0x7f1200fb;

  public static final int picture_prompt = 0x7f1200fc;

  public static final int picture_prompt_content = 0x7f1200fd;

  public static final int picture_quit_audio = 0x7f1200fe;

  public static final int picture_record_video = 0x7f1200ff;

  public static final int picture_rule = 0x7f120100;

  public static final int picture_save_error = 0x7f120101;

  public static final int picture_save_success = 0x7f120102;

  public static final int picture_stop_audio = 0x7f120103;

  public static final int picture_take_picture = 0x7f120104;

  public static final int picture_tape = 0x7f120105;

  public static final int picture_video_error = 0x7f120106;

  public static final int please_wait = 0x7f120107;

  public static final int preference_copied = 0x7f120108;

  public static final int project_id = 0x7f120109;

  public static final int push_heartbeat_timer = 0x7f12010a;

  /**
   * The rc_ run holds 19 ids, 0x010b to 0x011d. It ends with rc_voip_occupying after
   * rc_voice_too_long, because voic sorts before voip ('c' below 'p').
   */
  public static final int rc_cancel = 0x7f12010b;

  public static final int rc_confirm = 0x7f12010c;

  public static final int rc_heartbeat_timer = 0x7f12010d;

  public static final int rc_init_failed = 0x7f12010e;

  public static final int rc_location_sharing_ended = 0x7f12010f;

  public static final int rc_media_message_default_save_path = 0x7f120110;

  public static final int rc_not_prompt = 0x7f120111;

  public static final int rc_notification_channel_name = 0x7f120112;

  public static final int rc_notification_new_msg = 0x7f120113;

  /**
   * rc_notification_new_msg (0x0113) comes before this name (0x0114) only because 'm' sorts below
   * 'p' after new_. Neither id says anything about how many messages a string covers.
   */
  public static final int rc_notification_new_plural_msg = 0x7f120114;

  public static final int rc_notification_ticker_text = 0x7f120115;

  public static final int rc_permission_grant_needed = 0x7f120116;

  public static final int rc_permission_microphone = 0x7f120117;

  public static final int rc_quit_custom_service = 0x7f120118;

  public static final int rc_voice_cancel = 0x7f120119;

  public static final int rc_voice_rec = 0x7f12011a;

  public static final int rc_voice_short = 0x7f12011b;

  public static final int rc_voice_too_long = 0x7f12011c;

  public static final int rc_voip_occupying = 0x7f12011d;

  public static final int reacquire_code = 0x7f12011e;

  public static final int recharge = 0x7f12011f;

  public static final int release_to_send = 0x7f120120;

  public static final int reload = 0x7f120121;

  public static final int report_out_of_range = 0x7f120122;

  public static final int reset_password = 0x7f120123;

  public static final int retrieve_password = 0x7f120124;

  public static final int say_something = 0x7f120125;

  public static final int search_menu_title = 0x7f120126;

  public static final int sel_sexattention = 0x7f120127;

  public static final int send_gift = 0x7f120128;

  public static final int session_expired = 0x7f120129;

  public static final int setting_login_password = 0x7f12012a;

  public static final int status_bar_notification_info_overflow = 0x7f12012b;

  /**
   * Starts the str_ run at 0x012c; the run ends at 0x02ed with str_yes, 450 ids in all. Its
   * uppercase 'S' right after str_ puts it ahead of str_accept_push_notifications, since 0x53 is
   * below 'a' (0x61).
   */
  public static final int str_Supplementary_description = 0x7f12012c;

  public static final int str_accept_push_notifications = 0x7f12012d;

  public static final int str_access_request_content = 0x7f12012e;

  public static final int str_access_request_title = 0x7f12012f;

  public static final int str_account_binding = 0x7f120130;

  public static final int str_account_bound = 0x7f120131;

  public static final int str_account_income_detail_text = 0x7f120132;

  public static final int str_account_income_detail_title = 0x7f120133;

  public static final int str_account_notes = 0x7f120134;

  public static final int str_add = 0x7f120135;

  public static final int str_add_account = 0x7f120136;

  public static final int str_add_account_title = 0x7f120137;

  public static final int str_add_photo = 0x7f120138;

  public static final int str_add_tag = 0x7f120139;

  public static final int str_added_black_by_other_tips = 0x7f12013a;

  public static final int str_added_black_dialog_tips = 0x7f12013b;

  public static final int str_added_black_interact_tips = 0x7f12013c;

  public static final int str_agree = 0x7f12013d;

  public static final int str_album_correct_example = 0x7f12013e;

  public static final int str_album_cover_desc = 0x7f12013f;

  public static final int str_album_cover_requirements = 0x7f120140;

  public static final int str_apple = 0x7f120141;

  public static final int str_automatic_withdrawal = 0x7f120142;

  /**
   * This name follows str_automatic_withdrawal under the prefix rule, despite the uppercase 'P'
   * after the extra underscore. The comparison ends when the shorter name runs out, so letter case
   * there has no effect.
   */
  public static final int str_automatic_withdrawal_Prompt = 0x7f120143;

  public static final int str_back_to_homepage = 0x7f120144;

  public static final int str_backpack_send_all_dialog_content = 0x7f120145;

  /**
   * The str_beauty run holds 57 ids, 0x0146 to 0x017e. str_beauty itself comes first because it is
   * a prefix of every other name in the run.
   */
  public static final int str_beauty = 0x7f120146;

  public static final int str_beauty_apple_muscle = 0x7f120147;

  public static final int str_beauty_baby_white = 0x7f120148;

  public static final int str_beauty_basic = 0x7f120149;

  public static final int str_beauty_bright_eye = 0x7f12014a;

  public static final int str_beauty_chine_length = 0x7f12014b;

  public static final int str_beauty_comfort = 0x7f12014c;

  public static final int str_beauty_contrast_strength = 0x7f12014d;

  public static final int str_beauty_cream = 0x7f12014e;

  public static final int str_beauty_delicacy = 0x7f12014f;

  public static final int str_beauty_dermabrasion = 0x7f120150;

  public static final int str_beauty_enlarge_eye = 0x7f120151;

  public static final int str_beauty_eye_angle = 0x7f120152;

  public static final int str_beauty_eye_distance = 0x7f120153;

  public static final int str_beauty_famille_rose = 0x7f120154;

  public static final int str_beauty_filter = 0x7f120155;

  public static final int str_beauty_food = 0x7f120156;

  public static final int str_beauty_gentle = 0x7f120157;

  public static final int str_beauty_hairline_height = 0x7f120158;

  public static final int str_beauty_lovely = 0x7f120159;

  public static final int str_beauty_mouth_size = 0x7f12015a;

  public static final int str_beauty_narrow_face = 0x7f12015b;

  public static final int str_beauty_narrow_nose = 0x7f12015c;

  public static final int str_beauty_nature = 0x7f12015d;

  public static final int str_beauty_no = 0x7f12015e;

  public static final int str_beauty_nose_length = 0x7f12015f;

  public static final int str_beauty_open_canthus = 0x7f120160;

  public static final int str_beauty_open_external_canthus = 0x7f120161;

  public static final int str_beauty_philtrum_length = 0x7f120162;

  public static final int str_beauty_portrait = 0x7f120163;

  public static final int str_beauty_profile_rhinoplasty = 0x7f120164;

  public static final int str_beauty_remove_dark_circles = 0x7f120165;

  public static final int str_beauty_remove_nasolabial_folds = 0x7f120166;

  public static final int str_beauty_round_eye = 0x7f120167;

  public static final int str_beauty_ruddy = 0x7f120168;

  public static final int str_beauty_saturation_strength = 0x7f120169;

  public static final int str_beauty_scenery = 0x7f12016a;

  public static final int str_beauty_setting_success = 0x7f12016b;

  public static final int str_beauty_sharpen_strength = 0x7f12016c;

  public static final int str_beauty_shrink_cheekbone = 0x7f12016d;

  public static final int str_beauty_shrink_face = 0x7f12016e;

  public static final int str_beauty_shrink_jaw = 0x7f12016f;

  public static final int str_beauty_sticker = 0x7f120170;

  public static final int str_beauty_still_life = 0x7f120171;

  public static final int str_beauty_style_beauty = 0x7f120172;

  public static final int str_beauty_style_tranquility = 0x7f120173;

  public static final int str_beauty_sunset = 0x7f120174;

  public static final int str_beauty_texture = 0x7f120175;

  public static final int str_beauty_thin_face_shape = 0x7f120176;

  public static final int str_beauty_type = 0x7f120177;

  /**
   * str_beauty_type_all directly follows str_beauty_type at 0x0178 under the prefix rule, and then
   * str_beauty_vitality continues the run at 0x0179.
   */
  public static final int str_beauty_type_all = 0x7f120178;

  public static final int str_beauty_vitality = 0x7f120179;

  public static final int str_beauty_white = 0x7f12017a;

  public static final int str_beauty_white_tea = 0x7f12017b;

  public static final int str_beauty_white_teeth = 0x7f12017c;

  public static final int str_beauty_wind_bell = 0x7f12017d;

  public static final int str_beauty_yong = 0x7f12017e;

  public static final int str_being_invited_to = 0x7f12017f;

  public static final int str_being_invited_to_voice_call = 0x7f120180;

  public static final int str_bind = 0x7f120181;

  public static final int str_bind_mobile_phone_number = 0x7f120182;

  public static final int str_block = 0x7f120183;

  public static final int str_buy = 0x7f120184;

  public static final int str_call_cancel_bg_other = 0x7f120185;

  /**
   * str_call_cancel_bg_other (0x0185) precedes str_call_cancelled (0x0186). After str_call_cancel,
   * '_' sorts below 'l'.
   */
  public static final int str_call_cancelled = 0x7f120186;

  public static final int str_call_card_num = 0x7f120187;

  public static final int str_call_duration = 0x7f120188;

  public static final int str_call_experience_card_rules_content = 0x7f120189;

  public static final int str_call_experience_card_rules_title = 0x7f12018a;

  public static final int str_call_on_line = 0x7f12018b;

  public static final int str_call_rejected = 0x7f12018c;

  public static final int str_call_unanswered = 0x7f12018d;

  public static final int str_calling_card = 0x7f12018e;

  /**
   * str_calling_card, str_calling_cards_expire and str_calling_experience_card_title take 0x018e
   * to 0x0190. card is a prefix of cards, and cards precedes experience because 'c' sorts below
   * 'e'.
   */
  public static final int str_calling_cards_expire = 0x7f12018f;

  public static final int str_calling_experience_card_title = 0x7f120190;

  public static final int str_calling_wait = 0x7f120191;

  public static final int str_cancel = 0x7f120192;

  public static final int str_cash = 0x7f120193;

  public static final int str_cash_default_account_none = 0x7f120194;

  public static final int str_cash_manage_add_accounts = 0x7f120195;

  public static final int str_cash_max = 0x7f120196;

  public static final int str_cash_service_charge = 0x7f120197;

  public static final int str_cash_service_charge_detail = 0x7f120198;

  public static final int str_cash_tips = 0x7f120199;

  public static final int str_change = 0x7f12019a;

  public static final int str_charm_level = 0x7f12019b;

  public static final int str_charm_level_desc = 0x7f12019c;

  public static final int str_choose_gift_to_send = 0x7f12019d;

  public static final int str_click_feedback = 0x7f12019e;

  public static final int str_coin_details = 0x7f12019f;

  public static final int str_confirm = 0x7f1201a0;

  public static final int str_connect_rate = 0x7f1201a1;

  public static final int str_connect_rate_performance = 0x7f1201a2;

  public static final int str_connect_rate_tips = 0x7f1201a3;

  public static final int str_connect_rate_title = 0x7f1201a4;

  public static final int str_countdown = 0x7f1201a5;

  public static final int str_daily_sign_in = 0x7f1201a6;

  public static final int str_default_signature = 0x7f1201a7;

  public static final int str_delete = 0x7f1201a8;

  public static final int str_delete_account_requires_title = 0x7f1201a9;

  public static final int str_delete_photo_tips = 0x7f1201aa;

  public static final int str_details_info = 0x7f1201ab;

  public static final int str_dialog_balance_not_enough_content = 0x7f1201ac;

  public static final int str_dialog_balance_not_enough_title = 0x7f1201ad;

  public static final int str_dialog_call_experience_card_title = 0x7f1201ae;

  public static final int str_dialog_delete_or_not = 0x7f1201af;

  public static final int str_dialog_filter_remind_content = 0x7f1201b0;

  public static final int str_dialog_filter_remind_title = 0x7f1201b1;

  public static final int str_dialog_finder_live_lock_content = 0x7f1201b2;

  public static final int str_dialog_finder_live_lock_title = 0x7f1201b3;

  public static final int str_dialog_finder_upload_fail_content = 0x7f1201b4;

  public static final int str_dialog_finder_upload_fail_title = 0x7f1201b5;

  public static final int str_dialog_gender_all = 0x7f1201b6;

  /**
   * The six str_dialog_gender_ names take 0x01b6 to 0x01bb in spelling order: all, balance,
   * female, male, preference_title and recharge. Code that maps a choice to one of them needs an
   * explicit lookup, not an offset from the first.
   */
  public static final int str_dialog_gender_balance = 0x7f1201b7;

  public static final int str_dialog_gender_female = 0x7f1201b8;

  public static final int str_dialog_gender_male = 0x7f1201b9;

  public static final int str_dialog_gender_preference_title = 0x7f1201ba;

  public static final int str_dialog_gender_recharge = 0x7f1201bb;

  public static final int str_dialog_phone_verification_content = 0x7f1201bc;

  public static final int str_dialog_phone_verification_title = 0x7f1201bd;

  public static final int str_dialog_quite_edit_content = 0x7f1201be;

  public static final int str_dialog_quite_edit_title = 0x7f1201bf;

  public static final int str_dialog_recharge_reminder_content = 0x7f1201c0;

  /**
   * The _first variant follows str_dialog_recharge_reminder_content under the prefix rule. The two
   * stay separate ids, so choosing between them is up to the code that reads them.
   */
  public static final int str_dialog_recharge_reminder_content_first = 0x7f1201c1;

  public static final int str_dialog_recharge_reminder_title = 0x7f1201c2;

  public static final int str_dialog_record_delete_info = 0x7f1201c3;

  public static final int str_dialog_sign_out_message = 0x7f1201c4;

  public static final int str_diamond_details = 0x7f1201c5;

  public static final int str_diamonds_amount = 0x7f1201c6;

  public static final int str_discount_fee_info = 0x7f1201c7;

  public static final int str_edit_greet_empty_tip = 0x7f1201c8;

  public static final int str_edit_greeting = 0x7f1201c9;

  public static final int str_email_cannot_empty = 0x7f1201ca;

  public static final int str_email_format_incorrect = 0x7f1201cb;

  public static final int str_end_of_conversation = 0x7f1201cc;

  public static final int str_facebook = 0x7f1201cd;

  public static final int str_fast_matching = 0x7f1201ce;

  public static final int str_favorites = 0x7f1201cf;

  public static final int str_fee_give_back = 0x7f1201d0;

  public static final int str_feed_back_email = 0x7f1201d1;

  public static final int str_feed_back_input_hint = 0x7f1201d2;

  public static final int str_feed_back_pic_limit = 0x7f1201d3;

  public static final int str_feed_back_problem_description = 0x7f1201d4;

  public static final int str_feed_back_question_type = 0x7f1201d5;

  public static final int str_feed_back_screenshots = 0x7f1201d6;

  public static final int str_feed_back_title = 0x7f1201d7;

  public static final int str_feedback_content_cannot_empty = 0x7f1201d8;

  public static final int str_feedback_submit_success = 0x7f1201d9;

  public static final int str_filter_guide_tips = 0x7f1201da;

  public static final int str_finder_gift_count = 0x7f1201db;

  public static final int str_finder_gift_get = 0x7f1201dc;

  public static final int str_finder_news_tips = 0x7f1201dd;

  public static final int str_finder_rank_empty_tips = 0x7f1201de;

  public static final int str_finder_rank_tab_charm = 0x7f1201df;

  public static final int str_finder_rank_tab_gift = 0x7f1201e0;

  public static final int str_finder_rank_tab_month = 0x7f1201e1;

  public static final int str_finder_rank_tab_today = 0x7f1201e2;

  public static final int str_finder_rank_tab_wealth = 0x7f1201e3;

  public static final int str_finder_rank_tab_week = 0x7f1201e4;

  public static final int str_finder_tab_discovery = 0x7f1201e5;

  public static final int str_finder_tab_hot = 0x7f1201e6;

  public static final int str_finder_tab_new = 0x7f1201e7;

  public static final int str_finder_upload_cover_title = 0x7f1201e8;

  public static final int str_first_recharge_content = 0x7f1201e9;

  public static final int str_first_recharge_content_complete = 0x7f1201ea;

  public static final int str_first_recharge_title = 0x7f1201eb;

  public static final int str_following_success = 0x7f1201ec;

  public static final int str_free = 0x7f1201ed;

  public static final int str_free_diamonds = 0x7f1201ee;

  public static final int str_free_times_remain = 0x7f1201ef;

  public static final int str_from_video_match = 0x7f1201f0;

  public static final int str_from_voice_match = 0x7f1201f1;

  public static final int str_get_it = 0x7f1201f2;

  public static final int str_gift_no_occupy = 0x7f1201f3;

  public static final int str_go_to_feedback = 0x7f1201f4;

  public static final int str_google = 0x7f1201f5;

  /**
   * str_got_it at 0x01f6 and str_get_it at 0x01f2 are unrelated ids four apart. Three names sort
   * between them: str_gift_no_occupy, str_go_to_feedback and str_google.
   */
  public static final int str_got_it = 0x7f1201f6;

  public static final int str_greet_already = 0x7f1201f7;

  public static final int str_greet_success_tip = 0x7f1201f8;

  public static final int str_greeting = 0x7f1201f9;

  public static final int str_greeting_rules = 0x7f1201fa;

  public static final int str_guide_profile = 0x7f1201fb;

  public static final int str_has_been_canceled = 0x7f1201fc;

  public static final int str_has_been_set = 0x7f1201fd;

  public static final int str_has_not_been_set = 0x7f1201fe;

  public static final int str_has_refused_to = 0x7f1201ff;

  public static final int str_hobby = 0x7f120200;

  public static final int str_homepage = 0x7f120201;

  public static final int str_income = 0x7f120202;

  public static final int str_income_doubt_content = 0x7f120203;

  public static final int str_input_length_exceeds_limit = 0x7f120204;

  public static final int str_input_text_limit = 0x7f120205;

  public static final int str_introduction = 0x7f120206;

  public static final int str_level = 0x7f120207;

  public static final int str_level_rules = 0x7f120208;

  public static final int str_level_rules_experience = 0x7f120209;

  public static final int str_level_rules_level = 0x7f12020a;

  public static final int str_like_before = 0x7f12020b;

  public static final int str_limit_dialog_title = 0x7f12020c;

  public static final int str_log_out = 0x7f12020d;

  public static final int str_manage_account = 0x7f12020e;

  public static final int str_match_accept = 0x7f12020f;

  public static final int str_match_next = 0x7f120210;

  public static final int str_match_time = 0x7f120211;

  public static final int str_match_tips = 0x7f120212;

  /**
   * str_matching (0x0213) follows every str_match_ name, which run 0x020f to 0x0212, because after
   * str_match, '_' (0x5F) sorts below 'i'. str_matching_num then follows at 0x0214 under the
   * prefix rule.
   */
  public static final int str_matching = 0x7f120213;

  public static final int str_matching_num = 0x7f120214;

  public static final int str_message_all_comment_you = 0x7f120215;

  public static final int str_message_all_like_you = 0x7f120216;

  public static final int str_message_anchor_greet = 0x7f120217;

  public static final int str_message_comment = 0x7f120218;

  public static final int str_message_empty = 0x7f120219;

  public static final int str_message_guide_tips = 0x7f12021a;

  public static final int str_message_invited_to_video_call = 0x7f12021b;

  public static final int str_message_invited_to_voice_call = 0x7f12021c;

  public static final int str_message_like = 0x7f12021d;

  public static final int str_message_like_you = 0x7f12021e;

  public static final int str_message_new_message = 0x7f12021f;

  public static final int str_message_share_with = 0x7f120220;

  public static final int str_message_type_audio = 0x7f120221;

  public static final int str_message_type_emoj = 0x7f120222;

  public static final int str_message_type_gift = 0x7f120223;

  public static final int str_message_type_image = 0x7f120224;

  public static final int str_message_type_invite = 0x7f120225;

  /**
   * The eight str_message_type_ names fill 0x0221 to 0x0228 in spelling order: audio, emoj, gift,
   * image, invite, normal, portal and system. Any numeric message-type code elsewhere has no fixed
   * tie to these positions.
   */
  public static final int str_message_type_normal = 0x7f120226;

  public static final int str_message_type_portal = 0x7f120227;

  public static final int str_message_type_system = 0x7f120228;

  public static final int str_message_video_calls = 0x7f120229;

  public static final int str_message_voice_calls = 0x7f12022a;

  public static final int str_mine_likes = 0x7f12022b;

  public static final int str_modify_avatar = 0x7f12022c;

  public static final int str_money_symbol = 0x7f12022d;

  public static final int str_more = 0x7f12022e;

  public static final int str_msg_receive_gift = 0x7f12022f;

  public static final int str_my_album_cover_num = 0x7f120230;

  public static final int str_my_album_cover_operate_tips = 0x7f120231;

  public static final int str_my_album_home_album_num = 0x7f120232;

  public static final int str_my_album_home_album_operate_tips = 0x7f120233;

  public static final int str_my_chat_price_title = 0x7f120234;

  public static final int str_my_diamond = 0x7f120235;

  public static final int str_my_level_title = 0x7f120236;

  public static final int str_my_online_agent = 0x7f120237;

  public static final int str_my_online_agent_desc = 0x7f120238;

  public static final int str_need_to_grow = 0x7f120239;

  public static final int str_new_message_reminder_site = 0x7f12023a;

  public static final int str_new_message_vibration_reminder = 0x7f12023b;

  public static final int str_new_user_welfare = 0x7f12023c;

  public static final int str_no_account = 0x7f12023d;

  public static final int str_no_account_explanation = 0x7f12023e;

  public static final int str_no_answer = 0x7f12023f;

  public static final int str_no_permission = 0x7f120240;

  public static final int str_not_allow_send_message_to_self = 0x7f120241;

  public static final int str_not_find_sku = 0x7f120242;

  public static final int str_not_support_current_country = 0x7f120243;

  public static final int str_notifications_title = 0x7f120244;

  public static final int str_operate_album_cancel = 0x7f120245;

  public static final int str_operate_album_change = 0x7f120246;

  public static final int str_operate_album_delete = 0x7f120247;

  public static final int str_operate_album_set_cover = 0x7f120248;

  public static final int str_organization_name = 0x7f120249;

  public static final int str_other_busy = 0x7f12024a;

  public static final int str_other_login_methods = 0x7f12024b;

  public static final int str_paid_diamonds = 0x7f12024c;

  public static final int str_payment_method = 0x7f12024d;

  public static final int str_permission_is_denied = 0x7f12024e;

  public static final int str_personal_gift = 0x7f12024f;

  public static final int str_phone_number = 0x7f120250;

  public static final int str_pictures_cannot_empty = 0x7f120251;

  public static final int str_please_enter_phone_number = 0x7f120252;

  public static final int str_press_again_to_exit = 0x7f120253;

  public static final int str_preview = 0x7f120254;

  public static final int str_private_message_reminder = 0x7f120255;

  public static final int str_purchase_cancel = 0x7f120256;

  public static final int str_question_contact = 0x7f120257;

  public static final int str_rate_sore_tip = 0x7f120258;

  public static final int str_receiving_account_title = 0x7f120259;

  public static final int str_recently_used = 0x7f12025a;

  public static final int str_recharge_not_allow = 0x7f12025b;

  public static final int str_recharge_now = 0x7f12025c;

  public static final int str_recharge_ok = 0x7f12025d;

  public static final int str_recharge_success = 0x7f12025e;

  public static final int str_recommend_users = 0x7f12025f;

  public static final int str_recording_title = 0x7f120260;

  public static final int str_refuse = 0x7f120261;

  public static final int str_report = 0x7f120262;

  public static final int str_report_add_pic_desc = 0x7f120263;

  public static final int str_report_add_pic_title = 0x7f120264;

  public static final int str_report_content_cannot_empty = 0x7f120265;

  public static final int str_report_id_invalid = 0x7f120266;

  public static final int str_report_input_hint = 0x7f120267;

  public static final int str_report_reminder = 0x7f120268;

  public static final int str_report_submit_success = 0x7f120269;

  public static final int str_required = 0x7f12026a;

  public static final int str_resend_message_tips = 0x7f12026b;

  public static final int str_score = 0x7f12026c;

  public static final int str_sel_payment_method = 0x7f12026d;

  public static final int str_sel_report_type = 0x7f12026e;

  public static final int str_select_tag = 0x7f12026f;

  public static final int str_select_the_type_report = 0x7f120270;

  public static final int str_select_type_of_the_feedback = 0x7f120271;

  public static final int str_send_all = 0x7f120272;

  public static final int str_send_back = 0x7f120273;

  public static final int str_send_gift_title = 0x7f120274;

  public static final int str_send_message_of_empty = 0x7f120275;

  public static final int str_setting_about_us = 0x7f120276;

  public static final int str_setting_action_account_and_security = 0x7f120277;

  public static final int str_setting_helper_center = 0x7f120278;

  public static final int str_setting_language_settings = 0x7f120279;

  public static final int str_setting_notification_setting = 0x7f12027a;

  public static final int str_setting_privacy_policy = 0x7f12027b;

  public static final int str_setting_product_regulations = 0x7f12027c;

  public static final int str_setting_version = 0x7f12027d;

  public static final int str_sign_awards_num = 0x7f12027e;

  public static final int str_sign_day1 = 0x7f12027f;

  public static final int str_sign_day2 = 0x7f120280;

  public static final int str_sign_day3 = 0x7f120281;

  /**
   * The seven str_sign_day names land on consecutive ids 0x027f to 0x0285 only because the digits
   * '1' to '7' sort in numeric order. That gives str_sign_day3 = 0x027e + 3 = 0x0281, but the
   * table does not promise this relation. A name such as str_sign_day10 would sort between day1
   * and day2.
   */
  public static final int str_sign_day4 = 0x7f120282;

  public static final int str_sign_day5 = 0x7f120283;

  public static final int str_sign_day6 = 0x7f120284;

  public static final int str_sign_day7 = 0x7f120285;

  public static final int str_sign_doubt = 0x7f120286;

  public static final int str_sign_in = 0x7f120287;

  public static final int str_sign_in_complete = 0x7f120288;

  public static final int str_sign_in_now = 0x7f120289;

  public static final int str_sign_in_success_desc = 0x7f12028a;

  public static final int str_sign_in_success_ok = 0x7f12028b;

  public static final int str_sign_in_success_title = 0x7f12028c;

  public static final int str_sign_in_tip = 0x7f12028d;

  public static final int str_sign_task_get_success_title = 0x7f12028e;

  /**
   * str_sign_in through str_sign_task_get_success_title come before this name. After str_sign, '_'
   * is below 'e', so str_signed_in lands at 0x028f after every str_sign_ entry.
   */
  public static final int str_signed_in = 0x7f12028f;

  public static final int str_slide_screen = 0x7f120290;

  public static final int str_start_live = 0x7f120291;

  public static final int str_start_to_live_and_earn = 0x7f120292;

  public static final int str_sticker_arale = 0x7f120293;

  public static final int str_sticker_beer = 0x7f120294;

  public static final int str_sticker_emo = 0x7f120295;

  public static final int str_sticker_linecat = 0x7f120296;

  public static final int str_sticker_mouse = 0x7f120297;

  public static final int str_sticker_sea = 0x7f120298;

  /**
   * The seven str_sticker_ names fill 0x0293 to 0x0299 in spelling order, ending here. The ids do
   * not follow any display order a sticker list might use.
   */
  public static final int str_sticker_threeglasses = 0x7f120299;

  public static final int str_submission_failed_tip = 0x7f12029a;

  public static final int str_submit = 0x7f12029b;

  public static final int str_successful_match_tips = 0x7f12029c;

  public static final int str_successfully_comment = 0x7f12029d;

  public static final int str_switch_camera = 0x7f12029e;

  public static final int str_tag = 0x7f12029f;

  public static final int str_tag_limit = 0x7f1202a0;

  public static final int str_task_doubt = 0x7f1202a1;

  public static final int str_task_status_done = 0x7f1202a2;

  public static final int str_task_status_get = 0x7f1202a3;

  /**
   * str_task_status_get (0x02a3) comes before str_task_status_go (0x02a4) because 'e' sorts below
   * 'o'. str_task_status_done leads the three at 0x02a2.
   */
  public static final int str_task_status_go = 0x7f1202a4;

  public static final int str_task_title_comment = 0x7f1202a5;

  public static final int str_task_title_html = 0x7f1202a6;

  public static final int str_the_call_is_terminated = 0x7f1202a7;

  public static final int str_the_other_party_canceled = 0x7f1202a8;

  public static final int str_the_other_party_has_refused = 0x7f1202a9;

  public static final int str_think_again = 0x7f1202aa;

  public static final int str_time_yesterday = 0x7f1202ab;

  public static final int str_tips = 0x7f1202ac;

  public static final int str_title_setting = 0x7f1202ad;

  public static final int str_to_get = 0x7f1202ae;

  public static final int str_today_earning = 0x7f1202af;

  public static final int str_total_revenue = 0x7f1202b0;

  public static final int str_total_revenue_coin = 0x7f1202b1;

  public static final int str_un_block = 0x7f1202b2;

  public static final int str_unavailable_cash_Prompt = 0x7f1202b3;

  public static final int str_undo_favorites = 0x7f1202b4;

  public static final int str_undo_favorites_tips = 0x7f1202b5;

  public static final int str_upload_fail_tips = 0x7f1202b6;

  public static final int str_user_birth = 0x7f1202b7;

  public static final int str_user_country = 0x7f1202b8;

  public static final int str_user_country_change_intro = 0x7f1202b9;

  public static final int str_user_country_hint = 0x7f1202ba;

  public static final int str_user_diamond_mall = 0x7f1202bb;

  public static final int str_user_follow = 0x7f1202bc;

  public static final int str_user_follower = 0x7f1202bd;

  public static final int str_user_intro = 0x7f1202be;

  public static final int str_user_like = 0x7f1202bf;

  public static final int str_user_my_album_title = 0x7f1202c0;

  public static final int str_user_my_balance = 0x7f1202c1;

  public static final int str_user_my_chat_price = 0x7f1202c2;

  public static final int str_user_my_experience_card = 0x7f1202c3;

  public static final int str_user_my_follow = 0x7f1202c4;

  public static final int str_user_my_follower = 0x7f1202c5;

  public static final int str_user_my_income = 0x7f1202c6;

  public static final int str_user_my_level = 0x7f1202c7;

  public static final int str_user_my_like = 0x7f1202c8;

  public static final int str_user_my_photo = 0x7f1202c9;

  public static final int str_user_my_wallet = 0x7f1202ca;

  public static final int str_user_nick_name = 0x7f1202cb;

  public static final int str_user_select_country_tips = 0x7f1202cc;

  public static final int str_user_set_up = 0x7f1202cd;

  public static final int str_user_update_intro_tips = 0x7f1202ce;

  public static final int str_user_update_nick_tips = 0x7f1202cf;

  public static final int str_user_update_save_title = 0x7f1202d0;

  public static final int str_video_call_price = 0x7f1202d1;

  public static final int str_video_calls = 0x7f1202d2;

  public static final int str_visit_to_user_homepage = 0x7f1202d3;

  public static final int str_voice_call_price = 0x7f1202d4;

  public static final int str_voice_call_retry_later = 0x7f1202d5;

  public static final int str_voice_calls = 0x7f1202d6;

  public static final int str_voice_connection_now_tip = 0x7f1202d7;

  public static final int str_wallet = 0x7f1202d8;

  public static final int str_wallet_in_cash = 0x7f1202d9;

  public static final int str_wealth_level = 0x7f1202da;

  public static final int str_wealth_level_desc = 0x7f1202db;

  public static final int str_week_friday = 0x7f1202dc;

  public static final int str_week_monday = 0x7f1202dd;

  public static final int str_week_saturday = 0x7f1202de;

  public static final int str_week_sunday = 0x7f1202df;

  public static final int str_week_thursday = 0x7f1202e0;

  public static final int str_week_tuesday = 0x7f1202e1;

  /**
   * The weekday names run friday 0x02dc, monday, saturday, sunday, thursday, tuesday, wednesday
   * 0x02e2, which is alphabetical order, not calendar order. Turning a day-of-week number into one
   * of these ids therefore needs an explicit table; adding the number to a base id would not work.
   */
  public static final int str_week_wednesday = 0x7f1202e2;

  public static final int str_weekly_welfare = 0x7f1202e3;

  public static final int str_welfare_task = 0x7f1202e4;

  public static final int str_why_bind_mobile_detail = 0x7f1202e5;

  public static final int str_why_bind_mobile_title = 0x7f1202e6;

  public static final int str_withdrawal_amount_incorrectly = 0x7f1202e7;

  public static final int str_withdrawal_details = 0x7f1202e8;

  public static final int str_withdrawal_explanation = 0x7f1202e9;

  public static final int str_withdrawal_rules = 0x7f1202ea;

  public static final int str_withdrawal_success = 0x7f1202eb;

  public static final int str_withdrawing = 0x7f1202ec;

  /**
   * Index 0x02ed ends the 450-entry str_ run. The next name, stream_template, sorts after every
   * str_ name because, after str, '_' (0x5F) is below 'e' (0x65).
   */
  public static final int str_yes = 0x7f1202ed;

  public static final int stream_template = 0x7f1202ee;

  public static final int summary_collapsed_preference_list = 0x7f1202ef;

  public static final int sure = 0x7f1202f0;

  public static final int system_attention = 0x7f1202f1;

  public static final int system_message = 0x7f1202f2;

  public static final int the_other_side_pays = 0x7f1202f3;

  public static final int translate = 0x7f1202f4;

  public static final int ucrop_error_input_data_is_absent = 0x7f1202f5;

  public static final int ucrop_label_edit_photo = 0x7f1202f6;

  public static final int ucrop_label_original = 0x7f1202f7;

  /**
   * The five ucrop_ ids span 0x02f5 to 0x02f9. They come before update_failed because, after u,
   * 'c' sorts below 'p'.
   */
  public static final int ucrop_menu_crop = 0x7f1202f8;

  public static final int ucrop_mutate_exception_hint = 0x7f1202f9;

  public static final int update_failed = 0x7f1202fa;

  public static final int update_now = 0x7f1202fb;

  public static final int user_name = 0x7f1202fc;

  public static final int v7_preference_off = 0x7f1202fd;

  /**
   * v7_preference_off (0x02fd) precedes v7_preference_on (0x02fe) because 'f' sorts below 'n'.
   * verification_code follows because the digit '7' (0x37) sorts below 'e'.
   */
  public static final int v7_preference_on = 0x7f1202fe;

  public static final int verification_code = 0x7f1202ff;

  public static final int video_call_invited = 0x7f120300;

  public static final int visitor_attention = 0x7f120301;

  public static final int vodei_card_attention = 0x7f120302;

  public static final int voice_call_invited = 0x7f120303;

  public static final int worth = 0x7f120304;

  public static final int xpopup_cancel = 0x7f120305;

  public static final int xpopup_image_not_exist = 0x7f120306;

  public static final int xpopup_ok = 0x7f120307;

  public static final int xpopup_save = 0x7f120308;

  /**
   * Last entry, at index 0x0309, which is 777, so the table holds 778 ids. In decimal it is
   * 2131886080 + 777 = 2131886857. Its five xpopup_ neighbours start at 0x0305 and sort by the
   * text after the prefix: cancel, image_not_exist, ok, save and saved_to_gallery.
   */
  public static final int xpopup_saved_to_gallery = 0x7f120309;
}
