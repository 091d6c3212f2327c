/*
 * Defines one public static final int per image name, so callers can refer to each image by a
 * field name that is checked when the code compiles instead of by a raw number. All 627 values
 * share the upper half 0x7f0e. Their lower 16 bits count up by exactly one per field, from 0x0000
 * on the first field to 0x0272 on the last, in the order the fields are written. The fields are
 * listed in ascending name order, with the underscore sorting before lowercase letters and digits
 * sorting before the underscore. Name order therefore fixes each value, and every value is unique
 * within the class. The class has no methods and no mutable state: it is only a namespace of
 * constants read statically.
 */
package com.galravan.kaco;

/**
 * Declared final, and its only constructor is private, so other classes can neither subclass nor
 * instantiate it. Every member is reached statically, as in R$mipmap.ic_launcher. The dollar sign
 * is an ordinary identifier character in Java, so that spelling is a valid reference.
 */
public final class R$mipmap {
  /**
   * Each field is a constant variable in the Java sense: static, final, primitive, with a constant
   * initializer. Java copies such a value into every class that reads it and allows it as a switch
   * case label. If a number here changes, callers built against the old number keep the old one
   * until they are compiled again. For example, 0x7f0e0000 splits into top byte 0x7f, next byte
   * 0x0e and low 16 bits 0x0000. The low part is the entry index, 0 for this first field.
   */
  public static final int anim_living=0x7f0e0000;
  /**
   * anim_voice_mine_1 to _3 take entries 1, 2 and 3 in suffix order, because the names differ only
   * in their last digit and '1' < '2' < '3'.
   */
  public static final int anim_voice_mine_1=0x7f0e0001;
  public static final int anim_voice_mine_2=0x7f0e0002;
  public static final int anim_voice_mine_3=0x7f0e0003;
  /**
   * The anim_voice_other_ trio follows the mine_ trio because 'm' sorts before 'o'. Its first
   * member is entry 0x0004 - 0x0000 = 4, so the anim_ block covers entries 0 through 6, seven
   * fields in all.
   */
  public static final int anim_voice_other_1=0x7f0e0004;
  public static final int anim_voice_other_2=0x7f0e0005;
  public static final int anim_voice_other_3=0x7f0e0006;
  /**
   * Bare single-word names such as arale, beer, discovery and emo have no shared prefix, so only
   * their spelling places them. arale lands at entry 7, right after anim_voice_other_3 at 6 and
   * before beer at 8, because "an" < "ar" < "be".
   */
  public static final int arale=0x7f0e0007;
  public static final int beer=0x7f0e0008;
  /**
   * The four bg_ entries fill 0x09 through 0x0c. bg_red_packet_award precedes bg_top_dialog
   * because 'r' sorts before 't', and bg_upgrade_header and bg_video_toolbar follow in the same
   * way.
   */
  public static final int bg_red_packet_award=0x7f0e0009;
  public static final int bg_top_dialog=0x7f0e000a;
  public static final int bg_upgrade_header=0x7f0e000b;
  public static final int bg_video_toolbar=0x7f0e000c;
  /**
   * Three button_circle_ names, entries 0x0d to 0x0f, each end in _normal. This class has no
   * button_circle_ field with any other ending, so a name built by swapping that suffix finds no
   * field here.
   */
  public static final int button_circle_facebook_normal=0x7f0e000d;
  public static final int button_circle_google_normal=0x7f0e000e;
  public static final int button_circle_phone_normal=0x7f0e000f;
  /**
   * charm2 (0x10) and charm3 (0x11) come before charm_wealth1 (0x12) because the digit characters
   * have lower codes than the underscore. No field named charm1 exists, so the numbered charm
   * names start at 2.
   */
  public static final int charm2=0x7f0e0010;
  public static final int charm3=0x7f0e0011;
  public static final int charm_wealth1=0x7f0e0012;
  /**
   * discovery (0x13) and emo (0x14) sit between the c- and i- names purely by spelling. They stand
   * alone, unrelated to icon_discovery_normal and icon_discovery_selected further down.
   */
  public static final int discovery=0x7f0e0013;
  public static final int emo=0x7f0e0014;
  /**
   * The ic_ prefix block runs from ic_comment_success (0x15) to ic_round_launcher (0x19), five
   * fields. ic_launcher (0x17) and ic_round_launcher (0x19) are two apart because ic_live_loading
   * sorts between them: "la" < "li" < "ro".
   */
  public static final int ic_comment_success=0x7f0e0015;
  public static final int ic_label_call_rate=0x7f0e0016;
  public static final int ic_launcher=0x7f0e0017;
  public static final int ic_live_loading=0x7f0e0018;
  public static final int ic_round_launcher=0x7f0e0019;
  /**
   * The icon_ block is the largest group. It starts here at 0x1a, entry 26, and ends with
   * icon_voice_personalpage at 0xcf, entry 207, which gives 207 - 26 + 1 = 182 fields. It is kept
   * apart from the ic_ block above because "ic_" sorts before "ico".
   */
  public static final int icon_account_apple=0x7f0e001a;
  public static final int icon_account_facebook=0x7f0e001b;
  public static final int icon_account_google=0x7f0e001c;
  public static final int icon_account_phone=0x7f0e001d;
  /**
   * icon_add is entry 0x1e = 30. It follows the four icon_account_ fields because "acc" < "add".
   */
  public static final int icon_add=0x7f0e001e;
  public static final int icon_album_chose=0x7f0e001f;
  public static final int icon_album_cover_delete=0x7f0e0020;
  public static final int icon_arrow_down=0x7f0e0021;
  public static final int icon_arrow_msg_setting=0x7f0e0022;
  public static final int icon_arrow_right_gray=0x7f0e0023;
  public static final int icon_arrow_right_yellow=0x7f0e0024;
  public static final int icon_arrow_up=0x7f0e0025;
  /**
   * icon_back_ variants differ only by the suffixes _black_01, _white_01 and _white_02. Their
   * values climb 0x26, 0x27, 0x28 because "black" < "white" and, within white, "01" < "02".
   */
  public static final int icon_back_black_01=0x7f0e0026;
  public static final int icon_back_white_01=0x7f0e0027;
  public static final int icon_back_white_02=0x7f0e0028;
  /**
   * Field names must be matched exactly as spelled here, since Java resolves a field reference by
   * its exact name. icon_brauty_reset is 0x29 and icon_brauty_save is 0x2a, and no other spelling
   * of these names exists in this class.
   */
  public static final int icon_brauty_reset=0x7f0e0029;
  public static final int icon_brauty_save=0x7f0e002a;
  public static final int icon_call_beauty_setting=0x7f0e002b;
  /**
   * icon_call_card (0x2c), icon_call_card_receive (0x2d) and icon_call_more (0x2e) all come before
   * icon_callcard (0x2f). After the shared text "icon_call", the underscore sorts before 'c', so
   * every icon_call_ name precedes icon_callcard.
   */
  public static final int icon_call_card=0x7f0e002c;
  public static final int icon_call_card_receive=0x7f0e002d;
  public static final int icon_call_more=0x7f0e002e;
  public static final int icon_callcard=0x7f0e002f;
  public static final int icon_camera_black=0x7f0e0030;
  public static final int icon_camera_corner=0x7f0e0031;
  public static final int icon_camera_modify_avatar=0x7f0e0032;
  public static final int icon_camera_normal=0x7f0e0033;
  public static final int icon_camera_white=0x7f0e0034;
  public static final int icon_card=0x7f0e0035;
  public static final int icon_chat=0x7f0e0036;
  public static final int icon_chat_personalpage=0x7f0e0037;
  public static final int icon_chat_voice_normal=0x7f0e0038;
  public static final int icon_chat_voice_selected=0x7f0e0039;
  /**
   * Seven icon_close_ variants fill 0x3a through 0x40. They are ordered first by colour word
   * (black, grey, round, white) and then by numeric suffix, so grey_01 and grey_03 sit side by
   * side with no grey_02 between them.
   */
  public static final int icon_close_black_01=0x7f0e003a;
  public static final int icon_close_grey_01=0x7f0e003b;
  public static final int icon_close_grey_03=0x7f0e003c;
  public static final int icon_close_round_01=0x7f0e003d;
  public static final int icon_close_white_01=0x7f0e003e;
  public static final int icon_close_white_02=0x7f0e003f;
  public static final int icon_close_white_03=0x7f0e0040;
  /**
   * icon_coin and icon_coin_gold are adjacent (0x41, 0x42) because a name that is a prefix of
   * another sorts first. The same rule puts icon_diamond (0x43) before icon_diamond_middle and
   * icon_diamond_small.
   */
  public static final int icon_coin=0x7f0e0041;
  public static final int icon_coin_gold=0x7f0e0042;
  public static final int icon_diamond=0x7f0e0043;
  public static final int icon_diamond_middle=0x7f0e0044;
  public static final int icon_diamond_small=0x7f0e0045;
  public static final int icon_discount=0x7f0e0046;
  /**
   * Where a _normal/_selected pair has no other name sorting between them, the two values are one
   * apart. icon_discovery_normal is 0x47 and icon_discovery_selected is 0x48.
   */
  public static final int icon_discovery_normal=0x7f0e0047;
  public static final int icon_discovery_selected=0x7f0e0048;
  public static final int icon_doubt=0x7f0e0049;
  public static final int icon_dropmenu=0x7f0e004a;
  public static final int icon_edit_black=0x7f0e004b;
  public static final int icon_edit_blue=0x7f0e004c;
  public static final int icon_edit_white=0x7f0e004d;
  public static final int icon_emoji=0x7f0e004e;
  public static final int icon_emoji_animation=0x7f0e004f;
  public static final int icon_emoji_delete=0x7f0e0050;
  public static final int icon_emoji_normal=0x7f0e0051;
  public static final int icon_emoji_sel=0x7f0e0052;
  public static final int icon_empty_effect=0x7f0e0053;
  public static final int icon_enter=0x7f0e0054;
  public static final int icon_eyes_close=0x7f0e0055;
  public static final int icon_eyes_open=0x7f0e0056;
  public static final int icon_facebook=0x7f0e0057;
  public static final int icon_facebook_selected=0x7f0e0058;
  /**
   * icon_female_normal (0x59) and icon_female_selected (0x5a) are adjacent, as are icon_facebook
   * (0x57) and icon_facebook_selected (0x58) two entries earlier.
   */
  public static final int icon_female_normal=0x7f0e0059;
  public static final int icon_female_selected=0x7f0e005a;
  public static final int icon_finder_upload_err=0x7f0e005b;
  public static final int icon_finder_upload_ok=0x7f0e005c;
  public static final int icon_first_recharge=0x7f0e005d;
  public static final int icon_forward_grey_02=0x7f0e005e;
  /**
   * icon_gift (0x5f), icon_gift_empty (0x60) and icon_gift_locked (0x61) form a run of three
   * consecutive values: the bare name comes first, then the suffixed names in suffix order.
   */
  public static final int icon_gift=0x7f0e005f;
  public static final int icon_gift_empty=0x7f0e0060;
  public static final int icon_gift_locked=0x7f0e0061;
  public static final int icon_google=0x7f0e0062;
  public static final int icon_google_selected=0x7f0e0063;
  public static final int icon_greeting=0x7f0e0064;
  public static final int icon_greeting_enter=0x7f0e0065;
  public static final int icon_hands_fee=0x7f0e0066;
  public static final int icon_hands_fee_sel=0x7f0e0067;
  public static final int icon_help_grey_01=0x7f0e0068;
  /**
   * icon_hot_video (0x6b) precedes icon_hot_video_free (0x6c). The _free variant is a separate
   * entry with its own value, not a flag added to the base value.
   */
  public static final int icon_hot_chat=0x7f0e0069;
  public static final int icon_hot_invite=0x7f0e006a;
  public static final int icon_hot_video=0x7f0e006b;
  public static final int icon_hot_video_free=0x7f0e006c;
  public static final int icon_intimate_heart=0x7f0e006d;
  public static final int icon_invite=0x7f0e006e;
  public static final int icon_invite_small=0x7f0e006f;
  public static final int icon_language_chose=0x7f0e0070;
  public static final int icon_level=0x7f0e0071;
  public static final int icon_like=0x7f0e0072;
  public static final int icon_like_normal=0x7f0e0073;
  public static final int icon_live_beauty=0x7f0e0074;
  public static final int icon_live_follow=0x7f0e0075;
  public static final int icon_live_followed=0x7f0e0076;
  public static final int icon_live_narrow=0x7f0e0077;
  public static final int icon_live_normal=0x7f0e0078;
  /**
   * icon_male_normal is 0x79 and icon_male_selected is 0x7a. The pair sits 0x79 - 0x59 = 32
   * entries after the female pair because of the names sorting between "fe" and "ma".
   */
  public static final int icon_male_normal=0x7f0e0079;
  public static final int icon_male_selected=0x7f0e007a;
  /**
   * The three icon_match_ fields (0x7b to 0x7d) come before all seven icon_matching_ fields (0x7e
   * to 0x84), because after "icon_match" the underscore sorts before 'i'.
   */
  public static final int icon_match_next=0x7f0e007b;
  public static final int icon_match_normal=0x7f0e007c;
  public static final int icon_match_selected=0x7f0e007d;
  public static final int icon_matching_all=0x7f0e007e;
  public static final int icon_matching_delete=0x7f0e007f;
  public static final int icon_matching_female=0x7f0e0080;
  public static final int icon_matching_male=0x7f0e0081;
  public static final int icon_matching_recording=0x7f0e0082;
  public static final int icon_matching_report=0x7f0e0083;
  public static final int icon_matching_select=0x7f0e0084;
  public static final int icon_message_comment=0x7f0e0085;
  public static final int icon_message_guide_video=0x7f0e0086;
  public static final int icon_message_interactive_list=0x7f0e0087;
  /**
   * Pairs are not always adjacent. icon_message_normal is 0x88 but icon_message_selected is 0x8a,
   * because icon_message_praise (0x89) sorts between them ("n" < "p" < "s"). Code must not derive
   * a selected value by adding 1 to a normal value.
   */
  public static final int icon_message_normal=0x7f0e0088;
  public static final int icon_message_praise=0x7f0e0089;
  public static final int icon_message_selected=0x7f0e008a;
  public static final int icon_message_send=0x7f0e008b;
  public static final int icon_message_send_unavailable=0x7f0e008c;
  public static final int icon_message_system=0x7f0e008d;
  public static final int icon_message_translate=0x7f0e008e;
  public static final int icon_message_translate_unavailable=0x7f0e008f;
  /**
   * icon_mine_normal (0x90) and icon_mine_selected (0x91) are adjacent, since no other icon_mine_
   * name sorts between them.
   */
  public static final int icon_mine_normal=0x7f0e0090;
  public static final int icon_mine_selected=0x7f0e0091;
  public static final int icon_more_black_01=0x7f0e0092;
  /**
   * icon_more_black_h (0x93) follows icon_more_black_01 (0x92) because the digit '0' sorts before
   * the letter 'h'. The same holds for the grey_01 and white_h pair that follows.
   */
  public static final int icon_more_black_h=0x7f0e0093;
  public static final int icon_more_grey_01=0x7f0e0094;
  public static final int icon_more_white_h=0x7f0e0095;
  public static final int icon_msg_invite_mine=0x7f0e0096;
  public static final int icon_msg_video_invite=0x7f0e0097;
  public static final int icon_msg_voice_invite=0x7f0e0098;
  /**
   * icon_no1, icon_no2 and icon_no3 are consecutive at 0x99, 0x9a and 0x9b, so within this run the
   * value minus 0x98 equals the trailing digit. icon_no_real_call (0x9c) comes next because the
   * digits sort before the underscore.
   */
  public static final int icon_no1=0x7f0e0099;
  public static final int icon_no2=0x7f0e009a;
  public static final int icon_no3=0x7f0e009b;
  public static final int icon_no_real_call=0x7f0e009c;
  public static final int icon_personal_followed=0x7f0e009d;
  public static final int icon_personal_unfollow=0x7f0e009e;
  /**
   * icon_phone through icon_phone_voice occupy 0x9f to 0xa2. icon_photo (0xa3) comes after all of
   * them because "phon" < "phot".
   */
  public static final int icon_phone=0x7f0e009f;
  public static final int icon_phone_login=0x7f0e00a0;
  public static final int icon_phone_selected=0x7f0e00a1;
  public static final int icon_phone_voice=0x7f0e00a2;
  public static final int icon_photo=0x7f0e00a3;
  public static final int icon_pic=0x7f0e00a4;
  public static final int icon_picture_select=0x7f0e00a5;
  public static final int icon_popup_close=0x7f0e00a6;
  public static final int icon_price=0x7f0e00a7;
  public static final int icon_quiet=0x7f0e00a8;
  public static final int icon_quiet_sel=0x7f0e00a9;
  public static final int icon_rank=0x7f0e00aa;
  public static final int icon_record_chat=0x7f0e00ab;
  public static final int icon_red_packet_small=0x7f0e00ac;
  public static final int icon_search_big=0x7f0e00ad;
  public static final int icon_search_small=0x7f0e00ae;
  public static final int icon_setting=0x7f0e00af;
  public static final int icon_sign_in=0x7f0e00b0;
  public static final int icon_star_follow=0x7f0e00b1;
  public static final int icon_star_followed=0x7f0e00b2;
  public static final int icon_star_hide=0x7f0e00b3;
  public static final int icon_star_show=0x7f0e00b4;
  /**
   * Both icon_switch_camera_ variants (0xb5, 0xb6) come before icon_switch_closed and
   * icon_switch_opened (0xb7, 0xb8), because "ca" < "cl" < "op".
   */
  public static final int icon_switch_camera_normal=0x7f0e00b5;
  public static final int icon_switch_camera_sel=0x7f0e00b6;
  public static final int icon_switch_closed=0x7f0e00b7;
  public static final int icon_switch_opened=0x7f0e00b8;
  public static final int icon_test_frame=0x7f0e00b9;
  public static final int icon_time=0x7f0e00ba;
  public static final int icon_triangle_bottom=0x7f0e00bb;
  public static final int icon_upload_image_02=0x7f0e00bc;
  public static final int icon_user_profile_delete=0x7f0e00bd;
  /**
   * The icon_video block (0xbe to 0xc9) mixes call, gift, match, pause, personalpage and play
   * names, all ordered by the text after "icon_video". icon_video_call comes first after the bare
   * icon_video, and then icon_video_call_mine and icon_video_call_other follow.
   */
  public static final int icon_video=0x7f0e00be;
  public static final int icon_video_call=0x7f0e00bf;
  public static final int icon_video_call_mine=0x7f0e00c0;
  public static final int icon_video_call_other=0x7f0e00c1;
  public static final int icon_video_discovery_free=0x7f0e00c2;
  public static final int icon_video_gift=0x7f0e00c3;
  public static final int icon_video_match=0x7f0e00c4;
  public static final int icon_video_pause_small=0x7f0e00c5;
  public static final int icon_video_personalpage=0x7f0e00c6;
  public static final int icon_video_personalpage_free=0x7f0e00c7;
  public static final int icon_video_play_big=0x7f0e00c8;
  public static final int icon_video_play_small=0x7f0e00c9;
  /**
   * The icon_voice_ names end the icon_ block at icon_voice_personalpage, 0xcf. icon_voice_msg
   * (0xcd) and icon_voice_msg_sel (0xce) are adjacent because the shorter name is a prefix of the
   * longer.
   */
  public static final int icon_voice_close=0x7f0e00ca;
  public static final int icon_voice_floating=0x7f0e00cb;
  public static final int icon_voice_match=0x7f0e00cc;
  public static final int icon_voice_msg=0x7f0e00cd;
  public static final int icon_voice_msg_sel=0x7f0e00ce;
  public static final int icon_voice_personalpage=0x7f0e00cf;
  /**
   * Five label_ fields follow at 0xd0 through 0xd4, starting with label_discount, which comes
   * before label_female, label_male, label_new and label_status_live by spelling.
   */
  public static final int label_discount=0x7f0e00d0;
  public static final int label_female=0x7f0e00d1;
  public static final int label_male=0x7f0e00d2;
  public static final int label_new=0x7f0e00d3;
  public static final int label_status_live=0x7f0e00d4;
  /**
   * The lib_region_flag_ block starts at 0xd5, entry 213, and ends at lib_region_flag_zw, 0x1d0,
   * entry 464, giving 464 - 213 + 1 = 252 fields. Every suffix is two letters except transparent.
   */
  public static final int lib_region_flag_ac=0x7f0e00d5;
  /**
   * Neighbouring flags differ by exactly 1. For example, 0x7f0e00d6 - 0x7f0e00d5 = 1 between the
   * _ac and _ad fields, so the offset of any flag from _ac equals its position in this sorted
   * list.
   */
  public static final int lib_region_flag_ad=0x7f0e00d6;
  public static final int lib_region_flag_ae=0x7f0e00d7;
  public static final int lib_region_flag_af=0x7f0e00d8;
  public static final int lib_region_flag_ag=0x7f0e00d9;
  public static final int lib_region_flag_ai=0x7f0e00da;
  public static final int lib_region_flag_al=0x7f0e00db;
  public static final int lib_region_flag_am=0x7f0e00dc;
  public static final int lib_region_flag_ao=0x7f0e00dd;
  public static final int lib_region_flag_aq=0x7f0e00de;
  public static final int lib_region_flag_ar=0x7f0e00df;
  public static final int lib_region_flag_as=0x7f0e00e0;
  public static final int lib_region_flag_at=0x7f0e00e1;
  public static final int lib_region_flag_au=0x7f0e00e2;
  public static final int lib_region_flag_aw=0x7f0e00e3;
  public static final int lib_region_flag_ax=0x7f0e00e4;
  public static final int lib_region_flag_az=0x7f0e00e5;
  public static final int lib_region_flag_ba=0x7f0e00e6;
  public static final int lib_region_flag_bb=0x7f0e00e7;
  public static final int lib_region_flag_bd=0x7f0e00e8;
  public static final int lib_region_flag_be=0x7f0e00e9;
  public static final int lib_region_flag_bf=0x7f0e00ea;
  public static final int lib_region_flag_bg=0x7f0e00eb;
  public static final int lib_region_flag_bh=0x7f0e00ec;
  public static final int lib_region_flag_bi=0x7f0e00ed;
  public static final int lib_region_flag_bj=0x7f0e00ee;
  public static final int lib_region_flag_bl=0x7f0e00ef;
  public static final int lib_region_flag_bm=0x7f0e00f0;
  public static final int lib_region_flag_bn=0x7f0e00f1;
  public static final int lib_region_flag_bo=0x7f0e00f2;
  public static final int lib_region_flag_bq=0x7f0e00f3;
  public static final int lib_region_flag_br=0x7f0e00f4;
  public static final int lib_region_flag_bs=0x7f0e00f5;
  public static final int lib_region_flag_bt=0x7f0e00f6;
  public static final int lib_region_flag_bw=0x7f0e00f7;
  public static final int lib_region_flag_by=0x7f0e00f8;
  public static final int lib_region_flag_bz=0x7f0e00f9;
  public static final int lib_region_flag_ca=0x7f0e00fa;
  public static final int lib_region_flag_cc=0x7f0e00fb;
  public static final int lib_region_flag_cd=0x7f0e00fc;
  public static final int lib_region_flag_cf=0x7f0e00fd;
  public static final int lib_region_flag_cg=0x7f0e00fe;
  public static final int lib_region_flag_ch=0x7f0e00ff;
  /**
   * Moving from 0x7f0e00ff to 0x7f0e0100, the low 16 bits carry from 0x00ff to 0x0100, and the
   * carry stays inside those bits. The 0x7f0e upper half is unchanged, so a field beyond entry 255
   * is still in the same package and type bytes.
   */
  public static final int lib_region_flag_ci=0x7f0e0100;
  public static final int lib_region_flag_ck=0x7f0e0101;
  public static final int lib_region_flag_cl=0x7f0e0102;
  public static final int lib_region_flag_cm=0x7f0e0103;
  public static final int lib_region_flag_cn=0x7f0e0104;
  public static final int lib_region_flag_co=0x7f0e0105;
  public static final int lib_region_flag_cr=0x7f0e0106;
  public static final int lib_region_flag_cu=0x7f0e0107;
  public static final int lib_region_flag_cv=0x7f0e0108;
  public static final int lib_region_flag_cw=0x7f0e0109;
  public static final int lib_region_flag_cx=0x7f0e010a;
  public static final int lib_region_flag_cy=0x7f0e010b;
  public static final int lib_region_flag_cz=0x7f0e010c;
  public static final int lib_region_flag_de=0x7f0e010d;
  public static final int lib_region_flag_dj=0x7f0e010e;
  public static final int lib_region_flag_dk=0x7f0e010f;
  public static final int lib_region_flag_dm=0x7f0e0110;
  public static final int lib_region_flag_do=0x7f0e0111;
  public static final int lib_region_flag_dz=0x7f0e0112;
  public static final int lib_region_flag_ec=0x7f0e0113;
  public static final int lib_region_flag_ee=0x7f0e0114;
  public static final int lib_region_flag_eg=0x7f0e0115;
  public static final int lib_region_flag_eh=0x7f0e0116;
  public static final int lib_region_flag_er=0x7f0e0117;
  public static final int lib_region_flag_es=0x7f0e0118;
  public static final int lib_region_flag_et=0x7f0e0119;
  public static final int lib_region_flag_fi=0x7f0e011a;
  public static final int lib_region_flag_fj=0x7f0e011b;
  public static final int lib_region_flag_fk=0x7f0e011c;
  public static final int lib_region_flag_fm=0x7f0e011d;
  public static final int lib_region_flag_fo=0x7f0e011e;
  public static final int lib_region_flag_fr=0x7f0e011f;
  public static final int lib_region_flag_ga=0x7f0e0120;
  public static final int lib_region_flag_gb=0x7f0e0121;
  public static final int lib_region_flag_gd=0x7f0e0122;
  public static final int lib_region_flag_ge=0x7f0e0123;
  public static final int lib_region_flag_gf=0x7f0e0124;
  public static final int lib_region_flag_gg=0x7f0e0125;
  public static final int lib_region_flag_gh=0x7f0e0126;
  public static final int lib_region_flag_gi=0x7f0e0127;
  public static final int lib_region_flag_gl=0x7f0e0128;
  public static final int lib_region_flag_gm=0x7f0e0129;
  public static final int lib_region_flag_gn=0x7f0e012a;
  public static final int lib_region_flag_gp=0x7f0e012b;
  public static final int lib_region_flag_gq=0x7f0e012c;
  public static final int lib_region_flag_gr=0x7f0e012d;
  public static final int lib_region_flag_gs=0x7f0e012e;
  public static final int lib_region_flag_gt=0x7f0e012f;
  public static final int lib_region_flag_gu=0x7f0e0130;
  public static final int lib_region_flag_gw=0x7f0e0131;
  public static final int lib_region_flag_gy=0x7f0e0132;
  public static final int lib_region_flag_hk=0x7f0e0133;
  public static final int lib_region_flag_hm=0x7f0e0134;
  public static final int lib_region_flag_hn=0x7f0e0135;
  public static final int lib_region_flag_hr=0x7f0e0136;
  public static final int lib_region_flag_ht=0x7f0e0137;
  public static final int lib_region_flag_hu=0x7f0e0138;
  public static final int lib_region_flag_id=0x7f0e0139;
  public static final int lib_region_flag_ie=0x7f0e013a;
  public static final int lib_region_flag_il=0x7f0e013b;
  public static final int lib_region_flag_im=0x7f0e013c;
  public static final int lib_region_flag_in=0x7f0e013d;
  public static final int lib_region_flag_io=0x7f0e013e;
  public static final int lib_region_flag_iq=0x7f0e013f;
  public static final int lib_region_flag_ir=0x7f0e0140;
  public static final int lib_region_flag_is=0x7f0e0141;
  public static final int lib_region_flag_it=0x7f0e0142;
  public static final int lib_region_flag_je=0x7f0e0143;
  public static final int lib_region_flag_jm=0x7f0e0144;
  public static final int lib_region_flag_jo=0x7f0e0145;
  public static final int lib_region_flag_jp=0x7f0e0146;
  public static final int lib_region_flag_ke=0x7f0e0147;
  public static final int lib_region_flag_kg=0x7f0e0148;
  public static final int lib_region_flag_kh=0x7f0e0149;
  public static final int lib_region_flag_ki=0x7f0e014a;
  public static final int lib_region_flag_km=0x7f0e014b;
  public static final int lib_region_flag_kn=0x7f0e014c;
  public static final int lib_region_flag_kp=0x7f0e014d;
  public static final int lib_region_flag_kr=0x7f0e014e;
  public static final int lib_region_flag_kw=0x7f0e014f;
  public static final int lib_region_flag_ky=0x7f0e0150;
  public static final int lib_region_flag_kz=0x7f0e0151;
  public static final int lib_region_flag_la=0x7f0e0152;
  public static final int lib_region_flag_lb=0x7f0e0153;
  public static final int lib_region_flag_lc=0x7f0e0154;
  public static final int lib_region_flag_li=0x7f0e0155;
  public static final int lib_region_flag_lk=0x7f0e0156;
  public static final int lib_region_flag_lr=0x7f0e0157;
  public static final int lib_region_flag_ls=0x7f0e0158;
  public static final int lib_region_flag_lt=0x7f0e0159;
  public static final int lib_region_flag_lu=0x7f0e015a;
  public static final int lib_region_flag_lv=0x7f0e015b;
  public static final int lib_region_flag_ly=0x7f0e015c;
  public static final int lib_region_flag_ma=0x7f0e015d;
  public static final int lib_region_flag_mc=0x7f0e015e;
  public static final int lib_region_flag_md=0x7f0e015f;
  public static final int lib_region_flag_me=0x7f0e0160;
  public static final int lib_region_flag_mf=0x7f0e0161;
  public static final int lib_region_flag_mg=0x7f0e0162;
  public static final int lib_region_flag_mh=0x7f0e0163;
  public static final int lib_region_flag_mk=0x7f0e0164;
  public static final int lib_region_flag_ml=0x7f0e0165;
  public static final int lib_region_flag_mm=0x7f0e0166;
  public static final int lib_region_flag_mn=0x7f0e0167;
  public static final int lib_region_flag_mo=0x7f0e0168;
  public static final int lib_region_flag_mp=0x7f0e0169;
  public static final int lib_region_flag_mq=0x7f0e016a;
  public static final int lib_region_flag_mr=0x7f0e016b;
  public static final int lib_region_flag_ms=0x7f0e016c;
  public static final int lib_region_flag_mt=0x7f0e016d;
  public static final int lib_region_flag_mu=0x7f0e016e;
  public static final int lib_region_flag_mv=0x7f0e016f;
  public static final int lib_region_flag_mw=0x7f0e0170;
  public static final int lib_region_flag_mx=0x7f0e0171;
  public static final int lib_region_flag_my=0x7f0e0172;
  public static final int lib_region_flag_mz=0x7f0e0173;
  public static final int lib_region_flag_na=0x7f0e0174;
  public static final int lib_region_flag_nc=0x7f0e0175;
  public static final int lib_region_flag_ne=0x7f0e0176;
  public static final int lib_region_flag_nf=0x7f0e0177;
  public static final int lib_region_flag_ng=0x7f0e0178;
  public static final int lib_region_flag_ni=0x7f0e0179;
  public static final int lib_region_flag_nl=0x7f0e017a;
  public static final int lib_region_flag_no=0x7f0e017b;
  public static final int lib_region_flag_np=0x7f0e017c;
  public static final int lib_region_flag_nr=0x7f0e017d;
  public static final int lib_region_flag_nu=0x7f0e017e;
  public static final int lib_region_flag_nz=0x7f0e017f;
  public static final int lib_region_flag_om=0x7f0e0180;
  public static final int lib_region_flag_pa=0x7f0e0181;
  public static final int lib_region_flag_pe=0x7f0e0182;
  public static final int lib_region_flag_pf=0x7f0e0183;
  public static final int lib_region_flag_pg=0x7f0e0184;
  public static final int lib_region_flag_ph=0x7f0e0185;
  public static final int lib_region_flag_pk=0x7f0e0186;
  public static final int lib_region_flag_pl=0x7f0e0187;
  public static final int lib_region_flag_pm=0x7f0e0188;
  public static final int lib_region_flag_pn=0x7f0e0189;
  public static final int lib_region_flag_pr=0x7f0e018a;
  public static final int lib_region_flag_ps=0x7f0e018b;
  public static final int lib_region_flag_pt=0x7f0e018c;
  public static final int lib_region_flag_pw=0x7f0e018d;
  public static final int lib_region_flag_py=0x7f0e018e;
  public static final int lib_region_flag_qa=0x7f0e018f;
  public static final int lib_region_flag_re=0x7f0e0190;
  public static final int lib_region_flag_ro=0x7f0e0191;
  public static final int lib_region_flag_rs=0x7f0e0192;
  public static final int lib_region_flag_ru=0x7f0e0193;
  public static final int lib_region_flag_rw=0x7f0e0194;
  public static final int lib_region_flag_sa=0x7f0e0195;
  public static final int lib_region_flag_sb=0x7f0e0196;
  public static final int lib_region_flag_sc=0x7f0e0197;
  public static final int lib_region_flag_sd=0x7f0e0198;
  public static final int lib_region_flag_se=0x7f0e0199;
  public static final int lib_region_flag_sg=0x7f0e019a;
  public static final int lib_region_flag_sh=0x7f0e019b;
  public static final int lib_region_flag_si=0x7f0e019c;
  public static final int lib_region_flag_sj=0x7f0e019d;
  public static final int lib_region_flag_sk=0x7f0e019e;
  public static final int lib_region_flag_sl=0x7f0e019f;
  public static final int lib_region_flag_sm=0x7f0e01a0;
  public static final int lib_region_flag_sn=0x7f0e01a1;
  public static final int lib_region_flag_so=0x7f0e01a2;
  public static final int lib_region_flag_sr=0x7f0e01a3;
  public static final int lib_region_flag_ss=0x7f0e01a4;
  public static final int lib_region_flag_st=0x7f0e01a5;
  public static final int lib_region_flag_sv=0x7f0e01a6;
  public static final int lib_region_flag_sx=0x7f0e01a7;
  public static final int lib_region_flag_sy=0x7f0e01a8;
  public static final int lib_region_flag_sz=0x7f0e01a9;
  public static final int lib_region_flag_ta=0x7f0e01aa;
  public static final int lib_region_flag_tc=0x7f0e01ab;
  public static final int lib_region_flag_td=0x7f0e01ac;
  public static final int lib_region_flag_tf=0x7f0e01ad;
  public static final int lib_region_flag_tg=0x7f0e01ae;
  public static final int lib_region_flag_th=0x7f0e01af;
  public static final int lib_region_flag_tj=0x7f0e01b0;
  public static final int lib_region_flag_tk=0x7f0e01b1;
  public static final int lib_region_flag_tl=0x7f0e01b2;
  public static final int lib_region_flag_tm=0x7f0e01b3;
  public static final int lib_region_flag_tn=0x7f0e01b4;
  public static final int lib_region_flag_to=0x7f0e01b5;
  public static final int lib_region_flag_tr=0x7f0e01b6;
  /**
   * lib_region_flag_transparent sits between _tr (0x1b6) and _tt (0x1b8) at 0x1b7. "tr" is a
   * prefix of "transparent", so _tr comes first, and then 'r' < 't' places transparent before _tt.
   */
  public static final int lib_region_flag_transparent=0x7f0e01b7;
  public static final int lib_region_flag_tt=0x7f0e01b8;
  public static final int lib_region_flag_tv=0x7f0e01b9;
  public static final int lib_region_flag_tw=0x7f0e01ba;
  public static final int lib_region_flag_tz=0x7f0e01bb;
  public static final int lib_region_flag_ua=0x7f0e01bc;
  public static final int lib_region_flag_ug=0x7f0e01bd;
  public static final int lib_region_flag_um=0x7f0e01be;
  public static final int lib_region_flag_us=0x7f0e01bf;
  public static final int lib_region_flag_uy=0x7f0e01c0;
  public static final int lib_region_flag_uz=0x7f0e01c1;
  public static final int lib_region_flag_va=0x7f0e01c2;
  public static final int lib_region_flag_vc=0x7f0e01c3;
  public static final int lib_region_flag_ve=0x7f0e01c4;
  public static final int lib_region_flag_vg=0x7f0e01c5;
  public static final int lib_region_flag_vi=0x7f0e01c6;
  public static final int lib_region_flag_vn=0x7f0e01c7;
  public static final int lib_region_flag_vu=0x7f0e01c8;
  public static final int lib_region_flag_wf=0x7f0e01c9;
  public static final int lib_region_flag_ws=0x7f0e01ca;
  public static final int lib_region_flag_xk=0x7f0e01cb;
  public static final int lib_region_flag_ye=0x7f0e01cc;
  public static final int lib_region_flag_yt=0x7f0e01cd;
  public static final int lib_region_flag_za=0x7f0e01ce;
  public static final int lib_region_flag_zm=0x7f0e01cf;
  /**
   * lib_region_flag_zw closes the flag block at 0x1d0. linecat follows at 0x1d1 because "lib" <
   * "lin".
   */
  public static final int lib_region_flag_zw=0x7f0e01d0;
  public static final int linecat=0x7f0e01d1;
  /**
   * The lm_beauty_ block runs from 0x1d2 to 0x223, that is entries 466 to 547, or 547 - 466 + 1 =
   * 82 fields. Most names come as _sel/_unsel pairs. The remaining names stand alone, such as the
   * ten _filter_ entries and lovely, nature, original, portrait, scenery, selfie, vitality and
   * vitality_live.
   */
  public static final int lm_beauty_sensetime_apple_zone_sel=0x7f0e01d2;
  /**
   * The first pair shows the usual layout: apple_zone_sel is 0x1d2 and apple_zone_unsel is 0x1d3,
   * adjacent because "sel" < "unsel" and nothing sorts between them.
   */
  public static final int lm_beauty_sensetime_apple_zone_unsel=0x7f0e01d3;
  public static final int lm_beauty_sensetime_bright_eye_sel=0x7f0e01d4;
  public static final int lm_beauty_sensetime_bright_eye_unsel=0x7f0e01d5;
  public static final int lm_beauty_sensetime_cheek_bone_sel=0x7f0e01d6;
  public static final int lm_beauty_sensetime_cheek_bone_unsel=0x7f0e01d7;
  public static final int lm_beauty_sensetime_constrast_sel=0x7f0e01d8;
  public static final int lm_beauty_sensetime_constrast_unsel=0x7f0e01d9;
  public static final int lm_beauty_sensetime_dermabrasion_sel=0x7f0e01da;
  public static final int lm_beauty_sensetime_dermabrasion_unsel=0x7f0e01db;
  public static final int lm_beauty_sensetime_eye_angle_sel=0x7f0e01dc;
  public static final int lm_beauty_sensetime_eye_angle_unsel=0x7f0e01dd;
  public static final int lm_beauty_sensetime_eye_distance_sel=0x7f0e01de;
  public static final int lm_beauty_sensetime_eye_distance_unsel=0x7f0e01df;
  public static final int lm_beauty_sensetime_eye_sel=0x7f0e01e0;
  public static final int lm_beauty_sensetime_eye_unsel=0x7f0e01e1;
  public static final int lm_beauty_sensetime_face_sel=0x7f0e01e2;
  public static final int lm_beauty_sensetime_face_unsel=0x7f0e01e3;
  /**
   * The ten _filter_ names (0x1e4 to 0x1ed) have no _sel/_unsel forms. They are ordered by the
   * word after "filter_", from baby to windchimes.
   */
  public static final int lm_beauty_sensetime_filter_baby=0x7f0e01e4;
  public static final int lm_beauty_sensetime_filter_comfortable=0x7f0e01e5;
  public static final int lm_beauty_sensetime_filter_icecream=0x7f0e01e6;
  public static final int lm_beauty_sensetime_filter_original=0x7f0e01e7;
  public static final int lm_beauty_sensetime_filter_pastel=0x7f0e01e8;
  public static final int lm_beauty_sensetime_filter_peaceful=0x7f0e01e9;
  public static final int lm_beauty_sensetime_filter_pretty=0x7f0e01ea;
  public static final int lm_beauty_sensetime_filter_sunset=0x7f0e01eb;
  public static final int lm_beauty_sensetime_filter_whitetea=0x7f0e01ec;
  public static final int lm_beauty_sensetime_filter_windchimes=0x7f0e01ed;
  public static final int lm_beauty_sensetime_forehead_sel=0x7f0e01ee;
  public static final int lm_beauty_sensetime_forehead_unsel=0x7f0e01ef;
  public static final int lm_beauty_sensetime_hada_riki_sel=0x7f0e01f0;
  public static final int lm_beauty_sensetime_hada_riki_unsel=0x7f0e01f1;
  public static final int lm_beauty_sensetime_jaw_sel=0x7f0e01f2;
  public static final int lm_beauty_sensetime_jaw_unsel=0x7f0e01f3;
  public static final int lm_beauty_sensetime_little_face_sel=0x7f0e01f4;
  public static final int lm_beauty_sensetime_little_face_unsel=0x7f0e01f5;
  public static final int lm_beauty_sensetime_long_nose_sel=0x7f0e01f6;
  public static final int lm_beauty_sensetime_long_nose_unsel=0x7f0e01f7;
  /**
   * lovely (0x1f8) is a single entry with no pair, so it lies between long_nose_unsel (0x1f7) and
   * mouth_shape_sel (0x1f9).
   */
  public static final int lm_beauty_sensetime_lovely=0x7f0e01f8;
  public static final int lm_beauty_sensetime_mouth_shape_sel=0x7f0e01f9;
  public static final int lm_beauty_sensetime_mouth_shape_unsel=0x7f0e01fa;
  public static final int lm_beauty_sensetime_narrow_face_sel=0x7f0e01fb;
  public static final int lm_beauty_sensetime_narrow_face_unsel=0x7f0e01fc;
  /**
   * nature (0x1fd) and original (0x202) are unpaired names. The four open_ canthus pair entries
   * sit between them, and open_canthus_sel comes before open_outside_canthus_sel because "c" <
   * "o".
   */
  public static final int lm_beauty_sensetime_nature=0x7f0e01fd;
  public static final int lm_beauty_sensetime_open_canthus_sel=0x7f0e01fe;
  public static final int lm_beauty_sensetime_open_canthus_unsel=0x7f0e01ff;
  public static final int lm_beauty_sensetime_open_outside_canthus_sel=0x7f0e0200;
  public static final int lm_beauty_sensetime_open_outside_canthus_unsel=0x7f0e0201;
  public static final int lm_beauty_sensetime_original=0x7f0e0202;
  public static final int lm_beauty_sensetime_portrait=0x7f0e0203;
  /**
   * protrait_sel and protrait_unsel (0x204, 0x205) are separate names from portrait (0x203), and
   * the values depend on the spelling as written. "por" < "pro" puts portrait first.
   */
  public static final int lm_beauty_sensetime_protrait_sel=0x7f0e0204;
  public static final int lm_beauty_sensetime_protrait_unsel=0x7f0e0205;
  public static final int lm_beauty_sensetime_reduce_wrinkles_sel=0x7f0e0206;
  public static final int lm_beauty_sensetime_reduce_wrinkles_unsel=0x7f0e0207;
  public static final int lm_beauty_sensetime_round_eye_sel=0x7f0e0208;
  public static final int lm_beauty_sensetime_round_eye_unsel=0x7f0e0209;
  public static final int lm_beauty_sensetime_ruddy_sel=0x7f0e020a;
  public static final int lm_beauty_sensetime_ruddy_unsel=0x7f0e020b;
  public static final int lm_beauty_sensetime_saturability_sel=0x7f0e020c;
  public static final int lm_beauty_sensetime_saturability_unsel=0x7f0e020d;
  /**
   * scenery (0x20e), scenery_sel (0x20f) and scenery_unsel (0x210) are three consecutive values.
   * The bare name is a prefix of the others and so comes first.
   */
  public static final int lm_beauty_sensetime_scenery=0x7f0e020e;
  public static final int lm_beauty_sensetime_scenery_sel=0x7f0e020f;
  public static final int lm_beauty_sensetime_scenery_unsel=0x7f0e0210;
  public static final int lm_beauty_sensetime_selfie=0x7f0e0211;
  public static final int lm_beauty_sensetime_sharpen_sel=0x7f0e0212;
  public static final int lm_beauty_sensetime_sharpen_unsel=0x7f0e0213;
  public static final int lm_beauty_sensetime_shrinkage_sel=0x7f0e0214;
  public static final int lm_beauty_sensetime_shrinkage_unsel=0x7f0e0215;
  public static final int lm_beauty_sensetime_side_face_edge_sel=0x7f0e0216;
  public static final int lm_beauty_sensetime_side_face_edge_unsel=0x7f0e0217;
  public static final int lm_beauty_sensetime_thin_cheekbones_sel=0x7f0e0218;
  public static final int lm_beauty_sensetime_thin_cheekbones_unsel=0x7f0e0219;
  public static final int lm_beauty_sensetime_thin_face_sel=0x7f0e021a;
  public static final int lm_beauty_sensetime_thin_face_unsel=0x7f0e021b;
  public static final int lm_beauty_sensetime_thin_nose_sel=0x7f0e021c;
  public static final int lm_beauty_sensetime_thin_nose_unsel=0x7f0e021d;
  public static final int lm_beauty_sensetime_vitality=0x7f0e021e;
  public static final int lm_beauty_sensetime_vitality_live=0x7f0e021f;
  /**
   * white_sel is 0x220 but white_unsel is 0x223, a gap of 3, because white_teeth_sel and
   * white_teeth_unsel sort between them ("s" < "t" < "u"). This is the widest split of a pair in
   * the lm_beauty_ block.
   */
  public static final int lm_beauty_sensetime_white_sel=0x7f0e0220;
  public static final int lm_beauty_sensetime_white_teeth_sel=0x7f0e0221;
  public static final int lm_beauty_sensetime_white_teeth_unsel=0x7f0e0222;
  public static final int lm_beauty_sensetime_white_unsel=0x7f0e0223;
  /**
   * lm_common_icon_back_white_100 (0x224) is the only lm_common_ field. It follows the lm_beauty_
   * block because "b" < "c".
   */
  public static final int lm_common_icon_back_white_100=0x7f0e0224;
  /**
   * logo_placeholder_medium_gift (0x225) follows because "lm" < "lo". mouse (0x226) and the two
   * msg_ entries (0x227, 0x228) then follow by spelling.
   */
  public static final int logo_placeholder_medium_gift=0x7f0e0225;
  public static final int mouse=0x7f0e0226;
  public static final int msg_loading=0x7f0e0227;
  public static final int msg_send_failure=0x7f0e0228;
  /**
   * The two pi_ fields (0x229, 0x22a) precede every pic_ field because, after "pi", the underscore
   * sorts before 'c'.
   */
  public static final int pi_icon_add_tag=0x7f0e0229;
  public static final int pi_pic_guide_slide=0x7f0e022a;
  /**
   * The pic_ block covers 0x22b through 0x259, entries 555 to 601, giving 601 - 555 + 1 = 47
   * fields. It opens with the three pic_authority_ names.
   */
  public static final int pic_authority_camera=0x7f0e022b;
  public static final int pic_authority_location=0x7f0e022c;
  public static final int pic_authority_microphone=0x7f0e022d;
  public static final int pic_expierencecard_bg=0x7f0e022e;
  public static final int pic_finder_charm_bg=0x7f0e022f;
  public static final int pic_finder_wealth_bg=0x7f0e0230;
  public static final int pic_get_diamonds=0x7f0e0231;
  public static final int pic_greeting_bg=0x7f0e0232;
  public static final int pic_guide_arrow_down=0x7f0e0233;
  public static final int pic_guide_arrow_up=0x7f0e0234;
  public static final int pic_guide_live=0x7f0e0235;
  /**
   * pic_income (0x236) and pic_income_2 (0x237) are adjacent because the shorter name is a prefix
   * of the longer. pic_wallet and pic_wallet_2 (0x257, 0x258) follow the same rule.
   */
  public static final int pic_income=0x7f0e0236;
  public static final int pic_income_2=0x7f0e0237;
  public static final int pic_kaco=0x7f0e0238;
  public static final int pic_level_up_bg_charm=0x7f0e0239;
  public static final int pic_level_up_bg_wealth=0x7f0e023a;
  public static final int pic_level_up_charm=0x7f0e023b;
  public static final int pic_level_up_wealth=0x7f0e023c;
  public static final int pic_like_effect=0x7f0e023d;
  public static final int pic_limited_bg=0x7f0e023e;
  public static final int pic_live_frame=0x7f0e023f;
  public static final int pic_login_bg=0x7f0e0240;
  public static final int pic_match_bg=0x7f0e0241;
  public static final int pic_match_progress=0x7f0e0242;
  public static final int pic_matching_title=0x7f0e0243;
  public static final int pic_meteor=0x7f0e0244;
  public static final int pic_nocontent=0x7f0e0245;
  public static final int pic_nointernet=0x7f0e0246;
  public static final int pic_place_holder_rect=0x7f0e0247;
  public static final int pic_place_holder_square=0x7f0e0248;
  public static final int pic_popup_first_recharge=0x7f0e0249;
  public static final int pic_popup_winning=0x7f0e024a;
  public static final int pic_price=0x7f0e024b;
  public static final int pic_price_video=0x7f0e024c;
  public static final int pic_price_voice=0x7f0e024d;
  public static final int pic_reward_popup_light=0x7f0e024e;
  public static final int pic_sign_in_bg=0x7f0e024f;
  public static final int pic_sign_in_done=0x7f0e0250;
  public static final int pic_sign_in_done_circle=0x7f0e0251;
  /**
   * pic_start_page is 0x252. The four pic_upload_cover_ entries follow at 0x253 to 0x256, with
   * err_1 to err_3 ordered by digit before _right.
   */
  public static final int pic_start_page=0x7f0e0252;
  public static final int pic_upload_cover_err_1=0x7f0e0253;
  public static final int pic_upload_cover_err_2=0x7f0e0254;
  public static final int pic_upload_cover_err_3=0x7f0e0255;
  public static final int pic_upload_cover_right=0x7f0e0256;
  public static final int pic_wallet=0x7f0e0257;
  public static final int pic_wallet_2=0x7f0e0258;
  public static final int pic_welcome=0x7f0e0259;
  /**
   * redenvelopes (0x25a) and sea (0x25b) are further bare names placed only by spelling, between
   * the pic_ block and simple_gift_bg_.
   */
  public static final int redenvelopes=0x7f0e025a;
  public static final int sea=0x7f0e025b;
  /**
   * simple_gift_bg_ takes the suffixes 00, 02, 03, 04 and 05 at 0x25c through 0x260. No _01 field
   * exists, so the suffix number does not equal the offset from _00 past the first entry: _02 is
   * only one step after _00.
   */
  public static final int simple_gift_bg_00=0x7f0e025c;
  public static final int simple_gift_bg_02=0x7f0e025d;
  public static final int simple_gift_bg_03=0x7f0e025e;
  public static final int simple_gift_bg_04=0x7f0e025f;
  public static final int simple_gift_bg_05=0x7f0e0260;
  /**
   * The two spinner_48_ fields are 0x261 and 0x262. inner comes before outer because "i" < "o".
   */
  public static final int spinner_48_inner_holo=0x7f0e0261;
  public static final int spinner_48_outer_holo=0x7f0e0262;
  /**
   * tabel_ holds ten fields, 0x263 to 0x26c. charm1 to charm5 come first, then wealth1 to wealth5,
   * so within each five the value minus the first value of that five equals the digit minus 1.
   */
  public static final int tabel_charm1=0x7f0e0263;
  public static final int tabel_charm2=0x7f0e0264;
  public static final int tabel_charm3=0x7f0e0265;
  public static final int tabel_charm4=0x7f0e0266;
  public static final int tabel_charm5=0x7f0e0267;
  /**
   * tabel_wealth1 is 0x268 = 0x263 + 5, exactly five entries after tabel_charm1, because the five
   * charm names all sort before "w".
   */
  public static final int tabel_wealth1=0x7f0e0268;
  public static final int tabel_wealth2=0x7f0e0269;
  public static final int tabel_wealth3=0x7f0e026a;
  public static final int tabel_wealth4=0x7f0e026b;
  public static final int tabel_wealth5=0x7f0e026c;
  public static final int threeglasses=0x7f0e026d;
  public static final int toast_error=0x7f0e026e;
  public static final int toast_success=0x7f0e026f;
  /**
   * wealth2 (0x270) and wealth3 (0x271) are bare names with no wealth1, matching the charm2 and
   * charm3 pattern near the top, and they sort after threeglasses and the two toast_ fields.
   */
  public static final int wealth2=0x7f0e0270;
  public static final int wealth3=0x7f0e0271;
  /**
   * yuanbaoyu is the last field at 0x272, entry 626, so the class holds 626 + 1 = 627 constants. A
   * new field added here needs a value not already used, such as the next unused low half.
   */
  public static final int yuanbaoyu=0x7f0e0272;

  /**
   * A private, empty constructor is the only constructor, so no instance can be created from
   * outside this class. Together with final, this leaves static field access as the only way to
   * use the class.
   */
  private R$mipmap() {}
}
