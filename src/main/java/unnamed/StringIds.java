/*
 * Defines a table of public static int constants, ordered by name rather than by value. Values run
 * from 2131427328 at the first entry up to 2131427586 at ad_label. The fields are not final, so
 * any code can reassign one for every reader. Because they are not constant expressions, they
 * cannot serve as switch case labels or annotation values.
 */
package unnamed;

public final class StringIds {
   /**
    * The abs__ entries take each value from 2131427328 to 2131427340 once, but the searchview and
    * shareactionprovider entries are listed out of value order.
    */
   public static int abs__action_bar_home_description = 2131427328;
   public static int abs__action_bar_up_description = 2131427329;
   public static int abs__action_menu_overflow_description = 2131427330;
   public static int abs__action_mode_done = 2131427331;
   public static int abs__activity_chooser_view_see_all = 2131427332;
   public static int abs__activitychooserview_choose_application = 2131427333;
   public static int abs__searchview_description_clear = 2131427338;
   public static int abs__searchview_description_query = 2131427337;
   public static int abs__searchview_description_search = 2131427336;
   public static int abs__searchview_description_submit = 2131427339;
   public static int abs__searchview_description_voice = 2131427340;
   public static int abs__shareactionprovider_share_with = 2131427334;
   public static int abs__shareactionprovider_share_with_application = 2131427335;
   /**
    * The eleven *_export_label constants fill 2131427572 to 2131427582 once each. Read by value,
    * they run type, date, account, category, subcategory, amount, currency, then account2,
    * amount2, currency2 and comment.
    */
   public static int account2_export_label = 2131427579;
   public static int account_export_label = 2131427574;
   public static int account_label = 2131427402;
   public static int account_name_must_not_be_empty = 2131427377;
   public static int account_was_renamed = 2131427459;
   public static int account_will_be_deleted = 2131427493;
   public static int accounts_label = 2131427413;
   public static int accounts_must_be_different = 2131427371;
   /**
    * accounts_title at 2131427346 starts a run in which every value through 2131427359 belongs to
    * a *_title constant, ending with choose_expense_title, choose_income_title and settings_title.
    */
   public static int accounts_title = 2131427346;
   public static int actual_expenses_label = 2131427526;
   public static int actual_income_label = 2131427530;
   public static int actual_increase_label = 2131427528;
   public static int actual_label = 2131427452;
   public static int ad_label = 2131427586;
   public static int add_expense_label = 2131427384;
   public static int add_income_label = 2131427383;
   public static int add_label = 2131427397;
   public static int add_new_category_label = 2131427391;
   public static int add_subcategory = 2131427512;
   public static int add_transaction = 2131427392;
   public static int all_accounts_label = 2131427427;
   public static int all_btn_label = 2131427416;
   public static int all_current_data_will_be_deleted = 2131427472;
   public static int all_current_data_will_be_replaced = 2131427557;
   public static int amount2_export_label = 2131427580;
   public static int amount_export_label = 2131427577;
   public static int amount_is_too_big = 2131427460;
   public static int amount_label = 2131427479;
   /**
    * annual_budget_report at 2131427524 heads a run to 2131427530 that alternates planned_* and
    * actual_* entries for expenses, increase and income.
    */
   public static int annual_budget_report = 2131427524;
   /**
    * By value, app_name at 2131427341 comes right after the abs__ block, followed by
    * standard_appwidget_name, small_appwidget_name, drawer_open and drawer_close up to 2131427345.
    */
   public static int app_name = 2131427341;
   /**
    * backup_tab_label through up_folder cover 2131427465 to 2131427478 once each; the backup_*,
    * restore_*, file_* and choose_file_title names all fall in that run.
    */
   public static int backup_data_label = 2131427466;
   public static int backup_saved = 2131427469;
   public static int backup_tab_label = 2131427465;
   public static int backup_was_sent = 2131427585;
   public static int balance_label = 2131427446;
   public static int balance_report = 2131427445;
   public static int budget_report = 2131427448;
   public static int budget_title = 2131427355;
   public static int budget_total_label = 2131427449;
   public static int build_report_label = 2131427422;
   public static int calendar_title = 2131427583;
   public static int cannot_load_data = 2131427372;
   /**
    * cash_flow_report, balance_report, budget_report and the labels between them sit at 2131427440
    * to 2131427452, with menu_filter, planning_value_hint, new_plan_title and
    * operation_cannot_be_edited interleaved.
    */
   public static int cash_flow_report = 2131427440;
   public static int categories_title = 2131427353;
   public static int category_already_exists = 2131427375;
   public static int category_export_label = 2131427575;
   public static int category_has_budget = 2131427454;
   public static int category_label = 2131427403;
   public static int category_name_must_not_be_empty = 2131427456;
   public static int category_was_changed = 2131427458;
   public static int category_was_created = 2131427457;
   public static int change_balance = 2131427495;
   public static int choose_account = 2131427366;
   public static int choose_accounts = 2131427430;
   public static int choose_category = 2131427367;
   public static int choose_currency = 2131427435;
   public static int choose_expense_title = 2131427357;
   public static int choose_file_title = 2131427475;
   public static int choose_filter_title = 2131427504;
   public static int choose_group_by = 2131427428;
   public static int choose_icon_title = 2131427490;
   public static int choose_income_title = 2131427358;
   public static int choose_operations_type = 2131427570;
   public static int choose_rates_title = 2131427437;
   public static int choose_reports_type = 2131427429;
   public static int choose_transaction_type = 2131427393;
   /**
    * making_backup through connection_is_lost take 2131427552 to 2131427564, including the sync_*,
    * dropbox and repository entries. export_operations_label starts the next run at 2131427565,
    * which reaches transactions_exported at 2131427571.
    */
   public static int clear_dropbox_label = 2131427561;
   public static int clear_filter = 2131427503;
   public static int close_label = 2131427545;
   public static int comment_export_label = 2131427582;
   public static int comment_hint = 2131427523;
   public static int confirm = 2131427485;
   public static int connection_is_lost = 2131427564;
   public static int continue_question = 2131427471;
   public static int could_not_get_dropbox_information = 2131427554;
   public static int create_another_label = 2131427488;
   public static int csv_label = 2131427569;
   public static int currency2_export_label = 2131427581;
   public static int currency_export_label = 2131427578;
   public static int currency_label = 2131427436;
   public static int currency_rate_saved = 2131427532;
   public static int current_period_label = 2131427462;
   public static int data_in_month_title = 2131427349;
   public static int data_restored = 2131427473;
   public static int data_was_imported_from_free_version = 2131427534;
   public static int data_were_reset = 2131427497;
   public static int date_export_label = 2131427573;
   public static int date_label = 2131427401;
   /**
    * day, week, month and year hold the consecutive values 2131427417 to 2131427420. They are
    * followed by without_group, build_report_label, general, income_only and expense_only up to
    * 2131427425.
    */
   public static int day = 2131427417;
   public static int delete_category_question = 2131427453;
   public static int delete_data_question = 2131427398;
   public static int delete_label = 2131427492;
   public static int deleted_label = 2131427409;
   public static int dir_cannot_be_openned = 2131427477;
   public static int drawer_close = 2131427345;
   public static int drawer_open = 2131427344;
   public static int dropbox_was_cleared = 2131427563;
   public static int exchange_rates_label = 2131427498;
   public static int expected_date_label = 2131427543;
   public static int expense_label = 2131427381;
   public static int expense_only = 2131427425;
   public static int expenses_btn_label = 2131427415;
   public static int expenses_per_month = 2131427386;
   public static int expenses_title = 2131427348;
   public static int export_operations_label = 2131427565;
   public static int feature_can_be_used_in_pro = 2131427550;
   public static int file_already_exists = 2131427474;
   public static int file_name = 2131427476;
   public static int filter_title = 2131427501;
   public static int from_date_label = 2131427410;
   public static int from_label = 2131427407;
   public static int general = 2131427423;
   /**
    * The goal_* names, together with goals_title, goals_help, expected_date_label,
    * take_back_label, close_label, rest_in_days_label, feature_can_be_used_in_pro and install_pro,
    * take the run 2131427536 to 2131427551.
    */
   public static int goal_account_name = 2131427538;
   public static int goal_amount_label = 2131427540;
   public static int goal_amount_must_be_more_than_zero = 2131427542;
   public static int goal_is_closed = 2131427547;
   public static int goal_label = 2131427539;
   public static int goal_name_must_not_be_empty = 2131427541;
   public static int goal_will_be_deleted = 2131427548;
   public static int goals_can_be_used_in_pro = 2131427549;
   public static int goals_help = 2131427537;
   public static int goals_title = 2131427536;
   public static int graph_title = 2131427499;
   public static int group_by_account_label = 2131427431;
   public static int group_by_label = 2131427412;
   public static int hidden_account = 2131427480;
   public static int home_screen_settings_title = 2131427510;
   public static int home_title = 2131427507;
   public static int income_expense_label = 2131427447;
   public static int income_label = 2131427380;
   public static int income_only = 2131427424;
   public static int incomes_btn_label = 2131427414;
   public static int incomes_per_month = 2131427385;
   public static int incomes_title = 2131427347;
   public static int initial_balance_hint = 2131427365;
   public static int initial_balance_label = 2131427379;
   public static int install_label = 2131427535;
   public static int install_pro = 2131427551;
   /**
    * The invalid_* names are scattered by value: invalid_sum and invalid_category sit at
    * 2131427368 and 2131427369, invalid_account at 2131427395 and invalid_date at 2131427439.
    */
   public static int invalid_account = 2131427395;
   public static int invalid_category = 2131427369;
   public static int invalid_date = 2131427439;
   public static int invalid_sum = 2131427368;
   public static int last_account_cannot_be_deleted = 2131427494;
   public static int last_transactions_title = 2131427533;
   public static int load_previous_period = 2131427408;
   public static int loading = 2131427390;
   public static int logout_label = 2131427553;
   public static int main_currency_label = 2131427434;
   public static int making_backup = 2131427552;
   /**
    * menu_add_account, menu_add_category and menu_add_transaction hold 2131427360 to 2131427362.
    * name_hint, new_category_name_hint and initial_balance_hint follow at 2131427363 to
    * 2131427365, while menu_edit and menu_export_to_csv sit apart at 2131427491 and 2131427517.
    */
   public static int menu_add_account = 2131427360;
   public static int menu_add_category = 2131427361;
   public static int menu_add_transaction = 2131427362;
   public static int menu_edit = 2131427491;
   public static int menu_export_to_csv = 2131427517;
   public static int menu_filter = 2131427441;
   public static int month = 2131427419;
   public static int more_label = 2131427438;
   public static int name_hint = 2131427363;
   public static int name_label = 2131427404;
   public static int navigation_buttons_label = 2131427509;
   public static int new_account_title = 2131427351;
   public static int new_category_name_hint = 2131427364;
   public static int new_category_title = 2131427350;
   public static int new_filter_item_name = 2131427506;
   public static int new_name_title = 2131427352;
   public static int new_plan_title = 2131427443;
   public static int new_subcategory_title = 2131427513;
   public static int no_data_label = 2131427378;
   public static int no_subcategories_label = 2131427531;
   public static int operation_cannot_be_deleted = 2131427376;
   public static int operation_cannot_be_edited = 2131427444;
   public static int operation_saved = 2131427370;
   public static int operation_type_label = 2131427502;
   public static int operation_was_created = 2131427489;
   public static int operation_will_be_deleted = 2131427516;
   public static int other_label = 2131427399;
   public static int path_label = 2131427468;
   /**
    * pin_code_label through pin_code_saved, together with confirm and wrong_pin_code, fill
    * 2131427481 to 2131427487 once each.
    */
   public static int pin_code_label = 2131427481;
   public static int pin_code_not_selected = 2131427484;
   public static int pin_code_saved = 2131427487;
   public static int pin_code_selected = 2131427483;
   public static int pin_code_title = 2131427482;
   public static int planned_expenses_label = 2131427525;
   public static int planned_income_label = 2131427529;
   public static int planned_inscrease_label = 2131427527;
   public static int planning_label = 2131427451;
   public static int planning_value_hint = 2131427442;
   public static int previous_period_label = 2131427463;
   public static int report_is_not_prepared = 2131427518;
   public static int report_label = 2131427432;
   public static int report_was_saved = 2131427519;
   public static int reports_title = 2131427356;
   public static int repository_locked = 2131427560;
   public static int reset_label = 2131427496;
   public static int rest_in_days_label = 2131427546;
   public static int restore_label = 2131427470;
   public static int restore_tab_label = 2131427467;
   public static int restoring_label = 2131427567;
   public static int save = 2131427388;
   public static int saving_label = 2131427566;
   public static int send = 2131427568;
   public static int sending_label = 2131427584;
   public static int settings_title = 2131427359;
   public static int small_appwidget_name = 2131427343;
   public static int sort_by = 2131427522;
   public static int sort_label = 2131427521;
   public static int special_category_not_deletable = 2131427374;
   public static int special_category_not_editable = 2131427455;
   public static int standard_appwidget_name = 2131427342;
   public static int subcategories_label = 2131427511;
   public static int subcategory_already_exists = 2131427515;
   public static int subcategory_export_label = 2131427576;
   public static int sum = 2131427387;
   public static int sum_label = 2131427405;
   public static int sync_connect_will_be_lost = 2131427558;
   public static int sync_data_will_be_deleted = 2131427562;
   public static int sync_label = 2131427520;
   public static int synchronize_label = 2131427555;
   public static int synchronized_label = 2131427556;
   public static int table_title = 2131427500;
   public static int take_back_label = 2131427544;
   public static int the_same_account_already_exist = 2131427464;
   public static int this_month_filter_name = 2131427505;
   public static int this_week_filter_name = 2131427514;
   public static int to_date_label = 2131427411;
   /**
    * to_label and from_label, at 2131427406 and 2131427407, sit between sum_label at 2131427405
    * and load_previous_period at 2131427408. from_date_label and to_date_label take 2131427410 and
    * 2131427411.
    */
   public static int to_label = 2131427406;
   public static int today_label = 2131427433;
   public static int total_balance_label = 2131427382;
   public static int total_balance_title = 2131427508;
   public static int total_label = 2131427396;
   public static int transaction_label = 2131427394;
   public static int transactions_amount_label = 2131427461;
   public static int transactions_exported = 2131427571;
   public static int transactions_title = 2131427354;
   public static int transfer_label = 2131427400;
   public static int transfer_money_before_deleting = 2131427373;
   public static int transfers_label = 2131427389;
   public static int type_export_label = 2131427572;
   public static int type_label = 2131427426;
   public static int unaccounted_title = 2131427450;
   public static int unlock_question = 2131427559;
   public static int up_folder = 2131427478;
   public static int week = 2131427418;
   public static int without_group = 2131427421;
   public static int wrong_pin_code = 2131427486;
   public static int year = 2131427420;
}
