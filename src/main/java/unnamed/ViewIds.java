/*
 * Binds each name to a public static, non-final int identifier that is read at runtime, so no
 * value here is a constant expression. Fields are listed by name, but their values follow a
 * different order. wrap_content and nine others take the lowest values, 2131099648 to 2131099657,
 * and menu_export takes the highest, 2131099973. Several families, such as dayN, itemN, pinN and
 * numN, follow regular strides, traced below. Any code that computes one member of a family from
 * another relies on those strides.
 */
package unnamed;

/**
 * The class is final and holds only static members. Java's default public constructor still allows
 * instances, but they carry no state of their own.
 */
public final class ViewIds {
    /**
     * abs__action_bar (2131099680) is one above abs__action_bar_container (2131099679), so
     * alphabetical order does not predict numeric order. The abs__ names lie between 2131099658
     * and 2131099697, with edit_query (2131099686) among them.
     */
    public static int abs__action_bar = 2131099680;
    public static int abs__action_bar_container = 2131099679;
    public static int abs__action_bar_subtitle = 2131099665;
    /**
     * abs__action_bar_title (2131099664), abs__title (2131099675) and plain title (2131099888) are
     * three different numbers, so these names cannot stand in for one another.
     */
    public static int abs__action_bar_title = 2131099664;
    public static int abs__action_context_bar = 2131099681;
    public static int abs__action_menu_divider = 2131099660;
    public static int abs__action_menu_presenter = 2131099661;
    /**
     * abs__action_mode_bar here is 2131099685, but LayoutIds has a field of the same name valued
     * 2130903046, so the class prefix decides which number a reference gets.
     */
    public static int abs__action_mode_bar = 2131099685;
    public static int abs__action_mode_bar_stub = 2131099684;
    public static int abs__action_mode_close_button = 2131099668;
    public static int abs__activity_chooser_view_content = 2131099669;
    public static int abs__checkbox = 2131099676;
    public static int abs__content = 2131099682;
    public static int abs__default_activity_button = 2131099672;
    public static int abs__expand_activities_button = 2131099670;
    public static int abs__home = 2131099658;
    public static int abs__icon = 2131099674;
    public static int abs__image = 2131099671;
    public static int abs__imageButton = 2131099666;
    public static int abs__list_item = 2131099673;
    public static int abs__progress_circular = 2131099662;
    public static int abs__progress_horizontal = 2131099663;
    public static int abs__radio = 2131099677;
    public static int abs__search_badge = 2131099688;
    public static int abs__search_bar = 2131099687;
    public static int abs__search_button = 2131099689;
    public static int abs__search_close_btn = 2131099694;
    public static int abs__search_edit_frame = 2131099690;
    public static int abs__search_go_btn = 2131099696;
    public static int abs__search_mag_icon = 2131099691;
    public static int abs__search_plate = 2131099692;
    public static int abs__search_src_text = 2131099693;
    public static int abs__search_voice_btn = 2131099697;
    public static int abs__shortcut = 2131099678;
    public static int abs__split_action_bar = 2131099683;
    public static int abs__submit_area = 2131099695;
    public static int abs__textButton = 2131099667;
    public static int abs__title = 2131099675;
    public static int abs__up = 2131099659;
    /**
     * account (2131099816) is one above account_group (2131099815). Several name and name_group
     * pairs are adjacent in the same way, with the group value first, for example category_group
     * 2131099756 and category 2131099757. Not every pair follows this: amount_group is 2131099728
     * while amount is 2131099718.
     */
    public static int account = 2131099816;
    public static int account_group = 2131099815;
    public static int account_name = 2131099806;
    public static int account_total = 2131099807;
    /**
     * accounts_btn, transactions_btn, reports_btn and categories_btn are consecutive, from
     * 2131099961 to 2131099964, directly after selected_title (2131099959) and main_total_value
     * (2131099960).
     */
    public static int accounts_btn = 2131099961;
    public static int accounts_container = 2131099789;
    public static int accounts_filter = 2131099788;
    public static int action_add_account = 2131099894;
    public static int action_add_category = 2131099895;
    public static int actual = 2131099712;
    public static int ad_content = 2131099891;
    public static int add_btn = 2131099778;
    public static int add_new = 2131099861;
    public static int add_transaction_btn = 2131099780;
    public static int amount = 2131099718;
    public static int amount_group = 2131099728;
    public static int amount_progress_bar = 2131099773;
    public static int annual_budget_report_btn = 2131099872;
    public static int backspace = 2131099830;
    public static int backup_group = 2131099880;
    public static int balance_report_btn = 2131099871;
    public static int balances_container = 2131099805;
    public static int budget_container = 2131099812;
    public static int budget_report_btn = 2131099873;
    public static int buttons = 2131099768;
    /**
     * calc_edit (2131099829) belongs to a block that starts at calc_edit_scroll (2131099828) and
     * runs through backspace and the keypad names up to paste (2131099846).
     */
    public static int calc_edit = 2131099829;
    public static int calc_edit_scroll = 2131099828;
    public static int calendar_view = 2131099847;
    public static int cancel = 2131099732;
    public static int cash_flow_report_btn = 2131099870;
    public static int categories_btn = 2131099964;
    public static int category = 2131099757;
    public static int category_group = 2131099756;
    public static int category_name = 2131099862;
    public static int change_balance_btn = 2131099801;
    public static int check_btn = 2131099750;
    public static int clear = 2131099834;
    public static int clear_filter = 2131099886;
    public static int close_btn = 2131099776;
    public static int comment = 2131099892;
    public static int comment_edit = 2131099739;
    public static int confirm = 2131099769;
    public static int content = 2131099703;
    public static int content_frame = 2131099754;
    public static int currency = 2131099730;
    public static int currency_group = 2131099729;
    public static int current = 2131099719;
    public static int current_period = 2131099855;
    public static int custom_date_group = 2131099782;
    public static int data_layout = 2131099735;
    public static int date = 2131099814;
    public static int date_filter = 2131099781;
    public static int date_group = 2131099813;
    /**
     * The seven dayN_header values run from 2131099899 to 2131099905, so the header for day N is
     * 2131099898 + N. For example, day4_header is 2131099902.
     */
    public static int day1 = 2131099908;
    /**
     * After week_container (2131099906), the fields come in triples of dayN_container, dayN and
     * dayN_mark: container = 2131099904 + 3N, day = 2131099905 + 3N, mark = 2131099906 + 3N. So
     * day3 is 2131099905 + 9 = 2131099914, and day7_mark is 2131099927.
     */
    public static int day1_container = 2131099907;
    public static int day1_header = 2131099899;
    public static int day1_mark = 2131099909;
    public static int day2 = 2131099911;
    public static int day2_container = 2131099910;
    public static int day2_header = 2131099900;
    public static int day2_mark = 2131099912;
    public static int day3 = 2131099914;
    public static int day3_container = 2131099913;
    public static int day3_header = 2131099901;
    public static int day3_mark = 2131099915;
    public static int day4 = 2131099917;
    public static int day4_container = 2131099916;
    public static int day4_header = 2131099902;
    public static int day4_mark = 2131099918;
    public static int day5 = 2131099920;
    public static int day5_container = 2131099919;
    public static int day5_header = 2131099903;
    public static int day5_mark = 2131099921;
    public static int day6 = 2131099923;
    public static int day6_container = 2131099922;
    public static int day6_header = 2131099904;
    public static int day6_mark = 2131099924;
    public static int day7 = 2131099926;
    public static int day7_container = 2131099925;
    public static int day7_header = 2131099905;
    public static int day7_mark = 2131099927;
    /**
     * delete_btn, cancel and ok are far apart by name but hold consecutive values: delete_btn is
     * 2131099731, cancel 2131099732 and ok 2131099733.
     */
    public static int delete_btn = 2131099731;
    public static int description = 2131099772;
    public static int dest_account = 2131099819;
    public static int dest_account_group = 2131099818;
    public static int dest_amount = 2131099893;
    public static int dest_currency_code = 2131099725;
    public static int dest_currency_edit = 2131099822;
    public static int dest_currency_value = 2131099726;
    public static int dest_rate_group = 2131099724;
    public static int dest_sum = 2131099824;
    public static int dest_sum_group = 2131099823;
    public static int disableHome = 2131099657;
    public static int dot = 2131099844;
    public static int down_btn = 2131099752;
    public static int drawer_layout = 2131099753;
    public static int edit_query = 2131099686;
    public static int expected_date = 2131099775;
    public static int expense = 2131099810;
    /**
     * expense_check (2131099785) and expense_chk (2131099746) are separate identifiers, and so are
     * income_check/income_chk and transfer_check/transfer_chk. The _check trio is consecutive from
     * 2131099785 to 2131099787, and the _chk trio from 2131099746 to 2131099748.
     */
    public static int expense_check = 2131099785;
    public static int expense_chk = 2131099746;
    public static int expense_sum = 2131099804;
    public static int expense_value = 2131099799;
    public static int expenses_container = 2131099791;
    /**
     * Filters and containers alternate. Each of accounts_filter (2131099788), expenses_filter
     * (2131099790) and income_filter (2131099792) sits one below its container.
     */
    public static int expenses_filter = 2131099790;
    public static int file_edit = 2131099867;
    public static int filter = 2131099704;
    public static int filter_layout = 2131099885;
    public static int from_date = 2131099743;
    public static int from_date_group = 2131099742;
    public static int generate_btn = 2131099825;
    public static int graph_container = 2131099701;
    public static int gridView = 2131099868;
    public static int group = 2131099707;
    public static int group_by_account_check = 2131099849;
    public static int group_icon = 2131099889;
    public static int group_name = 2131099708;
    public static int help_text = 2131099884;
    public static int hidden_account = 2131099727;
    public static int homeAsUp = 2131099654;
    public static int home_group = 2131099878;
    public static int icon = 2131099734;
    public static int income = 2131099811;
    public static int income_check = 2131099786;
    public static int income_chk = 2131099747;
    public static int income_container = 2131099793;
    public static int income_filter = 2131099792;
    public static int income_value = 2131099798;
    public static int incomes_container = 2131099802;
    public static int indicator_image = 2131099720;
    public static int initial_value = 2131099797;
    public static int item = 2131099709;
    /**
     * itemN, itemN_name and itemN_value form triples starting at 2131099929: itemN = 2131099926 +
     * 3N, with the name and value one and two above it. So item10 is 2131099956 and item10_value
     * is 2131099958. item10 is listed before item2 only because of name ordering.
     */
    public static int item1 = 2131099929;
    public static int item10 = 2131099956;
    public static int item10_name = 2131099957;
    public static int item10_value = 2131099958;
    public static int item1_name = 2131099930;
    public static int item1_value = 2131099931;
    public static int item2 = 2131099932;
    public static int item2_name = 2131099933;
    public static int item2_value = 2131099934;
    public static int item3 = 2131099935;
    public static int item3_name = 2131099936;
    public static int item3_value = 2131099937;
    public static int item4 = 2131099938;
    public static int item4_name = 2131099939;
    public static int item4_value = 2131099940;
    public static int item5 = 2131099941;
    public static int item5_name = 2131099942;
    public static int item5_value = 2131099943;
    public static int item6 = 2131099944;
    public static int item6_name = 2131099945;
    public static int item6_value = 2131099946;
    public static int item7 = 2131099947;
    public static int item7_name = 2131099948;
    public static int item7_value = 2131099949;
    public static int item8 = 2131099950;
    public static int item8_name = 2131099951;
    public static int item8_value = 2131099952;
    public static int item9 = 2131099953;
    public static int item9_name = 2131099954;
    public static int item9_value = 2131099955;
    public static int item_layout = 2131099826;
    public static int item_name = 2131099710;
    public static int items_container = 2131099887;
    public static int last_transactions_container = 2131099803;
    public static int left_drawer = 2131099755;
    public static int list = 2131099705;
    public static int listMode = 2131099650;
    public static int list_currencies = 2131099879;
    public static int load_more_btn = 2131099890;
    public static int main_content = 2131099850;
    public static int main_total_value = 2131099960;
    /**
     * The menu_ names occupy 2131099965 to 2131099973, but not in name order: menu_edit is the
     * lowest, menu_add is 2131099971, and menu_export holds the highest value in the class.
     */
    public static int menu_add = 2131099971;
    public static int menu_add_sub = 2131099969;
    public static int menu_csv = 2131099968;
    public static int menu_delete = 2131099966;
    public static int menu_edit = 2131099965;
    public static int menu_export = 2131099973;
    public static int menu_filter = 2131099967;
    public static int menu_sort = 2131099972;
    public static int menu_sync_refresh = 2131099970;
    public static int minus = 2131099838;
    public static int month_name = 2131099897;
    public static int more_item = 2131099864;
    public static int name = 2131099717;
    public static int name_edit = 2131099736;
    public static int next_btn = 2131099700;
    public static int no_data_label = 2131099706;
    public static int normal = 2131099649;
    /**
     * Keypad digits are numbered by row, not by digit. num7 to num9 are 2131099831 to 2131099833,
     * then clear, then num4 to num6 at 2131099835 to 2131099837, then minus, num1 to num3, plus,
     * and num0 at 2131099843. So num1 minus num0 is -4, and a digit's value cannot be found as
     * base plus digit.
     */
    public static int num0 = 2131099843;
    public static int num000 = 2131099845;
    public static int num1 = 2131099839;
    public static int num2 = 2131099840;
    public static int num3 = 2131099841;
    public static int num4 = 2131099835;
    public static int num5 = 2131099836;
    public static int num6 = 2131099837;
    public static int num7 = 2131099831;
    public static int num8 = 2131099832;
    public static int num9 = 2131099833;
    public static int ok = 2131099733;
    public static int one_column_chart = 2131099809;
    public static int operation_type_filter = 2131099783;
    public static int operation_type_group = 2131099784;
    public static int paste = 2131099846;
    public static int path = 2131099866;
    public static int path_group = 2131099874;
    public static int pie_chart = 2131099928;
    public static int pie_color = 2131099859;
    /**
     * pin0 to pin8 are nine consecutive values starting at 2131099759, so pinN = 2131099759 + N
     * (pin8 = 2131099767). pins_container is one below pin0, at 2131099758.
     */
    public static int pin0 = 2131099759;
    public static int pin1 = 2131099760;
    public static int pin2 = 2131099761;
    public static int pin3 = 2131099762;
    public static int pin4 = 2131099763;
    public static int pin5 = 2131099764;
    public static int pin6 = 2131099765;
    public static int pin7 = 2131099766;
    public static int pin8 = 2131099767;
    public static int pin_code_group = 2131099881;
    public static int pin_code_label = 2131099882;
    public static int pins_container = 2131099758;
    public static int planning = 2131099711;
    public static int plus = 2131099842;
    public static int preliminary_amount = 2131099827;
    public static int previous_btn = 2131099698;
    public static int previous_period = 2131099856;
    public static int progress_bar = 2131099702;
    public static int progress_description = 2131099774;
    public static int rate_layout = 2131099820;
    public static int reports_btn = 2131099963;
    public static int reset_btn = 2131099883;
    public static int rest = 2131099713;
    public static int restore_btn = 2131099875;
    public static int save = 2131099740;
    public static int save_btn = 2131099877;
    public static int scroll_view = 2131099741;
    public static int selected_icon = 2131099865;
    public static int selected_title = 2131099959;
    public static int send = 2131099749;
    public static int send_btn = 2131099876;
    public static int separator_container = 2131099896;
    public static int showCustom = 2131099656;
    public static int showHome = 2131099653;
    public static int showTitle = 2131099655;
    public static int sort_btn = 2131099860;
    /**
     * The rate fields form one run: source_rate_group is 2131099721, source_currency_code
     * 2131099722 and source_currency_value 2131099723, followed by the dest_ trio at 2131099724 to
     * 2131099726. The matching _edit fields lie elsewhere, at 2131099821 and 2131099822.
     */
    public static int source_currency_code = 2131099722;
    public static int source_currency_edit = 2131099821;
    public static int source_currency_value = 2131099723;
    public static int source_rate_group = 2131099721;
    public static int subcategories_container = 2131099858;
    public static int subcategories_pie = 2131099857;
    public static int subcategory = 2131099817;
    public static int subcategory_name = 2131099863;
    public static int sum = 2131099738;
    public static int sum_group = 2131099737;
    public static int summary_expenses_container = 2131099853;
    public static int summary_incomes_container = 2131099854;
    public static int summary_title = 2131099851;
    public static int summary_total_container = 2131099852;
    public static int tabMode = 2131099651;
    /**
     * tabs (2131099794) and view_pager (2131099795) are adjacent, directly after the filter and
     * container pairs that end at income_container (2131099793).
     */
    public static int tabs = 2131099794;
    public static int take_back_btn = 2131099777;
    public static int text = 2131099848;
    public static int title = 2131099888;
    public static int to_date = 2131099745;
    public static int to_date_group = 2131099744;
    public static int total = 2131099779;
    public static int total_label = 2131099808;
    public static int total_value = 2131099796;
    public static int transactions_btn = 2131099962;
    public static int transfer_check = 2131099787;
    public static int transfer_chk = 2131099748;
    public static int transfers_value = 2131099800;
    public static int unaccounted_item = 2131099714;
    public static int unaccounted_item_actual = 2131099716;
    public static int unaccounted_item_name = 2131099715;
    public static int up_btn = 2131099751;
    public static int useLogo = 2131099652;
    public static int view_pager = 2131099795;
    public static int week_container = 2131099906;
    /**
     * wrap_content holds 2131099648, the lowest value in the class. Together with normal,
     * listMode, tabMode, useLogo, showHome, homeAsUp, showTitle, showCustom and disableHome, it
     * fills 2131099648 to 2131099657.
     */
    public static int wrap_content = 2131099648;
    public static int year = 2131099898;
    /**
     * year_label (2131099699) sits between previous_btn (2131099698) and next_btn (2131099700).
     * year is a separate number, 2131099898, just before the day headers.
     */
    public static int year_label = 2131099699;
}
