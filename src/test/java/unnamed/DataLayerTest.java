/*
 * Exercises the data layer by running the same repository tasks the screens use, with no UI.
 * Accounts, categories, subcategories, operations and budgets are written by one kind of task and
 * read back by another. The run helper fails the test on any invalid task, so only the
 * orphan-subcategory check, which expects a failure, calls injectInto directly. Duplicates, period
 * limits and refused deletes are checked through the flags the tasks expose.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbCategory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

/** The data layer through the tasks the screens run, on the app's own database. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Rule
    public final NewProcess process = new NewProcess();

    /**
     * A task that fails makes the test fail, with the task's subtitle and title as the message.
     */
    private static <T extends BaseTask> T run(T task) {
        BudgetRepository.injectInto(task);
        assertTrue(task.getSubtitle() + " " + task.getTitle(), task.isValid());
        return task;
    }

    private static long account(String name) {
        String currency = CurrencyRepository.getInstance().getMainCurrencyCode();
        return run(new AccountCreateAction(name, currency, 0, false)).getAccountId();
    }

    private static DbCategory category(String name, boolean expense) {
        // Asserts the category was really created, then reads it back by name so the caller gets
        // the stored row with its id.
        assertTrue(run(new CreateCategoryAction(name, 3, expense)).isCreated());
        return find(name, expense);
    }

    private static DbCategory find(String name, boolean expense) {
        // Throws if no category of that kind has the name, which fails the test.
        for (DbCategory category : run(new CategoriesLoader(false, expense)).getCategories()) {
            if (category.getName().equals(name)) {
                return category;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void accountCategoryOperationsAndBudgetAreStoredAndReadBack() {
        long accountId = account("Wallet");
        List<DbAccount> accounts = run(new AccountsLoader()).getResult();
        assertEquals("Wallet", accounts.get(0).getName());
        assertEquals(CurrencyRepository.getInstance().getMainCurrencyCode(), accounts.get(0).getCurrencyCode());

        long foodId = category("Food", true).getId();
        assertFalse(run(new CreateSubcategoryAction(foodId, "Bread")).isDuplicate());
        // A second Bread under the same category is reported as a duplicate. The read below shows
        // Bread at index 0 of the subcategories.
        assertTrue(run(new CreateSubcategoryAction(foodId, "Bread")).isDuplicate());
        DbCategory food = find("Food", true);
        assertEquals("Bread", food.getSubcategories().get(0).getName());
        long breadId = food.getSubcategories().get(0).getId();
        long salaryId = category("Salary", false).getId();

        run(new CreateExpenseOperationAction(new Date(), accountId, 40, "rolls", foodId, breadId));
        run(new CreateIncomeOperationAction(new Date(), accountId, 100, null, salaryId, -1));
        // The order of the items is not relied on, so each one is checked by its type. The type-0
        // item is the expense.
        List<OperationItem> items = run(new RecentOperationsLoader(accountId)).getOperations();
        assertEquals(2, items.size());
        for (OperationItem item : items) {
            if (item.type == 0) {
                assertEquals(40, item.amount, 0);
                assertEquals("Food", item.categoryName);
                assertEquals("Bread", item.subcategoryName);
                assertEquals("rolls", item.comment);
            } else {
                assertEquals(100, item.amount, 0);
                assertEquals("Salary", item.categoryName);
                // The income was given -1 as its subcategory, and it comes back with no
                // subcategory name.
                assertNull(item.subcategoryName);
            }
        }
        // Starting balance 0, plus 100 income, minus 40 expense, gives 60.
        assertEquals(60, AccountSummaryBuilder.summarize(accountId, BudgetRepository.getInstance()).getTotal(), 1e-9);

        run(new SetBudgetAmountAction(foodId, 300));
        // The second amount replaces the first: the budget reads 250 and there is still one budget
        // item.
        run(new SetBudgetAmountAction(foodId, 250));
        assertEquals(250, run(new CategoryBudgetItem(foodId)).getBudgetItem().getAmount(), 0);
        assertEquals(1, run(new BudgetItemList(true)).getItems().size());
    }

    @Test
    public void categoryTotalsSumTheCurrentPeriodOnly() {
        long accountId = account("Wallet");
        long foodId = category("Food", true).getId();
        long fuelId = category("Fuel", true).getId();
        run(new CreateExpenseOperationAction(new Date(), accountId, 40, null, foodId, -1));
        run(new CreateExpenseOperationAction(new Date(), accountId, 10.5, null, foodId, -1));
        run(new CreateExpenseOperationAction(new Date(), accountId, 5, null, fuelId, -1));
        // 400L keeps the product in long: 400 × 24 × 3600 × 1000 = 34,560,000,000 ms, more than an
        // int can hold. The operation is over a year old.
        Date lastYear = new Date(System.currentTimeMillis() - 400L * 24 * 3600 * 1000);
        run(new CreateExpenseOperationAction(lastYear, accountId, 1000, null, foodId, -1));

        CategoryAmounts amounts = run(new CategoryAmounts(true));
        // Only the current period counts: 40 + 10.5 = 50.5 for Food. The 1000 from over a year ago
        // is left out.
        assertEquals(50.5, (Double) amounts.getAmountsById().get(foodId), 1e-9);
        assertEquals(5, (Double) amounts.getAmountsById().get(fuelId), 1e-9);
        assertEquals(50.5, (Double) amounts.getAmountsByName().get("Food"), 1e-9);
    }

    @Test
    public void protectedDeletesAndFailuresAreReported() {
        long accountId = account("Wallet");
        long otherId = account("Card");
        long foodId = category("Food", true).getId();
        // A second category named Food of the same kind is not created.
        assertFalse(run(new CreateCategoryAction("Food", 1, true)).isCreated());
        run(new CreateExpenseOperationAction(new Date(), accountId, 40, null, foodId, -1));

        // An account that still holds money is kept.
        assertTrue(run(new AccountDeleteTask(accountId)).isNonZeroBalance());
        assertTrue(run(new AccountDeleteTask(otherId)).isValid());
        assertEquals(1, run(new AccountsLoader()).getResult().size());

        // A subcategory for a category that does not exist fails, and the task says why.
        CreateSubcategoryAction orphan = new CreateSubcategoryAction(9999, "Bread");
        // Called directly instead of through run(), which would fail on the invalid task this
        // check expects.
        BudgetRepository.injectInto(orphan);
        assertFalse(orphan.isValid());
        // The title of the failed task names the task's class.
        assertTrue(orphan.getTitle(), orphan.getTitle().contains("Class: unnamed.CreateSubcategoryAction"));
    }
}
