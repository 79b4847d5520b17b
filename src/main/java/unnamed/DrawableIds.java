/*
 * Binds each name to a distinct int in a static field, spanning 0x7f020000
 * (ab_background_textured_budget) to 0x7f020160 (tabs_pattern). Values rise with the
 * character-code order of the field names rather than with the order declared here, so names that
 * look like neighbors, such as ic_category1 and ic_category2, need not be adjacent in value. No
 * field is final, so none is a compile-time constant: callers read the current field value at run
 * time, and the names cannot serve as switch case labels.
 */
package unnamed;

public final class DrawableIds {

  /**
   * ic_appwidget_add (0x7f0200ca) comes just after the ten ic_action values 0x7f0200c0 to
   * 0x7f0200c9 and just before ic_backspace at 0x7f0200cb.
   */
  public static int ic_appwidget_add = 0x7f0200ca;
  /**
   * The 84 category fields span 0x7f0200cd to 0x7f020120 in name order, so the number in a name is
   * not an offset: ic_category10 is 0x7f0200ce, one above ic_category1.
   */
  public static int ic_category1 = 0x7f0200cd;
  public static int ic_category10 = 0x7f0200ce;
  public static int ic_category11 = 0x7f0200cf;
  public static int ic_category12 = 0x7f0200d0;
  public static int ic_category13 = 0x7f0200d1;
  public static int ic_category14 = 0x7f0200d2;
  public static int ic_category15 = 0x7f0200d3;
  public static int ic_category16 = 0x7f0200d4;
  public static int ic_category17 = 0x7f0200d5;
  public static int ic_category18 = 0x7f0200d6;
  public static int ic_category19 = 0x7f0200d7;
  /**
   * ic_category2 comes only after ic_category1 and ic_category10 through ic_category19, so it
   * holds 0x7f0200d8, eleven above ic_category1 rather than one.
   */
  public static int ic_category2 = 0x7f0200d8;
  public static int ic_category20 = 0x7f0200d9;
  public static int ic_category21 = 0x7f0200da;
  public static int ic_category22 = 0x7f0200db;
  public static int ic_category23 = 0x7f0200dc;
  public static int ic_category24 = 0x7f0200dd;
  public static int ic_category25 = 0x7f0200de;
  public static int ic_category26 = 0x7f0200df;
  public static int ic_category27 = 0x7f0200e0;
  public static int ic_category28 = 0x7f0200e1;
  public static int ic_category29 = 0x7f0200e2;
  public static int ic_category3 = 0x7f0200e3;
  public static int ic_category30 = 0x7f0200e4;
  public static int ic_category31 = 0x7f0200e5;
  public static int ic_category32 = 0x7f0200e6;
  public static int ic_category33 = 0x7f0200e7;
  public static int ic_category34 = 0x7f0200e8;
  public static int ic_category35 = 0x7f0200e9;
  public static int ic_category36 = 0x7f0200ea;
  public static int ic_category37 = 0x7f0200eb;
  public static int ic_category38 = 0x7f0200ec;
  public static int ic_category39 = 0x7f0200ed;
  /**
   * ic_category4 is 0x7f0200ee, so going from a number n to its field takes the names or a lookup
   * table, not ic_category1 + n - 1; for n = 4 that sum gives 0x7f0200d0, the value of
   * ic_category12.
   */
  public static int ic_category4 = 0x7f0200ee;
  public static int ic_category40 = 0x7f0200ef;
  public static int ic_category41 = 0x7f0200f0;
  public static int ic_category42 = 0x7f0200f1;
  public static int ic_category43 = 0x7f0200f2;
  public static int ic_category44 = 0x7f0200f3;
  public static int ic_category45 = 0x7f0200f4;
  public static int ic_category46 = 0x7f0200f5;
  public static int ic_category47 = 0x7f0200f6;
  public static int ic_category48 = 0x7f0200f7;
  public static int ic_category49 = 0x7f0200f8;
  public static int ic_category5 = 0x7f0200f9;
  public static int ic_category50 = 0x7f0200fa;
  public static int ic_category51 = 0x7f0200fb;
  public static int ic_category52 = 0x7f0200fc;
  public static int ic_category53 = 0x7f0200fd;
  public static int ic_category54 = 0x7f0200fe;
  public static int ic_category55 = 0x7f0200ff;
  public static int ic_category56 = 0x7f020100;
  public static int ic_category57 = 0x7f020101;
  public static int ic_category58 = 0x7f020102;
  public static int ic_category59 = 0x7f020103;
  public static int ic_category6 = 0x7f020104;
  public static int ic_category60 = 0x7f020105;
  public static int ic_category61 = 0x7f020106;
  public static int ic_category62 = 0x7f020107;
  public static int ic_category63 = 0x7f020108;
  public static int ic_category64 = 0x7f020109;
  public static int ic_category65 = 0x7f02010a;
  public static int ic_category66 = 0x7f02010b;
  public static int ic_category67 = 0x7f02010c;
  public static int ic_category68 = 0x7f02010d;
  public static int ic_category69 = 0x7f02010e;
  public static int ic_category7 = 0x7f02010f;
  public static int ic_category70 = 0x7f020110;
  public static int ic_category71 = 0x7f020111;
  public static int ic_category72 = 0x7f020112;
  public static int ic_category73 = 0x7f020113;
  public static int ic_category74 = 0x7f020114;
  public static int ic_category75 = 0x7f020115;
  public static int ic_category76 = 0x7f020116;
  public static int ic_category77 = 0x7f020117;
  public static int ic_category78 = 0x7f020118;
  public static int ic_category79 = 0x7f020119;
  public static int ic_category8 = 0x7f02011a;
  /**
   * ic_category80 through ic_category84 run 0x7f02011b to 0x7f02011f, after ic_category8.
   * ic_category9, at 0x7f020120, holds the highest category value even though ic_category84
   * carries the highest number.
   */
  public static int ic_category80 = 0x7f02011b;
  public static int ic_category81 = 0x7f02011c;
  public static int ic_category82 = 0x7f02011d;
  public static int ic_category83 = 0x7f02011e;
  public static int ic_category84 = 0x7f02011f;
  public static int ic_category9 = 0x7f020120;
  /**
   * The ten action fields take 0x7f0200c0 to 0x7f0200c9 in the order declared, which here matches
   * name order, and all lie below every category value.
   */
  public static int ic_action_csv = 0x7f0200c0;
  public static int ic_action_delete = 0x7f0200c1;
  public static int ic_action_edit = 0x7f0200c2;
  public static int ic_action_export = 0x7f0200c3;
  public static int ic_action_filter = 0x7f0200c4;
  public static int ic_action_minus = 0x7f0200c5;
  public static int ic_action_new = 0x7f0200c6;
  public static int ic_action_sort = 0x7f0200c7;
  public static int ic_action_sync = 0x7f0200c8;
  public static int ic_action_transfer = 0x7f0200c9;
  /**
   * ic_settings (0x7f020138) is declared first in this run but holds one of its higher values;
   * only ic_shop, ic_targets and ic_wallet (0x7f020139 to 0x7f02013b) lie above it.
   */
  public static int ic_settings = 0x7f020138;
  /**
   * ic_logo is 0x7f02012c and ic_info is 0x7f02012a; no field in this class holds 0x7f02012b
   * between them, so a loop over the span meets a value that no name covers.
   */
  public static int ic_logo = 0x7f02012c;
  /**
   * ic_backspace (0x7f0200cb) and ic_calendar (0x7f0200cc) lie below the category values, unlike
   * the other ic_ fields declared around them, which all fall above 0x7f020120.
   */
  public static int ic_backspace = 0x7f0200cb;
  public static int ic_info = 0x7f02012a;
  public static int ic_selected_item = 0x7f020137;
  public static int ic_dropbox = 0x7f020127;
  public static int ic_folder = 0x7f020128;
  public static int ic_data = 0x7f020122;
  public static int ic_news = 0x7f020131;
  public static int ic_paste = 0x7f020135;
  public static int ic_targets = 0x7f02013a;
  public static int ic_note4fit = 0x7f020134;
  public static int ic_calendar = 0x7f0200cc;
  public static int ic_content_remove = 0x7f020121;
  public static int ic_search = 0x7f020136;
  /**
   * The four navigation fields are declared next, previous, up, down, but down holds the lowest
   * value, 0x7f02012d, with next, previous and up at 0x7f02012e to 0x7f020130.
   */
  public static int ic_navigation_next = 0x7f02012e;
  public static int ic_navigation_previous = 0x7f02012f;
  public static int ic_navigation_up = 0x7f020130;
  public static int ic_navigation_down = 0x7f02012d;
  public static int ic_next = 0x7f020132;
  public static int ic_note = 0x7f020133;
  public static int ic_home = 0x7f020129;
  public static int ic_dial_pad = 0x7f020123;
  public static int ic_shop = 0x7f020139;
  public static int ic_drawer_dark = 0x7f020125;
  public static int ic_wallet = 0x7f02013b;
  /**
   * ic_drawer (0x7f020124) is declared between its two variants yet holds the lowest of the three;
   * ic_drawer_dark is 0x7f020125 and ic_drawer_light is 0x7f020126.
   */
  public static int ic_drawer = 0x7f020124;
  public static int ic_drawer_light = 0x7f020126;

  /**
   * spinner_background_ab_budget is declared first in this block but holds 0x7f020151, just above
   * the four spinner_ab_*_budget values 0x7f02014d to 0x7f020150.
   */
  public static int spinner_background_ab_budget = 0x7f020151;
  /**
   * ab_background_textured_budget holds 0x7f020000, the lowest value in the class; the six
   * ab_*_budget names fill 0x7f020000 to 0x7f020005, ahead of every abs__ name, because the
   * underscore sorts before s.
   */
  public static int ab_background_textured_budget = 0x7f020000;
  public static int ab_bottom_solid_budget = 0x7f020001;
  public static int ab_solid_budget = 0x7f020002;
  public static int ab_stacked_solid_budget = 0x7f020003;
  public static int ab_texture_tile_budget = 0x7f020004;
  public static int ab_transparent_budget = 0x7f020005;
  /**
   * The abs__ names form one unbroken run from 0x7f020006 to 0x7f020075 in declaration order, 112
   * values in all.
   */
  public static int abs__ab_bottom_solid_dark_holo = 0x7f020006;
  public static int abs__ab_bottom_solid_inverse_holo = 0x7f020007;
  public static int abs__ab_bottom_solid_light_holo = 0x7f020008;
  public static int abs__ab_bottom_transparent_dark_holo = 0x7f020009;
  public static int abs__ab_bottom_transparent_light_holo = 0x7f02000a;
  public static int abs__ab_share_pack_holo_dark = 0x7f02000b;
  public static int abs__ab_share_pack_holo_light = 0x7f02000c;
  public static int abs__ab_solid_dark_holo = 0x7f02000d;
  public static int abs__ab_solid_light_holo = 0x7f02000e;
  public static int abs__ab_solid_shadow_holo = 0x7f02000f;
  public static int abs__ab_stacked_solid_dark_holo = 0x7f020010;
  public static int abs__ab_stacked_solid_light_holo = 0x7f020011;
  public static int abs__ab_stacked_transparent_dark_holo = 0x7f020012;
  public static int abs__ab_stacked_transparent_light_holo = 0x7f020013;
  public static int abs__ab_transparent_dark_holo = 0x7f020014;
  public static int abs__ab_transparent_light_holo = 0x7f020015;
  public static int abs__activated_background_holo_dark = 0x7f020016;
  public static int abs__activated_background_holo_light = 0x7f020017;
  public static int abs__btn_cab_done_default_holo_dark = 0x7f020018;
  public static int abs__btn_cab_done_default_holo_light = 0x7f020019;
  public static int abs__btn_cab_done_focused_holo_dark = 0x7f02001a;
  public static int abs__btn_cab_done_focused_holo_light = 0x7f02001b;
  public static int abs__btn_cab_done_holo_dark = 0x7f02001c;
  public static int abs__btn_cab_done_holo_light = 0x7f02001d;
  public static int abs__btn_cab_done_pressed_holo_dark = 0x7f02001e;
  public static int abs__btn_cab_done_pressed_holo_light = 0x7f02001f;
  public static int abs__cab_background_bottom_holo_dark = 0x7f020020;
  public static int abs__cab_background_bottom_holo_light = 0x7f020021;
  public static int abs__cab_background_top_holo_dark = 0x7f020022;
  public static int abs__cab_background_top_holo_light = 0x7f020023;
  public static int abs__ic_ab_back_holo_dark = 0x7f020024;
  public static int abs__ic_ab_back_holo_light = 0x7f020025;
  public static int abs__ic_cab_done_holo_dark = 0x7f020026;
  public static int abs__ic_cab_done_holo_light = 0x7f020027;
  /**
   * The clear fields show name ordering within a run: abs__ic_clear (0x7f020028) comes before
   * abs__ic_clear_disabled (0x7f020029) because a name that is a prefix of another sorts first.
   */
  public static int abs__ic_clear = 0x7f020028;
  public static int abs__ic_clear_disabled = 0x7f020029;
  public static int abs__ic_clear_holo_light = 0x7f02002a;
  public static int abs__ic_clear_normal = 0x7f02002b;
  public static int abs__ic_clear_search_api_disabled_holo_light = 0x7f02002c;
  public static int abs__ic_clear_search_api_holo_light = 0x7f02002d;
  public static int abs__ic_commit_search_api_holo_dark = 0x7f02002e;
  public static int abs__ic_commit_search_api_holo_light = 0x7f02002f;
  public static int abs__ic_go = 0x7f020030;
  public static int abs__ic_go_search_api_holo_light = 0x7f020031;
  public static int abs__ic_menu_moreoverflow_holo_dark = 0x7f020032;
  public static int abs__ic_menu_moreoverflow_holo_light = 0x7f020033;
  public static int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f020034;
  public static int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f020035;
  public static int abs__ic_menu_share_holo_dark = 0x7f020036;
  public static int abs__ic_menu_share_holo_light = 0x7f020037;
  public static int abs__ic_search = 0x7f020038;
  public static int abs__ic_search_api_holo_light = 0x7f020039;
  public static int abs__ic_voice_search = 0x7f02003a;
  public static int abs__ic_voice_search_api_holo_light = 0x7f02003b;
  public static int abs__item_background_holo_dark = 0x7f02003c;
  public static int abs__item_background_holo_light = 0x7f02003d;
  public static int abs__list_activated_holo = 0x7f02003e;
  public static int abs__list_divider_holo_dark = 0x7f02003f;
  public static int abs__list_divider_holo_light = 0x7f020040;
  public static int abs__list_focused_holo = 0x7f020041;
  public static int abs__list_longpressed_holo = 0x7f020042;
  public static int abs__list_pressed_holo_dark = 0x7f020043;
  public static int abs__list_pressed_holo_light = 0x7f020044;
  public static int abs__list_selector_background_transition_holo_dark = 0x7f020045;
  public static int abs__list_selector_background_transition_holo_light = 0x7f020046;
  public static int abs__list_selector_disabled_holo_dark = 0x7f020047;
  public static int abs__list_selector_disabled_holo_light = 0x7f020048;
  public static int abs__list_selector_holo_dark = 0x7f020049;
  public static int abs__list_selector_holo_light = 0x7f02004a;
  public static int abs__menu_dropdown_panel_holo_dark = 0x7f02004b;
  public static int abs__menu_dropdown_panel_holo_light = 0x7f02004c;
  public static int abs__progress_bg_holo_dark = 0x7f02004d;
  public static int abs__progress_bg_holo_light = 0x7f02004e;
  public static int abs__progress_horizontal_holo_dark = 0x7f02004f;
  public static int abs__progress_horizontal_holo_light = 0x7f020050;
  public static int abs__progress_medium_holo = 0x7f020051;
  public static int abs__progress_primary_holo_dark = 0x7f020052;
  public static int abs__progress_primary_holo_light = 0x7f020053;
  public static int abs__progress_secondary_holo_dark = 0x7f020054;
  public static int abs__progress_secondary_holo_light = 0x7f020055;
  public static int abs__search_dropdown_dark = 0x7f020056;
  public static int abs__search_dropdown_light = 0x7f020057;
  /**
   * abs__spinner_48_inner_holo and abs__spinner_48_outer_holo (0x7f020058, 0x7f020059) come before
   * the abs__spinner_ab_* values because the digit 4 sorts before the letter a.
   */
  public static int abs__spinner_48_inner_holo = 0x7f020058;
  public static int abs__spinner_48_outer_holo = 0x7f020059;
  public static int abs__spinner_ab_default_holo_dark = 0x7f02005a;
  public static int abs__spinner_ab_default_holo_light = 0x7f02005b;
  public static int abs__spinner_ab_disabled_holo_dark = 0x7f02005c;
  public static int abs__spinner_ab_disabled_holo_light = 0x7f02005d;
  public static int abs__spinner_ab_focused_holo_dark = 0x7f02005e;
  public static int abs__spinner_ab_focused_holo_light = 0x7f02005f;
  public static int abs__spinner_ab_holo_dark = 0x7f020060;
  public static int abs__spinner_ab_holo_light = 0x7f020061;
  public static int abs__spinner_ab_pressed_holo_dark = 0x7f020062;
  public static int abs__spinner_ab_pressed_holo_light = 0x7f020063;
  /**
   * The abs__tab_* values 0x7f020064 to 0x7f020068 come before the abs__textfield_* values, which
   * start at 0x7f020069, since tab sorts before textfield.
   */
  public static int abs__tab_indicator_ab_holo = 0x7f020064;
  public static int abs__tab_selected_focused_holo = 0x7f020065;
  public static int abs__tab_selected_holo = 0x7f020066;
  public static int abs__tab_selected_pressed_holo = 0x7f020067;
  public static int abs__tab_unselected_pressed_holo = 0x7f020068;
  public static int abs__textfield_search_default_holo_dark = 0x7f020069;
  public static int abs__textfield_search_default_holo_light = 0x7f02006a;
  public static int abs__textfield_search_right_default_holo_dark = 0x7f02006b;
  public static int abs__textfield_search_right_default_holo_light = 0x7f02006c;
  public static int abs__textfield_search_right_selected_holo_dark = 0x7f02006d;
  public static int abs__textfield_search_right_selected_holo_light = 0x7f02006e;
  public static int abs__textfield_search_selected_holo_dark = 0x7f02006f;
  public static int abs__textfield_search_selected_holo_light = 0x7f020070;
  public static int abs__textfield_searchview_holo_dark = 0x7f020071;
  public static int abs__textfield_searchview_holo_light = 0x7f020072;
  public static int abs__textfield_searchview_right_holo_dark = 0x7f020073;
  public static int abs__textfield_searchview_right_holo_light = 0x7f020074;
  public static int abs__toast_frame = 0x7f020075;
  public static int activated_background_holo_light = 0x7f020076;

  /**
   * The appwidget_* names take 0x7f020077 to 0x7f020088 in the order declared, ending with
   * appwidget_preview; small_appwidget_preview sorts under s despite the similar name and holds
   * 0x7f02014c.
   */
  public static int appwidget_bg = 0x7f020077;
  public static int appwidget_bg_clickable = 0x7f020078;
  public static int appwidget_bg_focused = 0x7f020079;
  public static int appwidget_bg_pressed = 0x7f02007a;
  public static int appwidget_button_center = 0x7f02007b;
  public static int appwidget_button_left = 0x7f02007c;
  public static int appwidget_button_right = 0x7f02007d;
  public static int appwidget_dark_bg = 0x7f02007e;
  public static int appwidget_dark_bg_clickable = 0x7f02007f;
  public static int appwidget_dark_bg_focused = 0x7f020080;
  public static int appwidget_dark_bg_pressed = 0x7f020081;
  public static int appwidget_inner_focused_c = 0x7f020082;
  public static int appwidget_inner_focused_l = 0x7f020083;
  public static int appwidget_inner_focused_r = 0x7f020084;
  public static int appwidget_inner_pressed_c = 0x7f020085;
  public static int appwidget_inner_pressed_l = 0x7f020086;
  public static int appwidget_inner_pressed_r = 0x7f020087;
  public static int appwidget_preview = 0x7f020088;
  public static int small_appwidget_preview = 0x7f02014c;
  /**
   * selectable_background_budget is 0x7f02014b, directly below small_appwidget_preview at
   * 0x7f02014c, the next name in sort order.
   */
  public static int selectable_background_budget = 0x7f02014b;
  /**
   * The budget content and clip fields come in red, yellow and green, but their values follow the
   * order of the color names: green is 0x7f020091 and 0x7f020092, red 0x7f020099 and 0x7f02009a,
   * and yellow 0x7f02009d and 0x7f02009e.
   */
  public static int bg_red_budget_content = 0x7f02009a;
  public static int bg_yellow_budget_content = 0x7f02009e;
  public static int bg_green_budget_content = 0x7f020092;
  public static int bg_red_budget_clip = 0x7f020099;
  /**
   * The btn_cab_done_*_budget values run 0x7f0200a5 to 0x7f0200a8, and the two calculator fields
   * follow at 0x7f0200a9 and 0x7f0200aa.
   */
  public static int btn_cab_done_budget = 0x7f0200a5;
  public static int btn_cab_done_default_budget = 0x7f0200a6;
  public static int btn_cab_done_focused_budget = 0x7f0200a7;
  public static int btn_cab_done_pressed_budget = 0x7f0200a8;
  public static int btn_calculator = 0x7f0200a9;
  public static int btn_calculator_clear = 0x7f0200aa;
  /**
   * cab_background_bottom_budget and cab_background_top_budget (0x7f0200bd, 0x7f0200be) lie after
   * all the btn_ values, which end at 0x7f0200bc.
   */
  public static int cab_background_bottom_budget = 0x7f0200bd;
  public static int cab_background_top_budget = 0x7f0200be;
  public static int spinner_ab_default_budget = 0x7f02014d;
  public static int spinner_ab_disabled_budget = 0x7f02014e;
  public static int spinner_ab_focused_budget = 0x7f02014f;
  public static int spinner_ab_pressed_budget = 0x7f020150;
  public static int bg_yellow_budget_clip = 0x7f02009d;
  public static int bg_green_budget_clip = 0x7f020091;
  /**
   * bg_budget_indicator (0x7f020090) lies just below the green clip at 0x7f020091, between the
   * bg_block_* and bg_green_* values.
   */
  public static int bg_budget_indicator = 0x7f020090;
  /**
   * background_tab is 0x7f020089, and background_tabs, declared much later, is 0x7f02008a, right
   * after it; both fall between the appwidget_* run and the bg_* run.
   */
  public static int background_tab = 0x7f020089;
  public static int progress_bg_budget = 0x7f020147;
  public static int progress_horizontal_budget = 0x7f020148;
  public static int progress_primary_budget = 0x7f020149;
  public static int progress_secondary_budget = 0x7f02014a;
  /**
   * tab_indicator_ab_budget (0x7f020152) and tab_indicator_holo (0x7f020153) open the tab_* run,
   * which ends with tab_unselected_pressed_holo at 0x7f02015f.
   */
  public static int tab_indicator_ab_budget = 0x7f020152;
  public static int tab_indicator_holo = 0x7f020153;
  public static int tab_selected_budget = 0x7f020154;
  public static int tab_selected_focused_budget = 0x7f020155;
  public static int tab_selected_focused_holo = 0x7f020156;
  public static int tab_selected_pressed_budget = 0x7f020158;
  public static int tab_selected_pressed_holo = 0x7f020159;
  public static int tab_unselected_budget = 0x7f02015a;
  public static int tab_unselected_focused_budget = 0x7f02015b;
  public static int tab_unselected_focused_holo = 0x7f02015c;
  public static int tab_unselected_pressed_budget = 0x7f02015e;
  public static int tab_unselected_pressed_holo = 0x7f02015f;
  /**
   * tab_unselected_holo (0x7f02015d) and tab_selected_holo (0x7f020157) are declared last, yet
   * each lies between its focused sibling below and its pressed sibling above.
   */
  public static int tab_unselected_holo = 0x7f02015d;
  public static int tab_selected_holo = 0x7f020157;
  /**
   * drawer_shadow (0x7f0200bf) falls between cab_background_top_budget (0x7f0200be) and the first
   * ic_action value (0x7f0200c0).
   */
  public static int drawer_shadow = 0x7f0200bf;
  /**
   * The list_* values run 0x7f02013d to 0x7f020144, after item_background_holo_light at
   * 0x7f02013c; list_focused_budget (0x7f02013e) sorts ahead of list_focused_holo (0x7f02013f)
   * because b precedes h.
   */
  public static int item_background_holo_light = 0x7f02013c;
  public static int list_selector_background_transition_holo_light = 0x7f020142;
  public static int list_selector_disabled_holo_light = 0x7f020143;
  public static int list_selector_holo_light = 0x7f020144;
  public static int list_pressed_holo_light = 0x7f020141;
  public static int list_longpressed_holo = 0x7f020140;
  public static int list_focused_holo = 0x7f02013f;
  public static int list_activated_holo = 0x7f02013d;
  public static int list_focused_budget = 0x7f02013e;
  /**
   * menu_dropdown_panel_budget, pressed_background_budget and the four progress_*_budget values
   * take 0x7f020145 to 0x7f02014a, one after another in name order.
   */
  public static int menu_dropdown_panel_budget = 0x7f020145;
  /**
   * tabs_pattern holds 0x7f020160, the highest value in the class, because tabs sorts after every
   * tab_ name.
   */
  public static int tabs_pattern = 0x7f020160;
  public static int background_tabs = 0x7f02008a;
  public static int pressed_background_budget = 0x7f020146;
  /**
   * The bg_block_* values run 0x7f02008c to 0x7f02008f, with bg_block_title last at 0x7f02008f
   * although it is declared second of them; bg_account_deletable at 0x7f02008b comes before them.
   */
  public static int bg_account_deletable = 0x7f02008b;
  public static int bg_block_content = 0x7f02008c;
  public static int bg_block_title = 0x7f02008f;
  public static int bg_block_content_middle = 0x7f02008d;
  public static int bg_block_content_with_title = 0x7f02008e;
  /**
   * The pin and calendar mark fields interleave by name: bg_negative_calendar_mark (0x7f020093),
   * bg_netral_calendar_mark (0x7f020094), the three bg_pin_* values 0x7f020095 to 0x7f020097, then
   * bg_positive_calendar_mark (0x7f020098).
   */
  public static int bg_pin_activated = 0x7f020095;
  public static int bg_pin_not_activated = 0x7f020096;
  public static int bg_pin_place = 0x7f020097;
  public static int bg_positive_calendar_mark = 0x7f020098;
  public static int bg_negative_calendar_mark = 0x7f020093;
  public static int bg_netral_calendar_mark = 0x7f020094;
  /**
   * bg_today (0x7f02009c) and bg_table_border (0x7f02009b) lie between the red and yellow budget
   * fields.
   */
  public static int bg_today = 0x7f02009c;
  public static int bg_table_border = 0x7f02009b;
  /**
   * The button fields are declared grouped by state but numbered grouped by color: all blue values
   * 0x7f02009f to 0x7f0200a4 come first, then green 0x7f0200ab to 0x7f0200b0, red 0x7f0200b1 to
   * 0x7f0200b6 and yellow 0x7f0200b7 to 0x7f0200bc.
   */
  public static int btn_red = 0x7f0200b1;
  public static int btn_yellow = 0x7f0200b7;
  public static int btn_green = 0x7f0200ab;
  public static int btn_blue = 0x7f02009f;
  /**
   * Within one color the plain name is lowest and the states follow in name order: btn_red is
   * 0x7f0200b1, then disabled 0x7f0200b2, disabled_focused 0x7f0200b3, focused 0x7f0200b4, normal
   * 0x7f0200b5 and pressed 0x7f0200b6.
   */
  public static int btn_red_disabled = 0x7f0200b2;
  public static int btn_yellow_disabled = 0x7f0200b8;
  public static int btn_green_disabled = 0x7f0200ac;
  public static int btn_blue_disabled = 0x7f0200a0;
  public static int btn_red_disabled_focused = 0x7f0200b3;
  public static int btn_yellow_disabled_focused = 0x7f0200b9;
  public static int btn_green_disabled_focused = 0x7f0200ad;
  public static int btn_blue_disabled_focused = 0x7f0200a1;
  public static int btn_red_focused = 0x7f0200b4;
  public static int btn_yellow_focused = 0x7f0200ba;
  public static int btn_green_focused = 0x7f0200ae;
  public static int btn_blue_focused = 0x7f0200a2;
  public static int btn_red_normal = 0x7f0200b5;
  public static int btn_yellow_normal = 0x7f0200bb;
  public static int btn_green_normal = 0x7f0200af;
  public static int btn_blue_normal = 0x7f0200a3;
  public static int btn_red_pressed = 0x7f0200b6;
  public static int btn_yellow_pressed = 0x7f0200bc;
  public static int btn_green_pressed = 0x7f0200b0;
  /**
   * btn_blue_pressed (0x7f0200a4) is the last field declared but holds neither the first nor the
   * last value; the btn_cab_done_*_budget run begins right after it at 0x7f0200a5.
   */
  public static int btn_blue_pressed = 0x7f0200a4;
}
