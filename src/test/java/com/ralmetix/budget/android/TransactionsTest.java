/*
 * Exercises the transactions section reached from the drawer, over a fixed set of 53 operations
 * that each test gets from a fresh start. The setup adds 46 food expenses from ten days earlier,
 * two from yesterday, three more expenses from today (one of them in a different expense category)
 * and one income today. The tests check grouping by day, the 50-row first page and its load-more
 * button, the editor opened from a row, and a saved filter built in the filter editor: its effect
 * on the list, clearing it, and how it reads back both in the same process and after a new one.
 */
package com.ralmetix.budget.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.activity.AddExpenseActivity_;
import com.ralmetix.budget.base.ui.activity.MainActivity_;
import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity_;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;
import java.util.List;

import unnamed.BudgetRepository;
import unnamed.CreateExpenseOperationAction;
import unnamed.CreateIncomeOperationAction;
import unnamed.CreateSubcategoryAction;
import unnamed.NewProcess;
import unnamed.OperationGroup;
import unnamed.OperationItem;
import unnamed.TransactionsExpandableAdapter;
import unnamed.ViewIds;

/** The transactions list from the drawer: days, paging, filters, saved filters, the editors. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    @Rule
    public final NewProcess process = new NewProcess();

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private MainActivity_ main;
    private DbAccount wallet;
    private DbAccount card;
    private DbCategory food;
    private DbCategory salary;
    private DbCategory other;

    @Before
    public void startWithOperations() throws Exception {
        main = StartTest.start();
        List<DbAccount> accounts = BudgetRepository.getInstance().getDaoSession().getDbAccountDao().loadAll();
        // The first two seeded accounts become wallet and card, so the seeding must create at
        // least two accounts.
        wallet = accounts.get(0);
        card = accounts.get(1);
        for (DbCategory category : BudgetRepository.getInstance().getDaoSession().getDbCategoryDao().loadAll()) {
            // Picks the first non-special expense category as food and the first non-special
            // income category as salary.
            if (!category.getSpecial() && category.getType() == 0 && food == null) food = category;
            if (!category.getSpecial() && category.getType() == 1 && salary == null) salary = category;
        }
        long now = System.currentTimeMillis();
        // 46 expenses ten days ago, 2 yesterday, 4 today (one an income, one not on food): 52 in all
        for (int i = 0; i < 46; i++) expense(now - 10 * DAY + i, wallet, 1);
        expense(now - DAY, wallet, 5);
        expense(now - DAY + 1, card, 6);
        expense(now - 2000, wallet, 7);
        expense(now - 1000, card, 8);
        // other is the first non-special expense category that is not food; it is only looked up
        // after the food expenses exist.
        for (DbCategory category : BudgetRepository.getInstance().getDaoSession().getDbCategoryDao().loadAll()) {
            if (!category.getSpecial() && category.getType() == 0 && category != food && other == null) other = category;
        }
        BudgetRepository.injectInto(new CreateExpenseOperationAction(new Date(now - 700), card.getId(), 9, null, other.getId(), -1));
        // Today's operations, newest first, are the 100 income, the 9, the 8 and the 7, so today's
        // expense total is 9 + 8 + 7 = 24.
        BudgetRepository.injectInto(new CreateIncomeOperationAction(new Date(now - 500), card.getId(), 100, null, salary.getId(), -1));
    }

    private void expense(long time, DbAccount account, double amount) {
        BudgetRepository.injectInto(new CreateExpenseOperationAction(new Date(time), account.getId(), amount, null, food.getId(), -1));
    }

    private Fragment openTransactions() {
        // Uses the drawer's fixed position 3 for the transactions entry, not a search by section.
        main.listView.performItemClick(null, 3, 3);
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(ViewIds.content_frame);
    }

    private static TransactionsExpandableAdapter adapter(Fragment fragment) {
        return (TransactionsExpandableAdapter) ((ListView) fragment.getView().findViewById(ViewIds.list)).getAdapter();
    }

    /**
     * Adds up the rows inside every group, which gives the number of operations loaded so far
     * rather than the number of groups.
     */
    private static int count(TransactionsExpandableAdapter adapter) {
        int n = 0;
        for (int i = 0; i < adapter.getCount(); i++) n += ((OperationGroup) adapter.getItem(i)).getItems().size();
        return n;
    }

    @Test
    public void operationsShowByDayNewestFirstWithLoadMore() {
        Fragment fragment = openTransactions();
        TransactionsExpandableAdapter adapter = adapter(fragment);
        // Three groups: today, yesterday and ten days ago.
        assertEquals(3, adapter.getCount());
        OperationGroup today = (OperationGroup) adapter.getItem(0);
        assertEquals("Today", today.getLabel());
        // Today holds 4 rows, the first being the 100 income because it is the newest.
        assertEquals(4, today.getItems().size());
        assertEquals(100, ((OperationItem) today.getItems().get(0)).amount, 0);
        assertEquals(100, today.getIncomeTotal(), 0);
        assertEquals(24, today.getExpenseTotal(), 0);
        assertEquals(2, ((OperationGroup) adapter.getItem(1)).getItems().size());
        assertTrue(adapter.isExpanded(0));
        // the first page holds 50; the last row offers the rest
        assertEquals(50, count(adapter));
        // The first page is 4 + 2 + 44 of the 46 older rows = 50; only the last group's view shows
        // the load-more button.
        ListView list = (ListView) fragment.getView().findViewById(ViewIds.list);
        View last = adapter.getView(2, null, list);
        assertEquals(View.GONE, adapter.getView(0, null, list).findViewById(ViewIds.load_more_btn).getVisibility());
        last.findViewById(ViewIds.load_more_btn).performClick();
        shadowOf(getMainLooper()).idle();
        // One press loads the remaining 2, giving 52, and the button then hides on the last group
        // as well.
        assertEquals(52, count(adapter(fragment)));
        assertEquals(View.GONE, adapter(fragment).getView(2, null, list).findViewById(ViewIds.load_more_btn).getVisibility());

        // tapping today's second row, the 9 expense, opens the expense editor on it
        LinearLayout rows = (LinearLayout) adapter(fragment).getView(0, null, list).findViewById(ViewIds.items_container);
        // Child 1 of today's rows is the 9 expense, right after the 100 income.
        rows.getChildAt(1).findViewById(ViewIds.item).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(AddExpenseActivity_.class.getName(), editor.getComponent().getClassName());
        // The editor receives the operation as JSON in an extra, which Gson reads back into an
        // OperationItem.
        OperationItem opened = new Gson().fromJson(editor.getStringExtra("com.ralmetix.budget.android.operationText"), OperationItem.class);
        assertEquals(9, opened.amount, 0);
    }

    /**
     * Checks only the box whose text equals the name and unchecks every other CheckBox; children
     * that are not CheckBoxes, such as subcategory layouts, are left as they are.
     */
    private static void keepOnly(LinearLayout boxes, String name) {
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof CheckBox) {
                CheckBox box = (CheckBox) boxes.getChildAt(i);
                box.setChecked(box.getText().toString().equals(name));
            }
        }
    }

    /**
     * Searches only the nested LinearLayouts of the expenses container and treats each of their
     * children as a CheckBox; a missing name fails the test with that name.
     */
    private static CheckBox subcategory(TransactionsFilterActivity_ editor, String name) {
        LinearLayout boxes = (LinearLayout) editor.findViewById(ViewIds.expenses_container);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof LinearLayout) {
                LinearLayout subcategories = (LinearLayout) boxes.getChildAt(i);
                for (int j = 0; j < subcategories.getChildCount(); j++) {
                    CheckBox box = (CheckBox) subcategories.getChildAt(j);
                    if (box.getText().toString().equals(name)) return box;
                }
            }
        }
        throw new AssertionError(name);
    }

    /**
     * The filter menu item shows a dialog fragment tagged "dialog", and its list holds the filter
     * rows.
     */
    private ListView chooseFilter() {
        shadowOf(main).clickMenuItem(ViewIds.menu_filter);
        shadowOf(getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        return (ListView) chooser.getDialog().findViewById(ViewIds.list);
    }

    @Test
    public void filterNarrowsTheListAndASavedFilterComesBack() throws Exception {
        // Two subcategories under food give the editor nested boxes, so a subcategory left out can
        // be checked for later.
        BudgetRepository.injectInto(new CreateSubcategoryAction(food.getId(), "Bread"));
        BudgetRepository.injectInto(new CreateSubcategoryAction(food.getId(), "Milk"));
        Fragment fragment = openTransactions();
        ListView filters = chooseFilter();
        // three default filters, then the row for a new one
        assertEquals(4, filters.getCount());
        // Position 3 is the row after the three default filters, which starts the editor for a new
        // filter.
        filters.performItemClick(null, 3, 3);
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        TransactionsFilterActivity_ editor = Robolectric.buildActivity(TransactionsFilterActivity_.class, started.intent).setup().get();
        shadowOf(getMainLooper()).idle();
        ((EditText) editor.findViewById(ViewIds.name)).setText("Card food");
        ((Spinner) editor.findViewById(ViewIds.date_filter)).setSelection(1);
        ((Spinner) editor.findViewById(ViewIds.operation_type_filter)).setSelection(1);
        ((Spinner) editor.findViewById(ViewIds.accounts_filter)).setSelection(1);
        ((Spinner) editor.findViewById(ViewIds.expenses_filter)).setSelection(1);
        shadowOf(getMainLooper()).idle();
        // After selection 1 in the accounts spinner and one idle, the accounts checkboxes are
        // shown.
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.accounts_container).getVisibility());
        ((CheckBox) editor.findViewById(ViewIds.income_check)).setChecked(false);
        // Only the card account, the food category and the Bread subcategory stay checked, and
        // incomes are unchecked.
        keepOnly((LinearLayout) editor.findViewById(ViewIds.accounts_container), card.getName());
        keepOnly((LinearLayout) editor.findViewById(ViewIds.expenses_container), food.getName());
        subcategory(editor, "Milk").setChecked(false);
        editor.findViewById(ViewIds.ok).performClick();
        assertTrue(editor.isFinishing());
        // The editor's result is delivered to the main screen by hand with the intent it was
        // started with.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();

        // today, the card, expenses, food: only the 8
        TransactionsExpandableAdapter adapter = adapter(fragment);
        // Only the 8 passes: the 6 on the card is from yesterday, the 9 on the card is in another
        // category, the 100 is an income, and the 7 is on the wallet.
        assertEquals(1, count(adapter));
        assertEquals(8, ((OperationItem) ((OperationGroup) adapter.getItem(0)).getItems().get(0)).amount, 0);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(ViewIds.filter_layout).getVisibility());

        fragment.getView().findViewById(ViewIds.clear_filter).performClick();
        shadowOf(getMainLooper()).idle();
        // Clearing the filter goes back to the unfiltered first page of 50.
        assertEquals(50, count(adapter(fragment)));

        // reopened, its editor leaves out the subcategory the filter left out
        editor = Robolectric.buildActivity(TransactionsFilterActivity_.class,
                TransactionsFilterActivity_.create(main).setItemPosition(3).getIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(subcategory(editor, "Bread").isChecked());
        // Bread keeps its check and Milk stays unchecked, as they were saved.
        assertFalse(subcategory(editor, "Milk").isChecked());

        // reopened in a new process, the saved filter is listed and its editor shows it again
        process.before();
        filters = chooseFilter();
        // Five rows: the three defaults, the saved filter, and the row for a new one.
        assertEquals(5, filters.getCount());
        Intent edit = TransactionsFilterActivity_.create(main).setItemPosition(3).getIntent();
        editor = Robolectric.buildActivity(TransactionsFilterActivity_.class, edit).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Card food", ((EditText) editor.findViewById(ViewIds.name)).getText().toString());
        assertEquals(1, ((Spinner) editor.findViewById(ViewIds.date_filter)).getSelectedItemPosition());
        // Incomes stay unchecked and expenses checked, as the filter was saved.
        assertFalse(((CheckBox) editor.findViewById(ViewIds.income_check)).isChecked());
        assertTrue(((CheckBox) editor.findViewById(ViewIds.expense_check)).isChecked());
        assertEquals(1, ((Spinner) editor.findViewById(ViewIds.accounts_filter)).getSelectedItemPosition());
    }
}
