/*
 * Robolectric test of the main screen's sync: it seeds default data, adds a goal and an expense,
 * and syncs once through the drawer entry. It then adds a second expense, edits the goal, deletes
 * the first expense and syncs again through the refresh action. Every change goes through run().
 * The checks are that no row of the six synced tables is left unsynced, and that the store file
 * holds the new values but no record under the deleted expense's sync id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccountDao;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;
import com.ralmetix.budget.base.data.model.DbCategoryDao;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;
import com.ralmetix.budget.base.data.model.DbSubcategoryDao;
import com.ralmetix.budget.base.data.model.DbTarget;
import com.ralmetix.budget.base.data.model.DbTargetDao;
import com.ralmetix.budget.base.ui.activity.MainActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Date;

import cloudstore.CloudStore;

/** Sync from the main screen: the drawer's sync entry, then the refresh action. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Rule
    public final NewProcess process = new NewProcess();

    /**
     * Injects the repository with BudgetRepository.injectInto. The test fails, with the task's
     * subtitle as the message, unless isValid() is then true.
     */
    private static void run(BaseTask task) {
        BudgetRepository.injectInto(task);
        assertTrue(task.getSubtitle(), task.isValid());
    }

    @Test
    public void oneSyncSendsNewAndEditedRecordsAndRemovesDeletedOnes() throws Exception {
        run(new DefaultDataSeeder());
        DaoSession session = BudgetRepository.getInstance().getDaoSession();
        long account = session.getDbAccountDao().loadAll().get(0).getId();
        // Takes the first category whose Type is 0 and uses it for both expenses.
        long food = session.getDbCategoryDao().queryBuilder().where(DbCategoryDao.Properties.Type.eq(0)).list().get(0).getId();
        run(new CreateGoalAction("Bike", null, "USD", 1000));
        run(new CreateExpenseOperationAction(new Date(), account, 5, "Old", food, -1));
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Clicks drawer row 9 with no view. The position and id must match the sync entry's place
        // in the drawer list.
        main.listView.performItemClick(null, 9, 9); // the drawer's sync entry
        // Runs the work queued on the main looper, so the sync has finished before the rows are
        // read back.
        ShadowLooper.idleMainLooper();
        DbOperation old = session.getDbOperationDao().loadAll().get(0);
        // The sync id is kept now because the row is deleted below, and the store is checked under
        // this id at the end.
        long oldSyncId = old.getSyncId();
        DbTarget goal = session.getDbTargetDao().loadAll().get(0);

        run(new CreateExpenseOperationAction(new Date(), account, 12, "Lunch", food, -1));
        run(new TargetUpdateTask(goal.getId(), "Car", null, "USD", 5000));
        // The edit must leave the goal unsynced, or the refresh would have nothing to send for it.
        // The check reads the goal object loaded before the edit.
        assertFalse(goal.getSynced());
        run(new OperationValidator(old.getId())); // deletes it
        shadowOf(main).clickMenuItem(ViewIds.menu_sync_refresh);
        ShadowLooper.idleMainLooper();

        // Adds up the unsynced rows of the six tables. Zero means the refresh sent the new expense
        // and the edited goal and left nothing pending.
        assertEquals(0, session.getDbAccountDao().queryBuilder().where(DbAccountDao.Properties.Synced.eq(false)).count()
                + session.getDbCategoryDao().queryBuilder().where(DbCategoryDao.Properties.Synced.eq(false)).count()
                + session.getDbSubcategoryDao().queryBuilder().where(DbSubcategoryDao.Properties.Synced.eq(false)).count()
                + session.getDbOperationDao().queryBuilder().where(DbOperationDao.Properties.Synced.eq(false)).count()
                + session.getDbTargetDao().queryBuilder().where(DbTargetDao.Properties.Synced.eq(false)).count()
                + session.getDbBudgetItemDao().queryBuilder().where(DbBudgetItemDao.Properties.Synced.eq(false)).count());
        // Opens a fresh CloudStore on the same file the sync saved, so the checks see only what
        // was written to disk.
        CloudStore store = new CloudStore(new File(RuntimeEnvironment.getApplication().getFilesDir(), SyncTask.STORE_FILE));
        // Index 0 is Lunch because the other expense was deleted, so Lunch is the only operation
        // left.
        DbOperation lunch = session.getDbOperationDao().loadAll().get(0);
        assertEquals("Lunch", store.get("operations", lunch.getSyncId()).get("comment").getAsString());
        assertEquals(12, store.get("operations", lunch.getSyncId()).get("sum").getAsDouble(), 0);
        assertEquals("Car", store.get("targets", goal.getSyncId()).get("name").getAsString());
        assertEquals(5000, store.get("targets", goal.getSyncId()).get("amount").getAsDouble(), 0);
        // The deleted expense must be gone from the store under its old sync id.
        assertNull(store.get("operations", oldSyncId));
    }
}
