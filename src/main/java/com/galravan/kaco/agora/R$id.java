/*
 * Declares 749 named int constants in one final class that cannot be instantiated, each tying a
 * name to a numeric id between 2131296257 and 2131297627. There are no methods and no mutable
 * state: callers only read the fields. Each field is a static final int with a literal
 * initializer, so Java copies the value into every class that uses it at compile time.
 * Declarations follow the ASCII order of the names, and the values rise in that same order but
 * skip numbers. No id can therefore be worked out from a neighbour's name or value.
 */
package com.galravan.kaco.agora;

/**
 * Being final, with only a private constructor, this class can be neither subclassed nor
 * instantiated from outside, so the type serves only as a namespace written as R$id.name. Every
 * field is a constant variable in the Java sense, so reading one does not even trigger
 * initialization of this class. Changing a value here does not reach classes already compiled
 * against the old one: the old number stays baked into their bytecode until they are recompiled
 * too.
 */
public final class R$id {
    /**
     * This is the smallest value in the class, 2131296257, which is 0x7F090001 in hexadecimal.
     * Every later constant is strictly larger than the one declared before it, so all 749 values
     * are pairwise distinct. All of them are positive and far below Integer.MAX_VALUE
     * (2147483647), leaving 16186020 of headroom above the largest. Signed int comparison
     * therefore gives the same order as the numbers themselves.
     */
    public static final int BOTTOM_END = 2131296257;
    /**
     * These are compile-time constant expressions, so any of them may serve as a case label in a
     * switch over an int id. The compiler rejects duplicate case values, but since no two fields
     * here share a value, any subset of these names can be listed together in one switch.
     */
    public static final int BOTTOM_START = 2131296258;
    /**
     * The four BaseQuickAdapter_ entries take the consecutive values 2131296259 through
     * 2131296262. They sort after BOTTOM_START because the comparison reaches the second
     * character, 'a' (97), which is greater than 'O' (79). Upper-case letters sort before
     * lower-case ones throughout this class.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    /**
     * The value 2131296263 is skipped between the previous constant (2131296262) and this one
     * (2131296264). Gaps like this appear throughout the class, so code must not assume that ids
     * are consecutive or that one id plus one is another declared id.
     */
    public static final int Chatroom = 2131296264;
    public static final int Comment = 2131296265;
    public static final int Comment_Dynamic = 2131296266;
    public static final int InputDialog = 2131296269;
    /**
     * L2R (2131296270) and R2L (2131296272) mirror each other by name but are not adjacent
     * numbers: 2131296271 is not declared anywhere in this class.
     */
    public static final int L2R = 2131296270;
    public static final int R2L = 2131296272;
    public static final int TOP_END = 2131296275;
    public static final int TOP_START = 2131296276;
    /**
     * This name starts with an underscore, so it sorts after every upper-case name and before
     * every lower-case one, since '_' is 95, between 'Z' (90) and 'a' (97). Its value, 2131296278,
     * sits between TOP_START (2131296276) and the first lower-case entry (2131296279), matching
     * that order.
     */
    public static final int _ll_temp = 2131296278;
    public static final int accessibility_action_clickable_span = 2131296279;
    /**
     * The 32 accessibility_custom_action_ entries are ordered as text, not as numbers: 0, 1, 10 to
     * 19, then 2, 20 to 29, then 3, 30, 31, 4 to 9. Their values therefore do not track the
     * suffix. Suffix 1 is 2131296281, suffix 10 is 2131296282 and suffix 2 is 2131296292, eleven
     * above suffix 1. Code that needs the id for suffix n has to look it up by name or through a
     * table, never compute it as base plus n.
     */
    public static final int accessibility_custom_action_0 = 2131296280;
    public static final int accessibility_custom_action_1 = 2131296281;
    public static final int accessibility_custom_action_10 = 2131296282;
    public static final int accessibility_custom_action_11 = 2131296283;
    public static final int accessibility_custom_action_12 = 2131296284;
    public static final int accessibility_custom_action_13 = 2131296285;
    public static final int accessibility_custom_action_14 = 2131296286;
    public static final int accessibility_custom_action_15 = 2131296287;
    public static final int accessibility_custom_action_16 = 2131296288;
    public static final int accessibility_custom_action_17 = 2131296289;
    public static final int accessibility_custom_action_18 = 2131296290;
    public static final int accessibility_custom_action_19 = 2131296291;
    public static final int accessibility_custom_action_2 = 2131296292;
    public static final int accessibility_custom_action_20 = 2131296293;
    public static final int accessibility_custom_action_21 = 2131296294;
    public static final int accessibility_custom_action_22 = 2131296295;
    public static final int accessibility_custom_action_23 = 2131296296;
    public static final int accessibility_custom_action_24 = 2131296297;
    public static final int accessibility_custom_action_25 = 2131296298;
    public static final int accessibility_custom_action_26 = 2131296299;
    public static final int accessibility_custom_action_27 = 2131296300;
    public static final int accessibility_custom_action_28 = 2131296301;
    public static final int accessibility_custom_action_29 = 2131296302;
    public static final int accessibility_custom_action_3 = 2131296303;
    public static final int accessibility_custom_action_30 = 2131296304;
    public static final int accessibility_custom_action_31 = 2131296305;
    public static final int accessibility_custom_action_4 = 2131296306;
    public static final int accessibility_custom_action_5 = 2131296307;
    public static final int accessibility_custom_action_6 = 2131296308;
    public static final int accessibility_custom_action_7 = 2131296309;
    public static final int accessibility_custom_action_8 = 2131296310;
    public static final int accessibility_custom_action_9 = 2131296311;
    public static final int accordion = 2131296312;
    /**
     * action0 sorts before action_bar because the comparison reaches the seventh character, '0'
     * (48), which is less than '_' (95). Its value, 2131296314, is accordingly lower than
     * action_bar's 2131296315.
     */
    public static final int action0 = 2131296314;
    public static final int action_bar = 2131296315;
    public static final int action_bar_activity_content = 2131296316;
    public static final int action_bar_container = 2131296317;
    public static final int action_bar_root = 2131296318;
    public static final int action_bar_spinner = 2131296319;
    public static final int action_bar_subtitle = 2131296320;
    public static final int action_bar_title = 2131296321;
    public static final int action_container = 2131296322;
    public static final int action_context_bar = 2131296323;
    public static final int action_divider = 2131296324;
    public static final int action_image = 2131296325;
    public static final int action_list = 2131296326;
    public static final int action_menu_divider = 2131296327;
    public static final int action_menu_presenter = 2131296328;
    public static final int action_mode_bar = 2131296329;
    public static final int action_mode_bar_stub = 2131296330;
    public static final int action_mode_close_button = 2131296331;
    public static final int action_text = 2131296332;
    public static final int actions = 2131296333;
    public static final int activity_chooser_view_content = 2131296334;
    public static final int add = 2131296335;
    public static final int adjust_call_panel = 2131296338;
    public static final int adjust_height = 2131296339;
    public static final int adjust_width = 2131296340;
    public static final int alertTitle = 2131296341;
    public static final int alpha = 2131296343;
    public static final int alwaysHide = 2131296345;
    public static final int alwaysShow = 2131296346;
    public static final int alwaysShowAfterTouch = 2131296347;
    public static final int async = 2131296349;
    public static final int attachPopupContainer = 2131296350;
    public static final int auto = 2131296351;
    public static final int automatic = 2131296352;
    public static final int banner_indicatorId = 2131296356;
    public static final int barrier = 2131296357;
    public static final int baseline = 2131296361;
    public static final int bevel = 2131296363;
    public static final int bga_banner = 2131296366;
    public static final int big_video_view_container = 2131296367;
    public static final int blocking = 2131296368;
    public static final int bottom = 2131296370;
    public static final int bottomPopupContainer = 2131296371;
    public static final int bottom_overlay = 2131296374;
    public static final int browser_actions_header_text = 2131296376;
    public static final int browser_actions_menu_item_icon = 2131296377;
    public static final int browser_actions_menu_item_text = 2131296378;
    public static final int browser_actions_menu_items = 2131296379;
    public static final int browser_actions_menu_view = 2131296380;
    /**
     * btnCancel (2131296382), btn_cancel (2131296386), cancelText (2131296397), cancel_action
     * (2131296398), cancel_button (2131296399) and tv_cancel (2131297269) are six separate ids.
     * Picking a neighbouring name compiles without complaint but yields a different number.
     */
    public static final int btnCancel = 2131296382;
    public static final int btnSubmit = 2131296383;
    public static final int btn_cancel = 2131296386;
    public static final int btn_commit = 2131296387;
    public static final int bubbleContainer = 2131296392;
    public static final int buttonPanel = 2131296394;
    public static final int camera = 2131296396;
    public static final int cancelText = 2131296397;
    public static final int cancel_action = 2131296398;
    public static final int cancel_button = 2131296399;
    public static final int center = 2131296401;
    public static final int centerCrop = 2131296402;
    public static final int centerInside = 2131296403;
    public static final int centerPopupContainer = 2131296404;
    public static final int check = 2131296410;
    public static final int check_view = 2131296411;
    public static final int checkbox = 2131296412;
    public static final int checked = 2131296413;
    public static final int chip = 2131296414;
    public static final int chip1 = 2131296415;
    public static final int chip2 = 2131296416;
    public static final int chip3 = 2131296417;
    public static final int chip_group = 2131296418;
    public static final int chronometer = 2131296419;
    public static final int circle_progress_bar = 2131296420;
    public static final int cl_container = 2131296421;
    public static final int clear_text = 2131296422;
    public static final int color = 2131296426;
    public static final int column = 2131296427;
    public static final int column_reverse = 2131296428;
    /**
     * Between column_reverse (2131296428) and this constant (2131296451), the 22 values 2131296429
     * to 2131296450 are not declared, the widest run of missing numbers in this part of the class.
     */
    public static final int confirm_button = 2131296451;
    public static final int contact = 2131296453;
    public static final int container = 2131296454;
    public static final int container_layout = 2131296455;
    public static final int content = 2131296456;
    public static final int contentPanel = 2131296457;
    public static final int content_container = 2131296458;
    public static final int coordinator = 2131296459;
    public static final int ctv = 2131296463;
    public static final int cube = 2131296464;
    public static final int custom = 2131296465;
    public static final int customImage = 2131296466;
    public static final int customPanel = 2131296467;
    public static final int cut = 2131296468;
    public static final int cv_voice_service = 2131296469;
    public static final int dark = 2131296470;
    public static final int date = 2131296471;
    public static final int date_picker_actions = 2131296472;
    public static final int day = 2131296473;
    public static final int decor_content_parent = 2131296475;
    public static final int defaultEffect = 2131296476;
    public static final int default_activity_button = 2131296477;
    public static final int demote_common_words = 2131296478;
    public static final int demote_rfc822_hostnames = 2131296479;
    public static final int depth = 2131296480;
    public static final int design_bottom_sheet = 2131296481;
    public static final int design_menu_item_action_area = 2131296482;
    public static final int design_menu_item_action_area_stub = 2131296483;
    public static final int design_menu_item_text = 2131296484;
    public static final int design_navigation_view = 2131296485;
    public static final int dialogMsg = 2131296486;
    public static final int dialog_button = 2131296487;
    public static final int downloadingState = 2131296497;
    public static final int drawerContentContainer = 2131296498;
    public static final int drawerLayout = 2131296499;
    public static final int drop = 2131296500;
    public static final int dropdown_menu = 2131296501;
    public static final int dsb_beauty_seek_bar = 2131296502;
    public static final int edit_query = 2131296503;
    public static final int email = 2131296505;
    public static final int emptyText = 2131296506;
    public static final int empty_view = 2131296507;
    public static final int end = 2131296508;
    public static final int end_padder = 2131296509;
    public static final int error_view = 2131296512;
    public static final int et_input = 2131296515;
    public static final int expand_activities_button = 2131296521;
    public static final int expanded_menu = 2131296522;
    public static final int face_dot = 2131296523;
    public static final int fade = 2131296524;
    public static final int fast = 2131296525;
    public static final int fastest = 2131296526;
    public static final int fcsv_title_container = 2131296527;
    public static final int fgxView = 2131296528;
    public static final int fill = 2131296529;
    public static final int filled = 2131296532;
    public static final int first_image = 2131296533;
    public static final int first_progress = 2131296534;
    public static final int first_recharge_recycle = 2131296535;
    public static final int fitBottomStart = 2131296536;
    public static final int fitCenter = 2131296537;
    public static final int fitEnd = 2131296538;
    public static final int fitStart = 2131296539;
    public static final int fitXY = 2131296541;
    public static final int fixed = 2131296543;
    public static final int fl_content = 2131296544;
    public static final int fl_normal = 2131296545;
    public static final int flex_end = 2131296546;
    public static final int flex_start = 2131296547;
    public static final int flip = 2131296548;
    public static final int float_video_view_container = 2131296549;
    public static final int floating = 2131296550;
    public static final int focusCrop = 2131296551;
    public static final int folder_list = 2131296552;
    public static final int forever = 2131296553;
    public static final int fragment_container_view_tag = 2131296556;
    /**
     * The twelve values 2131296557 to 2131296568 are skipped between fragment_container_view_tag
     * (2131296556) and this constant (2131296569).
     */
    public static final int fscv_id = 2131296569;
    public static final int fscv_title = 2131296570;
    public static final int fullPopupContainer = 2131296571;
    public static final int ghost_view = 2131296572;
    public static final int ghost_view_holder = 2131296573;
    public static final int giftAnimView1 = 2131296574;
    public static final int giftAnimView2 = 2131296575;
    public static final int giftBagInfo = 2131296576;
    public static final int giftCountText = 2131296577;
    public static final int giftImage = 2131296578;
    public static final int giftNameText = 2131296579;
    public static final int gift_icon = 2131296581;
    public static final int gift_name = 2131296582;
    public static final int gift_price = 2131296583;
    public static final int gone = 2131296584;
    public static final int group_divider = 2131296586;
    public static final int guideline = 2131296589;
    public static final int hardware = 2131296590;
    public static final int header_bg = 2131296593;
    public static final int header_page = 2131296594;
    public static final int header_photo_frame = 2131296596;
    public static final int header_pic = 2131296597;
    public static final int highly_anim = 2131296600;
    public static final int home = 2131296601;
    public static final int horizontal = 2131296603;
    public static final int hour = 2131296604;
    public static final int html = 2131296605;
    public static final int icon = 2131296606;
    public static final int icon_frame = 2131296607;
    public static final int icon_group = 2131296608;
    public static final int icon_only = 2131296609;
    public static final int icon_uri = 2131296610;
    public static final int id_ll_ok = 2131296611;
    public static final int id_ll_root = 2131296612;
    public static final int id_titleBar = 2131296613;
    public static final int image = 2131296615;
    public static final int image_num = 2131296616;
    public static final int image_view_crop = 2131296617;
    public static final int image_view_state_aspect_ratio = 2131296618;
    public static final int image_view_state_rotate = 2131296619;
    public static final int image_view_state_scale = 2131296620;
    public static final int index_entity_types = 2131296621;
    public static final int indicator_container = 2131296622;
    public static final int info = 2131296623;
    public static final int instant_message = 2131296633;
    public static final int intent_action = 2131296634;
    public static final int intent_activity = 2131296635;
    public static final int intent_data = 2131296636;
    public static final int intent_data_id = 2131296637;
    public static final int intent_extra_data = 2131296638;
    public static final int invisible = 2131296639;
    public static final int italic = 2131296640;
    public static final int itemImage = 2131296641;
    public static final int item_touch_helper_previous_elevation = 2131296642;
    public static final int ivOperation = 2131296645;
    public static final int ivWebBack = 2131296646;
    public static final int ivWebClose = 2131296647;
    public static final int ivWebOperation = 2131296648;
    public static final int iv_action = 2131296649;
    public static final int iv_active_gif = 2131296650;
    public static final int iv_beauty = 2131296655;
    public static final int iv_bg_icon = 2131296656;
    public static final int iv_card = 2131296660;
    public static final int iv_close = 2131296663;
    public static final int iv_delete = 2131296669;
    public static final int iv_delete_action = 2131296670;
    public static final int iv_diamond = 2131296671;
    public static final int iv_dot = 2131296672;
    public static final int iv_emoji1 = 2131296678;
    public static final int iv_filter_back = 2131296681;
    public static final int iv_gift = 2131296685;
    public static final int iv_icon = 2131296693;
    public static final int iv_image = 2131296694;
    public static final int iv_indicator = 2131296696;
    public static final int iv_jinbi = 2131296697;
    public static final int iv_level = 2131296700;
    public static final int iv_level_gif = 2131296701;
    public static final int iv_match_type = 2131296711;
    public static final int iv_more = 2131296718;
    public static final int iv_photo = 2131296722;
    public static final int iv_picture = 2131296724;
    public static final int iv_play = 2131296725;
    public static final int iv_player_pause = 2131296726;
    public static final int iv_player_status = 2131296727;
    public static final int iv_popup_close = 2131296728;
    public static final int iv_publish_left_bottom = 2131296729;
    public static final int iv_publish_left_top = 2131296730;
    public static final int iv_publish_right_bottom = 2131296731;
    public static final int iv_publish_right_top = 2131296732;
    /**
     * iv_publish_right_top ends at 2131296732 and this constant is 2131296755, so the 22 values in
     * between are not declared here.
     */
    public static final int iv_task_pic = 2131296755;
    public static final int iv_voice_float = 2131296759;
    public static final int iv_voice_state = 2131296761;
    public static final int ivback = 2131296762;
    public static final int labeled = 2131296763;
    public static final int largeLabel = 2131296769;
    public static final int large_icon_uri = 2131296770;
    public static final int lay_down = 2131296771;
    public static final int layout_aspect_ratio = 2131296772;
    public static final int layout_rotate_wheel = 2131296773;
    public static final int layout_scale_wheel = 2131296774;
    public static final int left = 2131296775;
    public static final int leftLayout = 2131296776;
    public static final int leftText = 2131296777;
    public static final int left_back = 2131296778;
    public static final int left_overlay = 2131296779;
    public static final int light = 2131296782;
    public static final int limit_dialog_title = 2131296783;
    public static final int line1 = 2131296784;
    public static final int line3 = 2131296785;
    public static final int listMode = 2131296787;
    public static final int list_item = 2131296788;
    public static final int ll_beauty_item_root = 2131296794;
    public static final int ll_beauty_seek_bar_root = 2131296795;
    public static final int ll_check = 2131296797;
    public static final int ll_close = 2131296798;
    public static final int ll_gift_price = 2131296802;
    public static final int ll_hands_free = 2131296803;
    public static final int ll_quiet = 2131296810;
    public static final int ll_receive = 2131296811;
    public static final int ll_root = 2131296812;
    public static final int ll_switch_camera = 2131296816;
    public static final int ll_tag = 2131296817;
    public static final int load_more_load_complete_view = 2131296823;
    public static final int load_more_load_end_view = 2131296824;
    public static final int load_more_load_fail_view = 2131296825;
    public static final int load_more_loading_view = 2131296826;
    public static final int loading = 2131296827;
    public static final int loadingStateParent = 2131296828;
    public static final int loading_progress = 2131296831;
    public static final int loading_text = 2131296832;
    public static final int loading_view = 2131296833;
    public static final int loadview = 2131296834;
    public static final int local_video_surface = 2131296835;
    public static final int longImg = 2131296837;
    public static final int lottie_call_action_ani = 2131296838;
    public static final int lottie_layer_name = 2131296839;
    public static final int lucky_small_tips = 2131296840;
    public static final int lucky_tips_award = 2131296841;
    public static final int mProgressBar = 2131296842;
    public static final int magic_indicator = 2131296843;
    public static final int masked = 2131296845;
    public static final int match_global_nicknames = 2131296846;
    public static final int match_indicator_panel = 2131296847;
    public static final int media_actions = 2131296848;
    public static final int menu_crop = 2131296850;
    public static final int menu_loader = 2131296851;
    public static final int message = 2131296852;
    public static final int min = 2131296856;
    public static final int mini = 2131296857;
    public static final int miter = 2131296858;
    public static final int month = 2131296861;
    public static final int month_grid = 2131296862;
    public static final int month_navigation_bar = 2131296863;
    public static final int month_navigation_fragment_toggle = 2131296864;
    public static final int month_navigation_next = 2131296865;
    public static final int month_navigation_previous = 2131296866;
    public static final int month_title = 2131296867;
    public static final int msgText = 2131296868;
    public static final int mtrl_calendar_day_selector_frame = 2131296869;
    public static final int mtrl_calendar_days_of_week = 2131296870;
    public static final int mtrl_calendar_frame = 2131296871;
    public static final int mtrl_calendar_main_pane = 2131296872;
    public static final int mtrl_calendar_months = 2131296873;
    public static final int mtrl_calendar_selection_frame = 2131296874;
    public static final int mtrl_calendar_text_input_frame = 2131296875;
    public static final int mtrl_calendar_year_selector_frame = 2131296876;
    public static final int mtrl_card_checked_layer_id = 2131296877;
    public static final int mtrl_child_content_container = 2131296878;
    public static final int mtrl_internal_children_alpha_tag = 2131296879;
    public static final int mtrl_motion_snapshot_view = 2131296880;
    public static final int mtrl_picker_fullscreen = 2131296881;
    public static final int mtrl_picker_header = 2131296882;
    public static final int mtrl_picker_header_selection_text = 2131296883;
    public static final int mtrl_picker_header_title_and_selection = 2131296884;
    public static final int mtrl_picker_header_toggle = 2131296885;
    public static final int mtrl_picker_text_input_date = 2131296886;
    public static final int mtrl_picker_text_input_range_end = 2131296887;
    public static final int mtrl_picker_text_input_range_start = 2131296888;
    public static final int mtrl_picker_title_text = 2131296889;
    public static final int multiply = 2131296890;
    public static final int musicSeekBar = 2131296891;
    public static final int nav_controller_view_tag = 2131296892;
    public static final int navigation_header_container = 2131296894;
    public static final int no_data_image = 2131296900;
    public static final int no_network_Text = 2131296901;
    public static final int no_network_image = 2131296902;
    public static final int none = 2131296903;
    public static final int normal = 2131296904;
    public static final int normalState = 2131296905;
    public static final int notification_background = 2131296906;
    public static final int notification_main_column = 2131296907;
    public static final int notification_main_column_container = 2131296908;
    public static final int nowrap = 2131296909;
    public static final int num_txt = 2131296910;
    public static final int number = 2131296911;
    public static final int off = 2131296912;
    public static final int okText = 2131296913;
    public static final int omnibox_title_section = 2131296915;
    public static final int omnibox_url_section = 2131296916;
    public static final int on = 2131296917;
    public static final int options1 = 2131296921;
    public static final int options2 = 2131296922;
    public static final int options3 = 2131296923;
    public static final int optionspicker = 2131296924;
    public static final int other = 2131296925;
    public static final int outline = 2131296926;
    public static final int outmost_container = 2131296927;
    public static final int packed = 2131296928;
    public static final int pager = 2131296931;
    public static final int parallax = 2131296934;
    public static final int parent = 2131296935;
    public static final int parentPanel = 2131296936;
    public static final int parent_matrix = 2131296937;
    public static final int password_toggle = 2131296938;
    public static final int percent = 2131296943;
    public static final int photoViewContainer = 2131296944;
    public static final int picture_id_preview = 2131296946;
    public static final int picture_left_back = 2131296947;
    public static final int picture_recycler = 2131296948;
    public static final int picture_title = 2131296949;
    public static final int picture_tv_cancel = 2131296950;
    public static final int picture_tv_ok = 2131296951;
    public static final int picture_tv_photo = 2131296952;
    public static final int picture_tv_video = 2131296953;
    public static final int pin = 2131296954;
    public static final int placeholderView = 2131296955;
    public static final int plain = 2131296956;
    public static final int positionPopupContainer = 2131296957;
    public static final int preview_image = 2131296958;
    public static final int preview_pager = 2131296959;
    public static final int progress_circular = 2131296963;
    public static final int progress_horizontal = 2131296964;
    public static final int pull_out = 2131296969;
    public static final int radio = 2131296971;
    public static final int range = 2131296972;
    public static final int rc_audio_state_image = 2131296975;
    public static final int rc_audio_state_text = 2131296976;
    public static final int rc_audio_timer = 2131296977;
    /**
     * recyclerView (2131296980) and recycler_view (2131296984) are distinct ids four apart, so
     * swapping one spelling for the other silently changes the number used. recyclerView_emoji
     * (2131296981) also lies between them, since 'V' (86) sorts before '_' (95).
     */
    public static final int recyclerView = 2131296980;
    public static final int recyclerView_emoji = 2131296981;
    public static final int recycler_view = 2131296984;
    public static final int restart = 2131296990;
    public static final int reverse = 2131296991;
    public static final int reward_desc = 2131296992;
    public static final int reward_icon = 2131296993;
    public static final int rfc822 = 2131296994;
    public static final int right = 2131296995;
    public static final int rightText = 2131296996;
    public static final int right_action = 2131296997;
    public static final int right_icon = 2131296998;
    public static final int right_overlay = 2131296999;
    public static final int right_side = 2131297000;
    public static final int rlTitleRootView = 2131297001;
    public static final int rl_beauty = 2131297002;
    public static final int rl_bottom = 2131297003;
    public static final int rl_first_image = 2131297006;
    public static final int rl_picture_title = 2131297009;
    public static final int rl_title = 2131297010;
    public static final int rootView = 2131297011;
    public static final int rotate = 2131297013;
    public static final int rotate_scroll_wheel = 2131297014;
    public static final int round = 2131297015;
    public static final int rounded = 2131297016;
    public static final int row = 2131297017;
    public static final int row_index_key = 2131297018;
    public static final int row_reverse = 2131297019;
    public static final int runway_container = 2131297021;
    public static final int runway_headLine = 2131297022;
    public static final int runway_view = 2131297023;
    public static final int rv_detail_list = 2131297026;
    public static final int rv_list = 2131297027;
    public static final int rv_tab_list = 2131297030;
    public static final int rv_topbar = 2131297031;
    public static final int save_non_transition_alpha = 2131297032;
    public static final int save_overlay_view = 2131297033;
    public static final int scale = 2131297034;
    public static final int scale_down = 2131297035;
    public static final int scale_scroll_wheel = 2131297036;
    public static final int screen = 2131297038;
    public static final int scrollIndicatorDown = 2131297040;
    public static final int scrollIndicatorUp = 2131297041;
    /**
     * scrollView (2131297042) and scroll_view (2131297043) differ by exactly one. A value printed
     * as a bare number is easy to attribute to the wrong one of the pair; compare against the
     * constants, not against remembered digits.
     */
    public static final int scrollView = 2131297042;
    public static final int scroll_view = 2131297043;
    public static final int scrollable = 2131297044;
    public static final int sd_header_line_bg = 2131297045;
    public static final int sdv = 2131297046;
    public static final int sdv_bg = 2131297047;
    public static final int sdv_call_header = 2131297048;
    public static final int sdv_head = 2131297052;
    public static final int sdv_header = 2131297053;
    public static final int sdv_header_02 = 2131297054;
    public static final int sdv_sender = 2131297057;
    public static final int sdv_sender_holder = 2131297058;
    public static final int search_badge = 2131297060;
    public static final int search_bar = 2131297061;
    public static final int search_button = 2131297062;
    public static final int search_close_btn = 2131297063;
    public static final int search_edit_frame = 2131297064;
    public static final int search_go_btn = 2131297065;
    public static final int search_mag_icon = 2131297066;
    public static final int search_plate = 2131297067;
    public static final int search_src_text = 2131297068;
    public static final int search_voice_btn = 2131297069;
    public static final int second = 2131297070;
    public static final int second_progress = 2131297071;
    public static final int seekbar = 2131297072;
    public static final int seekbar_value = 2131297073;
    public static final int select_dialog_listview = 2131297075;
    public static final int selected = 2131297076;
    public static final int sendNicknameText = 2131297080;
    public static final int send_gift_container = 2131297081;
    public static final int send_gift_effects = 2131297082;
    public static final int send_gift_update = 2131297083;
    public static final int shortcut = 2131297086;
    public static final int showWhenTouch = 2131297090;
    public static final int simpleGift = 2131297096;
    public static final int single = 2131297097;
    public static final int slide = 2131297099;
    public static final int slow = 2131297100;
    public static final int slowest = 2131297101;
    public static final int smallLabel = 2131297103;
    public static final int snackbar_action = 2131297104;
    public static final int snackbar_text = 2131297105;
    public static final int software = 2131297108;
    public static final int space_around = 2131297109;
    public static final int space_between = 2131297110;
    public static final int space_evenly = 2131297111;
    public static final int spacer = 2131297112;
    public static final int spinner = 2131297113;
    public static final int split_action_bar = 2131297114;
    public static final int spread = 2131297115;
    public static final int spread_inside = 2131297116;
    public static final int src_atop = 2131297117;
    public static final int src_in = 2131297118;
    public static final int src_over = 2131297119;
    public static final int stack = 2131297120;
    public static final int stagePage = 2131297121;
    public static final int standard = 2131297122;
    public static final int start = 2131297123;
    public static final int state_aspect_ratio = 2131297124;
    public static final int state_rotate = 2131297126;
    public static final int state_scale = 2131297127;
    public static final int status_bar_latest_event_content = 2131297128;
    public static final int stretch = 2131297129;
    public static final int submenuarrow = 2131297130;
    public static final int submit_area = 2131297131;
    public static final int surfaceView = 2131297132;
    public static final int swap = 2131297134;
    public static final int swipe_fresh_layout = 2131297135;
    public static final int switchWidget = 2131297138;
    public static final int tabMode = 2131297139;
    public static final int tag_accessibility_actions = 2131297142;
    public static final int tag_accessibility_clickable_spans = 2131297143;
    public static final int tag_accessibility_heading = 2131297144;
    public static final int tag_accessibility_pane_title = 2131297145;
    public static final int tag_screen_reader_focusable = 2131297150;
    public static final int tag_transition_group = 2131297151;
    public static final int tag_unhandled_key_event_manager = 2131297152;
    public static final int tag_unhandled_key_listeners = 2131297153;
    public static final int task_action = 2131297154;
    public static final int test_checkbox_android_button_tint = 2131297159;
    public static final int test_checkbox_app_button_tint = 2131297160;
    public static final int test_radiobutton_android_button_tint = 2131297164;
    public static final int test_radiobutton_app_button_tint = 2131297165;
    /**
     * text, text1 and text2 take 2131297171, 2131297172 and 2131297173. A name that is a prefix of
     * another sorts first, so the bare text comes before its numbered forms.
     */
    public static final int text = 2131297171;
    public static final int text1 = 2131297172;
    public static final int text2 = 2131297173;
    public static final int textSpacerNoButtons = 2131297176;
    public static final int textSpacerNoTitle = 2131297177;
    public static final int text_input_end_icon = 2131297179;
    public static final int text_input_start_icon = 2131297180;
    public static final int text_send = 2131297182;
    public static final int text_view_rotate = 2131297183;
    public static final int text_view_scale = 2131297184;
    public static final int text_x = 2131297185;
    public static final int textinput_counter = 2131297186;
    public static final int textinput_error = 2131297187;
    public static final int textinput_helper_text = 2131297188;
    public static final int textinput_placeholder = 2131297189;
    public static final int textinput_prefix_text = 2131297190;
    public static final int textinput_suffix_text = 2131297191;
    public static final int thinWorm = 2131297192;
    public static final int thing_proto = 2131297193;
    public static final int time = 2131297194;
    public static final int timepicker = 2131297195;
    public static final int title = 2131297197;
    public static final int titleDividerNoCustom = 2131297198;
    public static final int titleText = 2131297199;
    public static final int title_container = 2131297200;
    public static final int title_template = 2131297201;
    public static final int toastContent = 2131297202;
    public static final int toolbar = 2131297203;
    public static final int toolbar_title = 2131297204;
    public static final int top = 2131297205;
    public static final int topPanel = 2131297206;
    public static final int top_overlay = 2131297208;
    public static final int touch_outside = 2131297209;
    public static final int transition_current_scene = 2131297210;
    public static final int transition_layout_save = 2131297211;
    public static final int transition_position = 2131297212;
    public static final int transition_scene_layoutid_cache = 2131297213;
    public static final int transition_transform = 2131297214;
    public static final int tv = 2131297215;
    public static final int tvOperation = 2131297221;
    public static final int tvSubTitle = 2131297222;
    public static final int tvTitle = 2131297223;
    public static final int tvWebOperation = 2131297225;
    public static final int tvWebTitle = 2131297226;
    /**
     * tv_PlayPause, tv_Quit and tv_Stop sort ahead of tv_action because their fourth character is
     * upper-case. tvOperation, with 'O' (79), sorts even earlier, before any tv_ name, because 'O'
     * is less than '_' (95).
     */
    public static final int tv_PlayPause = 2131297227;
    public static final int tv_Quit = 2131297228;
    public static final int tv_Stop = 2131297229;
    public static final int tv_action = 2131297231;
    public static final int tv_attention_tips = 2131297242;
    public static final int tv_balance_not_enough = 2131297245;
    public static final int tv_beans = 2131297246;
    public static final int tv_beauty_reset = 2131297247;
    public static final int tv_beauty_save = 2131297248;
    public static final int tv_beauty_value = 2131297249;
    public static final int tv_button = 2131297258;
    public static final int tv_call_duration = 2131297259;
    public static final int tv_call_nickname = 2131297261;
    public static final int tv_call_tips = 2131297263;
    public static final int tv_call_voice_tips = 2131297264;
    public static final int tv_cancel = 2131297269;
    public static final int tv_card = 2131297270;
    public static final int tv_card_attention = 2131297271;
    public static final int tv_card_bottom = 2131297272;
    public static final int tv_confirm = 2131297286;
    public static final int tv_content = 2131297291;
    /**
     * tv_count_down (2131297294) and tv_countdown (2131297295) are adjacent but separate ids; only
     * the underscore tells them apart in source.
     */
    public static final int tv_count_down = 2131297294;
    public static final int tv_countdown = 2131297295;
    public static final int tv_currentTime = 2131297300;
    public static final int tv_diamond_amount = 2131297308;
    public static final int tv_discount_money = 2131297311;
    public static final int tv_duration = 2131297316;
    public static final int tv_emoji = 2131297317;
    public static final int tv_empty = 2131297318;
    public static final int tv_error_reload = 2131297320;
    public static final int tv_filter_name = 2131297327;
    public static final int tv_first_introduce = 2131297328;
    public static final int tv_first_recharge_action = 2131297330;
    public static final int tv_first_recharge_content = 2131297331;
    public static final int tv_first_recharge_countdown = 2131297332;
    public static final int tv_first_recharge_title = 2131297333;
    public static final int tv_first_title = 2131297334;
    public static final int tv_folder_name = 2131297336;
    public static final int tv_from_type = 2131297344;
    public static final int tv_get = 2131297345;
    public static final int tv_giveBeans = 2131297352;
    public static final int tv_isGif = 2131297368;
    public static final int tv_level_num = 2131297373;
    public static final int tv_long_chart = 2131297378;
    public static final int tv_match_next = 2131297381;
    public static final int tv_money = 2131297388;
    public static final int tv_musicStatus = 2131297389;
    public static final int tv_musicTime = 2131297390;
    public static final int tv_musicTotal = 2131297391;
    public static final int tv_nickname = 2131297399;
    public static final int tv_nickname_02 = 2131297400;
    public static final int tv_nickname_video = 2131297401;
    public static final int tv_ok = 2131297403;
    public static final int tv_origin_price = 2131297405;
    public static final int tv_original_money = 2131297406;
    public static final int tv_pager_indicator = 2131297408;
    public static final int tv_price = 2131297415;
    public static final int tv_price_accept = 2131297416;
    public static final int tv_price_calling = 2131297417;
    public static final int tv_privilege_attetnion = 2131297419;
    public static final int tv_prompt = 2131297420;
    public static final int tv_publish_attention = 2131297421;
    public static final int tv_recharge_action = 2131297427;
    public static final int tv_save = 2131297433;
    public static final int tv_second_title = 2131297435;
    public static final int tv_sex_and_age = 2131297437;
    public static final int tv_sign = 2131297439;
    public static final int tv_tab_title = 2131297446;
    public static final int tv_task_desc = 2131297449;
    public static final int tv_task_title = 2131297450;
    public static final int tv_text = 2131297453;
    public static final int tv_title = 2131297457;
    public static final int tv_title_camera = 2131297458;
    public static final int tv_totalTime = 2131297464;
    public static final int tv_value = 2131297474;
    public static final int tv_voice_attention = 2131297482;
    public static final int tv_wallet_num = 2131297489;
    /**
     * The seven values 2131297490 to 2131297496 are skipped between tv_wallet_num (2131297489) and
     * ucrop (2131297497).
     */
    public static final int ucrop = 2131297497;
    public static final int ucrop_mulit_photobox = 2131297498;
    public static final int ucrop_photobox = 2131297499;
    public static final int unchecked = 2131297500;
    public static final int uniform = 2131297502;
    public static final int unlabeled = 2131297504;
    public static final int up = 2131297505;
    public static final int url = 2131297507;
    public static final int vertical = 2131297513;
    public static final int video_calling_layout = 2131297515;
    public static final int video_normal_layout = 2131297516;
    public static final int video_tv_ok = 2131297517;
    public static final int video_view = 2131297518;
    public static final int viewPager = 2131297519;
    public static final int view_action = 2131297522;
    public static final int view_beauty = 2131297526;
    public static final int view_bg = 2131297527;
    public static final int view_bg_fg = 2131297528;
    public static final int view_bottom = 2131297530;
    public static final int view_call_voice = 2131297533;
    public static final int view_divider = 2131297539;
    public static final int view_dot = 2131297541;
    public static final int view_invite_voice = 2131297555;
    public static final int view_line = 2131297557;
    public static final int view_lock_shade = 2131297559;
    public static final int view_match_panel = 2131297560;
    public static final int view_offset_helper = 2131297568;
    public static final int view_overlay = 2131297571;
    public static final int view_panel_bg = 2131297573;
    public static final int view_panel_bottom = 2131297574;
    public static final int view_shade = 2131297585;
    public static final int view_small = 2131297586;
    public static final int view_tree_lifecycle_owner = 2131297591;
    public static final int view_tree_saved_state_registry_owner = 2131297592;
    public static final int view_tree_view_model_store_owner = 2131297593;
    public static final int visible = 2131297601;
    public static final int visible_removing_fragment_view_tag = 2131297602;
    public static final int vv_divider = 2131297603;
    /**
     * webView (2131297605), web_layout (2131297606) and webview (2131297607) sort as 'V' (86),
     * then '_' (95), then 'v' (118). The two webview spellings are therefore two ids, two apart,
     * with another constant between them.
     */
    public static final int webView = 2131297605;
    public static final int web_layout = 2131297606;
    public static final int webview = 2131297607;
    public static final int wide = 2131297608;
    public static final int withinBounds = 2131297610;
    public static final int worm = 2131297611;
    public static final int wrap = 2131297612;
    public static final int wrap_content = 2131297613;
    public static final int wrap_reverse = 2131297614;
    public static final int wrapper_controls = 2131297615;
    public static final int wrapper_reset_rotate = 2131297616;
    public static final int wrapper_rotate_by_angle = 2131297617;
    public static final int wrapper_states = 2131297618;
    public static final int xpopup_divider = 2131297619;
    public static final int xpopup_divider1 = 2131297620;
    public static final int xpopup_divider2 = 2131297621;
    public static final int year = 2131297622;
    public static final int zero_corner_chip = 2131297623;
    public static final int zoom = 2131297624;
    public static final int zoomCenter = 2131297625;
    public static final int zoomFade = 2131297626;
    /**
     * This is the largest value, 2131297627, or 0x7F09055B, which shares its upper sixteen bits,
     * 0x7F09, with the smallest. From 2131296257 to here there are 1371 possible values; 749 are
     * declared and 622 are left unused.
     */
    public static final int zoomStack = 2131297627;

    /**
     * Being private, this empty constructor makes new R$id() a compile error outside the class.
     * Together with final, it ensures no instance or subclass instance is ever created through
     * normal code, so the fields are reached only statically.
     */
    private R$id() {
    }
}
