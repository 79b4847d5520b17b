/*
 * Writes a full backup of the budget database into one zip archive, as a BaseTask. execute first
 * saves the target folder and opens the zip stream. It then writes a settings entry, a
 * permanent_data entry with accounts, targets and both kinds of category, and one entry per year
 * and month holding that month's operations and budget items. Operations and budget items are
 * first grouped into sorted year-to-month maps, then merged into one JSON object per month. The
 * stream is closed in a finally block whichever step throws.
 */
package unnamed;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbCategoryDao;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;
import com.ralmetix.budget.base.data.model.DbTarget;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class BackupWriter extends BaseTask {

    private final File file;
    /**
     * One mapper serializes every account, target, category, operation and budget item in the
     * archive.
     */
    private final ModelSyncMapper serializer;
    /**
     * Assigned by openOutput. It stays null if prepareDirectory throws first, a case closeQuietly
     * ignores.
     */
    private ZipArchiveOutputStream writer;

    public BackupWriter(File file) {
        this.file = file;
        serializer = new ModelSyncMapper(true);
    }

    @Override
    protected void execute(BudgetRepository budgetRepo) throws IOException {
        try {
            // Runs before the file is opened, so the backup path preference is saved even if
            // opening the file fails.
            prepareDirectory();
            openOutput();
            // This order sets the entry order in the zip: settings, then permanent_data, then
            // dynamic entries in ascending year and month.
            writeSettings();
            DaoSession daoSession = budgetRepo.getDaoSession();
            writeEntities(daoSession);
            writeDynamicData(daoSession);
        } finally {
            IOUtils.closeQuietly(writer);
        }
    }

    private void prepareDirectory() {
        // A bare file name has a null parent; only a non-empty parent path is saved as the backup
        // path.
        String path = file.getParent();
        if (!StringUtils.isEmpty((CharSequence) path)) {
            BudgetApp.getInstance().getPreferences().getBackupPath().set(path);
        }
    }

    /**
     * Writes one entry per month, named dynamic/<year>/<month>. Month keys come from
     * Calendar.MONTH, so they run from 0 for January to 11 in the entry names.
     */
    private void writeDynamicData(DaoSession daoSession) throws IOException {
        SortedMap<Integer, SortedMap<Integer, JsonObject>> monthMap =
                groupByMonth(groupOperationsByMonth(daoSession), groupBudgetByMonth(daoSession));

        Set<Integer> years = monthMap.keySet();
        for (Integer year : years) {
            SortedMap<Integer, JsonObject> month = monthMap.get(year);
            Set<Integer> months = month.keySet();
            for (Integer integer : months) {
                writeEntry("dynamic/" + year + "/" + integer, month.get(integer));
            }
        }
    }

    /**
     * Builds one JSON object per year and month found in either grouping. In the operations pass,
     * each month starts from createMonthEntry and gets an operations array. In the budget pass,
     * each month reuses that object if it exists or creates a new one, then adds expensesBudget
     * and incomeBudget arrays. A month with only budget items has no operations key, and a month
     * with only operations has no budget keys.
     */
    private SortedMap<Integer, SortedMap<Integer, JsonObject>> groupByMonth(
            SortedMap<Integer, SortedMap<Integer, List<DbOperation>>> operationGroup,
            SortedMap<Integer, SortedMap<Integer, Pair<List<DbBudgetItem>, List<DbBudgetItem>>>> budgetGroup) {
        SortedMap<Integer, SortedMap<Integer, JsonObject>> result =
                new TreeMap<Integer, SortedMap<Integer, JsonObject>>(new SummaryKeyComparator(this));

        // write operations
        Set<Integer> keys = operationGroup.keySet();
        for (Integer key : keys) {
            SortedMap<Integer, JsonObject> monthMap = result.get(key);
            if (monthMap == null) {
                monthMap = new TreeMap<Integer, JsonObject>(new SummaryKeyComparator(this));
                result.put(key, monthMap);
            }

            Set<Integer> keys2 = operationGroup.get(key).keySet();
            for (Integer key2 : keys2) {
                JsonObject operationDynamicData = createMonthEntry(key, key2);
                List<DbOperation> operations = operationGroup.get(key).get(key2);
                JsonArray operationsData = new JsonArray();
                for (DbOperation operation : operations) {
                    operationsData.add(serializer.operationToValues(operation));
                }
                operationDynamicData.add("operations", operationsData);
                monthMap.put(key2, operationDynamicData);
            }
        }

        // write budgets
        keys = budgetGroup.keySet();
        for (Integer key : keys) {
            SortedMap<Integer, JsonObject> monthMap = result.get(key);
            if (monthMap == null) {
                monthMap = new TreeMap<Integer, JsonObject>(new SummaryKeyComparator(this));
                result.put(key, monthMap);
            }

            Set<Integer> keys2 = budgetGroup.get(key).keySet();
            for (Integer key2 : keys2) {
                // Reusing the object from the operations pass keeps both kinds of data in one
                // entry instead of replacing the operations.
                JsonObject monthDynamicData = monthMap.get(key2);
                if (monthDynamicData == null) {
                    monthDynamicData = createMonthEntry(key, key2);
                }
                Pair<List<DbBudgetItem>, List<DbBudgetItem>> values = budgetGroup.get(key).get(key2);
                JsonArray expenseBudgetData = new JsonArray();
                for (DbBudgetItem expenseBudget : values.first) {
                    expenseBudgetData.add(serializer.budgetItemToValues(expenseBudget));
                }
                monthDynamicData.add("expensesBudget", expenseBudgetData);
                JsonArray incomeBudgetData = new JsonArray();
                for (DbBudgetItem incomeBudget : values.second) {
                    incomeBudgetData.add(serializer.budgetItemToValues(incomeBudget));
                }
                monthDynamicData.add("incomeBudget", incomeBudgetData);
                monthMap.put(key2, monthDynamicData);
            }
        }
        return result;
    }

    private JsonObject createMonthEntry(Integer key, Integer key2) {
        JsonObject operationDynamicData = new JsonObject();
        JsonObject monthInfo = new JsonObject();
        monthInfo.addProperty("year", key);
        monthInfo.addProperty("month", key2);
        operationDynamicData.add("monthInfo", monthInfo);
        return operationDynamicData;
    }

    /**
     * Groups every budget item by the year and zero-based month of its start time. Each month
     * holds a pair of lists: first for type 0, second for any other type. Items are read in
     * ascending start time, so each list keeps that order.
     */
    private SortedMap<Integer, SortedMap<Integer, Pair<List<DbBudgetItem>, List<DbBudgetItem>>>> groupBudgetByMonth(
            DaoSession daoSession) {
        SortedMap<Integer, SortedMap<Integer, Pair<List<DbBudgetItem>, List<DbBudgetItem>>>> result =
                new TreeMap<Integer, SortedMap<Integer, Pair<List<DbBudgetItem>, List<DbBudgetItem>>>>(
                        new BudgetKeyComparator(this));
        // One Calendar in the default time zone is reused for every item, so year and month are
        // taken in that zone.
        Calendar calendar = Calendar.getInstance();
        List<DbBudgetItem> budgetItemList = daoSession.getDbBudgetItemDao().queryBuilder()
                .orderAsc(new Property[]{DbBudgetItemDao.Properties.StartTime})
                .list();
        for (DbBudgetItem budgetItem : budgetItemList) {
            calendar.setTime(budgetItem.getStartTime());
            Integer year = calendar.get(Calendar.YEAR);
            Integer month = calendar.get(Calendar.MONTH);
            SortedMap<Integer, Pair<List<DbBudgetItem>, List<DbBudgetItem>>> yearMap = result.get(year);
            if (yearMap == null) {
                yearMap = new TreeMap<Integer, Pair<List<DbBudgetItem>, List<DbBudgetItem>>>(
                        new BudgetKeyComparator(this));
                result.put(year, yearMap);
            }

            Pair<List<DbBudgetItem>, List<DbBudgetItem>> monthMap = yearMap.get(month);
            if (monthMap == null) {
                monthMap = new Pair<List<DbBudgetItem>, List<DbBudgetItem>>(
                        new ArrayList<DbBudgetItem>(), new ArrayList<DbBudgetItem>());
                yearMap.put(month, monthMap);
            }
            // Type 0 goes to the first list, written as expensesBudget; any other type goes to the
            // second, written as incomeBudget.
            if (budgetItem.getType() == 0) {
                monthMap.first.add(budgetItem);
            } else {
                monthMap.second.add(budgetItem);
            }
        }
        return result;
    }

    /**
     * Groups operations the same way, by the year and zero-based month of their date, with each
     * month's list in ascending date order.
     */
    private SortedMap<Integer, SortedMap<Integer, List<DbOperation>>> groupOperationsByMonth(DaoSession daoSession) {
        SortedMap<Integer, SortedMap<Integer, List<DbOperation>>> operationGroups =
                new TreeMap<Integer, SortedMap<Integer, List<DbOperation>>>(new OperationKeyComparator(this));
        Calendar calendar = Calendar.getInstance();
        List<DbOperation> operationList = daoSession.getDbOperationDao().queryBuilder()
                .orderAsc(new Property[]{DbOperationDao.Properties.Date})
                .list();
        for (DbOperation operation : operationList) {
            calendar.setTime(operation.getDate());
            Integer year = calendar.get(Calendar.YEAR);
            Integer month = calendar.get(Calendar.MONTH);
            SortedMap<Integer, List<DbOperation>> group = operationGroups.get(year);
            if (group == null) {
                group = new TreeMap<Integer, List<DbOperation>>(new OperationKeyComparator(this));
                operationGroups.put(year, group);
            }
            List<DbOperation> operations = group.get(month);
            if (operations == null) {
                operations = new ArrayList<DbOperation>();
                group.put(month, operations);
            }
            operations.add(operation);
        }
        return operationGroups;
    }

    /**
     * Writes accounts and targets in full, as loadAll returns every row. Categories are split by
     * type 0 into expenses and type 1 into incomes; a category of any other type lands in neither
     * list.
     */
    private void writeEntities(DaoSession daoSession) throws IOException {
        JsonObject data = new JsonObject();

        JsonArray accountsData = new JsonArray();
        List<DbAccount> accounts = daoSession.getDbAccountDao().loadAll();
        for (DbAccount account : accounts) {
            accountsData.add(serializer.accountToValues(account));
        }
        data.add("accounts", accountsData);

        JsonArray goalsData = new JsonArray();
        List<DbTarget> goals = daoSession.getDbTargetDao().loadAll();
        for (DbTarget goal : goals) {
            goalsData.add(serializer.targetToValues(goal));
        }
        data.add("targets", goalsData);

        JsonArray expensesData = new JsonArray();
        List<DbCategory> expenseCategories = daoSession.getDbCategoryDao().queryBuilder()
                .where(DbCategoryDao.Properties.Type.eq(0), new WhereCondition[0])
                .list();
        for (DbCategory expenseCategory : expenseCategories) {
            expensesData.add(serializer.categoryToValues(expenseCategory));
        }
        data.add("expenses", expensesData);

        JsonArray incomesData = new JsonArray();
        List<DbCategory> incomeCategories = daoSession.getDbCategoryDao().queryBuilder()
                .where(DbCategoryDao.Properties.Type.eq(1), new WhereCondition[0])
                .list();
        for (DbCategory incomeCategory : incomeCategories) {
            incomesData.add(serializer.categoryToValues(incomeCategory));
        }
        data.add("incomes", incomesData);

        writeEntry("permanent_data", data);
    }

    private void openOutput() throws FileNotFoundException {
        // Opening the FileOutputStream creates or overwrites the file, and closing the zip writer
        // closes the streams beneath it.
        writer = new ZipArchiveOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
    }

    private void writeSettings() throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("mainCurrencyCode", CurrencyRepository.getInstance().getMainCurrencyCode());
        writeEntry("settings", data);
    }

    /**
     * Converts the JSON text to bytes in the platform default charset and copies them into a new
     * zip entry.
     */
    private void writeEntry(String filename, JsonObject data) throws IOException {
        // Each entry is opened with putArchiveEntry and finished with closeArchiveEntry before the next one
        // starts.
        ZipArchiveEntry entry = new ZipArchiveEntry(filename);
        writer.putArchiveEntry(entry);
        InputStream istream = new ByteArrayInputStream(data.toString().getBytes());
        byte[] buffer = new byte[1024];
        // read returns -1 once the byte array is exhausted, which ends the copy. A 2500-byte entry
        // is written as 1024, 1024 and 452 bytes.
        for (int read = istream.read(buffer); read != -1; read = istream.read(buffer)) {
            writer.write(buffer, 0, read);
        }
        writer.closeArchiveEntry();
    }
}
