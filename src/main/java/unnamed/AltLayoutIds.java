/*
 * Holds fifteen public, non-final int identifiers numbered consecutively from 2131623936
 * (activity_account) to 2131623950 (fragment_transactions). Ten of these names also appear in
 * LayoutIds with unrelated values: for example, activity_main is 2131623943 here but 2130903078
 * there.
 */
package unnamed;

public final class AltLayoutIds {
    public static int activity_account = 2131623936;
    public static int activity_add_expense = 2131623937;
    public static int activity_add_income = 2131623938;
    public static int activity_add_transfer = 2131623939;
    public static int activity_balance_report = 2131623940;
    public static int activity_cash_flow_report = 2131623941;
    public static int activity_category = 2131623942;
    public static int activity_main = 2131623943;
    public static int activity_target = 2131623944;
    public static int fragment_accounts = 2131623945;
    public static int fragment_budget = 2131623946;
    public static int fragment_calendar = 2131623947;
    public static int fragment_categories = 2131623948;
    public static int fragment_targets = 2131623949;
    public static int fragment_transactions = 2131623950;
}
