/*
 * Maps each drawable resource name to a fixed int id, the kind of value Android resource calls
 * accept in place of a name. Nothing is computed at run time, and there is no state beyond these
 * constants. Names appear in ascending character order and their values rise by one from name to
 * name, from 0x7f080006 up to 0x7f08024c, so the 583 names get 583 consecutive ids. Each field is
 * a compile-time constant, so a reader in another class gets the literal number built into its own
 * code rather than a lookup here.
 */
package com.galravan.kaco;

/**
 * Final and with only a private constructor, so it can be neither subclassed nor instantiated, and
 * its static constants are the only way to use it. Every value shares the upper half 0x7f08, and
 * only the low 16 bits tell entries apart. In Android's packed resource id layout, the top byte is
 * the package, the next byte is the type and the low two bytes are the entry.
 */
public final class R$drawable {
  /**
   * Lowest id here, 0x7f080006. It sorts ahead of every abc_ name because the underscore (0x5F) is
   * below every lowercase letter in character order.
   */
  public static final int _xpopup_shadow=0x7f080006;

  /**
   * First of the abc_ names, which run to abc_vector_test at 0x7f08005c, 86 ids in all (0x5c -
   * 0x07 + 1 = 86). Inside the group the order is by character: abc_ab_share_pack_mtrl_alpha
   * precedes abc_action_bar_item_background_material because 'b' sorts before 'c' at the sixth
   * character.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;

  /**
   * Like every field here, this is a constant variable under the Java language rules. Another
   * class that reads it is compiled with the literal 0x7f080008, so changing a value here does not
   * reach that class until it is recompiled. The constant can also serve as a switch case label.
   */
  public static final int abc_action_bar_item_background_material=0x7f080008;

  public static final int abc_btn_borderless_material=0x7f080009;

  /**
   * When one name is a prefix of another, the shorter one sorts first. So abc_btn_check_material
   * gets 0x7f08000a and abc_btn_check_material_anim gets the next value, 0x7f08000b.
   */
  public static final int abc_btn_check_material=0x7f08000a;

  public static final int abc_btn_check_material_anim=0x7f08000b;

  /**
   * The _000 and _015 endings belong to the names only and do not enter the ids. The ids are
   * simply consecutive: _000 is 0x7f08000c and _015 is 0x7f08000d.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;

  public static final int abc_btn_colored_material=0x7f08000e;

  public static final int abc_btn_default_mtrl_shape=0x7f08000f;

  public static final int abc_btn_radio_material=0x7f080010;

  public static final int abc_btn_radio_material_anim=0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;

  /**
   * The same holds for _00001 and _00012: the ids are 0x7f080014 and 0x7f080015, one apart,
   * whatever the digits in the names suggest.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;

  public static final int abc_cab_background_internal_bg=0x7f080016;

  public static final int abc_cab_background_top_material=0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;

  public static final int abc_control_background_material=0x7f080019;

  public static final int abc_dialog_material_background=0x7f08001a;

  public static final int abc_edit_text_material=0x7f08001b;

  public static final int abc_ic_ab_back_material=0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;

  public static final int abc_ic_clear_material=0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;

  public static final int abc_ic_go_search_api_material=0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;

  public static final int abc_ic_menu_overflow_material=0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;

  public static final int abc_ic_search_api_material=0x7f080027;

  /**
   * The star entries are ordered by name, first the three full sizes and then the three half
   * sizes, covering 0x7f080028 to 0x7f08002d. So abc_ic_star_black_16dp and
   * abc_ic_star_half_black_16dp are three ids apart.
   */
  public static final int abc_ic_star_black_16dp=0x7f080028;

  public static final int abc_ic_star_black_36dp=0x7f080029;

  public static final int abc_ic_star_black_48dp=0x7f08002a;

  public static final int abc_ic_star_half_black_16dp=0x7f08002b;

  public static final int abc_ic_star_half_black_36dp=0x7f08002c;

  public static final int abc_ic_star_half_black_48dp=0x7f08002d;

  public static final int abc_ic_voice_search_api_material=0x7f08002e;

  public static final int abc_item_background_holo_dark=0x7f08002f;

  public static final int abc_item_background_holo_light=0x7f080030;

  public static final int abc_list_divider_material=0x7f080031;

  public static final int abc_list_divider_mtrl_alpha=0x7f080032;

  public static final int abc_list_focused_holo=0x7f080033;

  public static final int abc_list_longpressed_holo=0x7f080034;

  public static final int abc_list_pressed_holo_dark=0x7f080035;

  public static final int abc_list_pressed_holo_light=0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080039;

  public static final int abc_list_selector_disabled_holo_light=0x7f08003a;

  public static final int abc_list_selector_holo_dark=0x7f08003b;

  public static final int abc_list_selector_holo_light=0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003d;

  public static final int abc_popup_background_mtrl_mult=0x7f08003e;

  public static final int abc_ratingbar_indicator_material=0x7f08003f;

  public static final int abc_ratingbar_material=0x7f080040;

  public static final int abc_ratingbar_small_material=0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080046;

  public static final int abc_seekbar_thumb_material=0x7f080047;

  public static final int abc_seekbar_tick_mark_material=0x7f080048;

  public static final int abc_seekbar_track_material=0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha=0x7f08004a;

  public static final int abc_spinner_textfield_background_material=0x7f08004b;

  public static final int abc_switch_thumb_material=0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha=0x7f08004d;

  public static final int abc_tab_indicator_material=0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004f;

  public static final int abc_text_cursor_material=0x7f080050;

  /**
   * For each of left, middle and right, the dark name sorts before the light one. The six handle
   * ids from 0x7f080051 to 0x7f080056 therefore alternate dark, light.
   */
  public static final int abc_text_select_handle_left_mtrl_dark=0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light=0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light=0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark=0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light=0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005a;

  public static final int abc_textfield_search_material=0x7f08005b;

  public static final int abc_vector_test=0x7f08005c;

  /**
   * Follows abc_vector_test (0x7f08005c) directly at 0x7f08005d. A change of name prefix leaves no
   * gap in the values, so nothing in a number marks where a group begins.
   */
  public static final int aini=0x7f08005d;

  public static final int anim_voice_play_mine=0x7f08005e;

  public static final int anim_voice_play_other=0x7f08005f;

  public static final int arrow_down=0x7f080060;

  public static final int arrow_up=0x7f080061;

  public static final int audio_placeholder=0x7f080062;

  public static final int avd_hide_password=0x7f080063;

  public static final int avd_show_password=0x7f080064;

  public static final int baituo=0x7f080065;

  public static final int baiyan=0x7f080066;

  public static final int baoquan=0x7f080067;

  /**
   * Start of the bg_ names, the largest group here. They run to bg_yellow_btn at 0x7f0800fb, 148
   * ids (0xfb - 0x68 + 1 = 148).
   */
  public static final int bg_account_bind_status_selector=0x7f080068;

  public static final int bg_alert_button_right=0x7f080069;

  public static final int bg_alertbutton_left=0x7f08006a;

  public static final int bg_black_16=0x7f08006b;

  public static final int bg_btn_radio=0x7f08006c;

  public static final int bg_call_panel=0x7f08006d;

  public static final int bg_call_panel_bottom=0x7f08006e;

  public static final int bg_call_panel_top=0x7f08006f;

  public static final int bg_call_receive=0x7f080070;

  public static final int bg_cash_vertical_divider=0x7f080071;

  public static final int bg_chang_tiao=0x7f080072;

  /**
   * Prefix rule again: bg_chang_tiao (0x7f080072) comes just before bg_chang_tiao_1 (0x7f080073).
   */
  public static final int bg_chang_tiao_1=0x7f080073;

  public static final int bg_charm_level=0x7f080074;

  public static final int bg_chat_line_state_green=0x7f080075;

  public static final int bg_chat_line_state_grey=0x7f080076;

  public static final int bg_chat_line_state_pink=0x7f080077;

  public static final int bg_chat_line_state_red=0x7f080078;

  public static final int bg_circle_camera=0x7f080079;

  public static final int bg_common_dialog_round=0x7f08007a;

  public static final int bg_connect_rate_rules=0x7f08007b;

  public static final int bg_copy_content=0x7f08007c;

  public static final int bg_country_search=0x7f08007d;

  public static final int bg_dialog_alert=0x7f08007e;

  public static final int bg_dialog_gender_item=0x7f08007f;

  public static final int bg_dialog_gender_recharge=0x7f080080;

  public static final int bg_disabled_common=0x7f080081;

  public static final int bg_emoji_suspend=0x7f080082;

  /**
   * bg_enabled_8 sorts before bg_enabled_common because the digit '8' (0x38) is below 'c' (0x63).
   * It therefore takes 0x7f080083, ahead of 0x7f080084.
   */
  public static final int bg_enabled_8=0x7f080083;

  public static final int bg_enabled_common=0x7f080084;

  public static final int bg_expression_privilege_suspend=0x7f080085;

  public static final int bg_fast_match_btn=0x7f080086;

  public static final int bg_finder_charm_and_wealth_item=0x7f080087;

  public static final int bg_finder_charm_my_rank=0x7f080088;

  public static final int bg_finder_gift=0x7f080089;

  public static final int bg_finder_gift_item=0x7f08008a;

  public static final int bg_finder_home_indicator=0x7f08008b;

  public static final int bg_finder_item_bottom_mask=0x7f08008c;

  public static final int bg_finder_score_round12=0x7f08008d;

  public static final int bg_finder_status_round12=0x7f08008e;

  public static final int bg_finder_status_round9=0x7f08008f;

  public static final int bg_finder_upload_cover=0x7f080090;

  public static final int bg_finder_wealth_my_rank=0x7f080091;

  public static final int bg_first_recharge_btn=0x7f080092;

  public static final int bg_gift_count_change=0x7f080093;

  public static final int bg_gift_item_bg=0x7f080094;

  public static final int bg_gift_private_chat=0x7f080095;

  public static final int bg_gift_sel_count=0x7f080096;

  public static final int bg_greeting=0x7f080097;

  public static final int bg_guide_match_filter=0x7f080098;

  public static final int bg_home_pic_shader=0x7f080099;

  public static final int bg_id=0x7f08009a;

  public static final int bg_in_come_item=0x7f08009b;

  public static final int bg_income_back_pack=0x7f08009c;

  public static final int bg_item_wallet_diamond=0x7f08009d;

  public static final int bg_light_vertical=0x7f08009e;

  public static final int bg_limited_time_offers=0x7f08009f;

  public static final int bg_limited_time_offers_float=0x7f0800a0;

  /**
   * The four bg_line_state_ names are ordered busy, live, offline, online at 0x7f0800a1 to
   * 0x7f0800a4. offline precedes online because 'f' sorts before 'n' at the second letter.
   */
  public static final int bg_line_state_busy=0x7f0800a1;

  public static final int bg_line_state_live=0x7f0800a2;

  public static final int bg_line_state_offline=0x7f0800a3;

  public static final int bg_line_state_online=0x7f0800a4;

  public static final int bg_live_stroke=0x7f0800a5;

  public static final int bg_log_out=0x7f0800a6;

  public static final int bg_magic_result=0x7f0800a7;

  public static final int bg_main_disable_round24=0x7f0800a8;

  public static final int bg_main_theme=0x7f0800a9;

  public static final int bg_main_theme_round24=0x7f0800aa;

  public static final int bg_main_theme_round_guide=0x7f0800ab;

  public static final int bg_match_record_item_bottom_mask=0x7f0800ac;

  public static final int bg_match_record_item_top_mask=0x7f0800ad;

  public static final int bg_message_in_player=0x7f0800ae;

  public static final int bg_message_system_attention_normal=0x7f0800af;

  public static final int bg_message_system_attention_small=0x7f0800b0;

  public static final int bg_message_system_risk_warning=0x7f0800b1;

  public static final int bg_mine_header_gradient=0x7f0800b2;

  public static final int bg_mine_id=0x7f0800b3;

  public static final int bg_mine_like=0x7f0800b4;

  public static final int bg_mine_round_guide=0x7f0800b5;

  public static final int bg_mine_top_round_white=0x7f0800b6;

  public static final int bg_msg_mine=0x7f0800b7;

  public static final int bg_msg_other=0x7f0800b8;

  public static final int bg_my_chat_price=0x7f0800b9;

  public static final int bg_my_level_rules=0x7f0800ba;

  public static final int bg_normal_pressed=0x7f0800bb;

  public static final int bg_num=0x7f0800bc;

  public static final int bg_panel_icon=0x7f0800bd;

  public static final int bg_percent30_transparent_round12=0x7f0800be;

  public static final int bg_percent30_transparent_round24=0x7f0800bf;

  public static final int bg_percent40_transparent_round24=0x7f0800c0;

  public static final int bg_permission=0x7f0800c1;

  public static final int bg_phone_call_balance_not_enough=0x7f0800c2;

  public static final int bg_phone_number_fast_login=0x7f0800c3;

  public static final int bg_photo_item=0x7f0800c4;

  public static final int bg_preview_header=0x7f0800c5;

  public static final int bg_privilege_attetnion=0x7f0800c6;

  public static final int bg_privilege_certain=0x7f0800c7;

  public static final int bg_recharge=0x7f0800c8;

  public static final int bg_red_10=0x7f0800c9;

  public static final int bg_red_dot_8=0x7f0800ca;

  public static final int bg_report_input=0x7f0800cb;

  public static final int bg_shape_black_p50=0x7f0800cc;

  public static final int bg_shape_mkf_sex_female=0x7f0800cd;

  public static final int bg_shape_mkf_sex_male=0x7f0800ce;

  public static final int bg_shape_send_tips=0x7f0800cf;

  public static final int bg_shape_top_white16=0x7f0800d0;

  /**
   * Digits sort below the underscore. So bg_shape_white1 (0x7f0800d1) and bg_shape_white2
   * (0x7f0800d2) come before bg_shape_white_8 (0x7f0800d3).
   */
  public static final int bg_shape_white1=0x7f0800d1;

  public static final int bg_shape_white2=0x7f0800d2;

  public static final int bg_shape_white_8=0x7f0800d3;

  public static final int bg_sign_in_btn=0x7f0800d4;

  public static final int bg_sign_in_circle_item=0x7f0800d5;

  public static final int bg_sign_in_circle_item_last=0x7f0800d6;

  public static final int bg_sign_in_item=0x7f0800d7;

  public static final int bg_sign_in_item_last=0x7f0800d8;

  public static final int bg_sign_in_status=0x7f0800d9;

  public static final int bg_sign_in_success=0x7f0800da;

  public static final int bg_single_intimate_privilege=0x7f0800db;

  public static final int bg_solid_btn1=0x7f0800dc;

  public static final int bg_solid_btn2=0x7f0800dd;

  public static final int bg_solid_f1_round8=0x7f0800de;

  public static final int bg_solid_grey_btn1=0x7f0800df;

  public static final int bg_solid_grey_btn2=0x7f0800e0;

  public static final int bg_solid_white_round4=0x7f0800e1;

  public static final int bg_stroke_btn1=0x7f0800e2;

  public static final int bg_stroke_btn2=0x7f0800e3;

  public static final int bg_stroke_white1=0x7f0800e4;

  public static final int bg_stroke_white_30=0x7f0800e5;

  public static final int bg_tag_add=0x7f0800e6;

  public static final int bg_tag_comment=0x7f0800e7;

  public static final int bg_tag_edit=0x7f0800e8;

  public static final int bg_tag_normal=0x7f0800e9;

  public static final int bg_task_status_done=0x7f0800ea;

  public static final int bg_task_status_get=0x7f0800eb;

  public static final int bg_task_status_go=0x7f0800ec;

  public static final int bg_task_status_selector=0x7f0800ed;

  public static final int bg_top_dialog_call_match=0x7f0800ee;

  public static final int bg_unread_count=0x7f0800ef;

  public static final int bg_unread_count_disable=0x7f0800f0;

  public static final int bg_update_sign=0x7f0800f1;

  public static final int bg_user_profile_divider=0x7f0800f2;

  public static final int bg_wallet_countdown=0x7f0800f3;

  public static final int bg_wealth_level=0x7f0800f4;

  /**
   * The numeric endings compare as text, not as numbers. bg_white_8 (0x7f0800fa) therefore comes
   * after bg_white_25 (0x7f0800f9), not first. Code that walks these ids in order gets the sizes
   * in string order.
   */
  public static final int bg_white_12=0x7f0800f5;

  public static final int bg_white_15=0x7f0800f6;

  public static final int bg_white_16=0x7f0800f7;

  public static final int bg_white_18=0x7f0800f8;

  public static final int bg_white_25=0x7f0800f9;

  public static final int bg_white_8=0x7f0800fa;

  public static final int bg_yellow_btn=0x7f0800fb;

  /**
   * bga_ names follow bg_yellow_btn because, at the third character, '_' (0x5F) sorts before 'a'
   * (0x61). So bg_yellow_btn is 0x7f0800fb and this one is 0x7f0800fc.
   */
  public static final int bga_banner_selector_point_home=0x7f0800fc;

  public static final int bga_banner_selector_point_solid=0x7f0800fd;

  public static final int bieshuohua=0x7f0800fe;

  public static final int bishi=0x7f0800ff;

  public static final int bixue=0x7f080100;

  public static final int brvah_sample_footer_loading=0x7f080101;

  public static final int brvah_sample_footer_loading_progress=0x7f080102;

  /**
   * Start of the btn_ names, 14 ids from 0x7f080103 to 0x7f080110. The left and right sets each
   * have bottom_selector, false and true in that order, so btn_left_true (0x7f080109) and
   * btn_right_true (0x7f080110) are seven apart.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f080103;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080104;

  public static final int btn_checkbox_unchecked_mtrl=0x7f080105;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080106;

  public static final int btn_left_bottom_selector=0x7f080107;

  public static final int btn_left_false=0x7f080108;

  public static final int btn_left_true=0x7f080109;

  public static final int btn_radio_off_mtrl=0x7f08010a;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f08010b;

  public static final int btn_radio_on_mtrl=0x7f08010c;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f08010d;

  public static final int btn_right_bottom_selector=0x7f08010e;

  public static final int btn_right_false=0x7f08010f;

  public static final int btn_right_true=0x7f080110;

  public static final int buxie=0x7f080111;

  public static final int buybuybuy=0x7f080112;

  public static final int chat_voice_up=0x7f080113;

  public static final int chigua=0x7f080114;

  /**
   * Start of the com_facebook_ names, 23 ids from 0x7f080115 to 0x7f08012b. All of them sort
   * between chigua and common_full_open_on_phone.
   */
  public static final int com_facebook_auth_dialog_background=0x7f080115;

  public static final int com_facebook_auth_dialog_cancel_background=0x7f080116;

  public static final int com_facebook_auth_dialog_header_background=0x7f080117;

  public static final int com_facebook_button_background=0x7f080118;

  public static final int com_facebook_button_icon=0x7f080119;

  public static final int com_facebook_button_like_background=0x7f08011a;

  public static final int com_facebook_button_like_icon_selected=0x7f08011b;

  public static final int com_facebook_button_send_background=0x7f08011c;

  public static final int com_facebook_button_send_icon_blue=0x7f08011d;

  public static final int com_facebook_button_send_icon_white=0x7f08011e;

  public static final int com_facebook_close=0x7f08011f;

  public static final int com_facebook_favicon_blue=0x7f080120;

  public static final int com_facebook_profile_picture_blank_portrait=0x7f080121;

  public static final int com_facebook_profile_picture_blank_square=0x7f080122;

  public static final int com_facebook_send_button_icon=0x7f080123;

  /**
   * The black tooltip set takes 0x7f080124 to 0x7f080127 and the blue set 0x7f080128 to
   * 0x7f08012b. Each set lists background, bottomnub, topnub and xout in that order, so matching
   * pieces of the two sets are exactly four ids apart.
   */
  public static final int com_facebook_tooltip_black_background=0x7f080124;

  public static final int com_facebook_tooltip_black_bottomnub=0x7f080125;

  public static final int com_facebook_tooltip_black_topnub=0x7f080126;

  public static final int com_facebook_tooltip_black_xout=0x7f080127;

  public static final int com_facebook_tooltip_blue_background=0x7f080128;

  public static final int com_facebook_tooltip_blue_bottomnub=0x7f080129;

  public static final int com_facebook_tooltip_blue_topnub=0x7f08012a;

  public static final int com_facebook_tooltip_blue_xout=0x7f08012b;

  public static final int common_full_open_on_phone=0x7f08012c;

  /**
   * The 18 common_google_signin_btn_ ids split into nine icon names and then nine text names with
   * the same endings. So a text id sits nine above its icon counterpart, for example icon_dark
   * 0x7f08012d and text_dark 0x7f080136.
   */
  public static final int common_google_signin_btn_icon_dark=0x7f08012d;

  public static final int common_google_signin_btn_icon_dark_focused=0x7f08012e;

  public static final int common_google_signin_btn_icon_dark_normal=0x7f08012f;

  public static final int common_google_signin_btn_icon_dark_normal_background=0x7f080130;

  public static final int common_google_signin_btn_icon_disabled=0x7f080131;

  public static final int common_google_signin_btn_icon_light=0x7f080132;

  public static final int common_google_signin_btn_icon_light_focused=0x7f080133;

  public static final int common_google_signin_btn_icon_light_normal=0x7f080134;

  public static final int common_google_signin_btn_icon_light_normal_background=0x7f080135;

  public static final int common_google_signin_btn_text_dark=0x7f080136;

  public static final int common_google_signin_btn_text_dark_focused=0x7f080137;

  public static final int common_google_signin_btn_text_dark_normal=0x7f080138;

  public static final int common_google_signin_btn_text_dark_normal_background=0x7f080139;

  public static final int common_google_signin_btn_text_disabled=0x7f08013a;

  public static final int common_google_signin_btn_text_light=0x7f08013b;

  public static final int common_google_signin_btn_text_light_focused=0x7f08013c;

  public static final int common_google_signin_btn_text_light_normal=0x7f08013d;

  public static final int common_google_signin_btn_text_light_normal_background=0x7f08013e;

  public static final int daku=0x7f08013f;

  public static final int daxiao=0x7f080140;

  public static final int def=0x7f080141;

  /**
   * The six design_ names take 0x7f080142 to 0x7f080147. design_ic_visibility comes before
   * design_ic_visibility_off by the prefix rule.
   */
  public static final int design_bottom_navigation_item_background=0x7f080142;

  public static final int design_fab_background=0x7f080143;

  public static final int design_ic_visibility=0x7f080144;

  public static final int design_ic_visibility_off=0x7f080145;

  public static final int design_password_eye=0x7f080146;

  public static final int design_snackbar_background=0x7f080147;

  public static final int dialog_custom_bg=0x7f080148;

  public static final int dialog_shadow=0x7f080149;

  public static final int divider_tag=0x7f08014a;

  /**
   * Start of the 16 expression_privilege_ names, 0x7f08014b through 0x7f08015a, in character order
   * of their endings.
   */
  public static final int expression_privilege_dengliao=0x7f08014b;

  public static final int expression_privilege_hahaha=0x7f08014c;

  public static final int expression_privilege_memeda=0x7f08014d;

  public static final int expression_privilege_qitao=0x7f08014e;

  public static final int expression_privilege_semimi=0x7f08014f;

  public static final int expression_privilege_shengqi=0x7f080150;

  public static final int expression_privilege_shuaku=0x7f080151;

  public static final int expression_privilege_songhua=0x7f080152;

  public static final int expression_privilege_tainanle=0x7f080153;

  public static final int expression_privilege_tiaoxin=0x7f080154;

  public static final int expression_privilege_wanan=0x7f080155;

  public static final int expression_privilege_weiqv=0x7f080156;

  public static final int expression_privilege_yaoni=0x7f080157;

  public static final int expression_privilege_yuejia=0x7f080158;

  public static final int expression_privilege_yuema=0x7f080159;

  public static final int expression_privilege_zaima=0x7f08015a;

  public static final int feiwen=0x7f08015b;

  public static final int gaoguai=0x7f08015c;

  public static final int gif_tag=0x7f08015d;

  /**
   * googleg_disabled_color_18 and googleg_standard_color_18 are adjacent, 0x7f08015e and
   * 0x7f08015f, ordered by 'd' before 's'.
   */
  public static final int googleg_disabled_color_18=0x7f08015e;

  public static final int googleg_standard_color_18=0x7f08015f;

  public static final int guzhang=0x7f080160;

  public static final int haipa=0x7f080161;

  public static final int heihei=0x7f080162;

  public static final int hongbao=0x7f080163;

  /**
   * The ic_ names take 0x7f080164 to 0x7f08016c. ic_mtrl_checked_circle precedes the three
   * ic_mtrl_chip_ names because 'e' sorts before 'i' after "ch".
   */
  public static final int ic_arrow_down_24dp=0x7f080164;

  public static final int ic_camera=0x7f080165;

  public static final int ic_launcher=0x7f080166;

  public static final int ic_mtrl_checked_circle=0x7f080167;

  public static final int ic_mtrl_chip_checked_black=0x7f080168;

  public static final int ic_mtrl_chip_checked_circle=0x7f080169;

  public static final int ic_mtrl_chip_close_circle=0x7f08016a;

  public static final int ic_placeholder=0x7f08016b;

  public static final int ic_video_play=0x7f08016c;

  public static final int icon_audio=0x7f08016d;

  public static final int icon_caiquan=0x7f08016e;

  public static final int icon_login_ad_bottom=0x7f08016f;

  public static final int icon_photo_delete=0x7f080170;

  public static final int icon_shaizi=0x7f080171;

  public static final int image_placeholder=0x7f080172;

  public static final int item_select_bg=0x7f080173;

  public static final int jiayou=0x7f080174;

  public static final int jingya=0x7f080175;

  public static final int kelian=0x7f080176;

  public static final int koubi=0x7f080177;

  public static final int kprogresshud_spinner=0x7f080178;

  /**
   * Prefix rule: ku is 0x7f080179 and kunle follows at 0x7f08017a.
   */
  public static final int ku=0x7f080179;

  public static final int kunle=0x7f08017a;

  public static final int laoban=0x7f08017b;

  public static final int layer_score_rating_bar=0x7f08017c;

  public static final int linggan=0x7f08017d;

  public static final int live_follow_selector=0x7f08017e;

  /**
   * Start of the lm_beauty_ names, 35 ids from 0x7f08017f to 0x7f0801a1 (0x1a1 - 0x17f + 1 = 35).
   * Their internal order is purely by the remaining characters of each name.
   */
  public static final int lm_beauty_sensetime_oval_yellow=0x7f08017f;

  public static final int lm_beauty_sensetime_sel_adjust_contrast=0x7f080180;

  public static final int lm_beauty_sensetime_sel_adjust_saturability=0x7f080181;

  public static final int lm_beauty_sensetime_sel_adjust_sharpen=0x7f080182;

  public static final int lm_beauty_sensetime_sel_basic_dermabrasion=0x7f080183;

  public static final int lm_beauty_sensetime_sel_basic_ruddy=0x7f080184;

  public static final int lm_beauty_sensetime_sel_basic_white=0x7f080185;

  public static final int lm_beauty_sensetime_sel_beauty_cheek_bone=0x7f080186;

  public static final int lm_beauty_sensetime_sel_beauty_round_eye=0x7f080187;

  public static final int lm_beauty_sensetime_sel_beauty_type_eye=0x7f080188;

  public static final int lm_beauty_sensetime_sel_beauty_type_face=0x7f080189;

  public static final int lm_beauty_sensetime_sel_beauty_type_little_face=0x7f08018a;

  public static final int lm_beauty_sensetime_sel_filter_portrait=0x7f08018b;

  public static final int lm_beauty_sensetime_sel_filter_scenery=0x7f08018c;

  /**
   * sel_oval, sel_oval_gray_small and sel_oval_yellow_small sit at 0x7f08018d, 0x7f08018e and
   * 0x7f08018f. The bare name comes first by the prefix rule, then gray before yellow.
   */
  public static final int lm_beauty_sensetime_sel_oval=0x7f08018d;

  public static final int lm_beauty_sensetime_sel_oval_gray_small=0x7f08018e;

  public static final int lm_beauty_sensetime_sel_oval_yellow_small=0x7f08018f;

  public static final int lm_beauty_sensetime_sel_plastic_apple_zone=0x7f080190;

  public static final int lm_beauty_sensetime_sel_plastic_bright_eye=0x7f080191;

  public static final int lm_beauty_sensetime_sel_plastic_eye_angle=0x7f080192;

  public static final int lm_beauty_sensetime_sel_plastic_eye_distance=0x7f080193;

  public static final int lm_beauty_sensetime_sel_plastic_forehead=0x7f080194;

  public static final int lm_beauty_sensetime_sel_plastic_hada_riki=0x7f080195;

  public static final int lm_beauty_sensetime_sel_plastic_jaw=0x7f080196;

  public static final int lm_beauty_sensetime_sel_plastic_long_nose=0x7f080197;

  public static final int lm_beauty_sensetime_sel_plastic_mouth_shape=0x7f080198;

  public static final int lm_beauty_sensetime_sel_plastic_open_canthus=0x7f080199;

  public static final int lm_beauty_sensetime_sel_plastic_open_outside_canthus=0x7f08019a;

  public static final int lm_beauty_sensetime_sel_plastic_reduce_wrinkles=0x7f08019b;

  public static final int lm_beauty_sensetime_sel_plastic_shrinkage=0x7f08019c;

  public static final int lm_beauty_sensetime_sel_plastic_side_face_edge=0x7f08019d;

  public static final int lm_beauty_sensetime_sel_plastic_thin_cheekbones=0x7f08019e;

  public static final int lm_beauty_sensetime_sel_plastic_thin_face=0x7f08019f;

  public static final int lm_beauty_sensetime_sel_plastic_thin_nose=0x7f0801a0;

  public static final int lm_beauty_sensetime_sel_plastic_white_teeth=0x7f0801a1;

  public static final int maren=0x7f0801a2;

  /**
   * The seven material_ic_ names take 0x7f0801a3 to 0x7f0801a9. The two keyboard_arrow names sit
   * before the two menu_arrow names by character order.
   */
  public static final int material_ic_calendar_black_24dp=0x7f0801a3;

  public static final int material_ic_clear_black_24dp=0x7f0801a4;

  public static final int material_ic_edit_black_24dp=0x7f0801a5;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0801a6;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0801a7;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f0801a8;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f0801a9;

  /**
   * Nine messenger_ names, 0x7f0801aa to 0x7f0801b2. The bubble names come first, then the button
   * names.
   */
  public static final int messenger_bubble_large_blue=0x7f0801aa;

  public static final int messenger_bubble_large_white=0x7f0801ab;

  public static final int messenger_bubble_small_blue=0x7f0801ac;

  public static final int messenger_bubble_small_white=0x7f0801ad;

  public static final int messenger_button_blue_bg_round=0x7f0801ae;

  public static final int messenger_button_blue_bg_selector=0x7f0801af;

  public static final int messenger_button_send_round_shadow=0x7f0801b0;

  public static final int messenger_button_white_bg_round=0x7f0801b1;

  public static final int messenger_button_white_bg_selector=0x7f0801b2;

  public static final int mieshi=0x7f0801b3;

  /**
   * Nine mtrl_ names, 0x7f0801b4 to 0x7f0801bc. mtrl_popupmenu_background comes just before
   * mtrl_popupmenu_background_dark by the prefix rule.
   */
  public static final int mtrl_dialog_background=0x7f0801b4;

  public static final int mtrl_dropdown_arrow=0x7f0801b5;

  public static final int mtrl_ic_arrow_drop_down=0x7f0801b6;

  public static final int mtrl_ic_arrow_drop_up=0x7f0801b7;

  public static final int mtrl_ic_cancel=0x7f0801b8;

  public static final int mtrl_ic_error=0x7f0801b9;

  public static final int mtrl_popupmenu_background=0x7f0801ba;

  public static final int mtrl_popupmenu_background_dark=0x7f0801bb;

  public static final int mtrl_tabs_default_indicator=0x7f0801bc;

  public static final int navigation_empty_icon=0x7f0801bd;

  public static final int nilaiya=0x7f0801be;

  /**
   * Eleven notification_ names take 0x7f0801bf to 0x7f0801c9. notify_panel_notification_icon_bg
   * follows at 0x7f0801ca because "notifi" sorts before "notify".
   */
  public static final int notification_action_background=0x7f0801bf;

  public static final int notification_bg=0x7f0801c0;

  public static final int notification_bg_low=0x7f0801c1;

  public static final int notification_bg_low_normal=0x7f0801c2;

  public static final int notification_bg_low_pressed=0x7f0801c3;

  public static final int notification_bg_normal=0x7f0801c4;

  public static final int notification_bg_normal_pressed=0x7f0801c5;

  public static final int notification_icon_background=0x7f0801c6;

  public static final int notification_template_icon_bg=0x7f0801c7;

  public static final int notification_template_icon_low_bg=0x7f0801c8;

  public static final int notification_tile_bg=0x7f0801c9;

  public static final int notify_panel_notification_icon_bg=0x7f0801ca;

  public static final int num_oval=0x7f0801cb;

  public static final int orange_oval=0x7f0801cc;

  public static final int p_seekbar_thumb_normal=0x7f0801cd;

  public static final int p_seekbar_thumb_pressed=0x7f0801ce;

  /**
   * The three pic_guessing_ names are ordered paper, rock, scissors at 0x7f0801cf to 0x7f0801d1,
   * purely by their endings.
   */
  public static final int pic_guessing_paper=0x7f0801cf;

  public static final int pic_guessing_rock=0x7f0801d0;

  public static final int pic_guessing_scissors=0x7f0801d1;

  public static final int pic_start_loading=0x7f0801d2;

  public static final int picture_audio=0x7f0801d3;

  public static final int picture_back=0x7f0801d4;

  public static final int picture_btn_music_shape=0x7f0801d5;

  public static final int picture_checkbox_selector=0x7f0801d6;

  public static final int picture_layer_progress=0x7f0801d7;

  public static final int picture_sb_thumb=0x7f0801d8;

  public static final int preference_list_divider_material=0x7f0801d9;

  public static final int progress_bar_circle_bg=0x7f0801da;

  public static final int progress_bar_web=0x7f0801db;

  public static final int progress_drawable_my_level=0x7f0801dc;

  public static final int progress_drawable_video=0x7f0801dd;

  public static final int progress_medium_holo=0x7f0801de;

  public static final int qihuhu=0x7f0801df;

  public static final int rc_progress_sending_style=0x7f0801e0;

  public static final int rc_voice_record_popup_bg=0x7f0801e1;

  /**
   * rc_voice_volume_1 to _6 are consecutive, so rc_voice_volume_n equals 0x7f0801e1 + n; for
   * example, n = 4 gives 0x7f0801e5. Arithmetic on these ids holds only while no new name sorts
   * between them.
   */
  public static final int rc_voice_volume_1=0x7f0801e2;

  public static final int rc_voice_volume_2=0x7f0801e3;

  public static final int rc_voice_volume_3=0x7f0801e4;

  public static final int rc_voice_volume_4=0x7f0801e5;

  public static final int rc_voice_volume_5=0x7f0801e6;

  public static final int rc_voice_volume_6=0x7f0801e7;

  /**
   * Letters sort above digits, so _cancel (0x7f0801e8) and _warning (0x7f0801e9) come after
   * rc_voice_volume_6 rather than before rc_voice_volume_1.
   */
  public static final int rc_voice_volume_cancel=0x7f0801e8;

  public static final int rc_voice_volume_warning=0x7f0801e9;

  public static final int rsb_default_thumb=0x7f0801ea;

  /**
   * se, then sel, then the sel_ names follow one another by the prefix rule, at 0x7f0801eb,
   * 0x7f0801ec and from 0x7f0801ed on.
   */
  public static final int se=0x7f0801eb;

  public static final int sel=0x7f0801ec;

  /**
   * Start of the 22 sel_ names, 0x7f0801ed to 0x7f080202 (0x202 - 0x1ed + 1 = 22).
   */
  public static final int sel_bg_gift_count=0x7f0801ed;

  public static final int sel_chat_voice=0x7f0801ee;

  public static final int sel_common=0x7f0801ef;

  public static final int sel_emoji=0x7f0801f0;

  public static final int sel_emoji_pic=0x7f0801f1;

  public static final int sel_eye=0x7f0801f2;

  public static final int sel_female_fill=0x7f0801f3;

  public static final int sel_female_fill_bg=0x7f0801f4;

  public static final int sel_gift_title_line=0x7f0801f5;

  public static final int sel_hands_fee=0x7f0801f6;

  public static final int sel_login=0x7f0801f7;

  public static final int sel_male_fill=0x7f0801f8;

  public static final int sel_male_fill_bg=0x7f0801f9;

  public static final int sel_message_translate=0x7f0801fa;

  public static final int sel_msg_send=0x7f0801fb;

  public static final int sel_msg_setting=0x7f0801fc;

  public static final int sel_privilege_icon=0x7f0801fd;

  public static final int sel_quiet=0x7f0801fe;

  public static final int sel_send_gift=0x7f0801ff;

  public static final int sel_switch_camera=0x7f080200;

  public static final int sel_unread_count=0x7f080201;

  public static final int sel_voice_msg=0x7f080202;

  /**
   * Nine selector_ names, 0x7f080203 to 0x7f08020b. selector_btn_solid precedes
   * selector_btn_solid2 by the prefix rule.
   */
  public static final int selector_btn_solid=0x7f080203;

  public static final int selector_btn_solid2=0x7f080204;

  public static final int selector_chat_gift_dot=0x7f080205;

  public static final int selector_face_dot=0x7f080206;

  public static final int selector_gift_dot=0x7f080207;

  public static final int selector_pic_checkbox_num=0x7f080208;

  public static final int selector_pic_checkbox_single=0x7f080209;

  public static final int selector_pickerview_btn=0x7f08020a;

  public static final int selector_publish_bg=0x7f08020b;

  /**
   * shaizi_1 to shaizi_6 are consecutive, so shaizi_n equals 0x7f08020b + n; for example, n = 6
   * gives 0x7f080211. As with the volume ids, the mapping depends on nothing else sorting between
   * them.
   */
  public static final int shaizi_1=0x7f08020c;

  public static final int shaizi_2=0x7f08020d;

  public static final int shaizi_3=0x7f08020e;

  public static final int shaizi_4=0x7f08020f;

  public static final int shaizi_5=0x7f080210;

  public static final int shaizi_6=0x7f080211;

  /**
   * Nine shape_ names, 0x7f080212 to 0x7f08021a. shape_face_ names precede shape_gift_ and
   * shape_grey_ by the third letter of their second word.
   */
  public static final int shape_face_grey_dot=0x7f080212;

  public static final int shape_face_light_dot=0x7f080213;

  public static final int shape_gift_selected_bg=0x7f080214;

  public static final int shape_grey_dot=0x7f080215;

  public static final int shape_grey_light_dot=0x7f080216;

  public static final int shape_loading_bg=0x7f080217;

  public static final int shape_num_oval_me_def=0x7f080218;

  public static final int shape_pic_num_oval_me=0x7f080219;

  public static final int shape_video_thumb=0x7f08021a;

  public static final int shaxiao=0x7f08021b;

  public static final int shiai=0x7f08021c;

  public static final int sixsixsix=0x7f08021d;

  public static final int songhua=0x7f08021e;

  public static final int star_favorite_selector=0x7f08021f;

  public static final int sticker_download=0x7f080220;

  public static final int sticker_loading=0x7f080221;

  public static final int sticker_loading_state=0x7f080222;

  public static final int sticker_normal_state=0x7f080223;

  public static final int suibian=0x7f080224;

  public static final int tab_btn_radio=0x7f080225;

  /**
   * The four tab_item_ names are ordered finder, match, message, mine at 0x7f080226 to 0x7f080229.
   * match precedes message because 'a' sorts before 'e'.
   */
  public static final int tab_item_finder=0x7f080226;

  public static final int tab_item_match=0x7f080227;

  public static final int tab_item_message=0x7f080228;

  public static final int tab_item_mine=0x7f080229;

  public static final int tab_red_dot=0x7f08022a;

  public static final int test_custom_background=0x7f08022b;

  public static final int tiaopi=0x7f08022c;

  public static final int toast_bg=0x7f08022d;

  public static final int tooltip_frame_dark=0x7f08022e;

  public static final int tooltip_frame_light=0x7f08022f;

  public static final int touxiang=0x7f080230;

  public static final int touxiao=0x7f080231;

  /**
   * Start of the twelve ucrop_ names, 0x7f080232 to 0x7f08023d. ucrop_vector_loader precedes
   * ucrop_vector_loader_animated by the prefix rule.
   */
  public static final int ucrop_ic_angle=0x7f080232;

  public static final int ucrop_ic_crop=0x7f080233;

  public static final int ucrop_ic_cross=0x7f080234;

  public static final int ucrop_ic_delete_photo=0x7f080235;

  public static final int ucrop_ic_done=0x7f080236;

  public static final int ucrop_ic_reset=0x7f080237;

  public static final int ucrop_ic_rotate=0x7f080238;

  public static final int ucrop_ic_scale=0x7f080239;

  public static final int ucrop_oval_true=0x7f08023a;

  public static final int ucrop_shadow_upside=0x7f08023b;

  public static final int ucrop_vector_loader=0x7f08023c;

  public static final int ucrop_vector_loader_animated=0x7f08023d;

  public static final int video_icon=0x7f08023e;

  public static final int weiqu=0x7f08023f;

  public static final int weixiao=0x7f080240;

  public static final int wobukan=0x7f080241;

  public static final int wobuting=0x7f080242;

  public static final int wuyu=0x7f080243;

  public static final int xiaoku=0x7f080244;

  public static final int xiaopen=0x7f080245;

  public static final int ye=0x7f080246;

  public static final int yiwen=0x7f080247;

  public static final int zaijian=0x7f080248;

  public static final int zan=0x7f080249;

  public static final int zhayan=0x7f08024a;

  public static final int zhenbang=0x7f08024b;

  /**
   * Highest id here, 0x7f08024c. Counting from 0x7f080006 gives 0x24c - 0x006 + 1 = 583 names. The
   * value is far below Integer.MAX_VALUE (0x7fffffff), so every id in the class is a positive int.
   */
  public static final int zhoumei=0x7f08024c;

  /**
   * Private and empty, so no instance of the class can be created from outside it. The constants
   * are reached only through the class name.
   */
  private R$drawable() {
  }
}
