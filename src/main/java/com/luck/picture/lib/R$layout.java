/*
 * Maps layout names to fixed int identifiers that callers pass wherever Android expects a layout
 * resource ID, such as when inflating a view or setting an activity's content. Every field is a
 * public static final int with a literal value, so it is a compile-time constant that the Java
 * compiler copies into each class that reads it. A caller compiled against an older value keeps
 * that old number until it is rebuilt. The class holds no state and is never instantiated.
 */
package com.luck.picture.lib;

public final class R$layout {
   /**
    * Values rise with the field names in alphabetical order but are not contiguous, so code must
    * refer to each layout by its field and never derive one ID from another by adding an offset.
    */
   public static final int abc_action_bar_title_item = 2131492881;
   public static final int abc_action_bar_up_container = 2131492882;
   public static final int abc_action_menu_item_layout = 2131492883;
   public static final int abc_action_menu_layout = 2131492884;
   public static final int abc_action_mode_bar = 2131492885;
   public static final int abc_action_mode_close_item_material = 2131492886;
   public static final int abc_activity_chooser_view = 2131492887;
   public static final int abc_activity_chooser_view_list_item = 2131492888;
   public static final int abc_alert_dialog_button_bar_material = 2131492889;
   public static final int abc_alert_dialog_material = 2131492890;
   public static final int abc_alert_dialog_title_material = 2131492891;
   public static final int abc_cascading_menu_item_layout = 2131492892;
   public static final int abc_dialog_title_material = 2131492893;
   public static final int abc_expanded_menu_layout = 2131492894;
   public static final int abc_list_menu_item_checkbox = 2131492895;
   public static final int abc_list_menu_item_icon = 2131492896;
   public static final int abc_list_menu_item_layout = 2131492897;
   public static final int abc_list_menu_item_radio = 2131492898;
   public static final int abc_popup_menu_header_item_layout = 2131492899;
   public static final int abc_popup_menu_item_layout = 2131492900;
   public static final int abc_screen_content_include = 2131492901;
   public static final int abc_screen_simple = 2131492902;
   public static final int abc_screen_simple_overlay_action_mode = 2131492903;
   public static final int abc_screen_toolbar = 2131492904;
   public static final int abc_search_dropdown_item_icons_2line = 2131492905;
   public static final int abc_search_view = 2131492906;
   public static final int abc_select_dialog_material = 2131492907;
   public static final int abc_tooltip = 2131492908;
   /**
    * Between abc_tooltip (2131492908) and this entry the value jumps by 42, a clear case of the
    * gaps that make arithmetic on these IDs unsound.
    */
   public static final int activity_picture_play_audio = 2131492950;
   public static final int big_image_inner_preview = 2131492957;
   public static final int big_image_preview = 2131492958;
   public static final int custom_dialog = 2131492969;
   /**
    * This is a separate constant from picture_activity_external_preview further down, which has a
    * different value (2131493048 here versus 2131493147), so picking the wrong one of these two
    * similar names still compiles but refers to a different layout.
    */
   public static final int image_activity_external_preview = 2131493048;
   public static final int notification_action = 2131493122;
   public static final int notification_action_tombstone = 2131493123;
   public static final int notification_media_action = 2131493124;
   public static final int notification_media_cancel_action = 2131493125;
   public static final int notification_template_big_media = 2131493126;
   public static final int notification_template_big_media_custom = 2131493127;
   public static final int notification_template_big_media_narrow = 2131493128;
   public static final int notification_template_big_media_narrow_custom = 2131493129;
   public static final int notification_template_custom_big = 2131493130;
   public static final int notification_template_icon_group = 2131493131;
   public static final int notification_template_lines_media = 2131493132;
   public static final int notification_template_media = 2131493133;
   public static final int notification_template_media_custom = 2131493134;
   public static final int notification_template_part_chronometer = 2131493135;
   public static final int notification_template_part_time = 2131493136;
   public static final int picture_activity_external_preview = 2131493147;
   public static final int picture_activity_video_play = 2131493148;
   public static final int picture_album_folder_item = 2131493149;
   public static final int picture_alert_dialog = 2131493150;
   public static final int picture_audio_dialog = 2131493151;
   public static final int picture_camera_pop_layout = 2131493152;
   /**
    * The name picture_empty also exists in R$string with another value; both are plain ints, so
    * the compiler cannot stop a string ID being passed where a layout ID is expected, and such a
    * mix-up only shows at run time.
    */
   public static final int picture_empty = 2131493153;
   public static final int picture_image_grid_item = 2131493154;
   public static final int picture_image_preview = 2131493155;
   public static final int picture_item_camera = 2131493156;
   public static final int picture_preview = 2131493157;
   public static final int picture_selector = 2131493158;
   public static final int picture_title_bar = 2131493159;
   public static final int picture_wind_base_dialog_xml = 2131493160;
   public static final int picture_window_folder = 2131493161;
   public static final int select_dialog_item_material = 2131493220;
   public static final int select_dialog_multichoice_material = 2131493221;
   public static final int select_dialog_singlechoice_material = 2131493222;
   public static final int support_simple_spinner_dropdown_item = 2131493223;
   /**
    * The ucrop_ names carry no grouping beyond their prefix; renaming one of these fields means
    * updating each place that reads it by hand.
    */
   public static final int ucrop_activity_photobox = 2131493239;
   public static final int ucrop_aspect_ratio = 2131493240;
   public static final int ucrop_controls = 2131493241;
   public static final int ucrop_layout_rotate_wheel = 2131493242;
   public static final int ucrop_layout_scale_wheel = 2131493243;
   public static final int ucrop_picture_activity_multi_cutting = 2131493244;
   public static final int ucrop_picture_gf_adapter_edit_list = 2131493245;
   public static final int ucrop_view = 2131493246;

   /**
    * The private constructor blocks instantiation, since the class only holds constants, and
    * because the class is also final it cannot be subclassed.
    */
   private R$layout() {
   }
}
