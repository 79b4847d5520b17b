/*
 * Drives the add and edit screens for operations the way a user would. Amounts are typed on the
 * calculator dialog, categories are picked from their dialog, and the form is saved. Balances are
 * then read through AccountSummaryBuilder and stored rows through RecentOperationsLoader. Accounts
 * and categories are made directly through tasks, and existing operations reach the editor screens
 * as JSON text in the intent. The main looper is drained after each click, because the dialogs and
 * saves the tests assert on only appear once posted work has run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.ralmetix.budget.base.ui.activity.AddExpenseActivity_;
import com.ralmetix.budget.base.ui.activity.AddTransactionActivity_;
import com.ralmetix.budget.base.ui.activity.AddTransferActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** Expenses, incomes and transfers through their screens, typed on the calculator. */
@RunWith(RobolectricTestRunner.class)
public class OperationsTest {

    @Rule
    public final NewProcess process = new NewProcess();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Injects the repository and fails the test with the task's subtitle unless the task ends
     * valid. It returns the task so its results can be read.
     */
    private static <T extends BaseTask> T run(T task) {
        BudgetRepository.injectInto(task);
        assertTrue(task.getSubtitle(), task.isValid());
        return task;
    }

    private static long account(String name, String currency) {
        return run(new AccountCreateAction(name, currency, 0, false)).getAccountId();
    }

    /**
     * Reads the account's total through AccountSummaryBuilder with the current repository
     * instance.
     */
    private static double balance(long accountId) {
        return AccountSummaryBuilder.summarize(accountId, BudgetRepository.getInstance()).getTotal();
    }

    /** Taps the group that opens the calculator (it starts from the current amount), the keys, OK. */
    private static void type(FragmentActivity activity, int group, String keys) {
        activity.findViewById(group).performClick();
        idle();
        // The calculator is the dialog fragment tagged "dialog", and its view holds the keys.
        View pad = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        for (char c : keys.toCharArray()) {
            // Maps each key character to a button: '+', 'C' and '.' by name, and digits through c
            // - '0' into the array, so '7' gives index 7. Any other character falls outside the
            // array and throws.
            int id = c == '+' ? ViewIds.plus : c == 'C' ? ViewIds.clear : c == '.' ? ViewIds.dot
                    : new int[] {ViewIds.num0, ViewIds.num1, ViewIds.num2, ViewIds.num3, ViewIds.num4,
                    ViewIds.num5, ViewIds.num6, ViewIds.num7, ViewIds.num8, ViewIds.num9}[c - '0'];
            pad.findViewById(id).performClick();
        }
        // OK hands the result back to the form, and the idle lets the form show it before the next
        // step.
        pad.findViewById(ViewIds.ok).performClick();
        idle();
    }

    private static String firstOperation(long accountId) {
        // The editor screens take an operation as this JSON text, built here from the newest
        // operation of the account.
        return EntityRegistry.serializer.toJson(run(new RecentOperationsLoader(accountId)).getOperations().get(0));
    }

    private static FragmentActivity open(Class<? extends Activity> screen, Intent intent) {
        // The cast gives callers the support fragment manager, where the calculator and category
        // dialogs are found.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static AddTransactionActivityBuilder newOperation() {
        return AddTransactionActivity_.intentBuilder(RuntimeEnvironment.getApplication());
    }

    @Test
    public void expenseIncomeAndTransferAcrossCurrenciesChangeTheBalances() {
        long usd = account("Card", "USD");
        long eur = account("Euro cash", "EUR");
        run(new CreateCategoryAction("Food", 1, true));
        long food = run(new CategoriesLoader(false, true)).getCategories().get(0).getId();
        run(new CreateSubcategoryAction(food, "Bread"));
        run(new CreateCategoryAction("Salary", 2, false));

        FragmentActivity expense = open(AddTransactionActivity_.class, newOperation().accountId(usd).get());
        // 10 + 2.50 is 12.5, so the USD account ends at -12.5 once saved.
        type(expense, ViewIds.sum_group, "10+2.50");
        expense.findViewById(ViewIds.category_group).performClick();
        idle();
        // The category dialog lists categories and subcategories. The row whose note is Bread
        // selects the subcategory, and the saved operation then carries Food as its category.
        ListView list = expense.getSupportFragmentManager().findFragmentByTag("dialog").getView()
                .findViewById(ViewIds.list);
        for (int i = 0; i < list.getCount(); i++) {
            if ("Bread".equals(((ExportedTransaction) list.getItemAtPosition(i)).note)) {
                list.performItemClick(null, i, i);
            }
        }
        expense.findViewById(ViewIds.save).performClick();
        idle();
        assertTrue(expense.isFinishing());
        assertEquals(-12.5, balance(usd), 0.001);
        OperationItem saved = run(new RecentOperationsLoader(usd)).getOperations().get(0);
        assertEquals("Food", saved.categoryName);
        assertEquals("Bread", saved.subcategoryName);

        // The income form takes the first income category.
        FragmentActivity income = open(AddTransactionActivity_.class,
                newOperation().accountId(eur).navigationIndex(1).get());
        type(income, ViewIds.sum_group, "300");
        income.findViewById(ViewIds.save).performClick();
        idle();
        assertEquals(300, balance(eur), 0.001);
        assertEquals("Salary", run(new RecentOperationsLoader(eur)).getOperations().get(0).categoryName);
        // Once that category is deleted, a new income asks for a category instead of using it.
        run(new CategoryDeleteTask(run(new CategoriesLoader(false, false)).getCategories().get(0).getId()));
        income = open(AddTransactionActivity_.class, newOperation().accountId(eur).navigationIndex(1).get());
        type(income, ViewIds.sum_group, "50");
        income.findViewById(ViewIds.save).performClick();
        idle();
        // The save is refused with the invalid category toast, and the EUR balance stays at 300.
        assertEquals(income.getString(StringIds.invalid_category), ShadowToast.getTextOfLatestToast());
        assertEquals(300, balance(eur), 0.001);

        // Today's stored rate: 1 USD gives 0.8 EUR; the destination amount follows it.
        CurrencyRepository.getInstance().insertRate(new Date(), "USD", "EUR", 0.8);
        FragmentActivity transfer = open(AddTransactionActivity_.class,
                newOperation().accountId(usd).targetAccountId(eur).navigationIndex(2).get());
        // 100 USD at 0.8 is 80 EUR. USD goes from -12.5 to -112.5, and EUR goes from 300 to 380.
        type(transfer, ViewIds.sum_group, "100");
        transfer.findViewById(ViewIds.save).performClick();
        idle();
        assertTrue(transfer.isFinishing());
        assertEquals(-112.5, balance(usd), 0.001);
        assertEquals(380, balance(eur), 0.001);
    }

    @Test
    public void emptyAmountIsRefusedAndAnExpenseIsDeleted() {
        long usd = account("Card", "USD");
        run(new CreateCategoryAction("Food", 1, true));
        FragmentActivity form = open(AddTransactionActivity_.class, newOperation().accountId(usd).get());
        // Saving with no amount typed is refused with a toast, the form stays open and no
        // operation is stored.
        form.findViewById(ViewIds.save).performClick();
        idle();
        assertEquals(form.getString(StringIds.invalid_sum), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(run(new RecentOperationsLoader(usd)).getOperations().isEmpty());

        long food = run(new CategoriesLoader(false, true)).getCategories().get(0).getId();
        // A 40 expense is made directly, then opened in the expense editor from its JSON.
        run(new CreateExpenseOperationAction(new Date(), usd, 40, "", food, -1));
        FragmentActivity editor = open(AddExpenseActivity_.class,
                AddExpenseActivity_.createIntent(form).operationText(firstOperation(usd)).get());
        // The delete item goes straight to the handler. The positive button of its confirmation
        // dialog carries out the delete, and the screen returns RESULT_OK with the balance back at
        // 0.
        editor.onOptionsItemSelected(new RoboMenuItem(ViewIds.menu_delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(0, balance(usd), 0.001);
    }

    @Test
    public void transferIsEditedAndDeleted() {
        long usd = account("Card", "USD");
        long eur = account("Euro cash", "EUR");
        // 100 USD goes out and 80 EUR comes in.
        run(new TransferOperation(new Date(), usd, 100, "", eur, 80));
        Intent intent = AddTransferActivity_.createIntentBuilder(RuntimeEnvironment.getApplication())
                .operationText(firstOperation(usd)).intent();
        FragmentActivity editor = open(AddTransferActivity_.class, intent);
        // The stored amounts give the rate 1.25, which the new amount keeps.
        type(editor, ViewIds.sum_group, "C120");
        editor.findViewById(ViewIds.save).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertEquals(-120, balance(usd), 0.001);
        assertEquals(96, balance(eur), 0.001);

        // Reuses the intent, whose JSON was taken before the edit. Deleting the transfer brings
        // both balances back to 0.
        FragmentActivity deleter = open(AddTransferActivity_.class, intent);
        deleter.onOptionsItemSelected(new RoboMenuItem(ViewIds.menu_delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(deleter).getResultCode());
        assertEquals(0, balance(usd), 0.001);
        assertEquals(0, balance(eur), 0.001);
    }
}
