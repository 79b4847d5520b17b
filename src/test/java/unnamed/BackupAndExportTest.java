package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccountDao;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Date;
import java.util.List;

/** Backup save and restore, a damaged backup, and the CSV export, through the app's tasks. */
@RunWith(RobolectricTestRunner.class)
public class BackupAndExportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void dropDatabase() throws Exception {
        BudgetRepository.getInstance().deleteDatabase();
    }

    private static <T extends BaseTask> T run(T task) {
        BudgetRepository.injectInto(task);
        assertTrue(task.getSubtitle() + " " + task.getTitle(), task.isValid());
        return task;
    }

    private static DaoSession session() {
        return BudgetRepository.getInstance().getDaoSession();
    }

    /** Two accounts, an expense category with a subcategory, an income category, three operations, a budget item and a goal. */
    private static void fill() {
        String currency = CurrencyRepository.getInstance().getMainCurrencyCode();
        long wallet = run(new AccountCreateAction("Wallet", currency, 0, false)).getAccountId();
        long card = run(new AccountCreateAction("Card", currency, 0, false)).getAccountId();
        run(new CreateCategoryAction("Food", 3, true));
        run(new CreateCategoryAction("Salary", 1, false));
        long food = run(new CategoriesLoader(false, true)).getCategories().get(0).getId();
        long salary = run(new CategoriesLoader(false, false)).getCategories().get(0).getId();
        run(new CreateSubcategoryAction(food, "Bread"));
        run(new CreateExpenseOperationAction(new Date(), wallet, 40, "rolls", food, -1));
        run(new CreateIncomeOperationAction(new Date(), card, 100, null, salary, -1));
        run(new TransferOperation(new Date(), card, 30, null, wallet, 30));
        run(new SetBudgetAmountAction(food, 300));
        run(new CreateGoalAction("Bike", "", currency, 500));
    }

    private static double total(String accountName) {
        long id = session().getDbAccountDao().queryBuilder()
                .where(DbAccountDao.Properties.Name.eq(accountName)).unique().getId();
        return AccountSummaryBuilder.summarize(id, BudgetRepository.getInstance()).getTotal();
    }

    @Test
    public void savedBackupRestoresEverythingIntoAnEmptiedDatabase() throws Exception {
        fill();
        long accounts = session().getDbAccountDao().count();
        File file = new File(tmp.getRoot(), "vizi_budget_test.zip");
        run(new BackupWriter(file));

        BudgetRepository.getInstance().deleteDatabase();
        assertEquals(0, session().getDbOperationDao().count());
        run(new BackupImporter(file));

        assertEquals(accounts, session().getDbAccountDao().count());
        assertEquals(2, session().getDbCategoryDao().count());
        assertEquals("Bread", session().getDbSubcategoryDao().loadAll().get(0).getName());
        assertEquals(3, session().getDbOperationDao().count());
        assertEquals(300, session().getDbBudgetItemDao().loadAll().get(0).getAmount(), 0);
        assertEquals("Bike", session().getDbTargetDao().loadAll().get(0).getName());
        // the operations point at the restored accounts: income 100, transfer out 30
        assertEquals(70, total("Card"), 1e-9);
        assertEquals(-10, total("Wallet"), 1e-9);
    }

    @Test
    public void damagedBackupIsRefusedAndTheDataStays() throws Exception {
        fill();
        File file = new File(tmp.getRoot(), "vizi_budget_test.zip");
        run(new BackupWriter(file));
        byte[] bytes = FileUtils.readFileToByteArray(file);
        FileUtils.writeByteArrayToFile(file, java.util.Arrays.copyOf(bytes, bytes.length / 2));
        BackupImporter task = new BackupImporter(file);
        BudgetRepository.injectInto(task);
        assertFalse(task.isValid());
        assertEquals(3, session().getDbOperationDao().count());
    }

    @Test
    public void exportWritesOneCsvRowPerTransactionOfThePeriod() throws Exception {
        fill();
        File file = new File(tmp.getRoot(), "out.csv");
        Date from = new Date(System.currentTimeMillis() - 86400000L);
        run(new CsvExporter(file, from, new Date(System.currentTimeMillis() + 60000), true, true, true));
        List<String> lines = FileUtils.readLines(file, "UTF-8");
        // header, the empty line under it, then one row per operation
        assertEquals(5, lines.size());
        assertTrue(lines.get(0).startsWith("\"Type\",\"Date\""));
        assertTrue(lines.get(2).startsWith("\"Expense\""));
        assertTrue(lines.get(4).startsWith("\"Transfer\""));

        run(new CsvExporter(file, from, new Date(System.currentTimeMillis() + 60000), true, false, false));
        assertEquals(3, FileUtils.readLines(file, "UTF-8").size());
    }
}
