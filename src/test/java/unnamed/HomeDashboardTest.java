/*
 * Exercises the home section of the main screen end to end under Robolectric. Each test stores
 * accounts, categories and operations through task objects passed to run, opens the main activity,
 * drains the main looper and reads the rendered text back. Expected amounts go through money, so
 * they are formatted the same way the screen formats them. The second test edits the unit list on
 * the home screen manager and saves it, then checks which units the main screen builds and in what
 * order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmetix.budget.android.R;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.activity.AccountActivity_;
import com.ralmetix.budget.base.ui.activity.HomeScreenManagerActivity_;
import com.ralmetix.budget.base.ui.activity.MainActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The home section of the main screen and the home screen settings that order its units. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    /**
     * Runs before each test, so each test gets new singletons and background work finishes on the
     * calling thread before assertions read the views.
     */
    @Rule
    public final NewProcess process = new NewProcess();

    /**
     * Every setup step goes through here. The repository is injected, and the task must then
     * report itself valid, or the test fails with the task's subtitle as the message. The task is
     * returned so callers can read its results, such as a new account id.
     */
    private static <T extends BaseTask> T run(T task) {
        BudgetRepository.injectInto(task);
        assertTrue(task.getSubtitle(), task.isValid());
        return task;
    }

    /**
     * Creates the category, then finds its id by name in the expense or income list. If two
     * categories share a name, the first one listed wins; a name that never shows up fails the
     * test.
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
     * setup takes the activity through create, start and resume. The idle then runs what was
     * posted to the main looper, so the home units are drawn before the caller looks at them.
     */
    private static Activity openMain() {
        Activity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String money(double amount) {
        return MoneyFormatter.format(amount, CurrencyRepository.getInstance().getMainCurrencyCode());
    }

    @Test
    public void dashboardShowsBalancesTotalAndPeriodExpenses() {
        // Picks the home units before the main activity reads the preference, so the test does not
        // depend on the defaults.
        BudgetApp.getInstance().getPreferences().getHomeScreenUnits().set("ACCOUNTS;TOTAL;BALANCE;EXPENSES;INCOME");
        String currency = CurrencyRepository.getInstance().getMainCurrencyCode();
        long wallet = run(new AccountCreateAction("Wallet", currency, 0, false)).getAccountId();
        long card = run(new AccountCreateAction("Card", currency, 0, false)).getAccountId();
        long food = category("Food", true);
        run(new CreateIncomeOperationAction(new Date(), wallet, 500, null, category("Salary", false), -1));
        run(new CreateExpenseOperationAction(new Date(), wallet, 120, null, food, -1));
        run(new CreateExpenseOperationAction(new Date(), card, 80, null, category("Fuel", true), -1));
        run(new CreateExpenseOperationAction(new Date(), card, 10, null, food, -1));

        Activity main = openMain();
        ViewGroup accounts = (ViewGroup) main.findViewById(ViewIds.accounts_container);
        assertEquals(3, accounts.getChildCount());
        assertEquals("Wallet", text(accounts.getChildAt(0), ViewIds.account_name));
        // Wallet: income 500 minus expense 120 gives 380. Card: expenses of 80 and 10 give -90.
        assertEquals(money(380), text(accounts.getChildAt(0), ViewIds.account_total));
        assertEquals("Card", text(accounts.getChildAt(1), ViewIds.account_name));
        assertEquals(money(-90), text(accounts.getChildAt(1), ViewIds.account_total));
        // The third child is the total row: 380 + (-90) = 290, the same figure the total unit
        // shows. Income is the one salary of 500; expenses are 120 + 80 + 10 = 210.
        assertEquals(money(290), text(accounts.getChildAt(2), ViewIds.total));
        assertEquals(money(290), text(main.getWindow().getDecorView(), ViewIds.main_total_value));
        assertEquals(money(500), text(main.getWindow().getDecorView(), ViewIds.income));
        assertEquals(money(210), text(main.getWindow().getDecorView(), ViewIds.expense));
        // The expense pie lists the categories, largest first.
        assertEquals("Food", text(main.getWindow().getDecorView(), ViewIds.item1_name));
        // Food is 120 + 10 = 130 against Fuel's 80. With only two expense categories, the third
        // slot is hidden.
        assertEquals(money(130), text(main.getWindow().getDecorView(), ViewIds.item1_value));
        assertEquals("Fuel", text(main.getWindow().getDecorView(), ViewIds.item2_name));
        assertEquals(View.GONE, main.findViewById(ViewIds.item3).getVisibility());
        // The income pie reuses the same item ids, so its first name is looked up inside its own
        // container.
        assertEquals("Salary", text(main.findViewById(ViewIds.income_container), ViewIds.item1_name));

        // A change to the data reloads the units in place.
        run(new CreateExpenseOperationAction(new Date(), card, 10, null, food, -1));
        // Drains the reload posted after the new expense. Card goes from -90 to -100 on the same
        // row view, and the child count stays 3 rather than growing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(money(-100), text(accounts.getChildAt(1), ViewIds.account_total));
        assertEquals(3, accounts.getChildCount());

        // An account row opens that account's screen.
        accounts.getChildAt(0).performClick();
        // getNextStartedActivity returns the intent the click started, so its component names the
        // screen opened.
        assertEquals(AccountActivity_.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void managerTurnsUnitsOffAndMovesThem() {
        HomeScreenManagerActivity_ manager = Robolectric.buildActivity(HomeScreenManagerActivity_.class).setup().get();
        ListView list = (ListView) manager.findViewById(ViewIds.list);
        // Makes the ListView build its child rows so getChildAt can reach their buttons. It is
        // repeated after the move so the rows show the new order.
        shadowOf(list).populateItems();
        // The default units come first and checked: total, navigation, balance, add, budget.
        list.getChildAt(0).findViewById(ViewIds.check_btn).performClick();
        list.getChildAt(2).findViewById(ViewIds.up_btn).performClick();
        shadowOf(list).populateItems();
        manager.findViewById(ViewIds.ok).performClick();
        assertTrue(manager.isFinishing());

        Activity main = openMain();
        // With total off, the main screen has no total value at all, and the home container starts
        // with balance, then navigation.
        assertNull(main.findViewById(ViewIds.main_total_value));
        ViewGroup home = (ViewGroup) main.findViewById(R.id.home_container);
        assertTrue(home.getChildAt(0).findViewById(ViewIds.balances_container) != null);
        assertTrue(home.getChildAt(1).findViewById(ViewIds.accounts_btn) != null);
    }
}
