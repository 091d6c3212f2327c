/*
 * Maps Android layout resource names to integer ids through public static final int fields, so
 * code can pass a named field such as activity_web to layout inflation instead of a raw number.
 * Most fields carry their value in the declaration and are constant expressions. Fifteen are blank
 * finals that get their only value in the static initializer near the end, which runs once when
 * the class is initialized and before any reader sees them. All values share the high bits 0x7f0c
 * and rise in declaration order. The class is final with a private constructor, so it only holds
 * constants.
 */
package com.galravan.kaco.message;

public final class R$layout {
  /**
   * This and every other field with a value in its declaration can serve as a switch case label or
   * an annotation element. Java copies such values into the code that references them, so a
   * changed value reaches only code recompiled against this class.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0007;

  public static final int _xpopup_center_impl_list = 0x7f0c0008;

  public static final int _xpopup_center_impl_loading = 0x7f0c0009;

  public static final int _xpopup_center_popup_view = 0x7f0c000a;

  public static final int _xpopup_divider = 0x7f0c000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  public static final int _xpopup_position_popup_view = 0x7f0c0010;

  /**
   * Values climb by exactly one per field from here through abc_tooltip, from 0x7f0c0011 here to
   * 0x7f0c002c there: 27 steps over 28 fields.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0011;

  public static final int abc_action_bar_up_container = 0x7f0c0012;

  public static final int abc_action_menu_item_layout = 0x7f0c0013;

  public static final int abc_action_menu_layout = 0x7f0c0014;

  public static final int abc_action_mode_bar = 0x7f0c0015;

  public static final int abc_action_mode_close_item_material = 0x7f0c0016;

  public static final int abc_activity_chooser_view = 0x7f0c0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;

  public static final int abc_alert_dialog_material = 0x7f0c001a;

  public static final int abc_alert_dialog_title_material = 0x7f0c001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001c;

  public static final int abc_dialog_title_material = 0x7f0c001d;

  public static final int abc_expanded_menu_layout = 0x7f0c001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001f;

  public static final int abc_list_menu_item_icon = 0x7f0c0020;

  public static final int abc_list_menu_item_layout = 0x7f0c0021;

  public static final int abc_list_menu_item_radio = 0x7f0c0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;

  public static final int abc_popup_menu_item_layout = 0x7f0c0024;

  public static final int abc_screen_content_include = 0x7f0c0025;

  public static final int abc_screen_simple = 0x7f0c0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;

  public static final int abc_screen_toolbar = 0x7f0c0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;

  public static final int abc_search_view = 0x7f0c002a;

  public static final int abc_select_dialog_material = 0x7f0c002b;

  /**
   * The sequence breaks after this field: the next declared id is 0x7f0c003f, set in the static
   * block, so no id here may be computed by adding an offset to a neighbour.
   */
  public static final int abc_tooltip = 0x7f0c002c;

  /**
   * Blank final with no initializer; its value, 0x7f0c003f, is assigned in the static block. It is
   * therefore not a constant expression, so it cannot be a switch case label and callers read it
   * from this class at run time. A switch over layout ids needs an if test for it.
   */
  public static final int act_message_setting;

  /**
   * Also set in the static block, to 0x7f0c004b, twelve above act_message_setting, with the same
   * switch restriction as that field.
   */
  public static final int act_private_chat;

  /**
   * Inline again at 0x7f0c0056, still above the static-block value of the field before it, so
   * declaration order and id order agree across both ways of assigning.
   */
  public static final int activity_picture_play_audio = 0x7f0c0056;

  public static final int activity_video = 0x7f0c005a;

  public static final int activity_web = 0x7f0c005b;

  public static final int alert_dialog = 0x7f0c005c;

  public static final int big_image_inner_preview = 0x7f0c005d;

  public static final int big_image_preview = 0x7f0c005e;

  public static final int browser_actions_context_menu_page = 0x7f0c005f;

  public static final int browser_actions_context_menu_row = 0x7f0c0060;

  public static final int brvah_quick_view_load_more = 0x7f0c0061;

  public static final int common_alert_dialog = 0x7f0c0067;

  public static final int common_alert_dialog_dark = 0x7f0c0068;

  public static final int custom_dialog = 0x7f0c0069;

  public static final int design_bottom_navigation_item = 0x7f0c006a;

  public static final int design_bottom_sheet_dialog = 0x7f0c006b;

  public static final int design_layout_snackbar = 0x7f0c006c;

  public static final int design_layout_snackbar_include = 0x7f0c006d;

  public static final int design_layout_tab_icon = 0x7f0c006e;

  public static final int design_layout_tab_text = 0x7f0c006f;

  public static final int design_menu_item_action_area = 0x7f0c0070;

  public static final int design_navigation_item = 0x7f0c0071;

  public static final int design_navigation_item_header = 0x7f0c0072;

  public static final int design_navigation_item_separator = 0x7f0c0073;

  public static final int design_navigation_item_subheader = 0x7f0c0074;

  public static final int design_navigation_menu = 0x7f0c0075;

  public static final int design_navigation_menu_item = 0x7f0c0076;

  public static final int design_text_input_end_icon = 0x7f0c0077;

  public static final int design_text_input_start_icon = 0x7f0c0078;

  /**
   * Jumps from 0x7f0c0078 in the field before to 0x7f0c007b, another place where ids are not
   * contiguous.
   */
  public static final int dialog_bottom_action = 0x7f0c007b;

  public static final int dialog_call = 0x7f0c007c;

  public static final int dialog_common_confirm_and_cancel = 0x7f0c0082;

  public static final int dialog_common_confirm_single = 0x7f0c0083;

  public static final int dialog_feed_back_types = 0x7f0c0085;

  public static final int dialog_first_recharge = 0x7f0c0086;

  public static final int dialog_limit_discount = 0x7f0c0089;

  public static final int dialog_loading = 0x7f0c008a;

  public static final int dialog_quick_recharge = 0x7f0c008c;

  public static final int dialog_run_way_message = 0x7f0c008d;

  public static final int dialog_single_image = 0x7f0c0090;

  public static final int dialog_top_message = 0x7f0c0092;

  public static final int dialog_top_video_match = 0x7f0c0093;

  public static final int expand_button = 0x7f0c0097;

  public static final int fancy_showcase_view_layout_title = 0x7f0c0098;

  /**
   * Inline at 0x7f0c009e; the blank finals that follow take 0x7f0c009f and 0x7f0c00a0 from the
   * static block, so this run of ids mixes constant and non-constant fields.
   */
  public static final int fragment_content_dialog = 0x7f0c009e;

  /**
   * Blank final set to 0x7f0c009f in the static block, so it is not usable as a case label.
   */
  public static final int fragment_converstaion_action;

  /**
   * Blank final set to 0x7f0c00a0; fragment_female_call then resumes inline at 0x7f0c00a2.
   */
  public static final int fragment_copy;

  public static final int fragment_female_call = 0x7f0c00a2;

  public static final int fragment_h5 = 0x7f0c00ad;

  /**
   * Blank final, 0x7f0c00b0, assigned in the static block like the two fields after it.
   */
  public static final int fragment_message;

  /**
   * Blank final, 0x7f0c00b2, read at run time rather than being a compile-time constant.
   */
  public static final int fragment_normal_emoji_suspend;

  /**
   * Blank final, 0x7f0c00b5, three above fragment_normal_emoji_suspend;
   * image_activity_external_preview follows inline at 0x7f0c00b8.
   */
  public static final int fragment_privilege_emoji_suspend;

  public static final int image_activity_external_preview = 0x7f0c00b8;

  public static final int image_frame = 0x7f0c00b9;

  public static final int include_pickerview_topbar = 0x7f0c00ba;

  public static final int item_bga_banner_image = 0x7f0c00be;

  public static final int item_bga_banner_image_home_page = 0x7f0c00bf;

  public static final int item_bottom_action = 0x7f0c00c0;

  public static final int item_call_more_action = 0x7f0c00c1;

  public static final int item_chat_gift = 0x7f0c00c2;

  public static final int item_cmp_gift = 0x7f0c00c3;

  public static final int item_cmp_gift_price = 0x7f0c00c4;

  public static final int item_cmp_gift_private = 0x7f0c00c5;

  public static final int item_first_recharge = 0x7f0c00c8;

  /**
   * Blank final, 0x7f0c00c9, one above the inline item_first_recharge at 0x7f0c00c8.
   */
  public static final int item_sys_msg_list;

  public static final int layout_base_activity = 0x7f0c00cb;

  public static final int layout_base_common_list = 0x7f0c00cc;

  public static final int layout_basepickerview = 0x7f0c00cd;

  public static final int layout_common_active_banner = 0x7f0c00ce;

  public static final int layout_empty_data = 0x7f0c00d0;

  /**
   * Blank final, 0x7f0c00d3, between inline layout_empty_data (0x7f0c00d0) and layout_loading2
   * (0x7f0c00d7).
   */
  public static final int layout_guide_message;

  public static final int layout_loading2 = 0x7f0c00d7;

  public static final int layout_network_unable = 0x7f0c00d8;

  public static final int layout_pager_header_include = 0x7f0c00d9;

  public static final int layout_state = 0x7f0c00dc;

  /**
   * Ends at 0x7f0c00dd; the next field, mtrl_alert_dialog, starts at 0x7f0c00e6, nine higher.
   */
  public static final int layout_toast = 0x7f0c00dd;

  /**
   * Values rise by one per field from 0x7f0c00e6 here to 0x7f0c013a at rc_voice_record_popup: 84
   * steps over 85 fields.
   */
  public static final int mtrl_alert_dialog = 0x7f0c00e6;

  public static final int mtrl_alert_dialog_actions = 0x7f0c00e7;

  public static final int mtrl_alert_dialog_title = 0x7f0c00e8;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c00e9;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c00ea;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c00eb;

  public static final int mtrl_calendar_day = 0x7f0c00ec;

  public static final int mtrl_calendar_day_of_week = 0x7f0c00ed;

  public static final int mtrl_calendar_days_of_week = 0x7f0c00ee;

  public static final int mtrl_calendar_horizontal = 0x7f0c00ef;

  public static final int mtrl_calendar_month = 0x7f0c00f0;

  public static final int mtrl_calendar_month_labeled = 0x7f0c00f1;

  public static final int mtrl_calendar_month_navigation = 0x7f0c00f2;

  public static final int mtrl_calendar_months = 0x7f0c00f3;

  public static final int mtrl_calendar_vertical = 0x7f0c00f4;

  public static final int mtrl_calendar_year = 0x7f0c00f5;

  public static final int mtrl_layout_snackbar = 0x7f0c00f6;

  public static final int mtrl_layout_snackbar_include = 0x7f0c00f7;

  public static final int mtrl_picker_actions = 0x7f0c00f8;

  public static final int mtrl_picker_dialog = 0x7f0c00f9;

  public static final int mtrl_picker_fullscreen = 0x7f0c00fa;

  public static final int mtrl_picker_header_dialog = 0x7f0c00fb;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c00fc;

  public static final int mtrl_picker_header_selection_text = 0x7f0c00fd;

  public static final int mtrl_picker_header_title_text = 0x7f0c00fe;

  public static final int mtrl_picker_header_toggle = 0x7f0c00ff;

  public static final int mtrl_picker_text_input_date = 0x7f0c0100;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c0101;

  public static final int notification_action = 0x7f0c0102;

  public static final int notification_action_tombstone = 0x7f0c0103;

  public static final int notification_media_action = 0x7f0c0104;

  public static final int notification_media_cancel_action = 0x7f0c0105;

  public static final int notification_template_big_media = 0x7f0c0106;

  public static final int notification_template_big_media_custom = 0x7f0c0107;

  public static final int notification_template_big_media_narrow = 0x7f0c0108;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c0109;

  public static final int notification_template_custom_big = 0x7f0c010a;

  public static final int notification_template_icon_group = 0x7f0c010b;

  public static final int notification_template_lines_media = 0x7f0c010c;

  public static final int notification_template_media = 0x7f0c010d;

  public static final int notification_template_media_custom = 0x7f0c010e;

  public static final int notification_template_part_chronometer = 0x7f0c010f;

  public static final int notification_template_part_time = 0x7f0c0110;

  public static final int overlay = 0x7f0c0111;

  public static final int pager_chat_gift = 0x7f0c0112;

  public static final int pager_navigator_layout = 0x7f0c0113;

  public static final int pager_navigator_layout_no_scroll = 0x7f0c0114;

  public static final int panel_single_emoji = 0x7f0c0115;

  public static final int panel_view_private_chat = 0x7f0c0116;

  public static final int panel_view_public_chat = 0x7f0c0117;

  public static final int panel_view_voice = 0x7f0c0118;

  public static final int pickerview_options = 0x7f0c0119;

  public static final int pickerview_time = 0x7f0c011a;

  public static final int picture_activity_external_preview = 0x7f0c011b;

  public static final int picture_activity_video_play = 0x7f0c011c;

  public static final int picture_album_folder_item = 0x7f0c011d;

  public static final int picture_alert_dialog = 0x7f0c011e;

  public static final int picture_audio_dialog = 0x7f0c011f;

  public static final int picture_camera_pop_layout = 0x7f0c0120;

  public static final int picture_empty = 0x7f0c0121;

  public static final int picture_image_grid_item = 0x7f0c0122;

  public static final int picture_image_preview = 0x7f0c0123;

  public static final int picture_item_camera = 0x7f0c0124;

  public static final int picture_preview = 0x7f0c0125;

  public static final int picture_selector = 0x7f0c0126;

  public static final int picture_title_bar = 0x7f0c0127;

  public static final int picture_wind_base_dialog_xml = 0x7f0c0128;

  public static final int picture_window_folder = 0x7f0c0129;

  public static final int preference = 0x7f0c012a;

  public static final int preference_category = 0x7f0c012b;

  public static final int preference_category_material = 0x7f0c012c;

  public static final int preference_dialog_edittext = 0x7f0c012d;

  public static final int preference_dropdown = 0x7f0c012e;

  public static final int preference_dropdown_material = 0x7f0c012f;

  public static final int preference_information = 0x7f0c0130;

  public static final int preference_information_material = 0x7f0c0131;

  public static final int preference_list_fragment = 0x7f0c0132;

  public static final int preference_material = 0x7f0c0133;

  public static final int preference_recyclerview = 0x7f0c0134;

  public static final int preference_widget_checkbox = 0x7f0c0135;

  public static final int preference_widget_seekbar = 0x7f0c0136;

  public static final int preference_widget_seekbar_material = 0x7f0c0137;

  public static final int preference_widget_switch = 0x7f0c0138;

  public static final int preference_widget_switch_compat = 0x7f0c0139;

  /**
   * This is the last id of that unbroken run; the next field, recycler_item_conversion, is a blank
   * final at 0x7f0c0144.
   */
  public static final int rc_voice_record_popup = 0x7f0c013a;

  /**
   * Blank final, 0x7f0c0144, from the static block. It and the other recycler_item blank finals
   * cannot appear as switch case labels, while recycler_item_diamond and recycler_item_task can.
   */
  public static final int recycler_item_conversion;

  public static final int recycler_item_diamond = 0x7f0c0146;

  /**
   * Blank final, 0x7f0c0155; with recycler_item_mine and recycler_item_other it forms the run
   * 0x7f0c0155 to 0x7f0c0157.
   */
  public static final int recycler_item_message_system;

  /**
   * Blank final, 0x7f0c0156, one above recycler_item_message_system.
   */
  public static final int recycler_item_mine;

  /**
   * Blank final, 0x7f0c0157; recycler_item_task resumes inline at 0x7f0c0161.
   */
  public static final int recycler_item_other;

  public static final int recycler_item_task = 0x7f0c0161;

  /**
   * Blank final, 0x7f0c0163, one below the inline select_dialog_item_material at 0x7f0c0164.
   */
  public static final int recycler_item_visitor;

  public static final int select_dialog_item_material = 0x7f0c0164;

  public static final int select_dialog_multichoice_material = 0x7f0c0165;

  public static final int select_dialog_singlechoice_material = 0x7f0c0166;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c0167;

  /**
   * Skips from 0x7f0c0167 to 0x7f0c0169, then rises by one per field up to 0x7f0c018c at
   * view_simple_effects_container, including the blank final view_header_visitor, which still fits
   * the count at 0x7f0c0186.
   */
  public static final int test_action_chip = 0x7f0c0169;

  public static final int test_chip_zero_corner_radius = 0x7f0c016a;

  public static final int test_design_checkbox = 0x7f0c016b;

  public static final int test_design_radiobutton = 0x7f0c016c;

  public static final int test_reflow_chipgroup = 0x7f0c016d;

  public static final int test_toolbar = 0x7f0c016e;

  public static final int test_toolbar_custom_background = 0x7f0c016f;

  public static final int test_toolbar_elevation = 0x7f0c0170;

  public static final int test_toolbar_surface = 0x7f0c0171;

  public static final int text_view_with_line_height_from_appearance = 0x7f0c0172;

  public static final int text_view_with_line_height_from_layout = 0x7f0c0173;

  public static final int text_view_with_line_height_from_style = 0x7f0c0174;

  public static final int text_view_with_theme_line_height = 0x7f0c0175;

  public static final int text_view_without_line_height = 0x7f0c0176;

  public static final int ucrop_activity_photobox = 0x7f0c0177;

  public static final int ucrop_aspect_ratio = 0x7f0c0178;

  public static final int ucrop_controls = 0x7f0c0179;

  public static final int ucrop_layout_rotate_wheel = 0x7f0c017a;

  public static final int ucrop_layout_scale_wheel = 0x7f0c017b;

  public static final int ucrop_picture_activity_multi_cutting = 0x7f0c017c;

  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0c017d;

  public static final int ucrop_view = 0x7f0c017e;

  public static final int vh_animation_emotion_item_layout = 0x7f0c017f;

  public static final int vh_emotion_item_layout = 0x7f0c0180;

  public static final int vh_privilege_emotion_item_layout = 0x7f0c0181;

  public static final int view_call_floating = 0x7f0c0182;

  public static final int view_cmp_just_grid = 0x7f0c0183;

  public static final int view_face_group_dot = 0x7f0c0184;

  public static final int view_gift_title = 0x7f0c0185;

  /**
   * This is the only blank final among the view_ fields: 0x7f0c0186, set in the static block.
   */
  public static final int view_header_visitor;

  public static final int view_level = 0x7f0c0187;

  public static final int view_photo_head = 0x7f0c0188;

  public static final int view_run_way_line = 0x7f0c0189;

  public static final int view_sex_and_age = 0x7f0c018a;

  public static final int view_simple_effects = 0x7f0c018b;

  public static final int view_simple_effects_container = 0x7f0c018c;

  public static final int view_tag = 0x7f0c018e;

  /**
   * Highest id in the class, 0x7f0c0191; the preceding view_tag is 0x7f0c018e, so this tail is not
   * contiguous either.
   */
  public static final int view_user_level_progress = 0x7f0c0191;

  static {
    // Runs once, when the class is initialized. Each assignment gives one blank final its only
    // value, and Java rejects the class if any of the fifteen is left unset or is set twice.
    act_message_setting=0x7f0c003f;
    act_private_chat=0x7f0c004b;
    fragment_converstaion_action=0x7f0c009f;
    fragment_copy=0x7f0c00a0;
    // The order of these assignments has no effect on the values, since each targets a different
    // field and none reads another.
    fragment_message=0x7f0c00b0;
    fragment_normal_emoji_suspend=0x7f0c00b2;
    fragment_privilege_emoji_suspend=0x7f0c00b5;
    item_sys_msg_list=0x7f0c00c9;
    layout_guide_message=0x7f0c00d3;
    // recycler_item_conversion through recycler_item_other take 0x7f0c0144 and 0x7f0c0155 to
    // 0x7f0c0157, while recycler_item_diamond and recycler_item_task between them keep their
    // inline values 0x7f0c0146 and 0x7f0c0161.
    recycler_item_conversion=0x7f0c0144;
    recycler_item_message_system=0x7f0c0155;
    recycler_item_mine=0x7f0c0156;
    recycler_item_other=0x7f0c0157;
    recycler_item_visitor=0x7f0c0163;
    // Last assignment; view_header_visitor at 0x7f0c0186 falls between inline view_gift_title
    // (0x7f0c0185) and view_level (0x7f0c0187).
    view_header_visitor=0x7f0c0186;
  }

  /**
   * Private and never called here, so no instance of the class can be made and all access goes
   * through the static fields.
   */
  private R$layout() {
  }
}
