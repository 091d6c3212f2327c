/*
 * Holds one public static final int per name, declared in character order of the names, with
 * values that rise strictly from 2131623937 to 2131624561, so no two names share a value. Each
 * value is a constant expression, so Java copies it into every class that reads it when that class
 * is compiled, and nothing here is computed at run time. The final class with a private
 * constructor serves only as a namespace for these constants.
 */
package com.galravan.kaco.message;

/**
 * Because every field is a compile-time constant, changing a value here reaches only classes
 * compiled afterwards; a class built earlier keeps the old number copied into its own bytecode, so
 * readers and this class must be rebuilt together.
 */
public final class R$mipmap {
  /**
   * The six anim_voice entries run without a gap from 2131623937 to 2131623942, so within this
   * group anim_voice_mine_1 + 2 equals anim_voice_mine_3 and anim_voice_mine_3 + 1 equals
   * anim_voice_other_1; code that steps through them by arithmetic depends on that contiguity
   * being kept.
   */
  public static final int anim_voice_mine_1 = 2131623937;

  public static final int anim_voice_mine_2 = 2131623938;

  public static final int anim_voice_mine_3 = 2131623939;

  public static final int anim_voice_other_1 = 2131623940;

  public static final int anim_voice_other_2 = 2131623941;

  public static final int anim_voice_other_3 = 2131623942;

  /**
   * The values jump here from 2131623942 to 2131623945, skipping two numbers, so the sequence is
   * unique and ascending but not dense; adding one to the last value of a group does not give the
   * first value of the next.
   */
  public static final int bg_red_packet_award = 2131623945;

  public static final int bg_top_dialog = 2131623946;

  public static final int bg_video_toolbar = 2131623948;

  /**
   * The three button_circle entries are consecutive, 2131623949 to 2131623951, and sort by the
   * word after the shared prefix: facebook, then google, then phone.
   */
  public static final int button_circle_facebook_normal = 2131623949;

  public static final int button_circle_google_normal = 2131623950;

  public static final int button_circle_phone_normal = 2131623951;

  /**
   * Names sort by character code, so charm2 (2131623952) and charm3 (2131623953) come before
   * charm_wealth1 (2131623954): the digits '2' and '3' are below '_' in ASCII.
   */
  public static final int charm2 = 2131623952;

  public static final int charm3 = 2131623953;

  public static final int charm_wealth1 = 2131623954;

  /**
   * ic_launcher (2131623959) and ic_round_launcher (2131623961) are two apart, so their difference
   * is not a fixed step of one.
   */
  public static final int ic_launcher = 2131623959;

  public static final int ic_round_launcher = 2131623961;

  /**
   * The icon_ group starts here at 2131623966 and ends with icon_voice_msg_sel at 2131624142, a
   * span of 177 numbers holding only 101 names, so most neighbours within the group are not one
   * apart.
   */
  public static final int icon_add = 2131623966;

  public static final int icon_arrow_down = 2131623969;

  public static final int icon_arrow_msg_setting = 2131623970;

  public static final int icon_arrow_right_gray = 2131623971;

  public static final int icon_arrow_right_yellow = 2131623972;

  public static final int icon_arrow_up = 2131623973;

  public static final int icon_back_black_01 = 2131623974;

  public static final int icon_back_white_01 = 2131623975;

  public static final int icon_back_white_02 = 2131623976;

  public static final int icon_call_beauty_setting = 2131623979;

  public static final int icon_callcard = 2131623983;

  public static final int icon_camera_modify_avatar = 2131623986;

  public static final int icon_camera_normal = 2131623987;

  public static final int icon_chat = 2131623990;

  /**
   * The normal and selected variants sit next to each other, 2131623992 then 2131623993, because
   * "normal" sorts before "selected".
   */
  public static final int icon_chat_voice_normal = 2131623992;

  public static final int icon_chat_voice_selected = 2131623993;

  /**
   * The seven close icons, from icon_close_black_01 to icon_close_white_03, take every value from
   * 2131623994 to 2131624000 with no gap, ordered by colour word and then by suffix digit.
   */
  public static final int icon_close_black_01 = 2131623994;

  public static final int icon_close_grey_01 = 2131623995;

  public static final int icon_close_grey_03 = 2131623996;

  public static final int icon_close_round_01 = 2131623997;

  public static final int icon_close_white_01 = 2131623998;

  public static final int icon_close_white_02 = 2131623999;

  public static final int icon_close_white_03 = 2131624000;

  public static final int icon_coin_gold = 2131624002;

  /**
   * icon_diamond (2131624003) comes before icon_diamond_middle and icon_diamond_small because a
   * name that is a prefix of another sorts first; the three values are consecutive.
   */
  public static final int icon_diamond = 2131624003;

  public static final int icon_diamond_middle = 2131624004;

  public static final int icon_diamond_small = 2131624005;

  public static final int icon_dropmenu = 2131624010;

  /**
   * From icon_emoji at 2131624014 to icon_female_selected at 2131624026 the thirteen names take
   * thirteen consecutive values, the longest unbroken run in the icon_ group.
   */
  public static final int icon_emoji = 2131624014;

  public static final int icon_emoji_animation = 2131624015;

  public static final int icon_emoji_delete = 2131624016;

  public static final int icon_emoji_normal = 2131624017;

  public static final int icon_emoji_sel = 2131624018;

  public static final int icon_empty_effect = 2131624019;

  public static final int icon_enter = 2131624020;

  public static final int icon_eyes_close = 2131624021;

  public static final int icon_eyes_open = 2131624022;

  public static final int icon_facebook = 2131624023;

  /**
   * Each _selected value here is its base value plus one: icon_facebook 2131624023 gives
   * 2131624024, and icon_female_normal 2131624025 gives icon_female_selected 2131624026.
   */
  public static final int icon_facebook_selected = 2131624024;

  public static final int icon_female_normal = 2131624025;

  public static final int icon_female_selected = 2131624026;

  public static final int icon_forward_grey_02 = 2131624030;

  public static final int icon_gift = 2131624031;

  public static final int icon_gift_locked = 2131624033;

  /**
   * The google pair follows the same plus-one rule: 2131624034 and 2131624035.
   */
  public static final int icon_google = 2131624034;

  public static final int icon_google_selected = 2131624035;

  public static final int icon_greeting_enter = 2131624037;

  public static final int icon_help_grey_01 = 2131624040;

  public static final int icon_hot_invite = 2131624042;

  public static final int icon_invite = 2131624046;

  public static final int icon_invite_small = 2131624047;

  public static final int icon_language_chose = 2131624048;

  public static final int icon_live_follow = 2131624053;

  public static final int icon_live_followed = 2131624054;

  /**
   * The male pair repeats the normal/selected plus-one pattern at 2131624057 and 2131624058.
   */
  public static final int icon_male_normal = 2131624057;

  public static final int icon_male_selected = 2131624058;

  public static final int icon_message_comment = 2131624069;

  public static final int icon_message_guide_video = 2131624070;

  public static final int icon_message_interactive_list = 2131624071;

  public static final int icon_message_praise = 2131624073;

  /**
   * Each unavailable variant is one above its base: icon_message_send 2131624075 gives 2131624076,
   * and icon_message_translate 2131624078 gives 2131624079.
   */
  public static final int icon_message_send = 2131624075;

  public static final int icon_message_send_unavailable = 2131624076;

  public static final int icon_message_system = 2131624077;

  public static final int icon_message_translate = 2131624078;

  public static final int icon_message_translate_unavailable = 2131624079;

  public static final int icon_more_black_01 = 2131624082;

  /**
   * icon_more_black_01 (2131624082) sorts before icon_more_black_h (2131624083) because the digit
   * '0' is below the letter 'h'.
   */
  public static final int icon_more_black_h = 2131624083;

  public static final int icon_more_grey_01 = 2131624084;

  public static final int icon_msg_invite_mine = 2131624086;

  public static final int icon_msg_video_invite = 2131624087;

  public static final int icon_msg_voice_invite = 2131624088;

  public static final int icon_no_real_call = 2131624092;

  /**
   * The plus-one pattern fails here: icon_phone_login sorts between icon_phone (2131624095) and
   * icon_phone_selected (2131624097), since after the shared prefix the shorter name comes first
   * and 'l' is below 's', so the selected value is two above the base.
   */
  public static final int icon_phone = 2131624095;

  public static final int icon_phone_login = 2131624096;

  public static final int icon_phone_selected = 2131624097;

  public static final int icon_phone_voice = 2131624098;

  public static final int icon_pic = 2131624100;

  public static final int icon_picture_select = 2131624101;

  public static final int icon_popup_close = 2131624102;

  public static final int icon_red_packet_small = 2131624108;

  /**
   * The four star entries are consecutive, 2131624113 to 2131624116, so each follow/followed and
   * hide/show pair differs by one.
   */
  public static final int icon_star_follow = 2131624113;

  public static final int icon_star_followed = 2131624114;

  public static final int icon_star_hide = 2131624115;

  public static final int icon_star_show = 2131624116;

  /**
   * icon_switch_closed and icon_switch_opened are adjacent at 2131624119 and 2131624120, in name
   * order.
   */
  public static final int icon_switch_closed = 2131624119;

  public static final int icon_switch_opened = 2131624120;

  public static final int icon_test_frame = 2131624121;

  public static final int icon_triangle_bottom = 2131624123;

  public static final int icon_user_profile_delete = 2131624125;

  /**
   * icon_video (2131624126) and the three icon_video_call names (2131624127 to 2131624129) are
   * consecutive, while icon_video_match jumps to 2131624132.
   */
  public static final int icon_video = 2131624126;

  public static final int icon_video_call = 2131624127;

  public static final int icon_video_call_mine = 2131624128;

  public static final int icon_video_call_other = 2131624129;

  public static final int icon_video_match = 2131624132;

  /**
   * Within these video playback names only the two play entries are adjacent: pause_small is
   * 2131624133, play_big 2131624136 and play_small 2131624137.
   */
  public static final int icon_video_pause_small = 2131624133;

  public static final int icon_video_play_big = 2131624136;

  public static final int icon_video_play_small = 2131624137;

  public static final int icon_voice_close = 2131624138;

  public static final int icon_voice_floating = 2131624139;

  public static final int icon_voice_msg = 2131624141;

  public static final int icon_voice_msg_sel = 2131624142;

  /**
   * label_discount, label_female and label_male run 2131624144 to 2131624146, and
   * label_status_live skips to 2131624148.
   */
  public static final int label_discount = 2131624144;

  public static final int label_female = 2131624145;

  public static final int label_male = 2131624146;

  public static final int label_status_live = 2131624148;

  /**
   * The lib_region_flag entries fill every value from 2131624149 to 2131624400, 252 names in a
   * row, so a flag's value equals the first value plus its index in the sorted list; the index is
   * not derived from the two-letter suffix, because absent suffixes leave no hole: ag is
   * 2131624153 and the next name, ai, is 2131624154.
   */
  public static final int lib_region_flag_ac = 2131624149;

  public static final int lib_region_flag_ad = 2131624150;

  public static final int lib_region_flag_ae = 2131624151;

  public static final int lib_region_flag_af = 2131624152;

  public static final int lib_region_flag_ag = 2131624153;

  public static final int lib_region_flag_ai = 2131624154;

  public static final int lib_region_flag_al = 2131624155;

  public static final int lib_region_flag_am = 2131624156;

  public static final int lib_region_flag_ao = 2131624157;

  public static final int lib_region_flag_aq = 2131624158;

  public static final int lib_region_flag_ar = 2131624159;

  public static final int lib_region_flag_as = 2131624160;

  public static final int lib_region_flag_at = 2131624161;

  public static final int lib_region_flag_au = 2131624162;

  public static final int lib_region_flag_aw = 2131624163;

  public static final int lib_region_flag_ax = 2131624164;

  public static final int lib_region_flag_az = 2131624165;

  public static final int lib_region_flag_ba = 2131624166;

  public static final int lib_region_flag_bb = 2131624167;

  public static final int lib_region_flag_bd = 2131624168;

  public static final int lib_region_flag_be = 2131624169;

  public static final int lib_region_flag_bf = 2131624170;

  public static final int lib_region_flag_bg = 2131624171;

  public static final int lib_region_flag_bh = 2131624172;

  public static final int lib_region_flag_bi = 2131624173;

  public static final int lib_region_flag_bj = 2131624174;

  public static final int lib_region_flag_bl = 2131624175;

  public static final int lib_region_flag_bm = 2131624176;

  public static final int lib_region_flag_bn = 2131624177;

  public static final int lib_region_flag_bo = 2131624178;

  public static final int lib_region_flag_bq = 2131624179;

  public static final int lib_region_flag_br = 2131624180;

  public static final int lib_region_flag_bs = 2131624181;

  public static final int lib_region_flag_bt = 2131624182;

  public static final int lib_region_flag_bw = 2131624183;

  public static final int lib_region_flag_by = 2131624184;

  public static final int lib_region_flag_bz = 2131624185;

  public static final int lib_region_flag_ca = 2131624186;

  public static final int lib_region_flag_cc = 2131624187;

  public static final int lib_region_flag_cd = 2131624188;

  public static final int lib_region_flag_cf = 2131624189;

  public static final int lib_region_flag_cg = 2131624190;

  public static final int lib_region_flag_ch = 2131624191;

  public static final int lib_region_flag_ci = 2131624192;

  public static final int lib_region_flag_ck = 2131624193;

  public static final int lib_region_flag_cl = 2131624194;

  public static final int lib_region_flag_cm = 2131624195;

  public static final int lib_region_flag_cn = 2131624196;

  public static final int lib_region_flag_co = 2131624197;

  public static final int lib_region_flag_cr = 2131624198;

  public static final int lib_region_flag_cu = 2131624199;

  public static final int lib_region_flag_cv = 2131624200;

  public static final int lib_region_flag_cw = 2131624201;

  public static final int lib_region_flag_cx = 2131624202;

  public static final int lib_region_flag_cy = 2131624203;

  public static final int lib_region_flag_cz = 2131624204;

  /**
   * Across a first-letter change the run stays unbroken: lib_region_flag_cz at 2131624204 is
   * followed directly by lib_region_flag_de at 2131624205.
   */
  public static final int lib_region_flag_de = 2131624205;

  public static final int lib_region_flag_dj = 2131624206;

  public static final int lib_region_flag_dk = 2131624207;

  public static final int lib_region_flag_dm = 2131624208;

  public static final int lib_region_flag_do = 2131624209;

  public static final int lib_region_flag_dz = 2131624210;

  public static final int lib_region_flag_ec = 2131624211;

  public static final int lib_region_flag_ee = 2131624212;

  public static final int lib_region_flag_eg = 2131624213;

  public static final int lib_region_flag_eh = 2131624214;

  public static final int lib_region_flag_er = 2131624215;

  public static final int lib_region_flag_es = 2131624216;

  public static final int lib_region_flag_et = 2131624217;

  public static final int lib_region_flag_fi = 2131624218;

  public static final int lib_region_flag_fj = 2131624219;

  public static final int lib_region_flag_fk = 2131624220;

  public static final int lib_region_flag_fm = 2131624221;

  public static final int lib_region_flag_fo = 2131624222;

  public static final int lib_region_flag_fr = 2131624223;

  public static final int lib_region_flag_ga = 2131624224;

  public static final int lib_region_flag_gb = 2131624225;

  public static final int lib_region_flag_gd = 2131624226;

  public static final int lib_region_flag_ge = 2131624227;

  public static final int lib_region_flag_gf = 2131624228;

  public static final int lib_region_flag_gg = 2131624229;

  public static final int lib_region_flag_gh = 2131624230;

  public static final int lib_region_flag_gi = 2131624231;

  public static final int lib_region_flag_gl = 2131624232;

  public static final int lib_region_flag_gm = 2131624233;

  public static final int lib_region_flag_gn = 2131624234;

  public static final int lib_region_flag_gp = 2131624235;

  public static final int lib_region_flag_gq = 2131624236;

  public static final int lib_region_flag_gr = 2131624237;

  public static final int lib_region_flag_gs = 2131624238;

  public static final int lib_region_flag_gt = 2131624239;

  public static final int lib_region_flag_gu = 2131624240;

  public static final int lib_region_flag_gw = 2131624241;

  public static final int lib_region_flag_gy = 2131624242;

  public static final int lib_region_flag_hk = 2131624243;

  public static final int lib_region_flag_hm = 2131624244;

  public static final int lib_region_flag_hn = 2131624245;

  public static final int lib_region_flag_hr = 2131624246;

  public static final int lib_region_flag_ht = 2131624247;

  public static final int lib_region_flag_hu = 2131624248;

  public static final int lib_region_flag_id = 2131624249;

  public static final int lib_region_flag_ie = 2131624250;

  public static final int lib_region_flag_il = 2131624251;

  public static final int lib_region_flag_im = 2131624252;

  public static final int lib_region_flag_in = 2131624253;

  public static final int lib_region_flag_io = 2131624254;

  public static final int lib_region_flag_iq = 2131624255;

  public static final int lib_region_flag_ir = 2131624256;

  public static final int lib_region_flag_is = 2131624257;

  public static final int lib_region_flag_it = 2131624258;

  public static final int lib_region_flag_je = 2131624259;

  public static final int lib_region_flag_jm = 2131624260;

  public static final int lib_region_flag_jo = 2131624261;

  public static final int lib_region_flag_jp = 2131624262;

  public static final int lib_region_flag_ke = 2131624263;

  public static final int lib_region_flag_kg = 2131624264;

  public static final int lib_region_flag_kh = 2131624265;

  public static final int lib_region_flag_ki = 2131624266;

  public static final int lib_region_flag_km = 2131624267;

  public static final int lib_region_flag_kn = 2131624268;

  public static final int lib_region_flag_kp = 2131624269;

  public static final int lib_region_flag_kr = 2131624270;

  public static final int lib_region_flag_kw = 2131624271;

  public static final int lib_region_flag_ky = 2131624272;

  public static final int lib_region_flag_kz = 2131624273;

  public static final int lib_region_flag_la = 2131624274;

  public static final int lib_region_flag_lb = 2131624275;

  public static final int lib_region_flag_lc = 2131624276;

  public static final int lib_region_flag_li = 2131624277;

  public static final int lib_region_flag_lk = 2131624278;

  public static final int lib_region_flag_lr = 2131624279;

  public static final int lib_region_flag_ls = 2131624280;

  public static final int lib_region_flag_lt = 2131624281;

  public static final int lib_region_flag_lu = 2131624282;

  public static final int lib_region_flag_lv = 2131624283;

  public static final int lib_region_flag_ly = 2131624284;

  public static final int lib_region_flag_ma = 2131624285;

  public static final int lib_region_flag_mc = 2131624286;

  public static final int lib_region_flag_md = 2131624287;

  public static final int lib_region_flag_me = 2131624288;

  public static final int lib_region_flag_mf = 2131624289;

  public static final int lib_region_flag_mg = 2131624290;

  public static final int lib_region_flag_mh = 2131624291;

  public static final int lib_region_flag_mk = 2131624292;

  public static final int lib_region_flag_ml = 2131624293;

  public static final int lib_region_flag_mm = 2131624294;

  public static final int lib_region_flag_mn = 2131624295;

  public static final int lib_region_flag_mo = 2131624296;

  public static final int lib_region_flag_mp = 2131624297;

  public static final int lib_region_flag_mq = 2131624298;

  public static final int lib_region_flag_mr = 2131624299;

  public static final int lib_region_flag_ms = 2131624300;

  public static final int lib_region_flag_mt = 2131624301;

  public static final int lib_region_flag_mu = 2131624302;

  public static final int lib_region_flag_mv = 2131624303;

  public static final int lib_region_flag_mw = 2131624304;

  public static final int lib_region_flag_mx = 2131624305;

  public static final int lib_region_flag_my = 2131624306;

  public static final int lib_region_flag_mz = 2131624307;

  public static final int lib_region_flag_na = 2131624308;

  public static final int lib_region_flag_nc = 2131624309;

  public static final int lib_region_flag_ne = 2131624310;

  public static final int lib_region_flag_nf = 2131624311;

  public static final int lib_region_flag_ng = 2131624312;

  public static final int lib_region_flag_ni = 2131624313;

  public static final int lib_region_flag_nl = 2131624314;

  public static final int lib_region_flag_no = 2131624315;

  public static final int lib_region_flag_np = 2131624316;

  public static final int lib_region_flag_nr = 2131624317;

  public static final int lib_region_flag_nu = 2131624318;

  public static final int lib_region_flag_nz = 2131624319;

  public static final int lib_region_flag_om = 2131624320;

  public static final int lib_region_flag_pa = 2131624321;

  public static final int lib_region_flag_pe = 2131624322;

  public static final int lib_region_flag_pf = 2131624323;

  public static final int lib_region_flag_pg = 2131624324;

  public static final int lib_region_flag_ph = 2131624325;

  public static final int lib_region_flag_pk = 2131624326;

  public static final int lib_region_flag_pl = 2131624327;

  public static final int lib_region_flag_pm = 2131624328;

  public static final int lib_region_flag_pn = 2131624329;

  public static final int lib_region_flag_pr = 2131624330;

  public static final int lib_region_flag_ps = 2131624331;

  public static final int lib_region_flag_pt = 2131624332;

  public static final int lib_region_flag_pw = 2131624333;

  public static final int lib_region_flag_py = 2131624334;

  public static final int lib_region_flag_qa = 2131624335;

  public static final int lib_region_flag_re = 2131624336;

  public static final int lib_region_flag_ro = 2131624337;

  public static final int lib_region_flag_rs = 2131624338;

  public static final int lib_region_flag_ru = 2131624339;

  public static final int lib_region_flag_rw = 2131624340;

  public static final int lib_region_flag_sa = 2131624341;

  public static final int lib_region_flag_sb = 2131624342;

  public static final int lib_region_flag_sc = 2131624343;

  public static final int lib_region_flag_sd = 2131624344;

  public static final int lib_region_flag_se = 2131624345;

  public static final int lib_region_flag_sg = 2131624346;

  public static final int lib_region_flag_sh = 2131624347;

  public static final int lib_region_flag_si = 2131624348;

  public static final int lib_region_flag_sj = 2131624349;

  public static final int lib_region_flag_sk = 2131624350;

  public static final int lib_region_flag_sl = 2131624351;

  public static final int lib_region_flag_sm = 2131624352;

  public static final int lib_region_flag_sn = 2131624353;

  public static final int lib_region_flag_so = 2131624354;

  public static final int lib_region_flag_sr = 2131624355;

  public static final int lib_region_flag_ss = 2131624356;

  public static final int lib_region_flag_st = 2131624357;

  public static final int lib_region_flag_sv = 2131624358;

  public static final int lib_region_flag_sx = 2131624359;

  public static final int lib_region_flag_sy = 2131624360;

  public static final int lib_region_flag_sz = 2131624361;

  public static final int lib_region_flag_ta = 2131624362;

  public static final int lib_region_flag_tc = 2131624363;

  public static final int lib_region_flag_td = 2131624364;

  public static final int lib_region_flag_tf = 2131624365;

  public static final int lib_region_flag_tg = 2131624366;

  public static final int lib_region_flag_th = 2131624367;

  public static final int lib_region_flag_tj = 2131624368;

  public static final int lib_region_flag_tk = 2131624369;

  public static final int lib_region_flag_tl = 2131624370;

  public static final int lib_region_flag_tm = 2131624371;

  public static final int lib_region_flag_tn = 2131624372;

  public static final int lib_region_flag_to = 2131624373;

  public static final int lib_region_flag_tr = 2131624374;

  /**
   * lib_region_flag_transparent sits inside the flag run at 2131624375, between tr (2131624374)
   * and tt (2131624376), because "tr" is its prefix and 'r' is below 't'; any walk over the flag
   * range by value therefore reaches it too.
   */
  public static final int lib_region_flag_transparent = 2131624375;

  public static final int lib_region_flag_tt = 2131624376;

  public static final int lib_region_flag_tv = 2131624377;

  public static final int lib_region_flag_tw = 2131624378;

  public static final int lib_region_flag_tz = 2131624379;

  public static final int lib_region_flag_ua = 2131624380;

  public static final int lib_region_flag_ug = 2131624381;

  public static final int lib_region_flag_um = 2131624382;

  public static final int lib_region_flag_us = 2131624383;

  public static final int lib_region_flag_uy = 2131624384;

  public static final int lib_region_flag_uz = 2131624385;

  public static final int lib_region_flag_va = 2131624386;

  public static final int lib_region_flag_vc = 2131624387;

  public static final int lib_region_flag_ve = 2131624388;

  public static final int lib_region_flag_vg = 2131624389;

  public static final int lib_region_flag_vi = 2131624390;

  public static final int lib_region_flag_vn = 2131624391;

  public static final int lib_region_flag_vu = 2131624392;

  public static final int lib_region_flag_wf = 2131624393;

  public static final int lib_region_flag_ws = 2131624394;

  public static final int lib_region_flag_xk = 2131624395;

  public static final int lib_region_flag_ye = 2131624396;

  public static final int lib_region_flag_yt = 2131624397;

  public static final int lib_region_flag_za = 2131624398;

  public static final int lib_region_flag_zm = 2131624399;

  /**
   * The flag run ends at 2131624400, and the next name, lm_common_icon_back_white_100, jumps to
   * 2131624484, leaving 83 numbers between them unused in this class.
   */
  public static final int lib_region_flag_zw = 2131624400;

  public static final int lm_common_icon_back_white_100 = 2131624484;

  public static final int logo_placeholder_medium_gift = 2131624485;

  /**
   * msg_loading and msg_send_failure are adjacent at 2131624487 and 2131624488.
   */
  public static final int msg_loading = 2131624487;

  public static final int msg_send_failure = 2131624488;

  /**
   * The three pic_authority entries run 2131624491 to 2131624493 in name order: camera, location,
   * microphone.
   */
  public static final int pic_authority_camera = 2131624491;

  public static final int pic_authority_location = 2131624492;

  public static final int pic_authority_microphone = 2131624493;

  public static final int pic_get_diamonds = 2131624497;

  public static final int pic_kaco = 2131624504;

  public static final int pic_like_effect = 2131624509;

  public static final int pic_limited_bg = 2131624510;

  public static final int pic_meteor = 2131624516;

  public static final int pic_nocontent = 2131624517;

  public static final int pic_nointernet = 2131624518;

  public static final int pic_place_holder_rect = 2131624519;

  public static final int pic_place_holder_square = 2131624520;

  public static final int pic_popup_first_recharge = 2131624521;

  public static final int pic_start_page = 2131624530;

  /**
   * The three err entries take 2131624531 to 2131624533 by their digit, and pic_upload_cover_right
   * follows at 2131624534 because "err_" sorts before "right".
   */
  public static final int pic_upload_cover_err_1 = 2131624531;

  public static final int pic_upload_cover_err_2 = 2131624532;

  public static final int pic_upload_cover_err_3 = 2131624533;

  public static final int pic_upload_cover_right = 2131624534;

  public static final int pic_welcome = 2131624537;

  /**
   * Values follow declaration order, not the digits in names: simple_gift_bg_00 is 2131624540 and
   * simple_gift_bg_02 is 2131624541, one apart, although no _01 name exists.
   */
  public static final int simple_gift_bg_00 = 2131624540;

  public static final int simple_gift_bg_02 = 2131624541;

  public static final int simple_gift_bg_03 = 2131624542;

  public static final int simple_gift_bg_04 = 2131624543;

  public static final int simple_gift_bg_05 = 2131624544;

  /**
   * The two spinner entries, inner then outer, take 2131624545 and 2131624546.
   */
  public static final int spinner_48_inner_holo = 2131624545;

  public static final int spinner_48_outer_holo = 2131624546;

  /**
   * The ten tabel entries are consecutive from 2131624547, so tabel_charm1 + (n - 1) gives
   * tabel_charmN for n from 1 to 5, and tabel_wealth1 equals tabel_charm5 + 1, that is 2131624552.
   */
  public static final int tabel_charm1 = 2131624547;

  public static final int tabel_charm2 = 2131624548;

  public static final int tabel_charm3 = 2131624549;

  public static final int tabel_charm4 = 2131624550;

  public static final int tabel_charm5 = 2131624551;

  public static final int tabel_wealth1 = 2131624552;

  public static final int tabel_wealth2 = 2131624553;

  public static final int tabel_wealth3 = 2131624554;

  public static final int tabel_wealth4 = 2131624555;

  public static final int tabel_wealth5 = 2131624556;

  /**
   * toast_error (2131624558) and toast_success (2131624559) are adjacent, with 2131624557 unused
   * after tabel_wealth5.
   */
  public static final int toast_error = 2131624558;

  public static final int toast_success = 2131624559;

  /**
   * wealth2 and wealth3 sort last of all names and so hold the two highest values, 2131624560 and
   * 2131624561.
   */
  public static final int wealth2 = 2131624560;

  public static final int wealth3 = 2131624561;

  /**
   * Being private and empty, the constructor keeps any instance from being made; all access goes
   * through the static fields, as in R$mipmap.icon_add yielding 2131623966.
   */
  private R$mipmap() {}
}
