/*
 * Maps drawable names to fixed int identifiers. The class has no behaviour: every member is a
 * public static final int set from a literal, and the constructor is private, so nothing here runs
 * when a caller reads a value and no state ever changes. The fields are listed in ascending name
 * order, and their values rise in that same order, from 2131230726 to 2131231308, so no two names
 * share a value. Each value is a compile-time constant, so Java copies the number into any class
 * that reads it when that class is compiled.
 */
package com.galravan.kaco.message;

/**
 * Declared final, with a private constructor as its only constructor, so no other class can
 * subclass or instantiate it. The only way to use it is to read its static fields by qualified
 * name, as in R$drawable.ic_launcher. The '$' is a legal Java identifier character, so the name
 * must be written exactly as declared.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the class. From here through baoquan the values form one
     * unbroken run: 2131230726 to 2131230823 is a span of 97, and 98 names sit in it in rising
     * order, so each step is exactly 1.
     */
    public static final int _xpopup_shadow = 2131230726;
    /**
     * Like every field here, this is a compile-time constant. A class that reads it compiles the
     * literal 2131230727 into its own bytecode instead of reading the field at run time. Editing a
     * value here therefore has no effect on callers that are already compiled until they are
     * rebuilt. It also means the field can serve as a case label in a switch statement.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The digits at the end of this name and the next, 000 and 015, do not determine their values.
     * The two names differ by 1 only because they sort next to each other. The same holds for the
     * 00001 and 00012 pair below, which hold 2131230740 and 2131230741.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    public static final int aini = 2131230813;
    public static final int anim_voice_play_mine = 2131230814;
    public static final int anim_voice_play_other = 2131230815;
    public static final int arrow_down = 2131230816;
    public static final int arrow_up = 2131230817;
    public static final int audio_placeholder = 2131230818;
    public static final int avd_hide_password = 2131230819;
    public static final int avd_show_password = 2131230820;
    public static final int baituo = 2131230821;
    public static final int baiyan = 2131230822;
    public static final int baoquan = 2131230823;
    /**
     * This is the first break in the sequence. baoquan holds 2131230823 and this name holds
     * 2131230825, so no field in this class holds 2131230824. Code that finds an identifier by
     * adding one to a neighbour's value would reach a number this class does not name.
     */
    public static final int bg_alert_button_right = 2131230825;
    public static final int bg_alertbutton_left = 2131230826;
    public static final int bg_black_16 = 2131230827;
    /**
     * The value jumps by 5, from bg_black_16 at 2131230827 to 2131230832. From here to
     * bg_expression_privilege_suspend, consecutive names differ by 1, 2 or 3. For example,
     * bg_dialog_alert holds 2131230846 and the next name holds 2131230849. Position in this list
     * therefore cannot be turned into a value by counting.
     */
    public static final int bg_call_receive = 2131230832;
    public static final int bg_chang_tiao = 2131230834;
    public static final int bg_chang_tiao_1 = 2131230835;
    public static final int bg_chat_line_state_green = 2131230837;
    public static final int bg_chat_line_state_grey = 2131230838;
    public static final int bg_chat_line_state_pink = 2131230839;
    public static final int bg_chat_line_state_red = 2131230840;
    public static final int bg_circle_camera = 2131230841;
    public static final int bg_common_dialog_round = 2131230842;
    public static final int bg_copy_content = 2131230844;
    public static final int bg_dialog_alert = 2131230846;
    public static final int bg_disabled_common = 2131230849;
    public static final int bg_emoji_suspend = 2131230850;
    public static final int bg_enabled_8 = 2131230851;
    public static final int bg_enabled_common = 2131230852;
    public static final int bg_expression_privilege_suspend = 2131230853;
    /**
     * There is a step of 13 here, from 2131230853 to 2131230866. This is one of the larger jumps
     * between neighbouring names in the class. Sorting still holds across it:
     * bg_first_recharge_btn follows bg_expression_privilege_suspend both by name and by value.
     */
    public static final int bg_first_recharge_btn = 2131230866;
    public static final int bg_gift_count_change = 2131230867;
    public static final int bg_gift_item_bg = 2131230868;
    public static final int bg_gift_private_chat = 2131230869;
    public static final int bg_gift_sel_count = 2131230870;
    /**
     * The value jumps from 2131230870 for bg_gift_sel_count to 2131230873. From here on, values
     * keep rising with name order, but the step varies from one name to the next.
     */
    public static final int bg_home_pic_shader = 2131230873;
    public static final int bg_id = 2131230874;
    public static final int bg_item_wallet_diamond = 2131230877;
    public static final int bg_light_vertical = 2131230878;
    public static final int bg_limited_time_offers = 2131230879;
    public static final int bg_limited_time_offers_float = 2131230880;
    public static final int bg_line_state_busy = 2131230881;
    public static final int bg_line_state_live = 2131230882;
    public static final int bg_line_state_offline = 2131230883;
    public static final int bg_line_state_online = 2131230884;
    public static final int bg_main_disable_round24 = 2131230888;
    public static final int bg_main_theme = 2131230889;
    public static final int bg_main_theme_round24 = 2131230890;
    public static final int bg_main_theme_round_guide = 2131230891;
    public static final int bg_message_in_player = 2131230894;
    public static final int bg_message_system_attention_normal = 2131230895;
    public static final int bg_message_system_attention_small = 2131230896;
    public static final int bg_message_system_risk_warning = 2131230897;
    public static final int bg_mine_id = 2131230899;
    public static final int bg_mine_round_guide = 2131230901;
    public static final int bg_mine_top_round_white = 2131230902;
    public static final int bg_msg_mine = 2131230903;
    public static final int bg_msg_other = 2131230904;
    public static final int bg_normal_pressed = 2131230907;
    public static final int bg_num = 2131230908;
    public static final int bg_panel_icon = 2131230909;
    public static final int bg_phone_call_balance_not_enough = 2131230914;
    public static final int bg_phone_number_fast_login = 2131230915;
    public static final int bg_preview_header = 2131230917;
    public static final int bg_privilege_attetnion = 2131230918;
    public static final int bg_privilege_certain = 2131230919;
    public static final int bg_red_10 = 2131230921;
    public static final int bg_red_dot_8 = 2131230922;
    public static final int bg_shape_black_p50 = 2131230924;
    public static final int bg_shape_mkf_sex_female = 2131230925;
    public static final int bg_shape_mkf_sex_male = 2131230926;
    public static final int bg_shape_top_white16 = 2131230928;
    public static final int bg_shape_white1 = 2131230929;
    public static final int bg_shape_white2 = 2131230930;
    public static final int bg_shape_white_8 = 2131230931;
    public static final int bg_sign_in_success = 2131230938;
    public static final int bg_single_intimate_privilege = 2131230939;
    public static final int bg_solid_btn1 = 2131230940;
    public static final int bg_solid_btn2 = 2131230941;
    public static final int bg_solid_f1_round8 = 2131230942;
    public static final int bg_solid_grey_btn1 = 2131230943;
    public static final int bg_solid_grey_btn2 = 2131230944;
    public static final int bg_solid_white_round4 = 2131230945;
    public static final int bg_stroke_btn1 = 2131230946;
    public static final int bg_stroke_btn2 = 2131230947;
    public static final int bg_stroke_white1 = 2131230948;
    public static final int bg_stroke_white_30 = 2131230949;
    public static final int bg_task_status_done = 2131230954;
    public static final int bg_task_status_get = 2131230955;
    public static final int bg_task_status_go = 2131230956;
    public static final int bg_task_status_selector = 2131230957;
    public static final int bg_top_dialog_call_match = 2131230958;
    public static final int bg_unread_count = 2131230959;
    public static final int bg_unread_count_disable = 2131230960;
    /**
     * From bg_white_12 through chigua the values are consecutive again: 2131230965 plus 31 is
     * 2131230996, and 32 names fill that range.
     */
    public static final int bg_white_12 = 2131230965;
    public static final int bg_white_15 = 2131230966;
    public static final int bg_white_16 = 2131230967;
    public static final int bg_white_18 = 2131230968;
    public static final int bg_white_25 = 2131230969;
    public static final int bg_white_8 = 2131230970;
    public static final int bg_yellow_btn = 2131230971;
    /**
     * The ordering follows character codes. '_' is code 95 and 'a' is 97, so every bg_ name sorts
     * before bga_. For the same reason, _xpopup_shadow opens the class ahead of every name
     * beginning with a letter.
     */
    public static final int bga_banner_selector_point_home = 2131230972;
    public static final int bga_banner_selector_point_solid = 2131230973;
    public static final int bieshuohua = 2131230974;
    public static final int bishi = 2131230975;
    public static final int bixue = 2131230976;
    public static final int brvah_sample_footer_loading = 2131230977;
    public static final int brvah_sample_footer_loading_progress = 2131230978;
    public static final int btn_checkbox_checked_mtrl = 2131230979;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230980;
    public static final int btn_checkbox_unchecked_mtrl = 2131230981;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230982;
    public static final int btn_left_bottom_selector = 2131230983;
    public static final int btn_left_false = 2131230984;
    public static final int btn_left_true = 2131230985;
    public static final int btn_radio_off_mtrl = 2131230986;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230987;
    public static final int btn_radio_on_mtrl = 2131230988;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230989;
    public static final int btn_right_bottom_selector = 2131230990;
    public static final int btn_right_false = 2131230991;
    public static final int btn_right_true = 2131230992;
    public static final int buxie = 2131230993;
    public static final int buybuybuy = 2131230994;
    public static final int chat_voice_up = 2131230995;
    public static final int chigua = 2131230996;
    /**
     * The value jumps by 24, from chigua at 2131230996 to 2131231020. After that the run is
     * unbroken through live_follow_selector: 2131231020 plus 82 is 2131231102, across 83 names.
     */
    public static final int common_full_open_on_phone = 2131231020;
    public static final int common_google_signin_btn_icon_dark = 2131231021;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231022;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231023;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231024;
    public static final int common_google_signin_btn_icon_disabled = 2131231025;
    public static final int common_google_signin_btn_icon_light = 2131231026;
    public static final int common_google_signin_btn_icon_light_focused = 2131231027;
    public static final int common_google_signin_btn_icon_light_normal = 2131231028;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231029;
    public static final int common_google_signin_btn_text_dark = 2131231030;
    public static final int common_google_signin_btn_text_dark_focused = 2131231031;
    public static final int common_google_signin_btn_text_dark_normal = 2131231032;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231033;
    public static final int common_google_signin_btn_text_disabled = 2131231034;
    public static final int common_google_signin_btn_text_light = 2131231035;
    public static final int common_google_signin_btn_text_light_focused = 2131231036;
    public static final int common_google_signin_btn_text_light_normal = 2131231037;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231038;
    public static final int daku = 2131231039;
    public static final int daxiao = 2131231040;
    public static final int def = 2131231041;
    public static final int design_bottom_navigation_item_background = 2131231042;
    public static final int design_fab_background = 2131231043;
    public static final int design_ic_visibility = 2131231044;
    public static final int design_ic_visibility_off = 2131231045;
    public static final int design_password_eye = 2131231046;
    public static final int design_snackbar_background = 2131231047;
    public static final int dialog_custom_bg = 2131231048;
    public static final int dialog_shadow = 2131231049;
    public static final int divider_tag = 2131231050;
    /**
     * These sixteen names that share one prefix take the consecutive values 2131231051 through
     * 2131231066, in name order. For example, expression_privilege_dengliao plus 15 equals
     * expression_privilege_zaima. The run only holds because no other name sorts between them.
     */
    public static final int expression_privilege_dengliao = 2131231051;
    public static final int expression_privilege_hahaha = 2131231052;
    public static final int expression_privilege_memeda = 2131231053;
    public static final int expression_privilege_qitao = 2131231054;
    public static final int expression_privilege_semimi = 2131231055;
    public static final int expression_privilege_shengqi = 2131231056;
    public static final int expression_privilege_shuaku = 2131231057;
    public static final int expression_privilege_songhua = 2131231058;
    public static final int expression_privilege_tainanle = 2131231059;
    public static final int expression_privilege_tiaoxin = 2131231060;
    public static final int expression_privilege_wanan = 2131231061;
    public static final int expression_privilege_weiqv = 2131231062;
    public static final int expression_privilege_yaoni = 2131231063;
    public static final int expression_privilege_yuejia = 2131231064;
    public static final int expression_privilege_yuema = 2131231065;
    public static final int expression_privilege_zaima = 2131231066;
    public static final int feiwen = 2131231067;
    public static final int gaoguai = 2131231068;
    public static final int gif_tag = 2131231069;
    public static final int googleg_disabled_color_18 = 2131231070;
    public static final int googleg_standard_color_18 = 2131231071;
    public static final int guzhang = 2131231072;
    public static final int haipa = 2131231073;
    public static final int heihei = 2131231074;
    public static final int hongbao = 2131231075;
    public static final int ic_arrow_down_24dp = 2131231076;
    public static final int ic_camera = 2131231077;
    public static final int ic_launcher = 2131231078;
    public static final int ic_mtrl_checked_circle = 2131231079;
    public static final int ic_mtrl_chip_checked_black = 2131231080;
    public static final int ic_mtrl_chip_checked_circle = 2131231081;
    public static final int ic_mtrl_chip_close_circle = 2131231082;
    public static final int ic_placeholder = 2131231083;
    public static final int ic_video_play = 2131231084;
    public static final int icon_audio = 2131231085;
    public static final int icon_caiquan = 2131231086;
    public static final int icon_login_ad_bottom = 2131231087;
    public static final int icon_photo_delete = 2131231088;
    public static final int icon_shaizi = 2131231089;
    public static final int image_placeholder = 2131231090;
    public static final int item_select_bg = 2131231091;
    public static final int jiayou = 2131231092;
    public static final int jingya = 2131231093;
    public static final int kelian = 2131231094;
    public static final int koubi = 2131231095;
    public static final int kprogresshud_spinner = 2131231096;
    public static final int ku = 2131231097;
    public static final int kunle = 2131231098;
    public static final int laoban = 2131231099;
    public static final int layer_score_rating_bar = 2131231100;
    public static final int linggan = 2131231101;
    public static final int live_follow_selector = 2131231102;
    /**
     * The value jumps by 36, from live_follow_selector at 2131231102 to 2131231138. This is the
     * largest step between neighbouring names in the class.
     */
    public static final int maren = 2131231138;
    public static final int material_ic_calendar_black_24dp = 2131231139;
    public static final int material_ic_clear_black_24dp = 2131231140;
    public static final int material_ic_edit_black_24dp = 2131231141;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231142;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231143;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231144;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231145;
    /**
     * The value jumps by 10, from 2131231145 to 2131231155. From here through sel_gift_title_line
     * the values are again consecutive: 2131231155 plus 66 is 2131231221, across 67 names.
     */
    public static final int mieshi = 2131231155;
    public static final int mtrl_dialog_background = 2131231156;
    public static final int mtrl_dropdown_arrow = 2131231157;
    public static final int mtrl_ic_arrow_drop_down = 2131231158;
    public static final int mtrl_ic_arrow_drop_up = 2131231159;
    public static final int mtrl_ic_cancel = 2131231160;
    public static final int mtrl_ic_error = 2131231161;
    public static final int mtrl_popupmenu_background = 2131231162;
    public static final int mtrl_popupmenu_background_dark = 2131231163;
    public static final int mtrl_tabs_default_indicator = 2131231164;
    public static final int navigation_empty_icon = 2131231165;
    public static final int nilaiya = 2131231166;
    public static final int notification_action_background = 2131231167;
    public static final int notification_bg = 2131231168;
    public static final int notification_bg_low = 2131231169;
    public static final int notification_bg_low_normal = 2131231170;
    public static final int notification_bg_low_pressed = 2131231171;
    public static final int notification_bg_normal = 2131231172;
    public static final int notification_bg_normal_pressed = 2131231173;
    public static final int notification_icon_background = 2131231174;
    public static final int notification_template_icon_bg = 2131231175;
    public static final int notification_template_icon_low_bg = 2131231176;
    public static final int notification_tile_bg = 2131231177;
    public static final int notify_panel_notification_icon_bg = 2131231178;
    public static final int num_oval = 2131231179;
    public static final int orange_oval = 2131231180;
    public static final int p_seekbar_thumb_normal = 2131231181;
    public static final int p_seekbar_thumb_pressed = 2131231182;
    public static final int pic_guessing_paper = 2131231183;
    /**
     * paper, rock and scissors sort in that order, so they hold 2131231183, 2131231184 and
     * 2131231185.
     */
    public static final int pic_guessing_rock = 2131231184;
    public static final int pic_guessing_scissors = 2131231185;
    public static final int pic_start_loading = 2131231186;
    public static final int picture_audio = 2131231187;
    public static final int picture_back = 2131231188;
    public static final int picture_btn_music_shape = 2131231189;
    public static final int picture_checkbox_selector = 2131231190;
    public static final int picture_layer_progress = 2131231191;
    public static final int picture_sb_thumb = 2131231192;
    public static final int preference_list_divider_material = 2131231193;
    public static final int progress_bar_circle_bg = 2131231194;
    public static final int progress_bar_web = 2131231195;
    public static final int progress_drawable_my_level = 2131231196;
    public static final int progress_drawable_video = 2131231197;
    public static final int progress_medium_holo = 2131231198;
    public static final int qihuhu = 2131231199;
    public static final int rc_progress_sending_style = 2131231200;
    public static final int rc_voice_record_popup_bg = 2131231201;
    /**
     * The six numbered names hold 2131231202 through 2131231207, so rc_voice_volume_1 plus 5
     * equals rc_voice_volume_6. The next two values, 2131231208 and 2131231209, belong to
     * rc_voice_volume_cancel and rc_voice_volume_warning. Adding 6 or 7 to the first value
     * therefore reaches names outside the numbered set.
     */
    public static final int rc_voice_volume_1 = 2131231202;
    public static final int rc_voice_volume_2 = 2131231203;
    public static final int rc_voice_volume_3 = 2131231204;
    public static final int rc_voice_volume_4 = 2131231205;
    public static final int rc_voice_volume_5 = 2131231206;
    public static final int rc_voice_volume_6 = 2131231207;
    public static final int rc_voice_volume_cancel = 2131231208;
    public static final int rc_voice_volume_warning = 2131231209;
    public static final int rsb_default_thumb = 2131231210;
    public static final int se = 2131231211;
    public static final int sel = 2131231212;
    public static final int sel_bg_gift_count = 2131231213;
    public static final int sel_chat_voice = 2131231214;
    public static final int sel_common = 2131231215;
    public static final int sel_emoji = 2131231216;
    public static final int sel_emoji_pic = 2131231217;
    public static final int sel_eye = 2131231218;
    public static final int sel_female_fill = 2131231219;
    public static final int sel_female_fill_bg = 2131231220;
    public static final int sel_gift_title_line = 2131231221;
    /**
     * The value skips from 2131231221 to 2131231223 here. Similar one-value skips follow at
     * sel_send_gift, which holds 2131231231, and at sel_unread_count, which holds 2131231233.
     */
    public static final int sel_login = 2131231223;
    public static final int sel_male_fill = 2131231224;
    public static final int sel_male_fill_bg = 2131231225;
    public static final int sel_message_translate = 2131231226;
    public static final int sel_msg_send = 2131231227;
    public static final int sel_msg_setting = 2131231228;
    public static final int sel_privilege_icon = 2131231229;
    public static final int sel_send_gift = 2131231231;
    public static final int sel_unread_count = 2131231233;
    /**
     * The run is unbroken from here through star_favorite_selector: 2131231234 plus 29 is
     * 2131231263, across 30 names.
     */
    public static final int sel_voice_msg = 2131231234;
    public static final int selector_btn_solid = 2131231235;
    public static final int selector_btn_solid2 = 2131231236;
    public static final int selector_chat_gift_dot = 2131231237;
    public static final int selector_face_dot = 2131231238;
    public static final int selector_gift_dot = 2131231239;
    public static final int selector_pic_checkbox_num = 2131231240;
    public static final int selector_pic_checkbox_single = 2131231241;
    public static final int selector_pickerview_btn = 2131231242;
    public static final int selector_publish_bg = 2131231243;
    /**
     * shaizi_1 through shaizi_6 hold 2131231244 through 2131231249, so shaizi_1 plus 5 equals
     * shaizi_6. The next value, 2131231250, belongs to shape_face_grey_dot, so stepping past 5
     * reaches an unrelated name.
     */
    public static final int shaizi_1 = 2131231244;
    public static final int shaizi_2 = 2131231245;
    public static final int shaizi_3 = 2131231246;
    public static final int shaizi_4 = 2131231247;
    public static final int shaizi_5 = 2131231248;
    public static final int shaizi_6 = 2131231249;
    public static final int shape_face_grey_dot = 2131231250;
    public static final int shape_face_light_dot = 2131231251;
    public static final int shape_gift_selected_bg = 2131231252;
    public static final int shape_grey_dot = 2131231253;
    public static final int shape_grey_light_dot = 2131231254;
    public static final int shape_loading_bg = 2131231255;
    public static final int shape_num_oval_me_def = 2131231256;
    public static final int shape_pic_num_oval_me = 2131231257;
    public static final int shape_video_thumb = 2131231258;
    public static final int shaxiao = 2131231259;
    public static final int shiai = 2131231260;
    public static final int sixsixsix = 2131231261;
    public static final int songhua = 2131231262;
    public static final int star_favorite_selector = 2131231263;
    /**
     * The value jumps by 5, from star_favorite_selector at 2131231263 to 2131231268.
     */
    public static final int suibian = 2131231268;
    /**
     * The value jumps by 6, from 2131231268 to 2131231274. From this name to the end of the class
     * the values are consecutive: 2131231274 plus 34 is 2131231308, across 35 names.
     */
    public static final int tab_red_dot = 2131231274;
    public static final int test_custom_background = 2131231275;
    public static final int tiaopi = 2131231276;
    public static final int toast_bg = 2131231277;
    public static final int tooltip_frame_dark = 2131231278;
    public static final int tooltip_frame_light = 2131231279;
    public static final int touxiang = 2131231280;
    public static final int touxiao = 2131231281;
    public static final int ucrop_ic_angle = 2131231282;
    public static final int ucrop_ic_crop = 2131231283;
    public static final int ucrop_ic_cross = 2131231284;
    public static final int ucrop_ic_delete_photo = 2131231285;
    public static final int ucrop_ic_done = 2131231286;
    public static final int ucrop_ic_reset = 2131231287;
    public static final int ucrop_ic_rotate = 2131231288;
    public static final int ucrop_ic_scale = 2131231289;
    public static final int ucrop_oval_true = 2131231290;
    public static final int ucrop_shadow_upside = 2131231291;
    public static final int ucrop_vector_loader = 2131231292;
    public static final int ucrop_vector_loader_animated = 2131231293;
    public static final int video_icon = 2131231294;
    public static final int weiqu = 2131231295;
    public static final int weixiao = 2131231296;
    public static final int wobukan = 2131231297;
    public static final int wobuting = 2131231298;
    public static final int wuyu = 2131231299;
    public static final int xiaoku = 2131231300;
    public static final int xiaopen = 2131231301;
    public static final int ye = 2131231302;
    public static final int yiwen = 2131231303;
    public static final int zaijian = 2131231304;
    public static final int zan = 2131231305;
    public static final int zhayan = 2131231306;
    public static final int zhenbang = 2131231307;
    /**
     * This is the highest value in the class. It lies 582 above the lowest, 2131230726, and well
     * below the int maximum of 2147483647, so every value here is positive.
     */
    public static final int zhoumei = 2131231308;

    /**
     * The constructor is empty and private, so no other class can create an instance. Every field
     * is static and assigned at its declaration, so there is nothing for a constructor to set up.
     */
    private R$drawable() {}
}
