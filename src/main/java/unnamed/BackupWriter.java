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

/**
 * Writes a backup file in the order settings, permanent_data, then one dynamic/<year>/<month>
 * entry per month that has data.
 */
public class BackupWriter extends BaseTask {

    private final File file;
    private final ModelSyncMapper serializer;
    private bky writer;

    public BackupWriter(File file) {
        this.file = file;
        serializer = new ModelSyncMapper(true);
    }

    @Override
    protected void execute(BudgetRepository budgetRepo) throws IOException {
        try {
            prepareDirectory();
            openOutput();
            writeSettings();
            DaoSession daoSession = budgetRepo.getDaoSession();
            writeEntities(daoSession);
            writeDynamicData(daoSession);
        } finally {
            // Runs whichever step throws.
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

    private void writeDynamicData(DaoSession daoSession) throws IOException {
        // Operations and budget items end up merged into a single entry per month.
        SortedMap<Integer, SortedMap<Integer, sd>> monthMap =
                groupByMonth(groupOperationsByMonth(daoSession), groupBudgetByMonth(daoSession));

        Set<Integer> years = monthMap.keySet();
        // TreeMap keys iterate in ascending order, so entries are written year by year, each year
        // month by month.
        for (Integer year : years) {
            SortedMap<Integer, sd> month = monthMap.get(year);
            Set<Integer> months = month.keySet();
            for (Integer integer : months) {
                // Month comes from Calendar.MONTH and is zero-based: January 2020 is written as
                // "dynamic/2020/0".
                writeEntry("dynamic/" + year + "/" + integer, month.get(integer));
            }
        }
    }

    /**
     * The operations pass creates the month entries. The budgets pass reuses an entry for the same
     * month or makes a new one. A month with only budget items gets no "operations" key.
     */
    private SortedMap<Integer, SortedMap<Integer, sd>> groupByMonth(
            SortedMap<Integer, SortedMap<Integer, List<DbOperation>>> operationGroup,
            SortedMap<Integer, SortedMap<Integer, Pair<List<DbBudgetItem>, List<DbBudgetItem>>>> budgetGroup) {
        SortedMap<Integer, SortedMap<Integer, sd>> result =
                new TreeMap<Integer, SortedMap<Integer, sd>>(new SummaryKeyComparator(this));

        // write operations
        Set<Integer> keys = operationGroup.keySet();
        for (Integer key : keys) {
            SortedMap<Integer, sd> monthMap = result.get(key);
            if (monthMap == null) {
                monthMap = new TreeMap<Integer, sd>(new SummaryKeyComparator(this));
                result.put(key, monthMap);
            }

            Set<Integer> keys2 = operationGroup.get(key).keySet();
            for (Integer key2 : keys2) {
                sd operationDynamicData = createMonthEntry(key, key2);
                List<DbOperation> operations = operationGroup.get(key).get(key2);
                ry operationsData = new ry();
                for (DbOperation operation : operations) {
                    operationsData.a(serializer.operationToValues(operation));
                }
                operationDynamicData.a("operations", operationsData);
                monthMap.put(key2, operationDynamicData);
            }
        }

        // write budgets
        keys = budgetGroup.keySet();
        for (Integer key : keys) {
            SortedMap<Integer, sd> monthMap = result.get(key);
            if (monthMap == null) {
                monthMap = new TreeMap<Integer, sd>(new SummaryKeyComparator(this));
                result.put(key, monthMap);
            }

            Set<Integer> keys2 = budgetGroup.get(key).keySet();
            for (Integer key2 : keys2) {
                // Reusing the entry keeps operations and budgets for the same month together
                // instead of overwriting one with the other.
                sd monthDynamicData = monthMap.get(key2);
                if (monthDynamicData == null) {
                    monthDynamicData = createMonthEntry(key, key2);
                }
                Pair<List<DbBudgetItem>, List<DbBudgetItem>> values = budgetGroup.get(key).get(key2);
                ry expenseBudgetData = new ry();
                for (DbBudgetItem expenseBudget : values.first) {
                    expenseBudgetData.a(serializer.budgetItemToValues(expenseBudget));
                }
                monthDynamicData.a("expensesBudget", expenseBudgetData);
                ry incomeBudgetData = new ry();
                for (DbBudgetItem incomeBudget : values.second) {
                    incomeBudgetData.a(serializer.budgetItemToValues(incomeBudget));
                }
                monthDynamicData.a("incomeBudget", incomeBudgetData);
                monthMap.put(key2, monthDynamicData);
            }
        }
        return result;
    }

    /**
     * Each month entry starts with a monthInfo object holding the year and zero-based month.
     */
    private sd createMonthEntry(Integer key, Integer key2) {
        sd operationDynamicData = new sd();
        sd monthInfo = new sd();
        monthInfo.a("year", key);
        monthInfo.a("month", key2);
        operationDynamicData.a("monthInfo", monthInfo);
        return operationDynamicData;
    }

    private SortedMap<Integer, SortedMap<Integer, Pair<List<DbBudgetItem>, List<DbBudgetItem>>>> groupBudgetByMonth(
            DaoSession daoSession) {
        SortedMap<Integer, SortedMap<Integer, Pair<List<DbBudgetItem>, List<DbBudgetItem>>>> result =
                new TreeMap<Integer, SortedMap<Integer, Pair<List<DbBudgetItem>, List<DbBudgetItem>>>>(
                        new BudgetKeyComparator(this));
        // Calendar.getInstance uses the device's default time zone, so items near midnight are
        // grouped by local date.
        Calendar calendar = Calendar.getInstance();
        List<DbBudgetItem> budgetItemList = daoSession.getDbBudgetItemDao().queryBuilder()
                .a(new bgy[]{DbBudgetItemDao.Properties.StartTime})
                .c();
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
            // Type 0 goes to the expense list; any other type goes to the income list.
            if (budgetItem.getType() == 0) {
                monthMap.first.add(budgetItem);
            } else {
                monthMap.second.add(budgetItem);
            }
        }
        return result;
    }

    /**
     * Groups all operations, deleted ones included, by year then zero-based month of their date.
     */
    private SortedMap<Integer, SortedMap<Integer, List<DbOperation>>> groupOperationsByMonth(DaoSession daoSession) {
        SortedMap<Integer, SortedMap<Integer, List<DbOperation>>> operationGroups =
                new TreeMap<Integer, SortedMap<Integer, List<DbOperation>>>(new OperationKeyComparator(this));
        Calendar calendar = Calendar.getInstance();
        List<DbOperation> operationList = daoSession.getDbOperationDao().queryBuilder()
                .a(new bgy[]{DbOperationDao.Properties.Date})
                .c();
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
     * Accounts and targets are written in full. Categories are split into type 0 "expenses" and
     * type 1 "incomes"; a category of any other type is not written.
     */
    private void writeEntities(DaoSession daoSession) throws IOException {
        sd data = new sd();

        ry accountsData = new ry();
        List<DbAccount> accounts = daoSession.getDbAccountDao().loadAll();
        for (DbAccount account : accounts) {
            accountsData.a(serializer.accountToValues(account));
        }
        data.a("accounts", accountsData);

        ry goalsData = new ry();
        List<DbTarget> goals = daoSession.getDbTargetDao().loadAll();
        for (DbTarget goal : goals) {
            goalsData.a(serializer.targetToValues(goal));
        }
        data.a("targets", goalsData);

        ry expensesData = new ry();
        List<DbCategory> expenseCategories = daoSession.getDbCategoryDao().queryBuilder()
                .a(DbCategoryDao.Properties.Type.a(0), new bhy[0])
                .c();
        for (DbCategory expenseCategory : expenseCategories) {
            expensesData.a(serializer.categoryToValues(expenseCategory));
        }
        data.a("expenses", expensesData);

        ry incomesData = new ry();
        List<DbCategory> incomeCategories = daoSession.getDbCategoryDao().queryBuilder()
                .a(DbCategoryDao.Properties.Type.a(1), new bhy[0])
                .c();
        for (DbCategory incomeCategory : incomeCategories) {
            incomesData.a(serializer.categoryToValues(incomeCategory));
        }
        data.a("incomes", incomesData);

        writeEntry("permanent_data", data);
    }

    private void openOutput() throws FileNotFoundException {
        writer = new bky(new BufferedOutputStream(new FileOutputStream(file)));
    }

    private void writeSettings() throws IOException {
        sd data = new sd();
        data.a("mainCurrencyCode", CurrencyRepository.getInstance().getMainCurrencyCode());
        writeEntry("settings", data);
    }

    private void writeEntry(String filename, sd data) throws IOException {
        // Each entry is opened with writer.a and finished with writer.b before the next one
        // starts.
        bjv entry = new bkt(filename);
        writer.a(entry);
        // getBytes() without a charset uses the platform default encoding.
        InputStream istream = new ByteArrayInputStream(data.toString().getBytes());
        byte[] buffer = new byte[1024];
        for (int read = istream.read(buffer); read != -1; read = istream.read(buffer)) {
            writer.write(buffer, 0, read);
        }
        writer.b();
    }
}
