/*
 * execute opens a CloudStore over a JSON file and puts every pending record into it, collection by
 * collection. It then removes deleted ids and saves the file. Only after that does it write the
 * changed synced flags and sync ids back to the database. The store field is shared with syncId,
 * so execute must assign it before any id is requested. The caller's deletedSyncIds collection is
 * trimmed only at the very end.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbAccountDao;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;
import com.ralmetix.budget.base.data.model.DbSubcategory;
import com.ralmetix.budget.base.data.model.DbTarget;
import com.ralmetix.budget.base.data.model.DbTargetDao;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cloudstore.CloudStore;

/**
 * Sends each record whose synced flag is false to the cloud store (a category goes with its
 * subcategories, when it or one of them changed), giving it a sync id where it has none, removes
 * the sync ids of deleted records from the store, then marks the sent records synced.
 */
public class SyncTask extends BaseTask {
    /**
     * Resolved under the app's private files directory.
     */
    static final String STORE_FILE = "cloud-store.json";

    /**
     * Owned by the caller. Only the ids copied at the start of the delete step are removed
     * afterwards, so ids added later stay for the next run.
     */
    private final Collection<Long> deletedSyncIds;
    private final ModelSyncMapper mapper = new ModelSyncMapper(false);
    private CloudStore store;

    public SyncTask(Collection<Long> deletedSyncIds) {
        this.deletedSyncIds = deletedSyncIds;
    }

    @Override
    protected void execute(BudgetRepository repo) throws IOException {
        store = new CloudStore(new File(BudgetApp.getInstance().getContext().getFilesDir(), STORE_FILE));
        DaoSession session = repo.getDaoSession();
        // Gathers every entity whose flag or id changed, of mixed types, so one loop can persist
        // them after the store is saved.
        List<Object> sent = new ArrayList<>();
        for (DbAccount account : session.getDbAccountDao().queryBuilder().where(DbAccountDao.Properties.Synced.eq(false)).list()) {
            // A record that already has a sync id keeps it, so put replaces its earlier entry
            // instead of adding a second.
            account.setSyncId(syncId(account.getSyncId()));
            // Set only in memory here; the database sees it in the update loop after save
            // succeeds.
            account.setSynced(true);
            store.put("accounts", account.getSyncId(), mapper.accountToValues(account));
            sent.add(account);
        }
        for (DbCategory category : session.getDbCategoryDao().loadAll()) {
            // Drops the cached subcategory list so the following getSubcategories reflects the
            // current rows.
            category.resetSubcategories();
            boolean synced = category.getSynced();
            for (DbSubcategory subcategory : category.getSubcategories()) {
                // For example, a synced category with one unsynced subcategory out of three ends
                // with synced false, so the category and all three subcategories are sent.
                synced &= subcategory.getSynced();
            }
            if (!synced) {
                category.setSyncId(syncId(category.getSyncId()));
                category.setSynced(true);
                for (DbSubcategory subcategory : category.getSubcategories()) {
                    subcategory.setSyncId(syncId(subcategory.getSyncId()));
                    subcategory.setSynced(true);
                    sent.add(subcategory);
                }
                // Subcategories get their ids before categoryToValues runs, and no separate entry
                // is put for them.
                store.put("categories", category.getSyncId(), mapper.categoryToValues(category));
                sent.add(category);
            }
        }
        // Unlike categories, which are all loaded and checked by hand, operations are filtered by
        // the Synced column in the query.
        for (DbOperation operation : session.getDbOperationDao().queryBuilder().where(DbOperationDao.Properties.Synced.eq(false)).list()) {
            operation.setSyncId(syncId(operation.getSyncId()));
            operation.setSynced(true);
            store.put("operations", operation.getSyncId(), mapper.operationToValues(operation));
            sent.add(operation);
        }
        for (DbTarget target : session.getDbTargetDao().queryBuilder().where(DbTargetDao.Properties.Synced.eq(false)).list()) {
            target.setSyncId(syncId(target.getSyncId()));
            target.setSynced(true);
            store.put("targets", target.getSyncId(), mapper.targetToValues(target));
            sent.add(target);
        }
        for (DbBudgetItem item : session.getDbBudgetItemDao().queryBuilder().where(DbBudgetItemDao.Properties.Synced.eq(false)).list()) {
            item.setSyncId(syncId(item.getSyncId()));
            item.setSynced(true);
            store.put("budgetItems", item.getSyncId(), mapper.budgetItemToValues(item));
            sent.add(item);
        }
        // The copy fixes which ids this run removes, both from the store and later from
        // deletedSyncIds.
        List<Long> deleted = new ArrayList<>(deletedSyncIds);
        for (Long syncId : deleted) {
            // Removed by id alone, with no collection name.
            store.remove(syncId);
        }
        // The store is written before the records are marked synced in the database.
        store.save();
        for (Object entity : sent) {
            // If save threw IOException, execute has already left, so the database still shows
            // these records unsynced and deletedSyncIds is unchanged.
            session.update(entity);
        }
        deletedSyncIds.removeAll(deleted);
    }

    private long syncId(Long syncId) {
        // For example, 42 stays 42, while null becomes the store's next new id.
        return syncId != null ? syncId : store.newId();
    }
}
