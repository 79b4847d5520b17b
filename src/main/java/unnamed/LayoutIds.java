/*
 * Maps each name to a public static int identifier. Because the fields are not final, any code
 * that can reach the class may reassign them at runtime, and readers get whatever value was last
 * stored. For the same reason they are not constant expressions, so they cannot serve as switch
 * case labels. Values rise by one per line in listed order, from 2130903040 to 2130903169, but
 * skip 2130903079, 2130903082 and 2130903133. A value therefore cannot be worked out from a name's
 * position by a fixed offset.
 */
package unnamed;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries no state because every member is static.
 */
public final class LayoutIds {
    /**
     * The twenty-one abs__ entries hold the lowest values, 2130903040 through 2130903060.
     * abs__action_mode_bar shares its name with a ViewIds field valued 2131099685, so the class
     * prefix decides which number a reference gets.
     */
    public static int abs__action_bar_home = 2130903040;
    public static int abs__action_bar_tab = 2130903041;
    public static int abs__action_bar_tab_bar_view = 2130903042;
    public static int abs__action_bar_title_item = 2130903043;
    public static int abs__action_menu_item_layout = 2130903044;
    public static int abs__action_menu_layout = 2130903045;
    public static int abs__action_mode_bar = 2130903046;
    public static int abs__action_mode_close_item = 2130903047;
    public static int abs__activity_chooser_view = 2130903048;
    public static int abs__activity_chooser_view_list_item = 2130903049;
    public static int abs__list_menu_item_checkbox = 2130903050;
    public static int abs__list_menu_item_icon = 2130903051;
    public static int abs__list_menu_item_radio = 2130903052;
    public static int abs__popup_menu_item_layout = 2130903053;
    public static int abs__screen_action_bar = 2130903054;
    public static int abs__screen_action_bar_overlay = 2130903055;
    public static int abs__screen_simple = 2130903056;
    public static int abs__screen_simple_overlay_action_mode = 2130903057;
    public static int abs__search_dropdown_item_icons_2line = 2130903058;
    public static int abs__search_view = 2130903059;
    public static int abs__simple_dropdown_hint = 2130903060;
    /**
     * From here the activity_ names continue the run without a break, from 2130903061 up to
     * activity_main at 2130903078.
     */
    public static int activity_add_transaction_create_more = 2130903061;
    public static int activity_annual_budget_report = 2130903062;
    public static int activity_balance_report = 2130903063;
    public static int activity_budget_report = 2130903064;
    public static int activity_budget_report_item = 2130903065;
    public static int activity_cash_flow_report = 2130903066;
    public static int activity_category_budget_item = 2130903067;
    public static int activity_choose_rates = 2130903068;
    public static int activity_choose_rates_item = 2130903069;
    public static int activity_edit_account = 2130903070;
    public static int activity_edit_category = 2130903071;
    public static int activity_edit_target = 2130903072;
    public static int activity_export_transactions = 2130903073;
    public static int activity_fragment_container = 2130903074;
    public static int activity_general_report = 2130903075;
    public static int activity_home_screen_manager = 2130903076;
    public static int activity_home_screen_manager_item = 2130903077;
    /**
     * activity_main here is 2130903078, while AltLayoutIds.activity_main is 2131623943, so the two
     * classes give different numbers for the same name.
     */
    public static int activity_main = 2130903078;
    /**
     * No field holds 2130903079, so activity_new_budget_item is 2130903080, two above
     * activity_main rather than one.
     */
    public static int activity_new_budget_item = 2130903080;
    public static int activity_pin_code = 2130903081;
    /**
     * 2130903082 is also unassigned, which puts activity_target at 2130903083, two past
     * activity_pin_code at 2130903081.
     */
    public static int activity_target = 2130903083;
    public static int activity_transactions = 2130903084;
    public static int activity_transactions_filter = 2130903085;
    public static int activity_view_pager = 2130903086;
    public static int appwidget_provider = 2130903087;
    public static int fragment_account = 2130903088;
    public static int fragment_account_category_row = 2130903089;
    /**
     * fragment_accounts (2130903090) is one of the fragment_ names repeated in AltLayoutIds with a
     * different value. Another is fragment_budget: 2130903101 here, 2131623946 there.
     */
    public static int fragment_accounts = 2130903090;
    public static int fragment_accounts_account_hidden_row = 2130903091;
    public static int fragment_accounts_account_row = 2130903092;
    public static int fragment_accounts_account_total_row = 2130903093;
    public static int fragment_accounts_balance_row = 2130903094;
    public static int fragment_accounts_budget = 2130903095;
    public static int fragment_accounts_budget_item = 2130903096;
    public static int fragment_add_transaction = 2130903097;
    public static int fragment_add_transfer = 2130903098;
    public static int fragment_balance_report_content = 2130903099;
    public static int fragment_balance_report_filter = 2130903100;
    public static int fragment_budget = 2130903101;
    public static int fragment_budget_expenses = 2130903102;
    public static int fragment_budget_income = 2130903103;
    public static int fragment_budget_row = 2130903104;
    public static int fragment_calculator = 2130903105;
    public static int fragment_calendar = 2130903106;
    public static int fragment_cash_flow_report_cell = 2130903107;
    public static int fragment_cash_flow_report_content = 2130903108;
    public static int fragment_cash_flow_report_filter = 2130903109;
    public static int fragment_cash_flow_report_graph_content = 2130903110;
    public static int fragment_cash_flow_report_small_cell = 2130903111;
    public static int fragment_cash_flow_report_table_content = 2130903112;
    public static int fragment_categories = 2130903113;
    public static int fragment_categories_expenses = 2130903114;
    public static int fragment_categories_incomes = 2130903115;
    public static int fragment_categories_name_item = 2130903116;
    public static int fragment_category = 2130903117;
    public static int fragment_category_subcategory = 2130903118;
    public static int fragment_choose_category = 2130903119;
    public static int fragment_choose_category_item = 2130903120;
    public static int fragment_choose_category_subtext = 2130903121;
    public static int fragment_choose_category_text = 2130903122;
    public static int fragment_choose_currency = 2130903123;
    public static int fragment_choose_currency_item = 2130903124;
    public static int fragment_choose_expense = 2130903125;
    public static int fragment_choose_file = 2130903126;
    public static int fragment_choose_file_item = 2130903127;
    public static int fragment_choose_filter = 2130903128;
    public static int fragment_choose_icon = 2130903129;
    public static int fragment_choose_icon_item = 2130903130;
    public static int fragment_choose_income = 2130903131;
    public static int fragment_choose_rate = 2130903132;
    /**
     * This is the third gap: 2130903133 is unassigned, so fragment_home is 2130903134, two past
     * fragment_choose_rate at 2130903132.
     */
    public static int fragment_home = 2130903134;
    public static int fragment_report = 2130903135;
    public static int fragment_restore_backup = 2130903136;
    public static int fragment_save_backup = 2130903137;
    public static int fragment_settings = 2130903138;
    public static int fragment_targets = 2130903139;
    public static int fragment_targets_item = 2130903140;
    public static int fragment_transactions = 2130903141;
    public static int fragment_transactions_content_item = 2130903142;
    public static int fragment_transactions_expandable_item = 2130903143;
    public static int fragment_transactions_item = 2130903144;
    public static int fragment_transactions_title_item = 2130903145;
    public static int menu_item_add_account = 2130903146;
    public static int menu_item_add_category = 2130903147;
    /**
     * The menu_item_ and sherlock_ entries are part of the same ascending run (2130903146 through
     * 2130903149), not a separate range.
     */
    public static int sherlock_spinner_dropdown_item = 2130903148;
    public static int sherlock_spinner_item = 2130903149;
    public static int small_appwidget_provider = 2130903150;
    public static int tab_indicator_holo = 2130903151;
    public static int view_accounts_container = 2130903152;
    public static int view_add_account = 2130903153;
    public static int view_add_transaction_button = 2130903154;
    public static int view_balance_container = 2130903155;
    public static int view_budget_container = 2130903156;
    public static int view_calendar_item = 2130903157;
    public static int view_expenses_container = 2130903158;
    public static int view_expenses_pie = 2130903159;
    public static int view_income_container = 2130903160;
    public static int view_income_pie = 2130903161;
    public static int view_list_divider = 2130903162;
    public static int view_loading = 2130903163;
    public static int view_main_menu_item = 2130903164;
    public static int view_main_total = 2130903165;
    public static int view_navigation_buttons = 2130903166;
    public static int view_new_name = 2130903167;
    public static int view_no_data = 2130903168;
    /**
     * view_no_subcategories ends the run at 2130903169, the highest value in the class. With the
     * lowest at 2130903040, the run spans 130 numbers but holds 127 fields because of the three
     * skipped values.
     */
    public static int view_no_subcategories = 2130903169;
}
