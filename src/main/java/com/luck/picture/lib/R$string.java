/*
 * Maps string names to fixed int identifiers that callers pass to Android's string lookup, for
 * example to fetch a label, message or content description. Each field is a public static final
 * int literal, so its value is compiled into every reader, and a change here takes effect only in
 * classes recompiled afterwards. The class carries no state and cannot be instantiated.
 */
package com.luck.picture.lib;

public final class R$string {
   /**
    * Values increase in step with the alphabetical order of names but skip ranges, so no ID should
    * be computed from a neighbour. For example, abc_toolbar_collapse_description is 2131886111
    * while the next entry, gif_tag, is 2131886209, a gap of 98.
    */
   public static final int abc_action_bar_home_description = 2131886085;
   public static final int abc_action_bar_up_description = 2131886086;
   public static final int abc_action_menu_overflow_description = 2131886087;
   public static final int abc_action_mode_done = 2131886088;
   public static final int abc_activity_chooser_view_see_all = 2131886089;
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
   public static final int gif_tag = 2131886209;
   public static final int picture_all_audio = 2131886307;
   public static final int picture_audio = 2131886308;
   public static final int picture_audio_empty = 2131886309;
   public static final int picture_audio_error = 2131886310;
   public static final int picture_camera = 2131886311;
   public static final int picture_camera_roll = 2131886312;
   public static final int picture_cancel = 2131886313;
   public static final int picture_complete = 2131886314;
   public static final int picture_confirm = 2131886315;
   /**
    * The int carries no hint of whether the text it names takes format arguments, so callers must
    * check the resource itself before formatting with it.
    */
   public static final int picture_done_front_num = 2131886316;
   /**
    * This has the same name as R$layout.picture_empty but is a separate constant with a separate
    * value (2131886317 versus 2131493153); the class qualifier or import decides which one a
    * caller gets.
    */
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
   /**
    * search_menu_title and status_bar_notification_info_overflow sit outside both the abc_ and
    * picture_ groups, yet their values still follow the ascending order, 2131886374 then
    * 2131886379.
    */
   public static final int search_menu_title = 2131886374;
   public static final int status_bar_notification_info_overflow = 2131886379;
   /**
    * The ucrop_ group starts at 2131886837, 458 above the previous entry, another gap showing the
    * values cannot be enumerated by counting.
    */
   public static final int ucrop_error_input_data_is_absent = 2131886837;
   public static final int ucrop_label_edit_photo = 2131886838;
   public static final int ucrop_label_original = 2131886839;
   public static final int ucrop_menu_crop = 2131886840;
   public static final int ucrop_mutate_exception_hint = 2131886841;

   /**
    * The private constructor prevents creating instances; fields are read statically as
    * R$string.name.
    */
   private R$string() {
   }
}
