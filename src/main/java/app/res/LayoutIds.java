/*
 * Holds named int identifiers as public static final fields with no methods, split the same way as
 * the other identifier classes: inline values are compile-time constants that javac may copy into
 * calling code, while blank finals are set in the static block and read from this class at run
 * time. In declaration order the values increase from 2131427328 to 2131427504.
 */
package app.res;

public final class LayoutIds {
   /**
    * Blank final whose value 2131427328, the lowest in the class, is assigned at the top of the
    * static block.
    */
   public static final int abc_action_bar_title_item;
   public static final int abc_action_bar_up_container = 2131427329;
   public static final int abc_action_menu_item_layout;
   public static final int abc_action_menu_layout;
   public static final int abc_action_mode_bar = 2131427332;
   public static final int abc_action_mode_close_item_material;
   public static final int abc_activity_chooser_view;
   public static final int abc_activity_chooser_view_list_item;
   public static final int abc_alert_dialog_button_bar_material = 2131427336;
   public static final int abc_alert_dialog_material = 2131427337;
   public static final int abc_alert_dialog_title_material = 2131427338;
   public static final int abc_cascading_menu_item_layout;
   public static final int abc_dialog_title_material;
   public static final int abc_expanded_menu_layout;
   public static final int abc_list_menu_item_checkbox;
   public static final int abc_list_menu_item_icon;
   public static final int abc_list_menu_item_layout;
   public static final int abc_list_menu_item_radio;
   public static final int abc_popup_menu_header_item_layout;
   public static final int abc_popup_menu_item_layout;
   public static final int abc_screen_content_include = 2131427348;
   public static final int abc_screen_simple;
   public static final int abc_screen_simple_overlay_action_mode;
   public static final int abc_screen_toolbar;
   public static final int abc_search_dropdown_item_icons_2line;
   public static final int abc_search_view;
   public static final int abc_select_dialog_material = 2131427354;
   public static final int abc_tooltip;
   /**
    * 2131427383 follows a gap after abc_tooltip at 2131427355; the notification group then jumps
    * again to 2131427492.
    */
   public static final int custom_dialog = 2131427383;
   public static final int notification_action = 2131427492;
   public static final int notification_action_tombstone = 2131427493;
   public static final int notification_template_custom_big = 2131427494;
   public static final int notification_template_icon_group = 2131427495;
   public static final int notification_template_part_chronometer = 2131427496;
   public static final int notification_template_part_time = 2131427497;
   public static final int select_dialog_item_material = 2131427501;
   public static final int select_dialog_multichoice_material = 2131427502;
   public static final int select_dialog_singlechoice_material = 2131427503;
   /**
    * Declared last and assigned last: its 2131427504 is one above
    * select_dialog_singlechoice_material (2131427503), so it continues the select_dialog run even
    * though the fields before it are inline constants.
    */
   public static final int support_simple_spinner_dropdown_item;

   static {
      // Each blank final declared above gets exactly one assignment here, in declaration order,
      // when the class is initialized; dropping a line is a compile error, as is assigning any
      // field twice.
      abc_action_bar_title_item = 2131427328;
      abc_action_menu_item_layout = 2131427330;
      abc_action_menu_layout = 2131427331;
      abc_action_mode_close_item_material = 2131427333;
      abc_activity_chooser_view = 2131427334;
      abc_activity_chooser_view_list_item = 2131427335;
      abc_cascading_menu_item_layout = 2131427339;
      abc_dialog_title_material = 2131427340;
      abc_expanded_menu_layout = 2131427341;
      abc_list_menu_item_checkbox = 2131427342;
      abc_list_menu_item_icon = 2131427343;
      abc_list_menu_item_layout = 2131427344;
      abc_list_menu_item_radio = 2131427345;
      abc_popup_menu_header_item_layout = 2131427346;
      abc_popup_menu_item_layout = 2131427347;
      abc_screen_simple = 2131427349;
      abc_screen_simple_overlay_action_mode = 2131427350;
      abc_screen_toolbar = 2131427351;
      abc_search_dropdown_item_icons_2line = 2131427352;
      abc_search_view = 2131427353;
      abc_tooltip = 2131427355;
      support_simple_spinner_dropdown_item = 2131427504;
   }
}
