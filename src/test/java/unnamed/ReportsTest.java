/*
 * Exercises the budget, annual, balance and cash flow report screens against operations stored in
 * the current and earlier months. Each test gets a Wallet account in the main currency plus a Food
 * and a Salary category from accountsAndCategories. It then adds dated operations through tasks,
 * opens a report and drains the main looper. Results are read from the list adapter, from the
 * chart dataset through reflection, from the cash flow report object, or from the exported CSV and
 * HTML table.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.activity.AnnualBudgetReportActivity_;
import com.ralmetix.budget.base.ui.activity.BalanceReportActivity_;
import com.ralmetix.budget.base.ui.activity.BudgetReportActivity_;
import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity;
import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity_;
import com.ralmetix.budget.base.ui.activity.MainActivity_;

import org.achartengine.GraphicalView;
import org.apache.commons.io.FileUtils;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** The report screens over operations in two months, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Rule
    public final NewProcess process = new NewProcess();

    /**
     * Ids of the shared account and categories, set again before every test.
     */
    private long wallet;
    private long food;
    private long salary;

    @Before
    public void accountsAndCategories() {
        wallet = run(new AccountCreateAction("Wallet", CurrencyRepository.getInstance().getMainCurrencyCode(), 0, false)).getAccountId();
        food = category("Food", true);
        salary = category("Salary", false);
    }

    private static <T extends BaseTask> T run(T task) {
        BudgetRepository.injectInto(task);
        assertTrue(task.getSubtitle(), task.isValid());
        return task;
    }

    /**
     * Creates the category and returns the id of the first listed category with that name; a name
     * that never shows up fails the test.
     */
    private static long category(String name, boolean expense) {
        run(new CreateCategoryAction(name, 0, expense));
        for (DbCategory category : run(new CategoriesLoader(false, expense)).getCategories()) {
            if (category.getName().equals(name)) {
                return category.getId();
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Every expense goes to Wallet under Food, and every income goes to Wallet under Salary.
     */
    private void expense(Date date, double amount) {
        run(new CreateExpenseOperationAction(date, wallet, amount, null, food, -1));
    }

    private void income(Date date, double amount) {
        run(new CreateIncomeOperationAction(date, wallet, amount, null, salary, -1));
    }

    /**
     * Noon keeps each date well inside its day, away from the midnight bounds of periods and
     * filters. Months are zero-based.
     */
    private static Date day(int year, int month, int day) {
        return new GregorianCalendar(year, month, day, 12, 0).getTime();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void budgetReportSetsPlannedAgainstSpentPerCategory() {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Last month's 50 lies outside the current period, so only today's 30 counts against the
        // budget.
        expense(lastMonth.getTime(), 50);
        expense(new Date(), 30);
        income(new Date(), 200);
        run(new SetBudgetAmountAction(food, 100));

        BudgetReportActivity_ activity = Robolectric.buildActivity(BudgetReportActivity_.class).setup().get();
        idle();
        ListAdapter rows = ((ListView) activity.findViewById(ViewIds.list)).getAdapter();
        // Header and expense summary, header and Food, header and the income outside the budget.
        assertEquals(6, rows.getCount());
        // Food is planned at 100 with 30 spent, leaving 100 - 30 = 70.
        ReportEntry foodRow = (ReportEntry) rows.getItem(3);
        assertEquals("Food", foodRow.currencyCode);
        assertEquals(100, foodRow.total, 0);
        assertEquals(30, foodRow.amount, 0);
        assertEquals(70, foodRow.balance, 0);
        // Row 1 sums this period's expenses (30); row 5 is the salary of 200, which has no budget.
        assertEquals(30, ((ReportEntry) rows.getItem(1)).amount, 0);
        assertEquals(200, ((ReportEntry) rows.getItem(5)).amount, 0);
    }

    /**
     * Returns null when no chart is drawn, that is, when the graph container's first child is not
     * a GraphicalView. Otherwise it reads the chart's private dataset field.
     */
    private static XYMultipleSeriesDataset chart(Activity activity) throws Exception {
        ViewGroup graph = (ViewGroup) activity.findViewById(ViewIds.graph_container);
        if (!(graph.getChildAt(0) instanceof GraphicalView)) {
            return null;
        }
        Field field = GraphicalView.class.getDeclaredField("dataset");
        field.setAccessible(true);
        return (XYMultipleSeriesDataset) field.get(graph.getChildAt(0));
    }

    @Test
    public void annualReportShowsTheMonthsOfTheYearTheButtonsChoose() throws Exception {
        // The data goes into last year, so the screen, which opens on the current year, has no
        // chart at first.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        expense(day(year, Calendar.MARCH, 10), 50);
        expense(day(year, Calendar.APRIL, 10), 30);
        income(day(year, Calendar.APRIL, 12), 200);
        // A planned Food expense of 100 for April of that year, stored directly in the repository.
        DbBudgetItem plan = new DbBudgetItem();
        plan.setCategoryId(food);
        plan.setAmount(100);
        plan.setType(0);
        plan.setStartTime(day(year, Calendar.APRIL, 1));
        plan.setEndTime(day(year, Calendar.APRIL, 30));
        BudgetRepository.getInstance().insertBudgetItem(plan);

        AnnualBudgetReportActivity_ activity = Robolectric.buildActivity(AnnualBudgetReportActivity_.class).setup().get();
        idle();
        TextView label = (TextView) activity.findViewById(ViewIds.year_label);
        assertEquals(String.valueOf(year + 1), label.getText().toString());
        assertEquals(null, chart(activity));

        activity.findViewById(ViewIds.previous_btn).performClick();
        idle();
        assertEquals(String.valueOf(year), label.getText().toString());
        XYMultipleSeriesDataset data = chart(activity);
        // Planned expense, income and balance, then the actual ones; one point per month with data.
        assertEquals(6, data.getSeriesCount());
        XYSeries plannedBalance = data.getSeriesAt(2);
        XYSeries actualExpense = data.getSeriesAt(3);
        XYSeries actualBalance = data.getSeriesAt(5);
        // Two points, March and April, because the other months have no data.
        assertEquals(2, actualExpense.getItemCount());
        // March is x 15, under its label; the bars sit beside that point.
        assertEquals(14.5, actualExpense.getX(0), 0);
        assertEquals(50, actualExpense.getY(0), 0);
        assertEquals(30, actualExpense.getY(1), 0);
        // The actual balance carries over: March is 0 - 50 = -50, and April is -50 + 200 - 30 =
        // 120. April's planned balance is -100: the planned expense with no planned income.
        assertEquals(-50, actualBalance.getY(0), 0);
        assertEquals(120, actualBalance.getY(1), 0);
        assertEquals(-100, plannedBalance.getY(1), 0);

        // Next returns to the current year, which has no data and so no chart.
        activity.findViewById(ViewIds.next_btn).performClick();
        idle();
        assertEquals(String.valueOf(year + 1), label.getText().toString());
        assertEquals(null, chart(activity));
    }

    @Test
    public void balanceReportChainsEachDayOntoTheBalanceBeforeIt() throws Exception {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        int year = lastMonth.get(Calendar.YEAR);
        int month = lastMonth.get(Calendar.MONTH);
        // Last month has +200 on the 5th and -50 on the 6th. This month has -30 today and +10 at
        // the very start of the period.
        income(day(year, month, 5), 200);
        expense(day(year, month, 6), 50);
        expense(new Date(), 30);
        income(DateRanges.getCurrentPeriodRange().first, 10);

        BalanceReportActivity_ activity = Robolectric.buildActivity(BalanceReportActivity_.class).setup().get();
        idle();
        // This month, one point a day, ending on what the two months leave.
        XYSeries days = chart(activity).getSeriesAt(0);
        // 200 - 50 - 30 + 10 = 130 is the last day's figure. The count fails if the month gains or
        // loses a day.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), days.getItemCount());
        // The income at the first midnight counts once.
        assertEquals(130, days.getY(days.getItemCount() - 1), 0);

        // The filter is set straight on the activity's field, and applyFilter redraws the chart
        // for days 5 to 7 of last month.
        activity.filter.setStartDate(day(year, month, 5));
        activity.filter.setEndDate(day(year, month, 7));
        activity.applyFilter();
        idle();
        days = chart(activity).getSeriesAt(0);
        assertEquals(3, days.getItemCount());
        // Day 5 is 200, day 6 is 200 - 50 = 150, and day 7 has no operations and keeps 150.
        assertEquals(200, days.getY(0), 0);
        assertEquals(150, days.getY(1), 0);
        assertEquals(150, days.getY(2), 0);
    }

    @Test
    public void cashFlowFromTheDrawerTotalsPerCategorySavesAndFilters() throws Exception {
        // A second account, Card, gives the report a second account column.
        long card = run(new AccountCreateAction("Card", CurrencyRepository.getInstance().getMainCurrencyCode(), 0, false)).getAccountId();
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Expenses are Wallet 50 last month and 30 now, plus Card 20 now; income is Wallet 200
        // now.
        expense(lastMonth.getTime(), 50);
        expense(new Date(), 30);
        income(new Date(), 200);
        run(new CreateExpenseOperationAction(new Date(), card, 20, null, food, -1));

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Drawer position 6 brings up the view with the cash flow button. The intent that button
        // starts is then used to build the report screen, so the report opens as the app opens it.
        main.listView.performItemClick(null, 6, 6);
        idle();
        main.findViewById(ViewIds.cash_flow_report_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CashFlowReportActivity_ activity = Robolectric.buildActivity(CashFlowReportActivity_.class, intent).setup().get();
        idle();
        CashFlowReport report = CashFlowReportActivity.getReport(activity);
        // Only this period counts: Food is 30 + 20 = 50, not 100, and income is 200.
        assertEquals(200, report.getIncomeTotal(), 0);
        assertEquals("Food", report.getExpenseCategories().get(0).name);
        assertEquals(50, report.getExpenseCategories().get(0).total, 0);

        // The CSV menu item opens the file chooser under the "dialog" tag, and its OK writes the
        // named file into external storage.
        shadowOf(activity).clickMenuItem(ViewIds.menu_csv);
        idle();
        ChooseFileFragment chooser = (ChooseFileFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        ((TextView) chooser.findViewById(ViewIds.file_edit)).setText("flow.csv");
        chooser.findViewById(ViewIds.ok).performClick();
        idle();
        String csv = FileUtils.readFileToString(new File(Environment.getExternalStorageDirectory(), "flow.csv"), "UTF-8");
        // Food per account (Wallet, Card) and in total; the income section below.
        assertTrue(csv, csv.contains("\"Food\",\"30.0\",\"20.0\",\"50.0\""));
        // Every cell is quoted, and Salary's Card cell is empty because Card has no income.
        assertTrue(csv, csv.contains("\"Salary\",\"200.0\",\"\",\"200.0\""));

        // There is one checkbox per account, labelled with its name. Only Wallet stays checked, so
        // the regenerated Food total drops to 30.
        ViewGroup accounts = (ViewGroup) activity.findViewById(ViewIds.accounts_container);
        for (int i = 0; i < accounts.getChildCount(); i++) {
            CheckBox account = (CheckBox) accounts.getChildAt(i);
            account.setChecked(account.getText().toString().equals("Wallet"));
        }
        activity.findViewById(ViewIds.generate_btn).performClick();
        idle();
        report = CashFlowReportActivity.getReport(activity);
        assertEquals(30, report.getExpenseCategories().get(0).total, 0);
    }

    /**
     * Opens a date dialog through its group, sets the date and confirms it.
     */
    private static void pick(Activity activity, int group, int year, int month, int day) {
        activity.findViewById(group).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void cashFlowRangePickedBackwardsKeepsBothDaysAndItsTableLeavesUnsetCellsEmpty() {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        int year = lastMonth.get(Calendar.YEAR);
        int month = lastMonth.get(Calendar.MONTH);
        // Last month has incomes of 200 on day 1 and 100 on day 11, and an expense of 30 on day 5.
        income(day(year, month, 1), 200);
        income(day(year, month, 11), 100);
        expense(day(year, month, 5), 30);

        CashFlowReportActivity_ activity = Robolectric.buildActivity(CashFlowReportActivity_.class).setup().get();
        idle();
        assertEquals("Cash flow", activity.getTitle().toString());
        // From is picked later than to: the 11th, then the 1st.
        pick(activity, ViewIds.from_date_group, year, month, 11);
        pick(activity, ViewIds.to_date_group, year, month, 1);
        activity.findViewById(ViewIds.generate_btn).performClick();
        idle();
        // 200 + 100 = 300 shows that both end days stay inside the range even though it was picked
        // backwards.
        assertEquals(300, CashFlowReportActivity.getReport(activity).getIncomeTotal(), 0);

        // The table fragment shows the report as HTML in a WebView. The last loaded data must name
        // Salary and contain no null text for the cells that have nothing in them.
        WebView table = ((CashFlowReportFragmentBase) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.content)).getTableView().webView;
        String html = shadowOf(table).getLastLoadData().data;
        assertTrue(html, html.contains("Salary") && !html.contains("null"));
    }
}
