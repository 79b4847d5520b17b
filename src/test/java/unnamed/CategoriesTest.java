/*
 * Tests the categories section through its screens under Robolectric. Each test starts from one
 * empty account and the categories fragment opened from the drawer. Activities started by a screen
 * are recorded, not launched, so the tests build each next activity from the recorded intent and
 * deliver results by calling onActivityResult themselves. After each UI step the main looper is
 * idled, and the outcome is checked both in the views and in the database through the DAO session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbCategoryDao;
import com.ralmetix.budget.base.ui.activity.CategoryActivity_;
import com.ralmetix.budget.base.ui.activity.EditCategoryActivity_;
import com.ralmetix.budget.base.ui.activity.MainActivity_;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;

/** Categories from the drawer's categories entry: add with an icon, subcategories, detail, delete. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * The main activity, the categories fragment it hosts and the id of the account created in
     * setup are shared by every helper and test.
     */
    private MainActivity_ main;
    private CategoriesFragmentBase categories;
    private long account;

    @Rule
    public final NewProcess process = new NewProcess();

    /**
     * Creates a single Cash account, so index 0 of the loaded accounts is that account. The cast
     * below fails if drawer position 2 puts any other fragment into content_frame.
     */
    @Before
    public void openCategories() {
        String currency = CurrencyRepository.getInstance().getMainCurrencyCode();
        BudgetRepository.injectInto(new AccountCreateAction("Cash", currency, 0, false));
        AccountsLoader accounts = new AccountsLoader();
        BudgetRepository.injectInto(accounts);
        account = accounts.getResult().get(0).getId();
        main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.listView.performItemClick(null, 2, 2);
        idle();
        categories = (CategoriesFragmentBase) main.getSupportFragmentManager().findFragmentById(ViewIds.content_frame);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tests query the stored rows directly to check what the screens persisted.
     */
    private static DaoSession session() {
        return BudgetRepository.getInstance().getDaoSession();
    }

    /**
     * Expected amounts go through the app's own formatter in the main currency, so the assertions
     * do not depend on how amounts are formatted.
     */
    private static String money(double amount) {
        return MoneyFormatter.format(amount, CurrencyRepository.getInstance().getMainCurrencyCode());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The list of the expense tab, which is the tab these tests add categories to.
     */
    private ListView expenses() {
        return categories.expensesView.findViewById(ViewIds.list);
    }

    /** Adds an expense category through the editor, choosing the icon at index 5. */
    private DbCategory addCategory(String name) {
        // The editor is not launched, so it is built from the recorded intent.
        categories.openCategoryEditor();
        Intent intent = shadowOf(main).getNextStartedActivity();
        EditCategoryActivity_ editor = Robolectric.buildActivity(EditCategoryActivity_.class, intent).setup().get();
        // The icon button opens a dialog fragment tagged "dialog". Grid index 5 is picked, which
        // the first test reads back as the category's icon index.
        editor.findViewById(ViewIds.icon).performClick();
        idle();
        ChooseIconFragmentBase icons = (ChooseIconFragmentBase) editor.getSupportFragmentManager().findFragmentByTag("dialog");
        icons.gridView.performItemClick(null, 5, 5);
        idle();
        ((EditText) editor.findViewById(ViewIds.name)).setText(name);
        editor.findViewById(ViewIds.ok).performClick();
        idle();
        // A refused save would leave a result code other than RESULT_OK, so this checks the editor
        // accepted the name.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's result never reaches the fragment by itself, so it is delivered by hand to
        // make the list reload with the new category.
        categories.onActivityResult(1011, Activity.RESULT_OK, null);
        idle();
        // Looks the category up by name, so the name must match exactly one row.
        return session().getDbCategoryDao().queryBuilder()
                .where(DbCategoryDao.Properties.Name.eq(name)).unique();
    }

    /**
     * Fills the text field of the latest name prompt and presses its positive button, then idles
     * so the change is stored and shown.
     */
    private static void answer(String name) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.text)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void addCategoryWithIconThenAddRenameAndDeleteASubcategory() {
        DbCategory pets = addCategory("Pets");
        assertEquals(5, pets.getIconIndex());
        assertEquals(1, expenses().getAdapter().getCount());
        assertEquals("Pets", text(expenses().getAdapter().getView(0, null, expenses()), ViewIds.name));

        // Opening the category screen goes through the list item, as a tap would.
        categories.expensesView.onItemClick((CategoryAmount) expenses().getAdapter().getItem(0));
        CategoryActivity_ screen = Robolectric.buildActivity(CategoryActivity_.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        screen.onActivityResult(1011, Activity.RESULT_OK, null); // back from the editor: the tabs reload
        idle();
        // The add-subcategory menu item opens the name prompt that answer() fills.
        shadowOf(screen).clickMenuItem(ViewIds.menu_add_sub);
        answer("Food");
        View subcategories = screen.findViewById(ViewIds.subcategories_container);
        // text() finds the first view with the name id inside the container, which is the first
        // subcategory row.
        assertEquals("Food", text(subcategories, ViewIds.name));

        View row = ((ViewGroup) subcategories).getChildAt(0);
        // A long click shows a list of actions. Item 0 leads to a name prompt, and the two
        // assertions below show it renames the subcategory.
        row.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        answer("Treats");
        assertEquals("Treats", text(subcategories, ViewIds.name));
        assertEquals("Treats", session().getDbSubcategoryDao().loadAll().get(0).getName());

        ((ViewGroup) subcategories).getChildAt(0).performLongClick();
        // Item 1 deletes without a prompt. The row stays in the table with its deleted flag set.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertTrue(session().getDbSubcategoryDao().loadAll().get(0).getDeleted());
        // With its only subcategory deleted, the category screen hides the pie.
        assertEquals(View.GONE, screen.findViewById(ViewIds.subcategories_pie).getVisibility());
    }

    @Test
    public void categoryScreenShowsPeriodTotalAndSubcategoryShares() {
        long food = addCategory("Food").getId();
        // Subcategories are created directly through tasks, so this test needs only one trip
        // through the editor.
        BudgetRepository.injectInto(new CreateSubcategoryAction(food, "Bread"));
        BudgetRepository.injectInto(new CreateSubcategoryAction(food, "Milk"));
        DbCategory category = session().getDbCategoryDao().load(food);
        long bread = category.getSubcategoryByName("Bread").getId();
        long milk = category.getSubcategoryByName("Milk").getId();
        Date now = new Date();
        // This period: 30 on Bread, 10 on Milk and 5 with no subcategory (-1), giving 45. The 7
        // dated a month back is the previous period's total.
        BudgetRepository.injectInto(new CreateExpenseOperationAction(now, account, 30, null, food, bread));
        BudgetRepository.injectInto(new CreateExpenseOperationAction(now, account, 10, null, food, milk));
        BudgetRepository.injectInto(new CreateExpenseOperationAction(now, account, 5, null, food, -1));
        BudgetRepository.injectInto(new CreateExpenseOperationAction(DateUtils.addMonths(now, -1), account, 7, null, food, bread));

        // The screen is opened straight from its intent builder rather than from the list.
        Intent intent = CategoryActivity_.intentBuilder(main).setCategoryId(food).setExpense(true).build();
        CategoryActivity_ screen = Robolectric.buildActivity(CategoryActivity_.class, intent).setup().get();
        idle();
        assertEquals(money(45), text(screen.getWindow().getDecorView(), ViewIds.current_period));
        assertEquals(money(7), text(screen.getWindow().getDecorView(), ViewIds.previous_period));
        ViewGroup rows = screen.findViewById(ViewIds.subcategories_container);
        // Only Bread and Milk get rows. The 5 without a subcategory counts in the total but has no
        // row of its own.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            // The row order is not fixed, so each row's expected amount is chosen by its name.
            assertEquals(text(row, ViewIds.name).equals("Bread") ? money(30) : money(10), text(row, ViewIds.amount));
            assertEquals(View.VISIBLE, row.findViewById(ViewIds.pie_color).getVisibility());
        }
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.subcategories_pie).getVisibility());
    }

    @Test
    public void deletingACategoryWithOperationsAndABudgetAsksThenHidesItAndKeepsItsOperations() {
        long food = addCategory("Food").getId();
        BudgetRepository.injectInto(new CreateExpenseOperationAction(new Date(), account, 12, null, food, -1));
        BudgetRepository.injectInto(new SetBudgetAmountAction(food, 100));

        // A long click shows the action list, and item 1 is delete. Because the category has an
        // operation and a budget, a confirmation follows and its positive button is pressed.
        categories.expensesView.onItemLongClick((CategoryAmount) expenses().getAdapter().getItem(0));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The category leaves the list and is only flagged as deleted. Its budget item is removed,
        // and its single operation is kept.
        assertEquals(0, expenses().getAdapter().getCount());
        assertTrue(session().getDbCategoryDao().load(food).getDeleted());
        assertEquals(0, session().getDbBudgetItemDao().count());
        assertEquals(1, session().getDbOperationDao().count());
    }
}
