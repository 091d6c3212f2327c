/*
 * Android resource identifiers for the app's mipmap resources, kept as named int constants so code
 * can refer to an asset by name instead of by number. The class holds only data: 492 public static
 * final int fields and a private constructor, with no methods and no mutable state, so there is no
 * call order to respect. Field names sort alphabetically and their values rise in the same order.
 * Some neighbours have gaps between them, while other stretches are unbroken runs, such as the
 * region-flag block and the lm_beauty block. Each field is a compile-time constant, so classes
 * that read one carry the number itself rather than a link back to this field.
 */
package com.galravan.kaco.agora;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; every member is reached statically, as R$mipmap.icon_add. Removing or renaming a
 * field breaks every source file that names it at the next compile. Java copies each constant's
 * value into the class that uses it. After a value here changes, any class compiled against the
 * old value keeps the old number until it is recompiled.
 */
public final class R$mipmap {
    /**
     * The first and smallest value in the table is 2131623943. Every later field is larger, so
     * ordering by value gives the same order as ordering by name. An int of this form is what
     * Android resource lookups such as Resources.getDrawable or ImageView.setImageResource take as
     * their argument.
     */
    public static final int arale = 2131623943;
    /**
     * Only neighbours in an unbroken run differ by one. arale is 2131623943 and beer is
     * 2131623944, but the next field, bg_top_dialog, is 2131623946, and no field here holds
     * 2131623945. Reaching a resource by adding an offset to another constant can land on a number
     * that has no field in this table.
     */
    public static final int beer = 2131623944;
    public static final int bg_top_dialog= 2131623946;
    public static final int bg_video_toolbar= 2131623948;
    /**
     * The three button_circle_ fields are one apart, from 2131623949 to 2131623951. Only a _normal
     * name appears for each of them, unlike pairs such as icon_facebook and icon_facebook_selected
     * further down.
     */
    public static final int button_circle_facebook_normal = 2131623949;
    public static final int button_circle_google_normal = 2131623950;
    public static final int button_circle_phone_normal = 2131623951;
    /**
     * charm2 and charm3 are separate fields from tabel_charm2 and tabel_charm3 further down, and
     * they hold different values: 2131623952 against 2131624548 for the first pair. Swapping one
     * name for the other therefore points at a different resource.
     */
    public static final int charm2= 2131623952;
    public static final int charm3= 2131623953;
    public static final int charm_wealth1 = 2131623954;
    public static final int emo = 2131623956;
    /**
     * ic_launcher (2131623959) and ic_round_launcher (2131623961) sort ahead of every icon_ field
     * because the underscore after ic sorts before the letter o. That is why they sit apart from
     * the icon_ block.
     */
    public static final int ic_launcher= 2131623959;
    public static final int ic_round_launcher = 2131623961;
    /**
     * This starts the icon_ block, which runs to icon_voice_floating at 2131624139. Different
     * states of one image are separate fields. Code that switches a look, for example between
     * icon_eyes_open and icon_eyes_close, must choose between two constants itself, because
     * nothing in this class links a pair.
     */
    public static final int icon_add= 2131623966;
    public static final int icon_arrow_down= 2131623969;
    public static final int icon_arrow_msg_setting= 2131623970;
    public static final int icon_arrow_up= 2131623973;
    public static final int icon_back_black_01= 2131623974;
    public static final int icon_back_white_01= 2131623975;
    public static final int icon_back_white_02= 2131623976;
    /**
     * The two icon_brauty_ fields keep that spelling, and references must use it exactly. Changing
     * the spelling here alone would leave every existing reference failing to compile.
     */
    public static final int icon_brauty_reset= 2131623977;
    public static final int icon_brauty_save= 2131623978;
    public static final int icon_call_beauty_setting = 2131623979;
    public static final int icon_call_more= 2131623982;
    public static final int icon_callcard = 2131623983;
    public static final int icon_camera_modify_avatar= 2131623986;
    public static final int icon_camera_normal= 2131623987;
    public static final int icon_chat= 2131623990;
    /**
     * icon_chat_voice_normal and icon_chat_voice_selected are one apart (2131623992 and
     * 2131623993) only because their names sort next to each other. icon_female_normal and
     * icon_female_selected (2131624025 and 2131624026) are adjacent for the same reason. A new
     * name sorting between two such fields would separate them.
     */
    public static final int icon_chat_voice_normal= 2131623992;
    public static final int icon_chat_voice_selected= 2131623993;
    /**
     * The close icons from icon_close_black_01 to icon_close_white_03 fill 2131623994 to
     * 2131624000 without a gap. The grey set has _01 and _03 but no _02 field, so the suffix
     * numbers are not positions.
     */
    public static final int icon_close_black_01= 2131623994;
    public static final int icon_close_grey_01= 2131623995;
    public static final int icon_close_grey_03= 2131623996;
    public static final int icon_close_round_01= 2131623997;
    public static final int icon_close_white_01= 2131623998;
    public static final int icon_close_white_02= 2131623999;
    public static final int icon_close_white_03= 2131624000;
    /**
     * icon_diamond, icon_diamond_middle and icon_diamond_small are three separate constants, from
     * 2131624003 to 2131624005. A size is chosen by picking the field, since no parameter or
     * mapping here selects one.
     */
    public static final int icon_coin_gold= 2131624002;
    public static final int icon_diamond= 2131624003;
    public static final int icon_diamond_middle= 2131624004;
    public static final int icon_diamond_small= 2131624005;
    public static final int icon_dropmenu= 2131624010;
    public static final int icon_emoji= 2131624014;
    public static final int icon_emoji_animation= 2131624015;
    public static final int icon_emoji_delete= 2131624016;
    public static final int icon_emoji_normal= 2131624017;
    public static final int icon_empty_effect = 2131624019;
    public static final int icon_enter= 2131624020;
    public static final int icon_eyes_close= 2131624021;
    public static final int icon_eyes_open= 2131624022;
    /**
     * icon_facebook and icon_google each come with a _selected field one higher. The phone entry
     * instead has icon_phone_login at 2131624096 and icon_phone_selected at 2131624097, so there
     * is no icon_phone name to pair by suffix.
     */
    public static final int icon_facebook= 2131624023;
    public static final int icon_facebook_selected= 2131624024;
    public static final int icon_female_normal= 2131624025;
    public static final int icon_female_selected= 2131624026;
    public static final int icon_forward_grey_02= 2131624030;
    public static final int icon_gift_locked= 2131624033;
    public static final int icon_google= 2131624034;
    public static final int icon_google_selected= 2131624035;
    /**
     * icon_hands_fee and icon_hands_fee_sel use a _sel suffix rather than _selected, as do
     * icon_quiet_sel and icon_switch_camera_sel. Code that forms a state pair must use the suffix
     * each name actually has.
     */
    public static final int icon_hands_fee= 2131624038;
    public static final int icon_hands_fee_sel= 2131624039;
    public static final int icon_help_grey_01= 2131624040;
    public static final int icon_hot_invite= 2131624042;
    public static final int icon_invite= 2131624046;
    public static final int icon_invite_small= 2131624047;
    public static final int icon_language_chose= 2131624048;
    public static final int icon_live_beauty= 2131624052;
    public static final int icon_live_follow= 2131624053;
    public static final int icon_live_followed= 2131624054;
    public static final int icon_live_narrow= 2131624055;
    public static final int icon_male_normal= 2131624057;
    public static final int icon_male_selected= 2131624058;
    public static final int icon_match_next= 2131624059;
    public static final int icon_message_interactive_list= 2131624071;
    public static final int icon_more_black_01= 2131624082;
    public static final int icon_more_black_h= 2131624083;
    public static final int icon_more_grey_01= 2131624084;
    public static final int icon_msg_invite_mine= 2131624086;
    public static final int icon_msg_video_invite= 2131624087;
    public static final int icon_msg_voice_invite= 2131624088;
    public static final int icon_no_real_call= 2131624092;
    public static final int icon_phone_login= 2131624096;
    public static final int icon_phone_selected= 2131624097;
    public static final int icon_picture_select= 2131624101;
    public static final int icon_popup_close= 2131624102;
    public static final int icon_quiet= 2131624104;
    public static final int icon_quiet_sel= 2131624105;
    public static final int icon_red_packet_small= 2131624108;
    public static final int icon_star_follow= 2131624113;
    public static final int icon_star_followed= 2131624114;
    public static final int icon_star_hide= 2131624115;
    public static final int icon_star_show= 2131624116;
    public static final int icon_switch_camera_normal= 2131624117;
    public static final int icon_switch_camera_sel = 2131624118;
    /**
     * icon_switch_closed and icon_switch_opened are adjacent values, 2131624119 and 2131624120,
     * named by state rather than by a _normal/_selected suffix.
     */
    public static final int icon_switch_closed= 2131624119;
    public static final int icon_switch_opened= 2131624120;
    public static final int icon_test_frame= 2131624121;
    public static final int icon_user_profile_delete= 2131624125;
    public static final int icon_video= 2131624126;
    public static final int icon_video_gift= 2131624131;
    public static final int icon_video_match= 2131624132;
    /**
     * icon_video_pause_small and icon_video_play_small both exist. Of the two play images, only
     * icon_video_play_big at 2131624136 has a _big form, with no pause_big field here.
     */
    public static final int icon_video_pause_small= 2131624133;
    public static final int icon_video_play_big= 2131624136;
    public static final int icon_video_play_small= 2131624137;
    public static final int icon_voice_close= 2131624138;
    public static final int icon_voice_floating= 2131624139;
    /**
     * The four label_ fields run 2131624144 to 2131624146, then jump to 2131624148 for
     * label_status_live, another gap with no field at the skipped value.
     */
    public static final int label_discount= 2131624144;
    public static final int label_female= 2131624145;
    public static final int label_male= 2131624146;
    public static final int label_status_live = 2131624148;
    /**
     * This starts the region-flag block: 252 fields from lib_region_flag_ac at 2131624149 to
     * lib_region_flag_zw at 2131624400 with no gaps, their suffixes in alphabetical order. Within
     * this block only, a flag's value equals lib_region_flag_ac plus its alphabetical position.
     * For example, lib_region_flag_ad is 2131624149 + 1 = 2131624150, and lib_region_flag_zw is
     * 2131624149 + 251.
     */
    public static final int lib_region_flag_ac= 2131624149;
    public static final int lib_region_flag_ad= 2131624150;
    public static final int lib_region_flag_ae= 2131624151;
    public static final int lib_region_flag_af= 2131624152;
    public static final int lib_region_flag_ag= 2131624153;
    public static final int lib_region_flag_ai= 2131624154;
    public static final int lib_region_flag_al= 2131624155;
    public static final int lib_region_flag_am= 2131624156;
    public static final int lib_region_flag_ao= 2131624157;
    public static final int lib_region_flag_aq= 2131624158;
    public static final int lib_region_flag_ar= 2131624159;
    public static final int lib_region_flag_as= 2131624160;
    public static final int lib_region_flag_at= 2131624161;
    public static final int lib_region_flag_au= 2131624162;
    public static final int lib_region_flag_aw= 2131624163;
    public static final int lib_region_flag_ax= 2131624164;
    public static final int lib_region_flag_az= 2131624165;
    public static final int lib_region_flag_ba= 2131624166;
    public static final int lib_region_flag_bb= 2131624167;
    public static final int lib_region_flag_bd= 2131624168;
    public static final int lib_region_flag_be= 2131624169;
    public static final int lib_region_flag_bf= 2131624170;
    public static final int lib_region_flag_bg= 2131624171;
    public static final int lib_region_flag_bh= 2131624172;
    public static final int lib_region_flag_bi= 2131624173;
    public static final int lib_region_flag_bj= 2131624174;
    public static final int lib_region_flag_bl= 2131624175;
    public static final int lib_region_flag_bm= 2131624176;
    public static final int lib_region_flag_bn= 2131624177;
    public static final int lib_region_flag_bo= 2131624178;
    public static final int lib_region_flag_bq= 2131624179;
    public static final int lib_region_flag_br= 2131624180;
    public static final int lib_region_flag_bs= 2131624181;
    public static final int lib_region_flag_bt= 2131624182;
    public static final int lib_region_flag_bw= 2131624183;
    public static final int lib_region_flag_by= 2131624184;
    public static final int lib_region_flag_bz= 2131624185;
    public static final int lib_region_flag_ca= 2131624186;
    public static final int lib_region_flag_cc= 2131624187;
    public static final int lib_region_flag_cd= 2131624188;
    public static final int lib_region_flag_cf= 2131624189;
    public static final int lib_region_flag_cg= 2131624190;
    public static final int lib_region_flag_ch= 2131624191;
    public static final int lib_region_flag_ci= 2131624192;
    public static final int lib_region_flag_ck= 2131624193;
    public static final int lib_region_flag_cl= 2131624194;
    public static final int lib_region_flag_cm= 2131624195;
    public static final int lib_region_flag_cn= 2131624196;
    public static final int lib_region_flag_co= 2131624197;
    public static final int lib_region_flag_cr= 2131624198;
    public static final int lib_region_flag_cu= 2131624199;
    public static final int lib_region_flag_cv= 2131624200;
    public static final int lib_region_flag_cw= 2131624201;
    public static final int lib_region_flag_cx= 2131624202;
    public static final int lib_region_flag_cy= 2131624203;
    public static final int lib_region_flag_cz= 2131624204;
    public static final int lib_region_flag_de= 2131624205;
    public static final int lib_region_flag_dj= 2131624206;
    public static final int lib_region_flag_dk= 2131624207;
    public static final int lib_region_flag_dm= 2131624208;
    public static final int lib_region_flag_do= 2131624209;
    public static final int lib_region_flag_dz= 2131624210;
    public static final int lib_region_flag_ec= 2131624211;
    public static final int lib_region_flag_ee= 2131624212;
    public static final int lib_region_flag_eg= 2131624213;
    public static final int lib_region_flag_eh= 2131624214;
    public static final int lib_region_flag_er= 2131624215;
    public static final int lib_region_flag_es= 2131624216;
    public static final int lib_region_flag_et= 2131624217;
    public static final int lib_region_flag_fi= 2131624218;
    public static final int lib_region_flag_fj= 2131624219;
    public static final int lib_region_flag_fk= 2131624220;
    public static final int lib_region_flag_fm= 2131624221;
    public static final int lib_region_flag_fo= 2131624222;
    public static final int lib_region_flag_fr= 2131624223;
    public static final int lib_region_flag_ga= 2131624224;
    public static final int lib_region_flag_gb= 2131624225;
    public static final int lib_region_flag_gd= 2131624226;
    public static final int lib_region_flag_ge= 2131624227;
    public static final int lib_region_flag_gf= 2131624228;
    public static final int lib_region_flag_gg= 2131624229;
    public static final int lib_region_flag_gh= 2131624230;
    public static final int lib_region_flag_gi= 2131624231;
    public static final int lib_region_flag_gl= 2131624232;
    public static final int lib_region_flag_gm= 2131624233;
    public static final int lib_region_flag_gn= 2131624234;
    public static final int lib_region_flag_gp= 2131624235;
    public static final int lib_region_flag_gq= 2131624236;
    public static final int lib_region_flag_gr= 2131624237;
    public static final int lib_region_flag_gs= 2131624238;
    public static final int lib_region_flag_gt= 2131624239;
    public static final int lib_region_flag_gu= 2131624240;
    public static final int lib_region_flag_gw= 2131624241;
    public static final int lib_region_flag_gy= 2131624242;
    public static final int lib_region_flag_hk= 2131624243;
    public static final int lib_region_flag_hm= 2131624244;
    public static final int lib_region_flag_hn= 2131624245;
    public static final int lib_region_flag_hr= 2131624246;
    public static final int lib_region_flag_ht= 2131624247;
    public static final int lib_region_flag_hu= 2131624248;
    public static final int lib_region_flag_id= 2131624249;
    public static final int lib_region_flag_ie= 2131624250;
    public static final int lib_region_flag_il= 2131624251;
    public static final int lib_region_flag_im= 2131624252;
    public static final int lib_region_flag_in= 2131624253;
    public static final int lib_region_flag_io= 2131624254;
    public static final int lib_region_flag_iq= 2131624255;
    public static final int lib_region_flag_ir= 2131624256;
    public static final int lib_region_flag_is= 2131624257;
    public static final int lib_region_flag_it= 2131624258;
    public static final int lib_region_flag_je= 2131624259;
    public static final int lib_region_flag_jm= 2131624260;
    public static final int lib_region_flag_jo= 2131624261;
    public static final int lib_region_flag_jp= 2131624262;
    public static final int lib_region_flag_ke= 2131624263;
    public static final int lib_region_flag_kg= 2131624264;
    public static final int lib_region_flag_kh= 2131624265;
    public static final int lib_region_flag_ki= 2131624266;
    public static final int lib_region_flag_km= 2131624267;
    public static final int lib_region_flag_kn= 2131624268;
    public static final int lib_region_flag_kp= 2131624269;
    public static final int lib_region_flag_kr= 2131624270;
    public static final int lib_region_flag_kw= 2131624271;
    public static final int lib_region_flag_ky= 2131624272;
    public static final int lib_region_flag_kz= 2131624273;
    public static final int lib_region_flag_la= 2131624274;
    public static final int lib_region_flag_lb= 2131624275;
    public static final int lib_region_flag_lc= 2131624276;
    public static final int lib_region_flag_li= 2131624277;
    public static final int lib_region_flag_lk= 2131624278;
    public static final int lib_region_flag_lr= 2131624279;
    public static final int lib_region_flag_ls= 2131624280;
    public static final int lib_region_flag_lt= 2131624281;
    public static final int lib_region_flag_lu= 2131624282;
    public static final int lib_region_flag_lv= 2131624283;
    public static final int lib_region_flag_ly= 2131624284;
    public static final int lib_region_flag_ma= 2131624285;
    public static final int lib_region_flag_mc= 2131624286;
    public static final int lib_region_flag_md= 2131624287;
    public static final int lib_region_flag_me= 2131624288;
    public static final int lib_region_flag_mf= 2131624289;
    public static final int lib_region_flag_mg= 2131624290;
    public static final int lib_region_flag_mh= 2131624291;
    public static final int lib_region_flag_mk= 2131624292;
    public static final int lib_region_flag_ml= 2131624293;
    public static final int lib_region_flag_mm= 2131624294;
    public static final int lib_region_flag_mn= 2131624295;
    public static final int lib_region_flag_mo= 2131624296;
    public static final int lib_region_flag_mp= 2131624297;
    public static final int lib_region_flag_mq= 2131624298;
    public static final int lib_region_flag_mr= 2131624299;
    public static final int lib_region_flag_ms= 2131624300;
    public static final int lib_region_flag_mt= 2131624301;
    public static final int lib_region_flag_mu= 2131624302;
    public static final int lib_region_flag_mv= 2131624303;
    public static final int lib_region_flag_mw= 2131624304;
    public static final int lib_region_flag_mx= 2131624305;
    public static final int lib_region_flag_my= 2131624306;
    public static final int lib_region_flag_mz= 2131624307;
    public static final int lib_region_flag_na= 2131624308;
    public static final int lib_region_flag_nc= 2131624309;
    public static final int lib_region_flag_ne= 2131624310;
    public static final int lib_region_flag_nf= 2131624311;
    public static final int lib_region_flag_ng= 2131624312;
    public static final int lib_region_flag_ni= 2131624313;
    public static final int lib_region_flag_nl= 2131624314;
    public static final int lib_region_flag_no= 2131624315;
    public static final int lib_region_flag_np= 2131624316;
    public static final int lib_region_flag_nr= 2131624317;
    public static final int lib_region_flag_nu= 2131624318;
    public static final int lib_region_flag_nz= 2131624319;
    public static final int lib_region_flag_om= 2131624320;
    public static final int lib_region_flag_pa= 2131624321;
    public static final int lib_region_flag_pe= 2131624322;
    public static final int lib_region_flag_pf= 2131624323;
    public static final int lib_region_flag_pg= 2131624324;
    public static final int lib_region_flag_ph= 2131624325;
    public static final int lib_region_flag_pk= 2131624326;
    public static final int lib_region_flag_pl= 2131624327;
    public static final int lib_region_flag_pm= 2131624328;
    public static final int lib_region_flag_pn= 2131624329;
    public static final int lib_region_flag_pr= 2131624330;
    public static final int lib_region_flag_ps= 2131624331;
    public static final int lib_region_flag_pt= 2131624332;
    public static final int lib_region_flag_pw= 2131624333;
    public static final int lib_region_flag_py= 2131624334;
    public static final int lib_region_flag_qa= 2131624335;
    public static final int lib_region_flag_re= 2131624336;
    public static final int lib_region_flag_ro= 2131624337;
    public static final int lib_region_flag_rs= 2131624338;
    public static final int lib_region_flag_ru= 2131624339;
    public static final int lib_region_flag_rw= 2131624340;
    public static final int lib_region_flag_sa= 2131624341;
    public static final int lib_region_flag_sb= 2131624342;
    public static final int lib_region_flag_sc= 2131624343;
    public static final int lib_region_flag_sd= 2131624344;
    public static final int lib_region_flag_se= 2131624345;
    public static final int lib_region_flag_sg= 2131624346;
    public static final int lib_region_flag_sh= 2131624347;
    public static final int lib_region_flag_si= 2131624348;
    public static final int lib_region_flag_sj= 2131624349;
    public static final int lib_region_flag_sk= 2131624350;
    public static final int lib_region_flag_sl= 2131624351;
    public static final int lib_region_flag_sm= 2131624352;
    public static final int lib_region_flag_sn= 2131624353;
    public static final int lib_region_flag_so= 2131624354;
    public static final int lib_region_flag_sr= 2131624355;
    public static final int lib_region_flag_ss= 2131624356;
    public static final int lib_region_flag_st= 2131624357;
    public static final int lib_region_flag_sv= 2131624358;
    public static final int lib_region_flag_sx= 2131624359;
    public static final int lib_region_flag_sy= 2131624360;
    public static final int lib_region_flag_sz= 2131624361;
    public static final int lib_region_flag_ta= 2131624362;
    public static final int lib_region_flag_tc= 2131624363;
    public static final int lib_region_flag_td= 2131624364;
    public static final int lib_region_flag_tf= 2131624365;
    public static final int lib_region_flag_tg= 2131624366;
    public static final int lib_region_flag_th= 2131624367;
    public static final int lib_region_flag_tj= 2131624368;
    public static final int lib_region_flag_tk= 2131624369;
    public static final int lib_region_flag_tl= 2131624370;
    public static final int lib_region_flag_tm= 2131624371;
    public static final int lib_region_flag_tn= 2131624372;
    public static final int lib_region_flag_to= 2131624373;
    public static final int lib_region_flag_tr= 2131624374;
    /**
     * lib_region_flag_transparent sorts inside the flag run, between tr (2131624374) and tt
     * (2131624376). Any position-based walk over this block therefore counts it as an entry, and
     * the flags after it sit one higher than a two-letter-only count would give.
     */
    public static final int lib_region_flag_transparent= 2131624375;
    public static final int lib_region_flag_tt= 2131624376;
    public static final int lib_region_flag_tv= 2131624377;
    public static final int lib_region_flag_tw= 2131624378;
    public static final int lib_region_flag_tz= 2131624379;
    public static final int lib_region_flag_ua= 2131624380;
    public static final int lib_region_flag_ug= 2131624381;
    public static final int lib_region_flag_um= 2131624382;
    public static final int lib_region_flag_us= 2131624383;
    public static final int lib_region_flag_uy= 2131624384;
    public static final int lib_region_flag_uz= 2131624385;
    public static final int lib_region_flag_va= 2131624386;
    public static final int lib_region_flag_vc= 2131624387;
    public static final int lib_region_flag_ve= 2131624388;
    public static final int lib_region_flag_vg= 2131624389;
    public static final int lib_region_flag_vi= 2131624390;
    public static final int lib_region_flag_vn= 2131624391;
    public static final int lib_region_flag_vu= 2131624392;
    public static final int lib_region_flag_wf= 2131624393;
    public static final int lib_region_flag_ws= 2131624394;
    public static final int lib_region_flag_xk= 2131624395;
    public static final int lib_region_flag_ye= 2131624396;
    public static final int lib_region_flag_yt= 2131624397;
    public static final int lib_region_flag_za= 2131624398;
    public static final int lib_region_flag_zm= 2131624399;
    public static final int lib_region_flag_zw= 2131624400;
    /**
     * linecat at 2131624401 directly follows lib_region_flag_zw at 2131624400, so the region run
     * ends exactly at zw. The unbroken run then continues into the lm_beauty block.
     */
    public static final int linecat = 2131624401;
    /**
     * This starts the lm_beauty block, from 2131624402 to 2131624483 with no gaps. Of its 82
     * fields, 64 form 32 _sel/_unsel pairs, and the _sel member always sorts first and so holds
     * the lower value. For example, apple_zone_sel is 2131624402 and apple_zone_unsel is
     * 2131624403.
     */
    public static final int lm_beauty_sensetime_apple_zone_sel= 2131624402;
    public static final int lm_beauty_sensetime_apple_zone_unsel= 2131624403;
    public static final int lm_beauty_sensetime_bright_eye_sel= 2131624404;
    public static final int lm_beauty_sensetime_bright_eye_unsel= 2131624405;
    public static final int lm_beauty_sensetime_cheek_bone_sel= 2131624406;
    public static final int lm_beauty_sensetime_cheek_bone_unsel= 2131624407;
    public static final int lm_beauty_sensetime_constrast_sel= 2131624408;
    public static final int lm_beauty_sensetime_constrast_unsel= 2131624409;
    public static final int lm_beauty_sensetime_dermabrasion_sel= 2131624410;
    public static final int lm_beauty_sensetime_dermabrasion_unsel= 2131624411;
    public static final int lm_beauty_sensetime_eye_angle_sel= 2131624412;
    public static final int lm_beauty_sensetime_eye_angle_unsel= 2131624413;
    public static final int lm_beauty_sensetime_eye_distance_sel= 2131624414;
    public static final int lm_beauty_sensetime_eye_distance_unsel= 2131624415;
    /**
     * eye_sel and eye_unsel (2131624416 and 2131624417) sort after the eye_angle and eye_distance
     * pairs, because "_a" and "_d" come before "_s". Related names therefore need not be
     * contiguous by theme.
     */
    public static final int lm_beauty_sensetime_eye_sel= 2131624416;
    public static final int lm_beauty_sensetime_eye_unsel= 2131624417;
    public static final int lm_beauty_sensetime_face_sel= 2131624418;
    public static final int lm_beauty_sensetime_face_unsel= 2131624419;
    /**
     * The ten filter_ fields, from filter_baby to filter_windchimes, hold 2131624420 to
     * 2131624429. Each is a single field with no _sel/_unsel form, unlike the adjustment entries
     * around them.
     */
    public static final int lm_beauty_sensetime_filter_baby = 2131624420;
    public static final int lm_beauty_sensetime_filter_comfortable = 2131624421;
    public static final int lm_beauty_sensetime_filter_icecream = 2131624422;
    public static final int lm_beauty_sensetime_filter_original = 2131624423;
    public static final int lm_beauty_sensetime_filter_pastel = 2131624424;
    public static final int lm_beauty_sensetime_filter_peaceful = 2131624425;
    public static final int lm_beauty_sensetime_filter_pretty = 2131624426;
    public static final int lm_beauty_sensetime_filter_sunset = 2131624427;
    public static final int lm_beauty_sensetime_filter_whitetea = 2131624428;
    public static final int lm_beauty_sensetime_filter_windchimes = 2131624429;
    public static final int lm_beauty_sensetime_forehead_sel= 2131624430;
    public static final int lm_beauty_sensetime_forehead_unsel= 2131624431;
    public static final int lm_beauty_sensetime_hada_riki_sel= 2131624432;
    public static final int lm_beauty_sensetime_hada_riki_unsel= 2131624433;
    public static final int lm_beauty_sensetime_jaw_sel= 2131624434;
    public static final int lm_beauty_sensetime_jaw_unsel= 2131624435;
    public static final int lm_beauty_sensetime_little_face_sel= 2131624436;
    public static final int lm_beauty_sensetime_little_face_unsel= 2131624437;
    public static final int lm_beauty_sensetime_long_nose_sel= 2131624438;
    public static final int lm_beauty_sensetime_long_nose_unsel= 2131624439;
    /**
     * lovely is a single field like the filters. It has no _sel or _unsel form, so it is not part
     * of the paired count.
     */
    public static final int lm_beauty_sensetime_lovely = 2131624440;
    public static final int lm_beauty_sensetime_mouth_shape_sel= 2131624441;
    public static final int lm_beauty_sensetime_mouth_shape_unsel= 2131624442;
    public static final int lm_beauty_sensetime_narrow_face_sel= 2131624443;
    public static final int lm_beauty_sensetime_narrow_face_unsel= 2131624444;
    public static final int lm_beauty_sensetime_nature = 2131624445;
    public static final int lm_beauty_sensetime_open_canthus_sel= 2131624446;
    public static final int lm_beauty_sensetime_open_canthus_unsel= 2131624447;
    public static final int lm_beauty_sensetime_open_outside_canthus_sel= 2131624448;
    public static final int lm_beauty_sensetime_open_outside_canthus_unsel= 2131624449;
    /**
     * lm_beauty_sensetime_original (2131624450) and lm_beauty_sensetime_filter_original
     * (2131624423) are distinct fields with distinct values, so the two names are not
     * interchangeable.
     */
    public static final int lm_beauty_sensetime_original = 2131624450;
    /**
     * portrait (2131624451) and the protrait_sel/protrait_unsel pair (2131624452 and 2131624453)
     * are spelled differently and hold different values. Code must name the exact spelling it
     * means.
     */
    public static final int lm_beauty_sensetime_portrait = 2131624451;
    public static final int lm_beauty_sensetime_protrait_sel= 2131624452;
    public static final int lm_beauty_sensetime_protrait_unsel= 2131624453;
    public static final int lm_beauty_sensetime_reduce_wrinkles_sel= 2131624454;
    public static final int lm_beauty_sensetime_reduce_wrinkles_unsel= 2131624455;
    public static final int lm_beauty_sensetime_round_eye_sel= 2131624456;
    public static final int lm_beauty_sensetime_round_eye_unsel= 2131624457;
    public static final int lm_beauty_sensetime_ruddy_sel= 2131624458;
    public static final int lm_beauty_sensetime_ruddy_unsel= 2131624459;
    public static final int lm_beauty_sensetime_saturability_sel= 2131624460;
    public static final int lm_beauty_sensetime_saturability_unsel= 2131624461;
    /**
     * scenery has both a plain form and a _sel/_unsel pair, at 2131624462, 2131624463 and
     * 2131624464. It is the one name in this block that appears in all three forms.
     */
    public static final int lm_beauty_sensetime_scenery = 2131624462;
    public static final int lm_beauty_sensetime_scenery_sel= 2131624463;
    public static final int lm_beauty_sensetime_scenery_unsel= 2131624464;
    public static final int lm_beauty_sensetime_selfie = 2131624465;
    public static final int lm_beauty_sensetime_sharpen_sel= 2131624466;
    public static final int lm_beauty_sensetime_sharpen_unsel= 2131624467;
    public static final int lm_beauty_sensetime_shrinkage_sel= 2131624468;
    public static final int lm_beauty_sensetime_shrinkage_unsel= 2131624469;
    public static final int lm_beauty_sensetime_side_face_edge_sel= 2131624470;
    public static final int lm_beauty_sensetime_side_face_edge_unsel= 2131624471;
    public static final int lm_beauty_sensetime_thin_cheekbones_sel= 2131624472;
    public static final int lm_beauty_sensetime_thin_cheekbones_unsel= 2131624473;
    public static final int lm_beauty_sensetime_thin_face_sel= 2131624474;
    public static final int lm_beauty_sensetime_thin_face_unsel= 2131624475;
    public static final int lm_beauty_sensetime_thin_nose_sel= 2131624476;
    public static final int lm_beauty_sensetime_thin_nose_unsel= 2131624477;
    public static final int lm_beauty_sensetime_vitality = 2131624478;
    public static final int lm_beauty_sensetime_vitality_live = 2131624479;
    /**
     * white_sel (2131624480) and white_unsel (2131624483) are three apart because white_teeth_sel
     * and white_teeth_unsel sort between them. The two members of a pair are adjacent only when no
     * other name falls between them.
     */
    public static final int lm_beauty_sensetime_white_sel= 2131624480;
    public static final int lm_beauty_sensetime_white_teeth_sel= 2131624481;
    public static final int lm_beauty_sensetime_white_teeth_unsel= 2131624482;
    public static final int lm_beauty_sensetime_white_unsel= 2131624483;
    /**
     * lm_common_icon_back_white_100 at 2131624484 ends the unbroken run that began at
     * lib_region_flag_ac. logo_placeholder_medium_gift and mouse continue it at 2131624485 and
     * 2131624486, after which values jump to 2131624491.
     */
    public static final int lm_common_icon_back_white_100= 2131624484;
    public static final int logo_placeholder_medium_gift= 2131624485;
    public static final int mouse = 2131624486;
    /**
     * The three pic_authority_ fields are consecutive, from 2131624491 to 2131624493, and sit
     * directly after that jump.
     */
    public static final int pic_authority_camera= 2131624491;
    public static final int pic_authority_location= 2131624492;
    public static final int pic_authority_microphone= 2131624493;
    public static final int pic_get_diamonds= 2131624497;
    public static final int pic_kaco= 2131624504;
    public static final int pic_like_effect= 2131624509;
    public static final int pic_limited_bg= 2131624510;
    public static final int pic_live_frame= 2131624511;
    public static final int pic_meteor= 2131624516;
    public static final int pic_nocontent= 2131624517;
    public static final int pic_nointernet= 2131624518;
    /**
     * pic_place_holder_rect and pic_place_holder_square are two adjacent constants, 2131624519 and
     * 2131624520. A caller picks the shape by choosing the field.
     */
    public static final int pic_place_holder_rect= 2131624519;
    public static final int pic_place_holder_square= 2131624520;
    public static final int pic_popup_first_recharge= 2131624521;
    public static final int pic_start_page= 2131624530;
    /**
     * pic_upload_cover_err_1 to _3 and pic_upload_cover_right are four separate constants, from
     * 2131624531 to 2131624534. No array here maps an index to the error images, so a caller
     * chooses among them by field name.
     */
    public static final int pic_upload_cover_err_1= 2131624531;
    public static final int pic_upload_cover_err_2= 2131624532;
    public static final int pic_upload_cover_err_3= 2131624533;
    public static final int pic_upload_cover_right= 2131624534;
    public static final int pic_welcome= 2131624537;
    public static final int redenvelopes= 2131624538;
    public static final int sea = 2131624539;
    /**
     * simple_gift_bg_00 is followed by _02, with no _01 field, so the numeric suffixes are not
     * positions. simple_gift_bg_05 is 2131624544, which is simple_gift_bg_00 plus 4, not plus 5.
     */
    public static final int simple_gift_bg_00= 2131624540;
    public static final int simple_gift_bg_02= 2131624541;
    public static final int simple_gift_bg_03= 2131624542;
    public static final int simple_gift_bg_04= 2131624543;
    public static final int simple_gift_bg_05= 2131624544;
    /**
     * The spinner_48_inner_holo and spinner_48_outer_holo fields are adjacent values, 2131624545
     * and 2131624546.
     */
    public static final int spinner_48_inner_holo= 2131624545;
    public static final int spinner_48_outer_holo= 2131624546;
    /**
     * tabel_charm1 to tabel_charm5 and tabel_wealth1 to tabel_wealth5 run unbroken from 2131624547
     * to 2131624556. Within each set, a value equals the set's first value plus the suffix minus
     * one. For example, tabel_wealth3 = 2131624552 + 2 = 2131624554.
     */
    public static final int tabel_charm1= 2131624547;
    public static final int tabel_charm2= 2131624548;
    public static final int tabel_charm3= 2131624549;
    public static final int tabel_charm4= 2131624550;
    public static final int tabel_charm5= 2131624551;
    public static final int tabel_wealth1= 2131624552;
    public static final int tabel_wealth2= 2131624553;
    public static final int tabel_wealth3= 2131624554;
    public static final int tabel_wealth4= 2131624555;
    public static final int tabel_wealth5= 2131624556;
    public static final int threeglasses = 2131624557;
    /**
     * toast_error and toast_success are adjacent, at 2131624558 and 2131624559.
     */
    public static final int toast_error= 2131624558;
    public static final int toast_success= 2131624559;
    /**
     * wealth2 and wealth3 (2131624560 and 2131624561) have no wealth1 field here, while
     * charm_wealth1 and tabel_wealth1 do exist. These sets hold different values even for matching
     * suffixes.
     */
    public static final int wealth2= 2131624560;
    public static final int wealth3= 2131624561;
    /**
     * yuanbaoyu, at 2131624562, is both the largest value and the last name alphabetically. A
     * field whose name sorts after it would go below it to keep name order and value order in
     * step.
     */
    public static final int yuanbaoyu = 2131624562;

    /**
     * This private no-argument constructor is the only constructor, so no code outside the class
     * can create an instance. With no instance members, an instance would hold nothing anyway.
     */
    private R$mipmap() {}
}
