/*
 * Binds each name to a distinct int in a static field, filling 0x7f080000 through 0x7f08003d with
 * no gaps, one value per field, though the order declared here does not follow the value order.
 * Because the fields are not final, reads go to the field at run time and the names cannot serve
 * as switch case labels.
 */
package unnamed;

public final class ColorIds {

  public static int abs__background_holo_dark = 0x7f080000;
  public static int abs__background_holo_light = 0x7f080001;
  public static int abs__bright_foreground_holo_dark = 0x7f080002;
  public static int abs__bright_foreground_holo_light = 0x7f080003;
  public static int abs__bright_foreground_disabled_holo_dark = 0x7f080004;
  public static int abs__bright_foreground_disabled_holo_light = 0x7f080005;

  public static int background_tab_pressed = 0x7f080006;
  public static int block_color = 0x7f080007;
  public static int block_shadow = 0x7f080008;
  public static int transparent = 0x7f080009;
  public static int grey = 0x7f08000a;
  public static int green = 0x7f08000b;
  public static int red = 0x7f08000c;
  public static int yellow = 0x7f08000d;
  public static int transaction_expense_color = 0x7f08000e;
  public static int transaction_income_color = 0x7f08000f;
  public static int main_list_background = 0x7f080010;
  public static int main_list_selected_item_background = 0x7f080011;

  public static int calculator_btn_normal = 0x7f080012;
  public static int calculator_btn_pressed = 0x7f080013;
  public static int calculator_equal_normal = 0x7f080014;
  public static int calculator_equal_pressed = 0x7f080015;
  public static int calculator_clear_normal = 0x7f080016;
  public static int calculator_clear_pressed = 0x7f080017;

  /**
   * The ten expense values run consecutively from 0x7f080018 to 0x7f080021, so expense1_color + 4
   * equals expense5_color (0x7f08001c); that arithmetic holds only while the ten values stay
   * consecutive.
   */
  public static int expense1_color = 0x7f080018;
  public static int expense2_color = 0x7f080019;
  public static int expense3_color = 0x7f08001a;
  public static int expense4_color = 0x7f08001b;
  public static int expense5_color = 0x7f08001c;
  public static int expense6_color = 0x7f08001d;
  public static int expense7_color = 0x7f08001e;
  public static int expense8_color = 0x7f08001f;
  public static int expense9_color = 0x7f080020;
  public static int expense10_color = 0x7f080021;

  /**
   * The income values continue straight on from expense10_color: income1_color is 0x7f080022, one
   * above it, and income10_color ends at 0x7f08002b.
   */
  public static int income1_color = 0x7f080022;
  public static int income2_color = 0x7f080023;
  public static int income3_color = 0x7f080024;
  public static int income4_color = 0x7f080025;
  public static int income5_color = 0x7f080026;
  public static int income6_color = 0x7f080027;
  public static int income7_color = 0x7f080028;
  public static int income8_color = 0x7f080029;
  public static int income9_color = 0x7f08002a;
  public static int income10_color = 0x7f08002b;

  /**
   * pressed_budget (0x7f08002e) is declared before the two balance report fields, which hold the
   * lower values 0x7f08002c and 0x7f08002d.
   */
  public static int pressed_budget = 0x7f08002e;
  public static int balance_report_content = 0x7f08002c;
  public static int balance_report_line = 0x7f08002d;

  /**
   * The six annual report fields take 0x7f080034 to 0x7f080039, above the pin code fields at
   * 0x7f080030 to 0x7f080033 that are declared after them.
   */
  public static int annual_report_planning_expense_line = 0x7f080034;
  public static int annual_report_actual_expense_line = 0x7f080035;
  public static int annual_report_planning_income_line = 0x7f080036;
  public static int annual_report_actual_income_line = 0x7f080037;
  public static int annual_report_planning_increase_line = 0x7f080038;
  public static int annual_report_actual_increase_line = 0x7f080039;

  public static int top_pie_color = 0x7f08002f;
  public static int pin_code_stroke = 0x7f080030;
  public static int pin_code_activated = 0x7f080031;
  public static int pin_code_not_activated = 0x7f080032;
  public static int pin_code_digit = 0x7f080033;

  /**
   * These four close the range at 0x7f08003a to 0x7f08003d.
   */
  public static int abs__primary_text_disable_only_holo_dark = 0x7f08003a;
  public static int abs__primary_text_disable_only_holo_light = 0x7f08003b;
  public static int abs__primary_text_holo_dark = 0x7f08003c;
  public static int abs__primary_text_holo_light = 0x7f08003d;
}
