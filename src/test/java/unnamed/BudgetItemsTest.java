/*
 * Robolectric tests of budget items, one through the screens and one through the repository's
 * refresh. The first opens the budget screen from the drawer, saves items through
 * NewBudgetItemActivity_ using the intent the main screen started, and passes each result back by
 * calling BudgetTabsFragment's onActivityResult directly before reading rows from its expense
 * list. The second inserts a last-month item and a last-update time by hand, then checks that two
 * refresh calls leave exactly one copy in the current period.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;
import com.ralmetix.budget.base.ui.activity.MainActivity_;
import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity_;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

/** Budget items from the drawer's budget entry: plan, spend, edit, delete, next-period copy. */
@RunWith(RobolectricTestRunner.class)
public class BudgetItemsTest {

    @Rule
    public final NewProcess process = new NewProcess();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates an expense category and returns the first expense category's id, taken to be the new
     * one.
     */
    private static long category(String name) {
        BudgetRepository.injectInto(new CreateCategoryAction(name, 3, true));
        CategoriesLoader loader = new CategoriesLoader(false, true);
        BudgetRepository.injectInto(loader);
        return loader.getCategories().get(0).getId();
    }

    /** Fills in and saves the budget item editor the intent opens. */
    private static void save(Intent intent, String amount, String shownAmount) {
        NewBudgetItemActivity_ editor = Robolectric.buildActivity(NewBudgetItemActivity_.class, intent).setup().get();
        idle();
        assertEquals("Food", ((TextView) editor.findViewById(ViewIds.category)).getText().toString());
        TextView amountView = editor.findViewById(ViewIds.amount);
        assertEquals(shownAmount, amountView.getText().toString());
        amountView.setText(amount);
        editor.findViewById(ViewIds.ok).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String money(double amount) {
        return MoneyFormatter.format(amount, CurrencyRepository.getInstance().getMainCurrencyCode());
    }

    @Test
    public void planSpendEditAndDeleteAnExpenseBudget() {
        BudgetRepository.injectInto(new AccountCreateAction("Cash", CurrencyRepository.getInstance().getMainCurrencyCode(), 0, false));
        long food = category("Food");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Drawer position 4 is the budget entry.
        main.listView.performItemClick(null, 4, 4);
        idle();
        BudgetTabsFragment budget = (BudgetTabsFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.content_frame);
        // addEntry starts the editor, whose intent is then popped from the main activity's started
        // activities.
        budget.addEntry();
        save(shadowOf(main).getNextStartedActivity(), "200", "");

        BudgetRepository.injectInto(new CreateExpenseOperationAction(new Date(), accountId(), 50, null, food, -1));
        // Delivering the OK result makes the fragment reload, so the new operation shows in the
        // row.
        budget.onActivityResult(1006, Activity.RESULT_OK, null);
        idle();
        ListView list = budget.expensesView.findViewById(ViewIds.list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Food", text(row, ViewIds.name));
        assertEquals(money(200), text(row, ViewIds.amount));
        assertEquals(money(50), text(row, ViewIds.current));
        // Rest = planned 200 − spent 50 = 150.
        assertEquals(money(150), text(row, ViewIds.rest));

        // editItem starts the editor on this row's item, which opens showing 200.0.
        ExportedAccount item = (ExportedAccount) list.getAdapter().getItem(0);
        budget.expensesView.editItem(item);
        save(shadowOf(main).getNextStartedActivity(), "300", "200.0");
        budget.onActivityResult(1006, Activity.RESULT_OK, null);
        idle();
        // After the edit: 300 − 50 = 250.
        assertEquals(money(250), text(list.getAdapter().getView(0, null, list), ViewIds.rest));

        budget.expensesView.deleteItem((ExportedAccount) list.getAdapter().getItem(0));
        idle();
        assertEquals(0, list.getAdapter().getCount());
        // Deleting empties both the list and the budget item table.
        assertEquals(0, BudgetRepository.getInstance().getDaoSession().getDbBudgetItemDao().count());
    }

    private static long accountId() {
        // Returns the first account listed, the only one the test creates.
        AccountsLoader loader = new AccountsLoader();
        BudgetRepository.injectInto(loader);
        return loader.getResult().get(0).getId();
    }

    @Test
    public void refreshCopiesLastPeriodsItemsIntoTheNewPeriodOnce() {
        long food = category("Food");
        BudgetRepository repository = BudgetRepository.getInstance();
        Date lastMonth = DateUtils.addMonths(new Date(), -1);
        DbBudgetItem old = new DbBudgetItem();
        old.setCategoryId(food);
        old.setAmount(120);
        // The old item spans last month's whole period.
        old.setStartTime(DateRanges.getPeriodRange(lastMonth).first);
        old.setEndTime(DateRanges.getPeriodRange(lastMonth).second);
        repository.insertBudgetItem(old);
        // Marks the last budget-item update as last month, so refresh treats the current period as
        // new.
        BudgetApp.getInstance().getPreferences().getLastBudgetItemsUpdated().set(lastMonth.getTime());

        repository.refresh();
        // The second refresh must not copy again, so only one copy exists.
        repository.refresh();
        List<DbBudgetItem> items = repository.getDaoSession().getDbBudgetItemDao().queryBuilder()
                .orderAsc(DbBudgetItemDao.Properties.StartTime).list();
        assertEquals(2, items.size());
        // Ordered by start time, the original comes first and the copy second.
        DbBudgetItem copy = items.get(1);
        assertEquals(DateRanges.getCurrentPeriodRange().first, copy.getStartTime());
        assertEquals(DateRanges.getCurrentPeriodRange().second, copy.getEndTime());
        assertEquals(food, copy.getCategoryId());
        assertEquals(120, copy.getAmount(), 0);
    }
}
