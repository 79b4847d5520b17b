/*
 * Binds each name to a distinct int from 0x7f090000 to 0x7f090011 in static, non-final fields, one
 * per value with none skipped; abs__config_prefDialogWidth holds the lowest, 0x7f090000, although
 * it is declared eighth.
 */
package unnamed;

public final class DimenIds {

  public static int abs__action_bar_default_height = 0x7f090001;
  public static int abs__action_bar_icon_vertical_padding = 0x7f090002;
  /**
   * The subtitle text size (0x7f090004) is declared before the title text size (0x7f090003), so
   * declaration order is not value order.
   */
  public static int abs__action_bar_subtitle_text_size = 0x7f090004;
  public static int abs__action_bar_title_text_size = 0x7f090003;
  public static int abs__action_bar_subtitle_top_margin = 0x7f090005;
  public static int abs__action_bar_subtitle_bottom_margin = 0x7f090006;
  public static int abs__action_button_min_width = 0x7f090007;

  public static int abs__config_prefDialogWidth = 0x7f090000;

  public static int abs__dropdownitem_text_padding_left = 0x7f090008;
  public static int abs__dropdownitem_text_padding_right = 0x7f090009;
  public static int abs__dropdownitem_icon_width = 0x7f09000a;

  public static int abs__search_view_text_min_width = 0x7f09000b;
  public static int abs__search_view_preferred_width = 0x7f09000c;

  public static int abs__dialog_min_width_major = 0x7f09000d;
  public static int abs__dialog_min_width_minor = 0x7f09000e;

  public static int tab_host_default_height = 0x7f09000f;
  public static int level_padding = 0x7f090010;
  public static int regular_report_padding = 0x7f090011;
}
