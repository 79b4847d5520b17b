package unnamed;

import org.apache.commons.io.IOUtils;
import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbSubcategory;
import com.ralmetix.budget.base.data.model.DbTarget;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Date;

/**
 * Base for restoring a parsed backup into a DaoSession. The mapper keeps the recorded old-to-new
 * id mappings for the life of this task.
 */
public abstract class BackupImportTask extends BaseTask {
    private final sf parser;
    private final ModelSyncMapper mapper;

    /**
     * encryptedBackup only configures the mapper.
     */
    protected BackupImportTask(boolean encryptedBackup) {
        parser = new sf();
        mapper = new ModelSyncMapper(encryptedBackup);
    }

    /**
     * The reader is closed even when parsing throws. A missing file surfaces as
     * FileNotFoundException.
     */
    protected sd readBackup(File file) throws FileNotFoundException {
        BufferedReader r = null;
        try {
            r = new BufferedReader(new FileReader(file));
            return parser.a(r).k();
        } finally {
            IOUtils.closeQuietly(r);
        }
    }

    /**
     * The "accounts", "expenses" and "incomes" keys are read without a presence check.
     * "subcategories" and "targets" are optional. Elements for which h() is false are skipped
     * without error.
     */
    protected void importEntities(sd parent, DaoSession session) {
        Iterable<sa> accounts = (Iterable<sa>) parent.b("accounts").l();
        for (sa item : accounts) {
            if (!item.h()) continue;

            sd object = item.k();
            DbAccount account = mapper.accountFromValues(object);
            session.insert(account);

            // getId() is read after insert, so the mapping points at the row just written.
            mapper.putAccountMapping(object.b("id").d(), account.getId());
        }

        Iterable<sa> expenses = (Iterable<sa>) parent.b("expenses").l();
        for (sa item : expenses) {
            if (!item.h()) continue;

            sd object = item.k();
            DbCategory category = mapper.categoryFromValues(object);
            // Type 0 marks the categories from "expenses", and type 1 those from "incomes".
            category.setType(0);
            session.insert(category);

            mapper.putCategoryMapping(object.b("id").d(), category.getId());
            if (object.a("subcategories")) {
                Iterable<sa> subcategories = (Iterable<sa>) object.c("subcategories");
                for (sa child : subcategories) {
                    if (!child.h()) continue;

                    object = child.k();
                    DbSubcategory subcategory = mapper.subcategoryFromValues(object);
                    // Subcategories are linked to the newly inserted category's id, not to the id
                    // in the backup.
                    subcategory.setCategoryId(category.getId());
                    session.insert(subcategory);

                    mapper.putSubcategoryMapping(object.b("id").d(), subcategory.getId());
                }
            }
        }

        Iterable<sa> incomes = (Iterable<sa>) parent.b("incomes").l();
        for (sa item : incomes) {
            if (!item.h()) continue;

            sd object = item.k();
            DbCategory category = mapper.categoryFromValues(object);
            category.setType(1);
            session.insert(category);

            mapper.putCategoryMapping(object.b("id").d(), category.getId());
            if (object.a("subcategories")) {
                Iterable<sa> subcategories = (Iterable<sa>) object.c("subcategories");
                for (sa child : subcategories) {
                    if (!child.h()) continue;

                    object = child.k();
                    DbSubcategory subcategory = mapper.subcategoryFromValues(object);
                    subcategory.setCategoryId(category.getId());
                    session.insert(subcategory);

                    mapper.putSubcategoryMapping(object.b("id").d(), subcategory.getId());
                }
            }
        }

        if (parent.a("targets")) {
            Iterable<sa> targets = (Iterable<sa>) parent.b("targets").l();
            for (sa item : targets) {
                if (!item.h()) continue;

                sd object = item.k();
                DbTarget target = mapper.targetFromValues(object);
                session.insert(target);
            }
        }
    }

    /**
     * month is a Calendar month, so it is 0-based: 0 is January.
     */
    protected void importBudgetItems(int year, int month, sd parent, DaoSession session) {
        if (parent.a("operations")) {
            Iterable<sa> jsonOperations = (Iterable<sa>) parent.b("operations").l();
            for (sa element : jsonOperations) {
                if (!element.h()) continue;

                sd jsonOperation = element.k();
                // Operations are inserted as given, with no date range or duplicate checks.
                DbOperation operation = mapper.operationFromValues(jsonOperation);
                session.insert(operation);
            }
        }

        Calendar calendar = Calendar.getInstance();
        // Day 10 gives a date inside that month. The period containing it becomes the start and
        // end of every imported budget item.
        calendar.set(year, month, 10);

        Pair<Date,Date> budgetRange = DateRanges.getPeriodRange(calendar.getTime());

        if (parent.a("expensesBudget")) {
            Iterable<sa> jsonExpenseItems = (Iterable<sa>) parent.b("expensesBudget").l();
            for (sa element : jsonExpenseItems) {
                if (!element.h()) continue;

                sd jsonObject = element.k();
                DbBudgetItem budgetItem = mapper.budgetItemFromValues(jsonObject);
                // Type 0 marks expense budget items and type 1 income ones, matching the category
                // types.
                budgetItem.setType(0);
                budgetItem.setStartTime(budgetRange.first);
                budgetItem.setEndTime(budgetRange.second);
                session.insert(budgetItem);
            }
        }

        if (parent.a("incomeBudget")) {
            Iterable<sa> jsonIncomeItems = (Iterable<sa>) parent.b("incomeBudget").l();
            for (sa element : jsonIncomeItems) {
                if (!element.h()) continue;

                sd jsonObject = element.k();
                DbBudgetItem budgetItem = mapper.budgetItemFromValues(jsonObject);
                budgetItem.setType(1);
                budgetItem.setStartTime(budgetRange.first);
                budgetItem.setEndTime(budgetRange.second);
                session.insert(budgetItem);
            }
        }
    }
}
