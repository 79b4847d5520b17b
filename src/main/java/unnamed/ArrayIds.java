/*
 * Binds each name to a distinct int, 0x7f0d0000 through 0x7f0d0014, in static fields that callers
 * read by name. The fields are not final, so they are not compile-time constants and cannot label
 * a switch case.
 */
package unnamed;

public final class ArrayIds {

  public static int initial_accounts = 0x7f0d0000;
  public static int initial_expenses = 0x7f0d0001;
  public static int initial_incomes = 0x7f0d0002;
  /**
   * Declaration order and value order differ here: initial_special_expenses is 0x7f0d0004 and
   * initial_special_incomes is 0x7f0d0003.
   */
  public static int initial_special_expenses = 0x7f0d0004;
  public static int initial_special_incomes = 0x7f0d0003;
  public static int transaction_types = 0x7f0d0005;
  public static int transaction_actions = 0x7f0d0006;
  public static int category_actions = 0x7f0d0007;
  public static int budget_category_actions = 0x7f0d0008;
  public static int account_actions = 0x7f0d0009;
  public static int subcategory_actions = 0x7f0d000a;
  public static int filter_choose_actions = 0x7f0d000b;
  public static int report_group_by_items = 0x7f0d000c;
  public static int report_types = 0x7f0d000d;
  public static int new_transaction_action_list = 0x7f0d000e;
  public static int filter_date_types = 0x7f0d000f;
  public static int filter_actions = 0x7f0d0010;
  public static int sort_types = 0x7f0d0011;
  public static int months = 0x7f0d0012;
  public static int currencies_short = 0x7f0d0013;
  public static int currencies_long = 0x7f0d0014;
}
