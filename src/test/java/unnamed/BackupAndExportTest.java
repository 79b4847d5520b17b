/*
 * Robolectric tests of backup, restore and CSV export over a data set that fill creates through
 * the app's tasks. Saving and restoring go through BackupActivity_, switching its navigation tabs;
 * a truncated backup is checked both through BackupImporter directly and through the restore tab.
 * The first-start import runs from MakeBackupActivity_'s result, through a repeat of the rule's
 * setup, into SplashActivity_; the export writes its CSV through ExportFileCallback. Checks read
 * the database through the repository's DaoSession and derive balances with AccountSummaryBuilder.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.ralmetix.budget.android.ui.activity.MakeBackupActivity_;
import com.ralmetix.budget.android.ui.activity.SplashActivity_;
import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccountDao;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.ui.activity.BackupActivity_;
import com.ralmetix.budget.base.ui.activity.ExportTransactionsActivity_;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Date;
import java.util.List;

/** Backup save and restore, a damaged backup, and the CSV export, through the app's tasks. */
@RunWith(RobolectricTestRunner.class)
public class BackupAndExportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Rule
    public final NewProcess process = new NewProcess();

    /**
     * Injects the repository and fails with the task's subtitle and title if it is not valid,
     * returning the task so callers can read its results.
     */
    private static <T extends BaseTask> T run(T task) {
        BudgetRepository.injectInto(task);
        assertTrue(task.getSubtitle() + " " + task.getTitle(), task.isValid());
        return task;
    }

    /**
     * Fetched from the singleton on each call rather than stored, so checks after a delete or
     * restore use whatever session the repository then holds.
     */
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
        // The first category of each kind is taken to be the one just created.
        long food = run(new CategoriesLoader(false, true)).getCategories().get(0).getId();
        long salary = run(new CategoriesLoader(false, false)).getCategories().get(0).getId();
        run(new CreateSubcategoryAction(food, "Bread"));
        run(new CreateExpenseOperationAction(new Date(), wallet, 40, "rolls", food, -1));
        run(new CreateIncomeOperationAction(new Date(), card, 100, null, salary, -1));
        // Moves 30 from Card to Wallet, with 30 given on both sides.
        run(new TransferOperation(new Date(), card, 30, null, wallet, 30));
        run(new SetBudgetAmountAction(food, 300));
        run(new CreateGoalAction("Bike", "", currency, 500));
    }

    /**
     * greenDAO's unique() throws if more than one account has the name and yields null if none
     * does, so the name must match exactly one account.
     */
    private static double total(String accountName) {
        long id = session().getDbAccountDao().queryBuilder()
                .where(DbAccountDao.Properties.Name.eq(accountName)).unique().getId();
        return AccountSummaryBuilder.summarize(id, BudgetRepository.getInstance()).getTotal();
    }

    @Test
    public void backupSavedOnTheBackupScreenRestoresEverythingIntoAnEmptiedDatabase() throws Exception {
        fill();
        // Kept to compare against the count after the restore.
        long accounts = session().getDbAccountDao().count();
        BackupActivity_ activity = Robolectric.buildActivity(BackupActivity_.class).setup().get();
        activity.findViewById(ViewIds.save_btn).performClick();
        shadowOf(getMainLooper()).idle();
        String saved = ((TextView) activity.findViewById(ViewIds.path)).getText().toString();
        // After the save and an idle, the path label holds the saved file, which must exist with
        // content.
        assertTrue(saved, new File(saved).length() > 0);

        BudgetRepository.getInstance().deleteDatabase();
        assertEquals(0, session().getDbOperationDao().count());
        // Navigation item 1 is the restore tab.
        activity.getSupportActionBar().setSelectedNavigationItem(1);
        shadowOf(getMainLooper()).idle();
        // the restore tab offers the newest backup in the folder the save used
        assertEquals(saved, ((TextView) activity.findViewById(ViewIds.path)).getText().toString());
        activity.findViewById(ViewIds.restore_btn).performClick();
        // Confirms the warning that current data will be replaced.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(accounts, session().getDbAccountDao().count());
        // Food and Salary; Bread is the only subcategory.
        assertEquals(2, session().getDbCategoryDao().count());
        assertEquals("Bread", session().getDbSubcategoryDao().loadAll().get(0).getName());
        assertEquals(3, session().getDbOperationDao().count());
        // none of the three had a subcategory, and none gains one
        for (DbOperation operation : session().getDbOperationDao().loadAll()) {
            assertNull(operation.getSubcategoryId());
        }
        assertEquals(300, session().getDbBudgetItemDao().loadAll().get(0).getAmount(), 0);
        assertEquals("Bike", session().getDbTargetDao().loadAll().get(0).getName());
        // the operations point at the restored accounts: income 100, transfer out 30
        assertEquals(70, total("Card"), 1e-9);
        // Wallet: 0 − 40 expense + 30 transfer in = −10.
        assertEquals(-10, total("Wallet"), 1e-9);
    }

    @Test
    public void damagedBackupIsRefusedAndTheDataStays() throws Exception {
        fill();
        File file = new File(tmp.getRoot(), "vizi_budget_test.zip");
        run(new BackupWriter(file));
        byte[] bytes = FileUtils.readFileToByteArray(file);
        // Keeps only the first half of the file's bytes, so the backup is cut short.
        FileUtils.writeByteArrayToFile(file, java.util.Arrays.copyOf(bytes, bytes.length / 2));
        BackupImporter task = new BackupImporter(file);
        BudgetRepository.injectInto(task);
        // The import fails and leaves the three operations in place.
        assertFalse(task.isValid());
        assertEquals(3, session().getDbOperationDao().count());

        // the restore tab offers it; refused there, its progress closes and a retry is asked again
        BackupActivity_ activity = Robolectric.buildActivity(BackupActivity_.class).setup().get();
        activity.getSupportActionBar().setSelectedNavigationItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(file.getPath(), ((TextView) activity.findViewById(ViewIds.path)).getText().toString());
        activity.findViewById(ViewIds.restore_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Any progress dialog the failed restore opened must be closed by now.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
        // A second tap asks for confirmation again, so the restore can be retried after a failure.
        activity.findViewById(ViewIds.restore_btn).performClick();
        assertEquals(activity.getString(StringIds.all_current_data_will_be_deleted),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(3, session().getDbOperationDao().count());
    }

    @Test
    public void handedOverBackupIsImportedOnFirstStart() throws Exception {
        fill();
        // Started with the MAKE_BACKUP action, the maker writes a backup, finishes with RESULT_OK
        // and returns its path in an extra.
        MakeBackupActivity_ maker = Robolectric.buildActivity(MakeBackupActivity_.class,
                new Intent("com.ralmetix.budget.MAKE_BACKUP")).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(maker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(maker).getResultCode());
        Intent handed = shadowOf(maker).getResultIntent();
        File backup = new File(handed.getStringExtra("com.ralmetix.budget.path"));

        BudgetRepository.getInstance().deleteDatabase();
        // Runs the rule's before step again inside the test, so the splash start below follows a
        // repeat of the per-test setup over the emptied database.
        process.before();
        // the free version, another app, answers MAKE_BACKUP
        ResolveInfo freeVersion = new ResolveInfo();
        freeVersion.activityInfo = new ActivityInfo();
        freeVersion.activityInfo.packageName = "free.version";
        freeVersion.activityInfo.name = "free.version.MakeBackup";
        Intent ask = new Intent("com.ralmetix.budget.MAKE_BACKUP");
        // Makes the package manager resolve MAKE_BACKUP to the other app, so the splash screen
        // asks it for a backup.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(ask, freeVersion);
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        // Pops the request the splash screen started for a result.
        ShadowActivity.IntentForResult asked = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(ask.getAction(), asked.intent.getAction());
        // Feeds the maker's own result back as the other app's answer, carrying the backup path.
        shadowOf(splash).receiveResult(asked.intent, Activity.RESULT_OK, handed);
        shadowOf(getMainLooper()).idle();

        assertEquals(3, session().getDbOperationDao().count());
        assertEquals("Bike", session().getDbTargetDao().loadAll().get(0).getName());
        // The handed-over backup file is removed once imported.
        assertFalse(backup.exists());
    }

    @Test
    public void exportWritesOneCsvRowPerTransactionOfThePeriodAndTypes() throws Exception {
        fill();
        ExportTransactionsActivity_ activity = Robolectric.buildActivity(ExportTransactionsActivity_.class).setup().get();
        shadowOf(getMainLooper()).idle();
        File file = new File(tmp.getRoot(), "out.csv");
        // the file chooser's answer
        new ExportFileCallback(activity).onResult(file);
        shadowOf(getMainLooper()).idle();
        List<String> lines = FileUtils.readLines(file, "UTF-8");
        // header, the empty line under it, then one row per operation
        assertEquals(5, lines.size());
        assertTrue(lines.get(0).startsWith("\"Type\",\"Date\""));
        // The expense is the first data row and the transfer the last.
        assertTrue(lines.get(2).startsWith("\"Expense\""));
        assertTrue(lines.get(4).startsWith("\"Transfer\""));

        // With transfers unchecked, the transfer row drops out: 5 − 1 = 4 lines.
        activity.transfersCheckBox.setChecked(false);
        new ExportFileCallback(activity).onResult(file);
        assertEquals(4, FileUtils.readLines(file, "UTF-8").size());
    }
}
