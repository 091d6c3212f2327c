/*
 * Holds 744 public int constants that give each string name a fixed resource ID; nothing here
 * runs, keeps state or calls other code. The values rise strictly from 2131886080 to 2131886857 as
 * the names advance in ASCII order, where uppercase letters, digits and the underscore sort before
 * lowercase letters. In hexadecimal that span is 0x7F120000 to 0x7F120309, so every value shares
 * the high half 0x7F12 and only the low 16 bits differ. Of the 778 values in the span, 34 are held
 * by no name, spread over seven gaps.
 */
package com.galravan.kaco.message;

/**
 * The class is final and its only constructor is private, so it can be neither extended nor
 * instantiated from outside; it serves purely as a namespace for static fields. The $ is an
 * ordinary identifier character in Java, so this is a top-level class and callers write
 * R$string.app_name. Each field is a constant variable, which javac copies into every class that
 * reads it, so changing a value here does not reach classes compiled against the old value until
 * they are recompiled.
 */
public final class R$string {
    /**
     * Under Android's resource ID layout the top byte is the package ID, the next byte the type ID
     * and the low 16 bits the entry index. Here 2131886080 = 127 × 16777216 + 18 × 65536 =
     * 0x7F120000, entry index 0, and later values count up from it, so LanguageSettings_HI at
     * 2131886081 is entry 1. These names come first because uppercase L (0x4C) sorts below every
     * lowercase letter.
     */
    public static final int LanguageSettings_EN = 2131886080;
    public static final int LanguageSettings_HI = 2131886081;
    public static final int LanguageSettings_VI = 2131886082;
    public static final int LanguageSettings_ZH_HK = 2131886083;
    /**
     * LanguageSettings_title follows LanguageSettings_ZH_HK because uppercase Z (0x5A) sorts
     * before lowercase t (0x74), even though t comes earlier in the alphabet; its value 2131886084
     * is 0x7F120004, entry 4.
     */
    public static final int LanguageSettings_title = 2131886084;
    /**
     * The lowercase names start here at entry 5 (2131886085 = 2131886080 + 5). The abc_ names run
     * through abc_toolbar_collapse_description at 2131886111, 27 consecutive values with no hole
     * between them.
     */
    public static final int abc_action_bar_home_description = 2131886085;
    public static final int abc_action_bar_up_description = 2131886086;
    public static final int abc_action_menu_overflow_description = 2131886087;
    public static final int abc_action_mode_done = 2131886088;
    public static final int abc_activity_chooser_view_see_all = 2131886089;
    /**
     * This name sorts after abc_activity_chooser_view_see_all because at their first difference
     * the underscore (0x5F) is lower than c (0x63); the two names differ only in separators, yet
     * they hold different IDs, 2131886089 and 2131886090.
     */
    public static final int abc_activitychooserview_choose_application = 2131886090;
    public static final int abc_capital_off = 2131886091;
    public static final int abc_capital_on = 2131886092;
    public static final int abc_menu_alt_shortcut_label = 2131886093;
    public static final int abc_menu_ctrl_shortcut_label = 2131886094;
    public static final int abc_menu_delete_shortcut_label = 2131886095;
    public static final int abc_menu_enter_shortcut_label = 2131886096;
    public static final int abc_menu_function_shortcut_label = 2131886097;
    public static final int abc_menu_meta_shortcut_label = 2131886098;
    public static final int abc_menu_shift_shortcut_label = 2131886099;
    public static final int abc_menu_space_shortcut_label = 2131886100;
    public static final int abc_menu_sym_shortcut_label = 2131886101;
    public static final int abc_prepend_shortcut_label = 2131886102;
    public static final int abc_search_hint = 2131886103;
    public static final int abc_searchview_description_clear = 2131886104;
    public static final int abc_searchview_description_query = 2131886105;
    public static final int abc_searchview_description_search = 2131886106;
    public static final int abc_searchview_description_submit = 2131886107;
    public static final int abc_searchview_description_voice = 2131886108;
    public static final int abc_shareactionprovider_share_with = 2131886109;
    public static final int abc_shareactionprovider_share_with_application = 2131886110;
    public static final int abc_toolbar_collapse_description = 2131886111;
    /**
     * action_settings at 2131886112 is entry 32 (0x20); it follows the abc_ block because abc
     * sorts before act, b being lower than c at the second letter.
     */
    public static final int action_settings = 2131886112;
    public static final int add_avatar_attention = 2131886113;
    public static final int all_read = 2131886114;
    /**
     * allow follows all_read because after the shared all the underscore (0x5F) sorts below o
     * (0x6F), giving 2131886114 and then 2131886115.
     */
    public static final int allow = 2131886115;
    public static final int app_name = 2131886116;
    /**
     * appbar_scrolling_view_behavior follows app_name for the same reason: app_ sorts before appb
     * because the underscore is lower than b.
     */
    public static final int appbar_scrolling_view_behavior = 2131886117;
    public static final int bottom_sheet_behavior = 2131886118;
    /**
     * The four brvah_ names hold 2131886119 through 2131886122; brvah_loading comes last because
     * load_ sorts before loadi, the underscore being lower than i.
     */
    public static final int brvah_load_complete = 2131886119;
    public static final int brvah_load_end = 2131886120;
    public static final int brvah_load_failed = 2131886121;
    public static final int brvah_loading = 2131886122;
    /**
     * camera precedes camera_attention because a name that is a prefix of another always sorts
     * first, so 2131886123 and 2131886124 follow one another.
     */
    public static final int camera = 2131886123;
    public static final int camera_attention = 2131886124;
    public static final int cancel = 2131886125;
    public static final int character_counter_content_description = 2131886126;
    public static final int character_counter_overflowed_content_description = 2131886127;
    public static final int character_counter_pattern = 2131886128;
    public static final int chip_text = 2131886129;
    public static final int clear_singe_conversation = 2131886130;
    public static final int clear_text_end_icon_content_description = 2131886131;
    public static final int clear_the_message_list = 2131886132;
    public static final int click_enter = 2131886133;
    public static final int click_to_translate = 2131886134;
    /**
     * code_login at 2131886135 (entry 55, 0x37) ends the first contiguous run, which starts at
     * entry 0 and covers 56 values for 56 names without a hole.
     */
    public static final int code_login = 2131886135;
    /**
     * The first gap lies here: no name in this class holds 2131886136 through 2131886158, 23
     * values, so this field is the 57th in the list but sits at entry 79 (0x4F). From this point
     * on, a field's position in the list and its entry index differ. The 18 common_ names then run
     * without a hole to 2131886176.
     */
    public static final int common_google_play_services_enable_button = 2131886159;
    public static final int common_google_play_services_enable_text = 2131886160;
    public static final int common_google_play_services_enable_title = 2131886161;
    public static final int common_google_play_services_install_button = 2131886162;
    public static final int common_google_play_services_install_text = 2131886163;
    public static final int common_google_play_services_install_title = 2131886164;
    public static final int common_google_play_services_notification_channel_name = 2131886165;
    public static final int common_google_play_services_notification_ticker = 2131886166;
    public static final int common_google_play_services_unknown_issue = 2131886167;
    public static final int common_google_play_services_unsupported_text = 2131886168;
    public static final int common_google_play_services_update_button = 2131886169;
    public static final int common_google_play_services_update_text = 2131886170;
    public static final int common_google_play_services_update_title = 2131886171;
    public static final int common_google_play_services_updating_text = 2131886172;
    public static final int common_google_play_services_wear_update_text = 2131886173;
    public static final int common_open_on_phone = 2131886174;
    public static final int common_signin_button_text = 2131886175;
    public static final int common_signin_button_text_long = 2131886176;
    /**
     * con_congratulation_on follows the common_ names because com sorts before con (m 0x6D is
     * lower than n 0x6E), and confirm_deletion follows it because con_ sorts before conf.
     */
    public static final int con_congratulation_on = 2131886177;
    public static final int confirm_deletion = 2131886178;
    public static final int confirm_deletion_attention = 2131886179;
    public static final int congratulations_on_winning = 2131886180;
    public static final int copy = 2131886181;
    /**
     * current_version_is_latest sorts before currently_being_updated because after the shared
     * current the underscore is lower than l.
     */
    public static final int current_version_is_latest = 2131886182;
    public static final int currently_being_updated = 2131886183;
    /**
     * The second gap: 2131886184 is held by no name, so dialing sits at 2131886185, entry 105
     * (0x69), two above currently_being_updated at 2131886183.
     */
    public static final int dialing = 2131886185;
    public static final int done = 2131886186;
    public static final int download_app_update_notice_desc = 2131886187;
    public static final int download_app_update_notice_title = 2131886188;
    public static final int edit_provacy = 2131886189;
    public static final int empty_bag = 2131886190;
    public static final int empty_data = 2131886191;
    public static final int enter_confirmation_code = 2131886192;
    public static final int enter_confirmation_coder_attention = 2131886193;
    public static final int error_icon_content_description = 2131886194;
    public static final int expand_button_title = 2131886195;
    public static final int exposed_dropdown_menu_content_description = 2131886196;
    public static final int fab_transformation_scrim_behavior = 2131886197;
    public static final int fab_transformation_sheet_behavior = 2131886198;
    /**
     * The third gap covers 2131886199 and 2131886200, so this field is entry 121 (2131886201 -
     * 2131886080 = 121 = 0x79).
     */
    public static final int fcm_fallback_notification_channel_label = 2131886201;
    public static final int female = 2131886202;
    public static final int fill_birth = 2131886203;
    public static final int find_new_version = 2131886204;
    public static final int forgot_password = 2131886205;
    /**
     * The fourth gap is the single value 2131886206; gender_nickname_empty takes 2131886207, entry
     * 127, which reads 0x007F in the low 16 bits.
     */
    public static final int gender_nickname_empty = 2131886207;
    public static final int gender_not_selected = 2131886208;
    public static final int gif_tag = 2131886209;
    /**
     * The fifth gap spans 2131886210 through 2131886214, five values, so hello_world sits at entry
     * 135 (0x87) right after gif_tag at 2131886209.
     */
    public static final int hello_world = 2131886215;
    /**
     * hide_bottom_view_on_scroll_behavior follows hello_world because hel sorts before hid.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131886216;
    public static final int icon_content_description = 2131886217;
    public static final int income_backpack = 2131886218;
    public static final int initiate_video_call = 2131886219;
    public static final int initiate_voice_call = 2131886220;
    public static final int input_is_too_long = 2131886221;
    public static final int interactive_message = 2131886222;
    public static final int invite_video_call = 2131886223;
    public static final int invite_voice_call = 2131886224;
    /**
     * inviting_you_video_call follows invite_voice_call because invite and inviti first differ at
     * e (0x65) against i (0x69).
     */
    public static final int inviting_you_video_call = 2131886225;
    public static final int inviting_you_voice_call = 2131886226;
    public static final int item_view_role_description = 2131886227;
    public static final int keep_face_screen = 2131886228;
    public static final int location = 2131886229;
    public static final int location_attention = 2131886230;
    public static final int login = 2131886231;
    public static final int login_attention = 2131886232;
    public static final int login_or_registered = 2131886233;
    public static final int login_tips = 2131886234;
    public static final int long_press_icon_to_talk = 2131886235;
    public static final int male = 2131886236;
    public static final int material_slider_range_end = 2131886237;
    public static final int material_slider_range_start = 2131886238;
    public static final int message = 2131886239;
    /**
     * The sixth gap is 2131886240 alone; microphone holds 2131886241, entry 161 (0xA1), two above
     * message at 2131886239.
     */
    public static final int microphone = 2131886241;
    public static final int microphone_attention = 2131886242;
    /**
     * The mtrl_ names fill 35 consecutive values, 2131886243 through 2131886277, ordered by their
     * full suffix.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886243;
    public static final int mtrl_chip_close_icon_content_description = 2131886244;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886245;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886246;
    public static final int mtrl_picker_a11y_next_month = 2131886247;
    public static final int mtrl_picker_a11y_prev_month = 2131886248;
    public static final int mtrl_picker_announce_current_selection = 2131886249;
    public static final int mtrl_picker_cancel = 2131886250;
    public static final int mtrl_picker_confirm = 2131886251;
    public static final int mtrl_picker_date_header_selected = 2131886252;
    public static final int mtrl_picker_date_header_title = 2131886253;
    public static final int mtrl_picker_date_header_unselected = 2131886254;
    public static final int mtrl_picker_day_of_week_column_header = 2131886255;
    public static final int mtrl_picker_invalid_format = 2131886256;
    public static final int mtrl_picker_invalid_format_example = 2131886257;
    public static final int mtrl_picker_invalid_format_use = 2131886258;
    public static final int mtrl_picker_invalid_range = 2131886259;
    public static final int mtrl_picker_navigate_to_year_description = 2131886260;
    public static final int mtrl_picker_out_of_range = 2131886261;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886262;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886263;
    public static final int mtrl_picker_range_header_selected = 2131886264;
    public static final int mtrl_picker_range_header_title = 2131886265;
    public static final int mtrl_picker_range_header_unselected = 2131886266;
    public static final int mtrl_picker_save = 2131886267;
    public static final int mtrl_picker_text_input_date_hint = 2131886268;
    /**
     * mtrl_picker_text_input_date_hint comes before mtrl_picker_text_input_date_range_end_hint
     * because after date_ the letter h (0x68) is lower than r (0x72).
     */
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886269;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886270;
    public static final int mtrl_picker_text_input_day_abbr = 2131886271;
    public static final int mtrl_picker_text_input_month_abbr = 2131886272;
    public static final int mtrl_picker_text_input_year_abbr = 2131886273;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886274;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886275;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886276;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886277;
    public static final int nav_app_bar_navigate_up_description = 2131886278;
    public static final int nav_app_bar_open_drawer_description = 2131886279;
    public static final int network_un_enable = 2131886280;
    public static final int next_step = 2131886281;
    public static final int nickname_not_filled = 2131886282;
    public static final int not_set = 2131886283;
    public static final int package_owner = 2131886284;
    public static final int password = 2131886285;
    public static final int password_attention = 2131886286;
    public static final int password_set_error = 2131886287;
    public static final int password_toggle_content_description = 2131886288;
    public static final int path_password_eye = 2131886289;
    public static final int path_password_eye_mask_strike_through = 2131886290;
    public static final int path_password_eye_mask_visible = 2131886291;
    public static final int path_password_strike_through = 2131886292;
    public static final int per_min = 2131886293;
    public static final int phone_call_balance_not_enough = 2131886294;
    public static final int phone_call_balance_not_enough_colorful_content = 2131886295;
    public static final int phone_call_force_hang_up_tip = 2131886296;
    /**
     * phone_number here (2131886297) and str_phone_number further down (2131886672) are separate
     * constants 375 values apart; using one in place of the other selects a different entry.
     */
    public static final int phone_number = 2131886297;
    public static final int pic_size_is_out = 2131886298;
    /**
     * The pickerview_ names sort before the picture_ names because pick and pict differ at k
     * (0x6B) against t (0x74).
     */
    public static final int pickerview_cancel = 2131886299;
    public static final int pickerview_day = 2131886300;
    public static final int pickerview_hours = 2131886301;
    public static final int pickerview_minutes = 2131886302;
    public static final int pickerview_month = 2131886303;
    public static final int pickerview_seconds = 2131886304;
    public static final int pickerview_submit = 2131886305;
    public static final int pickerview_year = 2131886306;
    /**
     * The picture_ names fill 36 consecutive values, 2131886307 through 2131886342.
     */
    public static final int picture_all_audio = 2131886307;
    public static final int picture_audio = 2131886308;
    public static final int picture_audio_empty = 2131886309;
    public static final int picture_audio_error = 2131886310;
    public static final int picture_camera = 2131886311;
    public static final int picture_camera_roll = 2131886312;
    public static final int picture_cancel = 2131886313;
    public static final int picture_complete = 2131886314;
    public static final int picture_confirm = 2131886315;
    public static final int picture_done_front_num = 2131886316;
    public static final int picture_empty = 2131886317;
    public static final int picture_empty_audio_title = 2131886318;
    public static final int picture_empty_title = 2131886319;
    public static final int picture_error = 2131886320;
    public static final int picture_jurisdiction = 2131886321;
    public static final int picture_long_chart = 2131886322;
    public static final int picture_message_max_num = 2131886323;
    public static final int picture_message_video_max_num = 2131886324;
    public static final int picture_min_img_num = 2131886325;
    public static final int picture_min_video_num = 2131886326;
    public static final int picture_pause_audio = 2131886327;
    public static final int picture_photograph = 2131886328;
    public static final int picture_play_audio = 2131886329;
    public static final int picture_please_select = 2131886330;
    public static final int picture_preview = 2131886331;
    public static final int picture_prompt = 2131886332;
    public static final int picture_prompt_content = 2131886333;
    public static final int picture_quit_audio = 2131886334;
    public static final int picture_record_video = 2131886335;
    public static final int picture_rule = 2131886336;
    public static final int picture_save_error = 2131886337;
    public static final int picture_save_success = 2131886338;
    public static final int picture_stop_audio = 2131886339;
    public static final int picture_take_picture = 2131886340;
    public static final int picture_tape = 2131886341;
    public static final int picture_video_error = 2131886342;
    public static final int please_wait = 2131886343;
    public static final int preference_copied = 2131886344;
    /**
     * The seventh and last gap is 2131886345; push_heartbeat_timer takes 2131886346, entry 266
     * (0x10A). From here to the end the values climb by exactly one per field with no further
     * holes, 512 fields over 512 values.
     */
    public static final int push_heartbeat_timer = 2131886346;
    /**
     * The rc_ names occupy 19 consecutive values, 2131886347 through 2131886365; rc_cancel and
     * rc_confirm are distinct from the unprefixed cancel at 2131886125 and from the str_ forms
     * further down.
     */
    public static final int rc_cancel = 2131886347;
    public static final int rc_confirm = 2131886348;
    public static final int rc_heartbeat_timer = 2131886349;
    public static final int rc_init_failed = 2131886350;
    public static final int rc_location_sharing_ended = 2131886351;
    public static final int rc_media_message_default_save_path = 2131886352;
    public static final int rc_not_prompt = 2131886353;
    public static final int rc_notification_channel_name = 2131886354;
    public static final int rc_notification_new_msg = 2131886355;
    public static final int rc_notification_new_plural_msg = 2131886356;
    public static final int rc_notification_ticker_text = 2131886357;
    public static final int rc_permission_grant_needed = 2131886358;
    public static final int rc_permission_microphone = 2131886359;
    public static final int rc_quit_custom_service = 2131886360;
    public static final int rc_voice_cancel = 2131886361;
    public static final int rc_voice_rec = 2131886362;
    public static final int rc_voice_short = 2131886363;
    public static final int rc_voice_too_long = 2131886364;
    public static final int rc_voip_occupying = 2131886365;
    /**
     * reacquire_code follows rc_voip_occupying because rc sorts before re (c 0x63 is lower than e
     * 0x65).
     */
    public static final int reacquire_code = 2131886366;
    public static final int recharge = 2131886367;
    public static final int release_to_send = 2131886368;
    public static final int reload = 2131886369;
    public static final int report_out_of_range = 2131886370;
    public static final int reset_password = 2131886371;
    public static final int retrieve_password = 2131886372;
    public static final int say_something = 2131886373;
    public static final int search_menu_title = 2131886374;
    /**
     * sel_sexattention follows search_menu_title because sea sorts before sel, and session_expired
     * follows send_gift because sen sorts before ses.
     */
    public static final int sel_sexattention = 2131886375;
    public static final int send_gift = 2131886376;
    public static final int session_expired = 2131886377;
    public static final int setting_login_password = 2131886378;
    /**
     * status_bar_notification_info_overflow precedes all str_ names because sta sorts before str.
     */
    public static final int status_bar_notification_info_overflow = 2131886379;
    /**
     * str_Supplementary_description leads the str_ names because its uppercase S (0x53) sorts
     * below every lowercase letter; its value 2131886380 is exactly 300 above the first, entry
     * 0x12C.
     */
    public static final int str_Supplementary_description = 2131886380;
    public static final int str_accept_push_notifications = 2131886381;
    public static final int str_access_request_content = 2131886382;
    public static final int str_access_request_title = 2131886383;
    public static final int str_account_binding = 2131886384;
    public static final int str_account_bound = 2131886385;
    public static final int str_account_income_detail_text = 2131886386;
    public static final int str_account_income_detail_title = 2131886387;
    public static final int str_account_notes = 2131886388;
    public static final int str_add = 2131886389;
    public static final int str_add_account = 2131886390;
    public static final int str_add_account_title = 2131886391;
    public static final int str_add_photo = 2131886392;
    public static final int str_add_tag = 2131886393;
    public static final int str_added_black_by_other_tips = 2131886394;
    public static final int str_added_black_dialog_tips = 2131886395;
    public static final int str_added_black_interact_tips = 2131886396;
    public static final int str_agree = 2131886397;
    public static final int str_album_correct_example = 2131886398;
    public static final int str_album_cover_desc = 2131886399;
    public static final int str_album_cover_requirements = 2131886400;
    public static final int str_apple = 2131886401;
    public static final int str_automatic_withdrawal = 2131886402;
    /**
     * str_automatic_withdrawal_Prompt follows str_automatic_withdrawal because the shorter name is
     * a prefix of the longer one and so sorts first.
     */
    public static final int str_automatic_withdrawal_Prompt = 2131886403;
    public static final int str_back_to_homepage = 2131886404;
    public static final int str_backpack_send_all_dialog_content = 2131886405;
    /**
     * The str_beauty_ names form one block of 57 consecutive values, 2131886406 through
     * 2131886462, ordered by their suffix.
     */
    public static final int str_beauty = 2131886406;
    public static final int str_beauty_apple_muscle = 2131886407;
    public static final int str_beauty_baby_white = 2131886408;
    public static final int str_beauty_basic = 2131886409;
    public static final int str_beauty_bright_eye = 2131886410;
    public static final int str_beauty_chine_length = 2131886411;
    public static final int str_beauty_comfort = 2131886412;
    public static final int str_beauty_contrast_strength = 2131886413;
    public static final int str_beauty_cream = 2131886414;
    public static final int str_beauty_delicacy = 2131886415;
    public static final int str_beauty_dermabrasion = 2131886416;
    public static final int str_beauty_enlarge_eye = 2131886417;
    public static final int str_beauty_eye_angle = 2131886418;
    public static final int str_beauty_eye_distance = 2131886419;
    public static final int str_beauty_famille_rose = 2131886420;
    public static final int str_beauty_filter = 2131886421;
    public static final int str_beauty_food = 2131886422;
    public static final int str_beauty_gentle = 2131886423;
    public static final int str_beauty_hairline_height = 2131886424;
    public static final int str_beauty_lovely = 2131886425;
    public static final int str_beauty_mouth_size = 2131886426;
    public static final int str_beauty_narrow_face = 2131886427;
    public static final int str_beauty_narrow_nose = 2131886428;
    public static final int str_beauty_nature = 2131886429;
    public static final int str_beauty_no = 2131886430;
    public static final int str_beauty_nose_length = 2131886431;
    public static final int str_beauty_open_canthus = 2131886432;
    public static final int str_beauty_open_external_canthus = 2131886433;
    public static final int str_beauty_philtrum_length = 2131886434;
    public static final int str_beauty_portrait = 2131886435;
    public static final int str_beauty_profile_rhinoplasty = 2131886436;
    public static final int str_beauty_remove_dark_circles = 2131886437;
    public static final int str_beauty_remove_nasolabial_folds = 2131886438;
    public static final int str_beauty_round_eye = 2131886439;
    public static final int str_beauty_ruddy = 2131886440;
    public static final int str_beauty_saturation_strength = 2131886441;
    public static final int str_beauty_scenery = 2131886442;
    public static final int str_beauty_setting_success = 2131886443;
    public static final int str_beauty_sharpen_strength = 2131886444;
    public static final int str_beauty_shrink_cheekbone = 2131886445;
    public static final int str_beauty_shrink_face = 2131886446;
    public static final int str_beauty_shrink_jaw = 2131886447;
    public static final int str_beauty_sticker = 2131886448;
    public static final int str_beauty_still_life = 2131886449;
    public static final int str_beauty_style_beauty = 2131886450;
    public static final int str_beauty_style_tranquility = 2131886451;
    public static final int str_beauty_sunset = 2131886452;
    public static final int str_beauty_texture = 2131886453;
    public static final int str_beauty_thin_face_shape = 2131886454;
    public static final int str_beauty_type = 2131886455;
    public static final int str_beauty_type_all = 2131886456;
    public static final int str_beauty_vitality = 2131886457;
    /**
     * str_beauty_white, str_beauty_white_tea and str_beauty_white_teeth run 2131886458,
     * 2131886459, 2131886460: the bare prefix first, then tea before teeth because a (0x61) is
     * lower than e (0x65).
     */
    public static final int str_beauty_white = 2131886458;
    public static final int str_beauty_white_tea = 2131886459;
    public static final int str_beauty_white_teeth = 2131886460;
    public static final int str_beauty_wind_bell = 2131886461;
    public static final int str_beauty_yong = 2131886462;
    public static final int str_being_invited_to = 2131886463;
    public static final int str_being_invited_to_voice_call = 2131886464;
    public static final int str_bind = 2131886465;
    public static final int str_bind_mobile_phone_number = 2131886466;
    public static final int str_block = 2131886467;
    public static final int str_buy = 2131886468;
    public static final int str_call_cancel_bg_other = 2131886469;
    public static final int str_call_cancelled = 2131886470;
    public static final int str_call_card_num = 2131886471;
    public static final int str_call_duration = 2131886472;
    public static final int str_call_experience_card_rules_content = 2131886473;
    public static final int str_call_experience_card_rules_title = 2131886474;
    public static final int str_call_on_line = 2131886475;
    public static final int str_call_rejected = 2131886476;
    public static final int str_call_unanswered = 2131886477;
    public static final int str_calling_card = 2131886478;
    public static final int str_calling_cards_expire = 2131886479;
    public static final int str_calling_experience_card_title = 2131886480;
    public static final int str_calling_wait = 2131886481;
    /**
     * str_cancel at 2131886482 is a different constant from cancel (2131886125),
     * mtrl_picker_cancel (2131886250), pickerview_cancel (2131886299), picture_cancel
     * (2131886313), rc_cancel (2131886347) and xpopup_cancel (2131886853); each holds its own
     * entry.
     */
    public static final int str_cancel = 2131886482;
    public static final int str_cash = 2131886483;
    public static final int str_cash_default_account_none = 2131886484;
    public static final int str_cash_manage_add_accounts = 2131886485;
    public static final int str_cash_max = 2131886486;
    public static final int str_cash_service_charge = 2131886487;
    public static final int str_cash_service_charge_detail = 2131886488;
    public static final int str_cash_tips = 2131886489;
    public static final int str_change = 2131886490;
    public static final int str_charm_level = 2131886491;
    public static final int str_charm_level_desc = 2131886492;
    public static final int str_choose_gift_to_send = 2131886493;
    public static final int str_click_feedback = 2131886494;
    public static final int str_coin_details = 2131886495;
    /**
     * str_confirm at 2131886496 likewise stands apart from mtrl_picker_confirm (2131886251),
     * picture_confirm (2131886315) and rc_confirm (2131886348).
     */
    public static final int str_confirm = 2131886496;
    public static final int str_connect_rate = 2131886497;
    public static final int str_connect_rate_performance = 2131886498;
    public static final int str_connect_rate_tips = 2131886499;
    public static final int str_connect_rate_title = 2131886500;
    public static final int str_countdown = 2131886501;
    public static final int str_daily_sign_in = 2131886502;
    public static final int str_default_signature = 2131886503;
    public static final int str_delete = 2131886504;
    public static final int str_delete_account_requires_title = 2131886505;
    public static final int str_delete_photo_tips = 2131886506;
    public static final int str_details_info = 2131886507;
    /**
     * The str_dialog_ names fill 25 consecutive values, 2131886508 through 2131886532.
     */
    public static final int str_dialog_balance_not_enough_content = 2131886508;
    public static final int str_dialog_balance_not_enough_title = 2131886509;
    public static final int str_dialog_call_experience_card_title = 2131886510;
    public static final int str_dialog_delete_or_not = 2131886511;
    public static final int str_dialog_filter_remind_content = 2131886512;
    public static final int str_dialog_filter_remind_title = 2131886513;
    public static final int str_dialog_finder_live_lock_content = 2131886514;
    public static final int str_dialog_finder_live_lock_title = 2131886515;
    public static final int str_dialog_finder_upload_fail_content = 2131886516;
    public static final int str_dialog_finder_upload_fail_title = 2131886517;
    public static final int str_dialog_gender_all = 2131886518;
    public static final int str_dialog_gender_balance = 2131886519;
    public static final int str_dialog_gender_female = 2131886520;
    public static final int str_dialog_gender_male = 2131886521;
    public static final int str_dialog_gender_preference_title = 2131886522;
    public static final int str_dialog_gender_recharge = 2131886523;
    public static final int str_dialog_phone_verification_content = 2131886524;
    public static final int str_dialog_phone_verification_title = 2131886525;
    public static final int str_dialog_quite_edit_content = 2131886526;
    public static final int str_dialog_quite_edit_title = 2131886527;
    public static final int str_dialog_recharge_reminder_content = 2131886528;
    public static final int str_dialog_recharge_reminder_content_first = 2131886529;
    public static final int str_dialog_recharge_reminder_title = 2131886530;
    public static final int str_dialog_record_delete_info = 2131886531;
    public static final int str_dialog_sign_out_message = 2131886532;
    /**
     * str_diamond_details follows the str_dialog_ block because dial sorts before diam (l 0x6C is
     * lower than m 0x6D).
     */
    public static final int str_diamond_details = 2131886533;
    public static final int str_diamonds_amount = 2131886534;
    public static final int str_discount_fee_info = 2131886535;
    public static final int str_edit_greet_empty_tip = 2131886536;
    public static final int str_edit_greeting = 2131886537;
    public static final int str_email_cannot_empty = 2131886538;
    public static final int str_email_format_incorrect = 2131886539;
    public static final int str_end_of_conversation = 2131886540;
    public static final int str_facebook = 2131886541;
    public static final int str_fast_matching = 2131886542;
    public static final int str_favorites = 2131886543;
    public static final int str_fee_give_back = 2131886544;
    public static final int str_feed_back_email = 2131886545;
    public static final int str_feed_back_input_hint = 2131886546;
    public static final int str_feed_back_pic_limit = 2131886547;
    public static final int str_feed_back_problem_description = 2131886548;
    public static final int str_feed_back_question_type = 2131886549;
    public static final int str_feed_back_screenshots = 2131886550;
    public static final int str_feed_back_title = 2131886551;
    public static final int str_feedback_content_cannot_empty = 2131886552;
    public static final int str_feedback_submit_success = 2131886553;
    public static final int str_filter_guide_tips = 2131886554;
    public static final int str_finder_gift_count = 2131886555;
    public static final int str_finder_gift_get = 2131886556;
    public static final int str_finder_news_tips = 2131886557;
    public static final int str_finder_rank_empty_tips = 2131886558;
    public static final int str_finder_rank_tab_charm = 2131886559;
    public static final int str_finder_rank_tab_gift = 2131886560;
    public static final int str_finder_rank_tab_month = 2131886561;
    public static final int str_finder_rank_tab_today = 2131886562;
    public static final int str_finder_rank_tab_wealth = 2131886563;
    public static final int str_finder_rank_tab_week = 2131886564;
    public static final int str_finder_tab_discovery = 2131886565;
    public static final int str_finder_tab_hot = 2131886566;
    public static final int str_finder_tab_new = 2131886567;
    public static final int str_finder_upload_cover_title = 2131886568;
    public static final int str_first_recharge_content = 2131886569;
    public static final int str_first_recharge_content_complete = 2131886570;
    public static final int str_first_recharge_title = 2131886571;
    public static final int str_following_success = 2131886572;
    public static final int str_free = 2131886573;
    public static final int str_free_diamonds = 2131886574;
    public static final int str_free_times_remain = 2131886575;
    public static final int str_from_video_match = 2131886576;
    public static final int str_from_voice_match = 2131886577;
    public static final int str_get_it = 2131886578;
    public static final int str_gift_no_occupy = 2131886579;
    public static final int str_go_to_feedback = 2131886580;
    /**
     * str_google follows str_go_to_feedback because go_ sorts before goo, and str_got_it follows
     * str_google because goo sorts before got.
     */
    public static final int str_google = 2131886581;
    public static final int str_got_it = 2131886582;
    public static final int str_greet_already = 2131886583;
    public static final int str_greet_success_tip = 2131886584;
    public static final int str_greeting = 2131886585;
    public static final int str_greeting_rules = 2131886586;
    public static final int str_guide_profile = 2131886587;
    public static final int str_has_been_canceled = 2131886588;
    public static final int str_has_been_set = 2131886589;
    public static final int str_has_not_been_set = 2131886590;
    public static final int str_has_refused_to = 2131886591;
    public static final int str_hobby = 2131886592;
    public static final int str_homepage = 2131886593;
    public static final int str_income = 2131886594;
    public static final int str_income_doubt_content = 2131886595;
    public static final int str_input_length_exceeds_limit = 2131886596;
    public static final int str_input_text_limit = 2131886597;
    public static final int str_introduction = 2131886598;
    public static final int str_level = 2131886599;
    public static final int str_level_rules = 2131886600;
    public static final int str_level_rules_experience = 2131886601;
    public static final int str_level_rules_level = 2131886602;
    public static final int str_like_before = 2131886603;
    public static final int str_limit_dialog_title = 2131886604;
    public static final int str_log_out = 2131886605;
    public static final int str_manage_account = 2131886606;
    public static final int str_match_accept = 2131886607;
    public static final int str_match_next = 2131886608;
    public static final int str_match_time = 2131886609;
    public static final int str_match_tips = 2131886610;
    public static final int str_matching = 2131886611;
    public static final int str_matching_num = 2131886612;
    /**
     * The str_message_ names fill 22 consecutive values, 2131886613 through 2131886634.
     */
    public static final int str_message_all_comment_you = 2131886613;
    public static final int str_message_all_like_you = 2131886614;
    public static final int str_message_anchor_greet = 2131886615;
    public static final int str_message_comment = 2131886616;
    public static final int str_message_empty = 2131886617;
    public static final int str_message_guide_tips = 2131886618;
    public static final int str_message_invited_to_video_call = 2131886619;
    public static final int str_message_invited_to_voice_call = 2131886620;
    public static final int str_message_like = 2131886621;
    public static final int str_message_like_you = 2131886622;
    public static final int str_message_new_message = 2131886623;
    public static final int str_message_share_with = 2131886624;
    public static final int str_message_type_audio = 2131886625;
    public static final int str_message_type_emoj = 2131886626;
    public static final int str_message_type_gift = 2131886627;
    public static final int str_message_type_image = 2131886628;
    public static final int str_message_type_invite = 2131886629;
    public static final int str_message_type_normal = 2131886630;
    public static final int str_message_type_portal = 2131886631;
    public static final int str_message_type_system = 2131886632;
    public static final int str_message_video_calls = 2131886633;
    public static final int str_message_voice_calls = 2131886634;
    public static final int str_mine_likes = 2131886635;
    public static final int str_modify_avatar = 2131886636;
    public static final int str_money_symbol = 2131886637;
    public static final int str_more = 2131886638;
    public static final int str_msg_receive_gift = 2131886639;
    public static final int str_my_album_cover_num = 2131886640;
    public static final int str_my_album_cover_operate_tips = 2131886641;
    public static final int str_my_album_home_album_num = 2131886642;
    public static final int str_my_album_home_album_operate_tips = 2131886643;
    public static final int str_my_chat_price_title = 2131886644;
    public static final int str_my_diamond = 2131886645;
    public static final int str_my_level_title = 2131886646;
    public static final int str_my_online_agent = 2131886647;
    public static final int str_my_online_agent_desc = 2131886648;
    public static final int str_need_to_grow = 2131886649;
    public static final int str_new_message_reminder_site = 2131886650;
    public static final int str_new_message_vibration_reminder = 2131886651;
    public static final int str_new_user_welfare = 2131886652;
    public static final int str_no_account = 2131886653;
    public static final int str_no_account_explanation = 2131886654;
    public static final int str_no_answer = 2131886655;
    public static final int str_no_permission = 2131886656;
    public static final int str_not_allow_send_message_to_self = 2131886657;
    public static final int str_not_find_sku = 2131886658;
    public static final int str_not_support_current_country = 2131886659;
    public static final int str_notifications_title = 2131886660;
    public static final int str_operate_album_cancel = 2131886661;
    public static final int str_operate_album_change = 2131886662;
    public static final int str_operate_album_delete = 2131886663;
    public static final int str_operate_album_set_cover = 2131886664;
    public static final int str_organization_name = 2131886665;
    public static final int str_other_busy = 2131886666;
    public static final int str_other_login_methods = 2131886667;
    public static final int str_paid_diamonds = 2131886668;
    public static final int str_payment_method = 2131886669;
    public static final int str_permission_is_denied = 2131886670;
    public static final int str_personal_gift = 2131886671;
    public static final int str_phone_number = 2131886672;
    public static final int str_pictures_cannot_empty = 2131886673;
    public static final int str_please_enter_phone_number = 2131886674;
    public static final int str_press_again_to_exit = 2131886675;
    public static final int str_preview = 2131886676;
    public static final int str_private_message_reminder = 2131886677;
    public static final int str_purchase_cancel = 2131886678;
    public static final int str_question_contact = 2131886679;
    public static final int str_rate_sore_tip = 2131886680;
    public static final int str_receiving_account_title = 2131886681;
    public static final int str_recently_used = 2131886682;
    public static final int str_recharge_not_allow = 2131886683;
    public static final int str_recharge_now = 2131886684;
    public static final int str_recharge_ok = 2131886685;
    public static final int str_recharge_success = 2131886686;
    public static final int str_recommend_users = 2131886687;
    public static final int str_recording_title = 2131886688;
    public static final int str_refuse = 2131886689;
    public static final int str_report = 2131886690;
    public static final int str_report_add_pic_desc = 2131886691;
    public static final int str_report_add_pic_title = 2131886692;
    public static final int str_report_content_cannot_empty = 2131886693;
    public static final int str_report_id_invalid = 2131886694;
    public static final int str_report_input_hint = 2131886695;
    public static final int str_report_reminder = 2131886696;
    public static final int str_report_submit_success = 2131886697;
    public static final int str_required = 2131886698;
    public static final int str_resend_message_tips = 2131886699;
    public static final int str_score = 2131886700;
    public static final int str_sel_payment_method = 2131886701;
    public static final int str_sel_report_type = 2131886702;
    public static final int str_select_tag = 2131886703;
    public static final int str_select_the_type_report = 2131886704;
    public static final int str_select_type_of_the_feedback = 2131886705;
    public static final int str_send_all = 2131886706;
    public static final int str_send_back = 2131886707;
    public static final int str_send_gift_title = 2131886708;
    public static final int str_send_message_of_empty = 2131886709;
    public static final int str_setting_about_us = 2131886710;
    public static final int str_setting_action_account_and_security = 2131886711;
    public static final int str_setting_helper_center = 2131886712;
    public static final int str_setting_language_settings = 2131886713;
    public static final int str_setting_notification_setting = 2131886714;
    public static final int str_setting_privacy_policy = 2131886715;
    public static final int str_setting_product_regulations = 2131886716;
    public static final int str_setting_version = 2131886717;
    public static final int str_sign_awards_num = 2131886718;
    /**
     * The seven str_sign_day names hold consecutive values, so str_sign_day1 + (n - 1) equals the
     * value of str_sign_dayn for n from 1 to 7; for n = 7, 2131886719 + 6 = 2131886725, the value
     * of str_sign_day7. That holds only because the seven names sort next to each other with no
     * hole between them.
     */
    public static final int str_sign_day1 = 2131886719;
    public static final int str_sign_day2 = 2131886720;
    public static final int str_sign_day3 = 2131886721;
    public static final int str_sign_day4 = 2131886722;
    public static final int str_sign_day5 = 2131886723;
    public static final int str_sign_day6 = 2131886724;
    public static final int str_sign_day7 = 2131886725;
    /**
     * str_sign_doubt follows str_sign_day7 because da sorts before do.
     */
    public static final int str_sign_doubt = 2131886726;
    public static final int str_sign_in = 2131886727;
    public static final int str_sign_in_complete = 2131886728;
    public static final int str_sign_in_now = 2131886729;
    public static final int str_sign_in_success_desc = 2131886730;
    public static final int str_sign_in_success_ok = 2131886731;
    public static final int str_sign_in_success_title = 2131886732;
    public static final int str_sign_in_tip = 2131886733;
    public static final int str_sign_task_get_success_title = 2131886734;
    /**
     * str_signed_in comes after the str_sign_ names because sign_ sorts before signe, the
     * underscore (0x5F) being lower than e (0x65).
     */
    public static final int str_signed_in = 2131886735;
    public static final int str_slide_screen = 2131886736;
    public static final int str_start_live = 2131886737;
    public static final int str_start_to_live_and_earn = 2131886738;
    /**
     * The seven str_sticker_ names hold 2131886739 through 2131886745, ordered by suffix.
     */
    public static final int str_sticker_arale = 2131886739;
    public static final int str_sticker_beer = 2131886740;
    public static final int str_sticker_emo = 2131886741;
    public static final int str_sticker_linecat = 2131886742;
    public static final int str_sticker_mouse = 2131886743;
    public static final int str_sticker_sea = 2131886744;
    public static final int str_sticker_threeglasses = 2131886745;
    public static final int str_submission_failed_tip = 2131886746;
    public static final int str_submit = 2131886747;
    public static final int str_successful_match_tips = 2131886748;
    public static final int str_successfully_comment = 2131886749;
    public static final int str_switch_camera = 2131886750;
    public static final int str_tag = 2131886751;
    public static final int str_tag_limit = 2131886752;
    public static final int str_task_doubt = 2131886753;
    public static final int str_task_status_done = 2131886754;
    public static final int str_task_status_get = 2131886755;
    public static final int str_task_status_go = 2131886756;
    public static final int str_task_title_comment = 2131886757;
    public static final int str_task_title_html = 2131886758;
    public static final int str_the_call_is_terminated = 2131886759;
    public static final int str_the_other_party_canceled = 2131886760;
    public static final int str_the_other_party_has_refused = 2131886761;
    public static final int str_think_again = 2131886762;
    public static final int str_time_yesterday = 2131886763;
    public static final int str_tips = 2131886764;
    public static final int str_title_setting = 2131886765;
    public static final int str_to_get = 2131886766;
    public static final int str_today_earning = 2131886767;
    public static final int str_total_revenue = 2131886768;
    public static final int str_total_revenue_coin = 2131886769;
    /**
     * str_un_block sorts before str_unavailable_cash_Prompt because the underscore after un is
     * lower than a.
     */
    public static final int str_un_block = 2131886770;
    public static final int str_unavailable_cash_Prompt = 2131886771;
    public static final int str_undo_favorites = 2131886772;
    public static final int str_undo_favorites_tips = 2131886773;
    public static final int str_upload_fail_tips = 2131886774;
    public static final int str_user_birth = 2131886775;
    public static final int str_user_country = 2131886776;
    public static final int str_user_country_change_intro = 2131886777;
    public static final int str_user_country_hint = 2131886778;
    public static final int str_user_diamond_mall = 2131886779;
    public static final int str_user_follow = 2131886780;
    public static final int str_user_follower = 2131886781;
    public static final int str_user_intro = 2131886782;
    public static final int str_user_like = 2131886783;
    /**
     * The str_user_my_ names fill 11 consecutive values, 2131886784 through 2131886794.
     */
    public static final int str_user_my_album_title = 2131886784;
    public static final int str_user_my_balance = 2131886785;
    public static final int str_user_my_chat_price = 2131886786;
    public static final int str_user_my_experience_card = 2131886787;
    public static final int str_user_my_follow = 2131886788;
    public static final int str_user_my_follower = 2131886789;
    public static final int str_user_my_income = 2131886790;
    public static final int str_user_my_level = 2131886791;
    public static final int str_user_my_like = 2131886792;
    public static final int str_user_my_photo = 2131886793;
    public static final int str_user_my_wallet = 2131886794;
    public static final int str_user_nick_name = 2131886795;
    public static final int str_user_select_country_tips = 2131886796;
    public static final int str_user_set_up = 2131886797;
    public static final int str_user_update_intro_tips = 2131886798;
    public static final int str_user_update_nick_tips = 2131886799;
    public static final int str_user_update_save_title = 2131886800;
    public static final int str_video_call_price = 2131886801;
    public static final int str_video_calls = 2131886802;
    public static final int str_visit_to_user_homepage = 2131886803;
    public static final int str_voice_call_price = 2131886804;
    public static final int str_voice_call_retry_later = 2131886805;
    public static final int str_voice_calls = 2131886806;
    public static final int str_voice_connection_now_tip = 2131886807;
    public static final int str_wallet = 2131886808;
    public static final int str_wallet_in_cash = 2131886809;
    public static final int str_wealth_level = 2131886810;
    public static final int str_wealth_level_desc = 2131886811;
    /**
     * The weekday names sort alphabetically, not in calendar order: friday 2131886812, monday
     * 2131886813, saturday 2131886814, sunday 2131886815, thursday 2131886816, tuesday 2131886817,
     * wednesday 2131886818. Adding one to str_week_monday yields str_week_saturday, so adding a
     * day index to a base ID does not reach the matching weekday here.
     */
    public static final int str_week_friday = 2131886812;
    public static final int str_week_monday = 2131886813;
    public static final int str_week_saturday = 2131886814;
    public static final int str_week_sunday = 2131886815;
    public static final int str_week_thursday = 2131886816;
    public static final int str_week_tuesday = 2131886817;
    public static final int str_week_wednesday = 2131886818;
    public static final int str_weekly_welfare = 2131886819;
    public static final int str_welfare_task = 2131886820;
    public static final int str_why_bind_mobile_detail = 2131886821;
    public static final int str_why_bind_mobile_title = 2131886822;
    public static final int str_withdrawal_amount_incorrectly = 2131886823;
    public static final int str_withdrawal_details = 2131886824;
    public static final int str_withdrawal_explanation = 2131886825;
    public static final int str_withdrawal_rules = 2131886826;
    public static final int str_withdrawal_success = 2131886827;
    public static final int str_withdrawing = 2131886828;
    public static final int str_yes = 2131886829;
    /**
     * stream_template follows all the str_ names because str_ sorts before stre, the underscore
     * (0x5F) being lower than e (0x65).
     */
    public static final int stream_template = 2131886830;
    public static final int summary_collapsed_preference_list = 2131886831;
    public static final int sure = 2131886832;
    public static final int system_attention = 2131886833;
    public static final int system_message = 2131886834;
    public static final int the_other_side_pays = 2131886835;
    public static final int translate = 2131886836;
    /**
     * The five ucrop_ names hold 2131886837 through 2131886841.
     */
    public static final int ucrop_error_input_data_is_absent = 2131886837;
    public static final int ucrop_label_edit_photo = 2131886838;
    public static final int ucrop_label_original = 2131886839;
    public static final int ucrop_menu_crop = 2131886840;
    public static final int ucrop_mutate_exception_hint = 2131886841;
    public static final int update_failed = 2131886842;
    public static final int update_now = 2131886843;
    public static final int user_name = 2131886844;
    /**
     * v7_preference_off and v7_preference_on are entries 765 and 766 (0x2FD and 0x2FE); they sort
     * after user_name and before verification_code because the digit 7 (0x37) is lower than e
     * (0x65).
     */
    public static final int v7_preference_off = 2131886845;
    public static final int v7_preference_on = 2131886846;
    public static final int verification_code = 2131886847;
    public static final int video_call_invited = 2131886848;
    public static final int visitor_attention = 2131886849;
    public static final int vodei_card_attention = 2131886850;
    public static final int voice_call_invited = 2131886851;
    public static final int worth = 2131886852;
    /**
     * The five xpopup_ names close the list with 2131886853 through 2131886857.
     */
    public static final int xpopup_cancel = 2131886853;
    public static final int xpopup_image_not_exist = 2131886854;
    public static final int xpopup_ok = 2131886855;
    public static final int xpopup_save = 2131886856;
    /**
     * This field holds the highest value, 2131886857 = 0x7F120309, entry 777; 744 fields over 778
     * possible entries leave 34 values held by no name, which are exactly the seven gaps. The
     * value is 15596790 below Integer.MAX_VALUE, so it is still a positive int.
     */
    public static final int xpopup_saved_to_gallery = 2131886857;

    /**
     * The private constructor stops any code outside the class from creating an instance; because
     * every member is static, no instance is needed to read a value.
     */
    private R$string() {
    }
}
