/*
 * Gives central data access to budget records through a greenDAO session on the SQLite database
 * "vizi-budget-db", which getDaoSession opens lazily and reuses until it is closed. Every update
 * clears the record's synced flag before writing. Changes go out to registered TaskListener
 * objects: onFinished for general data, onCancelled for operations. refresh copies budget items
 * into the current period, and restoreFromBackup swaps a restore database file in for the main
 * one. All context, preference and callback access goes through BudgetApp.getInstance, so
 * BudgetApp.init must have run first.
 */
package unnamed;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.io.FileUtils;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoMaster;
import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbCategoryDao;
import com.ralmetix.budget.base.data.model.DbOpenHelper;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbSubcategory;
import com.ralmetix.budget.base.data.model.DbTarget;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.dao.query.WhereCondition;

public class BudgetRepository {

   private static final AtomicReference instance = new AtomicReference();
   /**
    * Because this is a set, registering the same listener twice still notifies it only once.
    */
   private final Collection listeners = Collections.synchronizedSet(new HashSet());
   private DaoSession daoSession;
   private SQLiteDatabase database;
   private Date lastUpdate;

   private BudgetRepository() {
   }

   public void addListener(TaskListener listener) {
      listeners.add(listener);
   }

   public void removeListener(TaskListener listener) {
      listeners.remove(listener);
   }

   public static BudgetRepository getInstance() {
      if(instance.get() == null) {
         // If two threads race here, both may build a repository, but compareAndSet keeps only the
         // first and both return the stored one.
         instance.compareAndSet(null, new BudgetRepository());
      }
      return (BudgetRepository)instance.get();
   }

   /**
    * Used for Dependency Injection
    */
   public static void injectInto(SelectableItem cls) {
      cls.run(getInstance());
   }

   public void refresh() {
      // The time is recorded before the roll-forward, so isUpdatedToday reports true for today
      // even if createNextPeriodItems throws.
      lastUpdate = new Date();
      createNextPeriodItems();
   }

   /**
    * Rolls budget items forward. It takes the item with the latest end time and reads the last
    * roll-forward time from preferences, passing that end time to get. If that time and now fall
    * in different ranges per DateRanges, every item whose start is at or before that time and
    * whose end is at or after it is copied into the current period with the same type, category
    * and amount. An empty budget-item table ends the method with nothing created.
    */
   private void createNextPeriodItems() {
      BudgetPreferences preferences = BudgetApp.getInstance().getPreferences();
      DbBudgetItemDao dao = getDaoSession().getDbBudgetItemDao();
      List items = dao.queryBuilder().orderDesc(DbBudgetItemDao.Properties.EndTime).limit(1).list();
      if(!items.isEmpty()) {
         Date now = new Date();
         DbBudgetItem item = (DbBudgetItem)items.get(0);
         long time = preferences.getLastBudgetItemsUpdated().get(item.getEndTime().getTime());
         Date lastDate = new Date(time);
         if(!DateRanges.isSameRange(lastDate, now)) {
            Pair period = DateRanges.getPeriodRange(now);
            // Both bounds are inclusive, so an item whose end time equals lastDate exactly is
            // copied too.
            List itemsToCreate = dao.queryBuilder().where(DbBudgetItemDao.Properties.StartTime.le(lastDate), new WhereCondition[]{DbBudgetItemDao.Properties.EndTime.ge(lastDate)}).list();
            Iterator iterator = itemsToCreate.iterator();

            while(iterator.hasNext()) {
               DbBudgetItem oldItem = (DbBudgetItem)iterator.next();
               DbBudgetItem newItem = new DbBudgetItem();
               newItem.setStartTime((Date)period.first);
               newItem.setEndTime((Date)period.second);
               newItem.setType(oldItem.getType());
               newItem.setCategoryId(oldItem.getCategoryId());
               newItem.setAmount(oldItem.getAmount());
               insertBudgetItem(newItem);
            }

            // This is saved only after the loop, so if an insert throws, the old time remains and
            // the next refresh repeats the copy.
            preferences.getLastBudgetItemsUpdated().set((new Date()).getTime());
         }
      }
   }

   public DaoSession getDaoSession() {
      openDatabase();
      return daoSession;
   }

   private void openDatabase() {
      // daoSession doubles as the open flag; closeDatabase nulls it so the next call reopens the
      // file.
      if(daoSession == null) {
         DbOpenHelper helper = new DbOpenHelper(BudgetApp.getInstance().getContext(), "vizi-budget-db", null);
         database = helper.getWritableDatabase();
         daoSession = (new DaoMaster(database)).newSession();
      }

   }

   public boolean hasCategories() {
      DaoSession session = getDaoSession();
      return session.getDbCategoryDao().count() > 0L;
   }

   public boolean databaseExists() {
      // Checks a file in the app's files directory, not the SQLite database that openDatabase
      // uses.
      File file = BudgetApp.getInstance().getContext().getFileStreamPath("permanent_data");
      return file.exists();
   }

   public boolean isUpdatedToday() {
      if (lastUpdate == null) {
         return false;
      }
      Date now = new Date();
      return DateUtils.isSameDay(lastUpdate, now);
   }

   public void insertOperation(DbOperation operation) {
      DaoSession session = getDaoSession();
      session.insert(operation);
      // incrementCategoryWeight goes through updateCategory, so an operation with a category fires
      // onFinished on each listener before onCancelled.
      incrementCategoryWeight(operation.getCategoryId());
      notifyOperationsChanged();
   }

   public void insertBudgetItem(DbBudgetItem item) {
      DaoSession session = getDaoSession();
      session.insert(item);
   }

   public void insertCategory(DbCategory category) {
      DaoSession session = getDaoSession();
      session.insert(category);
      notifyDataChanged();
   }

   public void insertAccount(DbAccount account) {
      DaoSession session = getDaoSession();
      session.insert(account);
      notifyDataChanged();
   }

   public void insertTarget(DbTarget target) {
      DaoSession session = getDaoSession();
      session.insert(target);
      notifyDataChanged();
   }

   /**
    * Each insert or update of an operation adds one to its category's weight, so editing an
    * operation also raises it; a null category id is skipped.
    */
   private void incrementCategoryWeight(Long id) {
      if(id != null) {
         DaoSession session = getDaoSession();
         DbCategory category = session.getDbCategoryDao().load(id);
         category.setWeight(category.getWeight() + 1);
         updateCategory(category);
      }
   }

   public void updateOperation(DbOperation operation) {
      if(operation.getSynced()) {
         operation.setSynced(false);
      }

      DaoSession session = getDaoSession();
      session.update(operation);
      incrementCategoryWeight(operation.getCategoryId());
      notifyOperationsChanged();
   }

   public void updateBudgetItem(DbBudgetItem item) {
      if(item.getSynced()) {
         item.setSynced(false);
      }

      DaoSession session = getDaoSession();
      // Unlike updateCategory and updateAccount, budget-item and target updates notify no
      // listeners.
      session.update(item);
   }

   public void updateTarget(DbTarget target) {
      if(target.getSynced()) {
         target.setSynced(false);
      }

      DaoSession session = getDaoSession();
      session.update(target);
   }

   public void updateCategory(DbCategory category) {
      if (category.getSynced()) {
         category.setSynced(false);
      }

      DaoSession session = getDaoSession();
      session.update(category);
      notifyDataChanged();
   }

   public void updateSubcategory(DbSubcategory subcategory) {
      if (subcategory.getSynced()) {
         subcategory.setSynced(false);
      }

      DaoSession session = getDaoSession();
      session.update(subcategory);
      notifyDataChanged();
   }

   public void updateAccount(DbAccount account) {
      if(account.getSynced()) {
         account.setSynced(false);
      }

      DaoSession session = getDaoSession();
      session.update(account);
      notifyDataChanged();
   }

   public void deleteOperation(DbOperation operation) {
      DaoSession session = getDaoSession();
      session.delete(operation);
      notifyOperationsChanged();
      // After the row is deleted and listeners are told, the record's sync id goes to the host
      // through onIdSelected; the target and budget-item deletes below do the same.
      BudgetApp.getInstance().getCallbacks().onIdSelected(operation.getSyncId());
   }

   public void deleteTarget(DbTarget target) {
      DaoSession session = getDaoSession();
      session.delete(target);
      notifyDataChanged();
      BudgetApp.getInstance().getCallbacks().onIdSelected(target.getSyncId());
   }

   public void deleteBudgetItem(DbBudgetItem item) {
      DaoSession session = getDaoSession();
      session.delete(item);
      BudgetApp.getInstance().getCallbacks().onIdSelected(item.getSyncId());
   }

   public void notifyDataChanged() {
      Iterator iterator = listeners.iterator();

      while(iterator.hasNext()) {
         TaskListener listener = (TaskListener)iterator.next();
         listener.onFinished();
      }

   }

   public void notifyOperationsChanged() {
      Iterator iterator = listeners.iterator();

      while(iterator.hasNext()) {
         TaskListener listener = (TaskListener)iterator.next();
         listener.onCancelled();
      }

   }

   public DbCategory getSpecialIncomeCategory() {
      // greenDAO's unique() returns null when no category matches and throws when more than one
      // does, so callers get at most one special category of that type.
      return (DbCategory)getDaoSession().getDbCategoryDao().queryBuilder().where(DbCategoryDao.Properties.Type.eq(1), new WhereCondition[]{DbCategoryDao.Properties.Special.eq(true)}).unique();
   }

   public DbCategory getSpecialExpenseCategory() {
      return (DbCategory)getDaoSession().getDbCategoryDao().queryBuilder().where(DbCategoryDao.Properties.Type.eq(0), new WhereCondition[]{DbCategoryDao.Properties.Special.eq(true)}).unique();
   }

   public SQLiteDatabase openRestoreDatabase() throws IOException {
      Context context = BudgetApp.getInstance().getContext();
      // Any leftover restore file is deleted before the helper opens the name again.
      File file = context.getDatabasePath("restore-vizi-budget-db");
      if(file.exists()) {
         FileUtils.forceDelete(file);
      }

      DbOpenHelper helper = new DbOpenHelper(context, "restore-vizi-budget-db", null);
      return helper.getWritableDatabase();
   }

   /**
    * Closes the open session, saves the current database as tempFile, then copies the restore
    * database over it; on a failed copy it puts tempFile back and rethrows. On success both
    * temporary files are removed quietly, the session is reopened on the restored file, and both
    * listener signals fire. If no current database exists, there is no safety copy to fall back
    * on.
    */
   public void restoreFromBackup() throws IOException {
      if(this.database != null) {
         this.closeDatabase();
      }

      Context context = BudgetApp.getInstance().getContext();
      File backupFile = context.getFileStreamPath("tempFile");
      if(backupFile.exists()) {
         FileUtils.forceDelete(backupFile);
      }

      File file = context.getDatabasePath("vizi-budget-db");
      if(file.exists()) {
         FileUtils.copyFile(file, backupFile);
      }
      File restoredFile = context.getDatabasePath("restore-vizi-budget-db");

      try {
         FileUtils.copyFile(restoredFile, file);
      } catch (Exception e) {
         if(backupFile.exists()) {
            FileUtils.copyFile(backupFile, file);
         }
         throw e;
      }

      FileUtils.deleteQuietly(backupFile);
      FileUtils.deleteQuietly(restoredFile);
      this.getDaoSession();
      this.notifyDataChanged();
      this.notifyOperationsChanged();
   }

   private void closeDatabase() {
      database.close();
      daoSession = null;
      database = null;
   }

   public void deleteDatabase() throws IOException {
      if(database != null) {
         closeDatabase();
      }
      Context context = BudgetApp.getInstance().getContext();
      File file = context.getDatabasePath("vizi-budget-db");
      // forceDelete throws if the file is missing; the session stays null, so the next
      // getDaoSession opens the name again through DbOpenHelper.
      FileUtils.forceDelete(file);
   }

}
