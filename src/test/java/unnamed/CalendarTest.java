/*
 * Drives the calendar screen end to end under Robolectric. It stores operations through repository
 * tasks, opens the calendar from the main activity's drawer, scrolls the grid to a month header
 * and reads the signed day totals from the adapter's row objects. Loading is posted to the main
 * looper, so every step that scrolls, stores or clicks is followed by idle() before its result is
 * read. One main activity, calendar view and wallet serve the whole test, so each later check
 * depends on the operations added before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.ralmetix.budget.base.ui.activity.MainActivity_;
import com.ralmetix.budget.base.ui.activity.TransactionsActivity_;
import com.ralmetix.budget.base.ui.widget.calendar.CalendarView;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/** The calendar from the drawer: day totals in the month grid, a day's operations, the next month. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @Rule
    public final NewProcess process = new NewProcess();

    /**
     * Runs everything queued on the paused main looper, so posted loads and view updates finish
     * before the next assertion reads them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Callers read results from the returned task straight away, so they rely on injectInto having
     * done the task's work by the time it returns.
     */
    private static <T extends BaseTask> T run(T task) {
        BudgetRepository.injectInto(task);
        return task;
    }

    /**
     * Returns the id at index 0 of the categories of that kind. It is only right while the new
     * category is the only one of its kind, which holds here: Food is the only expense category
     * and Salary the only income one.
     */
    private static long category(String name, boolean expense) {
        run(new CreateCategoryAction(name, 0, expense));
        return run(new CategoriesLoader(false, expense)).getCategories().get(0).getId();
    }

    /** The cell of the given day, once the calendar has shown its week. */
    private static DayCell cell(CalendarView calendar, Date date) {
        // Scans every adapter row and every day slot in it, skipping null slots, and matches by
        // calendar day so the time of day is ignored. A day with no cell throws, which fails the
        // test; the last check in the test relies on this.
        for (int i = 0; i < calendar.getAdapter().getCount(); i++) {
            for (DayCell day : ((CalendarRow) calendar.getAdapter().getItem(i)).days) {
                if (day != null && DateUtils.isSameDay(day.getDate(), date)) {
                    return day;
                }
            }
        }
        throw new AssertionError(date);
    }

    private static int header(CalendarView calendar, int month) {
        // Calendar.MONTH is zero-based, so it indexes the months array directly. Only the name is
        // matched, not the year, so the first row with that month name wins.
        String name = calendar.getResources().getStringArray(ArrayIds.months)[month];
        for (int i = 0; i < calendar.getAdapter().getCount(); i++) {
            if (name.equals(((CalendarRow) calendar.getAdapter().getItem(i)).getMonthName())) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void dayTotalsInTheGridADaysOperationsAndTheNextMonth() {
        // Starting balance 0 in the main currency, so the wallet holds exactly what the operations
        // below put into it.
        long wallet = run(new AccountCreateAction("Wallet", CurrencyRepository.getInstance().getMainCurrencyCode(), 0, false)).getAccountId();
        long food = category("Food", true);
        long salary = category("Salary", false);
        // Two days of last month, the 10th and the 12th. The clone keeps the month and year and
        // changes only the day.
        Calendar previous = Calendar.getInstance();
        previous.add(Calendar.MONTH, -1);
        previous.set(Calendar.DAY_OF_MONTH, 10);
        Calendar other = (Calendar) previous.clone();
        other.set(Calendar.DAY_OF_MONTH, 12);
        Date today = new Date();
        // Expenses count as negative and income as positive in a day's total, so today's total is
        // 200 − 30 = 170.
        run(new CreateExpenseOperationAction(previous.getTime(), wallet, 50, null, food, -1));
        run(new CreateIncomeOperationAction(other.getTime(), wallet, 80, null, salary, -1));
        run(new CreateExpenseOperationAction(today, wallet, 30, null, food, -1));
        run(new CreateIncomeOperationAction(today, wallet, 200, null, salary, -1));

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // The click at drawer position 7 is what brings the calendar into the main activity, since
        // the lookup of calendar_view below depends on it.
        main.listView.performItemClick(null, 7, 7);
        idle();
        CalendarView calendar = main.findViewById(ViewIds.calendar_view);
        // The grid runs from the first operation's month; each shown week loads its day totals.
        calendar.setSelection(header(calendar, previous.get(Calendar.MONTH)));
        idle();
        assertEquals(-50, cell(calendar, previous.getTime()).getAmount(), 0);
        assertEquals(80, cell(calendar, other.getTime()).getAmount(), 0);
        previous.set(Calendar.DAY_OF_MONTH, 11);
        // The 11th has no operations, so its amount is null rather than 0.
        assertNull(cell(calendar, previous.getTime()).getAmount());

        calendar.setSelection(header(calendar, Calendar.getInstance().get(Calendar.MONTH)));
        idle();
        assertEquals(170, cell(calendar, today).getAmount(), 0);
        // An operation added while the calendar shows reloads it.
        run(new CreateExpenseOperationAction(today, wallet, 20, null, food, -1));
        idle();
        DayCell day = cell(calendar, today);
        // The new expense of 20 takes the total from 170 to 150.
        assertEquals(150, day.getAmount(), 0);

        // A tap on the day's cell lists its operations.
        int[] cells = {ViewIds.day1_container, ViewIds.day2_container, ViewIds.day3_container,
                ViewIds.day4_container, ViewIds.day5_container, ViewIds.day6_container, ViewIds.day7_container};
        // Child i of the list shows adapter position getFirstVisiblePosition() + i. Only the row
        // holding the day gives a column (indexOf compares with equals), and that column picks the
        // matching container id to click.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            CalendarRow row = (CalendarRow) calendar.getAdapter().getItem(calendar.getFirstVisiblePosition() + i);
            int column = Arrays.asList(row.days).indexOf(day);
            if (column >= 0) {
                calendar.getChildAt(i).findViewById(cells[column]).performClick();
            }
        }
        // Robolectric records the started activity instead of launching it, so the test builds the
        // operations screen from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        TransactionsActivity_ operations = Robolectric.buildActivity(TransactionsActivity_.class, intent).setup().get();
        idle();
        // Today now holds three operations: the expense of 30, the income of 200 and the expense
        // of 20.
        assertEquals(3, ((ListView) operations.findViewById(ViewIds.list)).getAdapter().getCount());

        // A month whose last day opens a week still shows that day.
        Calendar monthEnd = DateUtils.truncate(Calendar.getInstance(), Calendar.MONTH);
        // Steps back one day at a time from the first of this month. Each step into an earlier
        // month lands first on its last day, and if that day does not open a week, the rest of
        // that month is passed over until the month before's last day comes up. The operation on
        // the found day becomes the earliest one, which moves the start of the grid back to that
        // month.
        do {
            monthEnd.add(Calendar.DAY_OF_MONTH, -1);
        } while (monthEnd.get(Calendar.DAY_OF_WEEK) != monthEnd.getFirstDayOfWeek()
                || monthEnd.get(Calendar.DAY_OF_MONTH) != monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
        run(new CreateExpenseOperationAction(monthEnd.getTime(), wallet, 5, null, food, -1));
        idle();
        // No assertion is needed here: cell() throws if the grid has no cell for that day.
        cell(calendar, monthEnd.getTime());
    }
}
