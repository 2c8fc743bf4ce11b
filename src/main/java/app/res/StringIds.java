/*
 * Holds named int identifiers as public static final fields with no methods. Values set in the
 * declaration are compile-time constants inlined into callers at compile time; the blank finals
 * get theirs from the static block once, when the class is initialized.
 */
package app.res;

public final class StringIds {
   public static final int abc_action_bar_home_description = 2131623938;
   public static final int abc_action_bar_up_description;
   public static final int abc_action_menu_overflow_description = 2131623940;
   public static final int abc_action_mode_done = 2131623941;
   public static final int abc_activity_chooser_view_see_all;
   public static final int abc_activitychooserview_choose_application = 2131623943;
   public static final int abc_capital_off;
   public static final int abc_capital_on;
   public static final int abc_menu_alt_shortcut_label;
   public static final int abc_menu_ctrl_shortcut_label;
   public static final int abc_menu_delete_shortcut_label;
   public static final int abc_menu_enter_shortcut_label;
   public static final int abc_menu_function_shortcut_label;
   public static final int abc_menu_meta_shortcut_label;
   public static final int abc_menu_shift_shortcut_label;
   public static final int abc_menu_space_shortcut_label;
   public static final int abc_menu_sym_shortcut_label;
   public static final int abc_prepend_shortcut_label;
   public static final int abc_search_hint = 2131623956;
   public static final int abc_searchview_description_clear = 2131623957;
   public static final int abc_searchview_description_query = 2131623958;
   public static final int abc_searchview_description_search;
   public static final int abc_searchview_description_submit = 2131623960;
   public static final int abc_searchview_description_voice = 2131623961;
   public static final int abc_shareactionprovider_share_with = 2131623962;
   public static final int abc_shareactionprovider_share_with_application = 2131623963;
   public static final int abc_toolbar_collapse_description = 2131623964;
   /**
    * 2131624299 jumps well past the unbroken run from 2131623938 to 2131623964, and
    * status_bar_notification_info_overflow jumps again to 2131624314.
    */
   public static final int search_menu_title = 2131624299;
   public static final int status_bar_notification_info_overflow = 2131624314;

   static {
      // Assigns the 15 blank finals declared above, each exactly once; leaving one out stops the
      // class from compiling, and each value fills a gap between the neighbouring inline
      // constants, such as 2131623939 between 2131623938 and 2131623940.
      abc_action_bar_up_description = 2131623939;
      abc_activity_chooser_view_see_all = 2131623942;
      abc_capital_off = 2131623944;
      abc_capital_on = 2131623945;
      abc_menu_alt_shortcut_label = 2131623946;
      abc_menu_ctrl_shortcut_label = 2131623947;
      abc_menu_delete_shortcut_label = 2131623948;
      abc_menu_enter_shortcut_label = 2131623949;
      abc_menu_function_shortcut_label = 2131623950;
      abc_menu_meta_shortcut_label = 2131623951;
      abc_menu_shift_shortcut_label = 2131623952;
      abc_menu_space_shortcut_label = 2131623953;
      abc_menu_sym_shortcut_label = 2131623954;
      abc_prepend_shortcut_label = 2131623955;
      abc_searchview_description_search = 2131623959;
   }
}
