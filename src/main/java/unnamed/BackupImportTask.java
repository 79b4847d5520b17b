/*
 * Restores a JSON backup into the database, as shared helpers for concrete import tasks.
 * readBackup parses a file into one JSON object. importEntities inserts accounts, expense and
 * income categories with their subcategories, and targets. importBudgetItems inserts operations
 * and expense and income budget items for one month. Both insert methods use the same
 * ModelSyncMapper. importEntities records in it which database id each backup id received on
 * insert, so those mappings are in place before any later conversion in the same task.
 */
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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public abstract class BackupImportTask extends BaseTask {
    private final JsonParser parser;
    /**
     * Built once per task and shared by every conversion, so id mappings recorded by one import
     * method stay visible to the next.
     */
    private final ModelSyncMapper mapper;

    /**
     * The flag is handed unchanged to ModelSyncMapper, which decides how it affects reading
     * values.
     */
    protected BackupImportTask(boolean encryptedBackup) {
        parser = new JsonParser();
        mapper = new ModelSyncMapper(encryptedBackup);
    }

    /**
     * Parses the whole file as one JSON object. A missing file raises FileNotFoundException from
     * FileReader. A top-level value that is not an object fails in getAsJsonObject. The reader is
     * closed quietly in every case.
     */
    protected JsonObject readBackup(File file) throws FileNotFoundException {
        BufferedReader r = null;
        try {
            r = new BufferedReader(new FileReader(file));
            return parser.parse(r).getAsJsonObject();
        } finally {
            IOUtils.closeQuietly(r);
        }
    }

    /**
     * The "accounts", "expenses" and "incomes" keys are read without a presence check.
     * "subcategories" and "targets" are optional. Elements for which isJsonObject() is false are skipped
     * without error.
     */
    protected void importEntities(JsonObject parent, DaoSession session) {
        Iterable<JsonElement> accounts = (Iterable<JsonElement>) parent.get("accounts").getAsJsonArray();
        for (JsonElement item : accounts) {
            if (!item.isJsonObject()) continue;

            JsonObject object = item.getAsJsonObject();
            DbAccount account = mapper.accountFromValues(object);
            // Inserting through the session assigns the generated key to the entity, which getId
            // then reads for the mapping.
            session.insert(account);

            // Each backup record must carry a numeric "id"; the mapping pairs it with the newly
            // assigned database id.
            mapper.putAccountMapping(object.get("id").getAsLong(), account.getId());
        }

        Iterable<JsonElement> expenses = (Iterable<JsonElement>) parent.get("expenses").getAsJsonArray();
        for (JsonElement item : expenses) {
            if (!item.isJsonObject()) continue;

            JsonObject object = item.getAsJsonObject();
            DbCategory category = mapper.categoryFromValues(object);
            // Expense categories are stored with type 0 and income categories below with type 1,
            // because the backup keeps them in separate arrays.
            category.setType(0);
            session.insert(category);

            mapper.putCategoryMapping(object.get("id").getAsLong(), category.getId());
            if (object.has("subcategories")) {
                Iterable<JsonElement> subcategories = (Iterable<JsonElement>) object.getAsJsonArray("subcategories");
                for (JsonElement child : subcategories) {
                    if (!child.isJsonObject()) continue;

                    // object is reused for the child; the category's own mapping has already been
                    // stored, so the outer value is not needed again.
                    object = child.getAsJsonObject();
                    DbSubcategory subcategory = mapper.subcategoryFromValues(object);
                    // The parent link uses the category's new database id, not the id from the
                    // backup.
                    subcategory.setCategoryId(category.getId());
                    session.insert(subcategory);

                    mapper.putSubcategoryMapping(object.get("id").getAsLong(), subcategory.getId());
                }
            }
        }

        Iterable<JsonElement> incomes = (Iterable<JsonElement>) parent.get("incomes").getAsJsonArray();
        for (JsonElement item : incomes) {
            if (!item.isJsonObject()) continue;

            JsonObject object = item.getAsJsonObject();
            DbCategory category = mapper.categoryFromValues(object);
            category.setType(1);
            session.insert(category);

            mapper.putCategoryMapping(object.get("id").getAsLong(), category.getId());
            if (object.has("subcategories")) {
                Iterable<JsonElement> subcategories = (Iterable<JsonElement>) object.getAsJsonArray("subcategories");
                for (JsonElement child : subcategories) {
                    if (!child.isJsonObject()) continue;

                    object = child.getAsJsonObject();
                    DbSubcategory subcategory = mapper.subcategoryFromValues(object);
                    subcategory.setCategoryId(category.getId());
                    session.insert(subcategory);

                    mapper.putSubcategoryMapping(object.get("id").getAsLong(), subcategory.getId());
                }
            }
        }

        // Targets are inserted without recording an id mapping, unlike accounts, categories and
        // subcategories.
        if (parent.has("targets")) {
            Iterable<JsonElement> targets = (Iterable<JsonElement>) parent.get("targets").getAsJsonArray();
            for (JsonElement item : targets) {
                if (!item.isJsonObject()) continue;

                JsonObject object = item.getAsJsonObject();
                DbTarget target = mapper.targetFromValues(object);
                session.insert(target);
            }
        }
    }

    /**
     * Every section here is optional. Operations are inserted first. Then each budget item is
     * stamped with the range DateRanges gives for the 10th of the given month, overriding any
     * times the mapper produced.
     */
    protected void importBudgetItems(int year, int month, JsonObject parent, DaoSession session) {
        if (parent.has("operations")) {
            Iterable<JsonElement> jsonOperations = (Iterable<JsonElement>) parent.get("operations").getAsJsonArray();
            for (JsonElement element : jsonOperations) {
                if (!element.isJsonObject()) continue;

                JsonObject jsonOperation = element.getAsJsonObject();
                DbOperation operation = mapper.operationFromValues(jsonOperation);
                session.insert(operation);
            }
        }

        Calendar calendar = Calendar.getInstance();
        // The month goes straight to Calendar.set, where January is 0. The hour and minute keep
        // the values of the moment getInstance was called.
        calendar.set(year, month, 10);

        Pair<Date,Date> budgetRange = DateRanges.getPeriodRange(calendar.getTime());

        if (parent.has("expensesBudget")) {
            Iterable<JsonElement> jsonExpenseItems = (Iterable<JsonElement>) parent.get("expensesBudget").getAsJsonArray();
            for (JsonElement element : jsonExpenseItems) {
                if (!element.isJsonObject()) continue;

                JsonObject jsonObject = element.getAsJsonObject();
                DbBudgetItem budgetItem = mapper.budgetItemFromValues(jsonObject);
                // Type 0 marks expense budget items and type 1 below marks income items, matching
                // the category types set in importEntities.
                budgetItem.setType(0);
                budgetItem.setStartTime(budgetRange.first);
                budgetItem.setEndTime(budgetRange.second);
                session.insert(budgetItem);
            }
        }

        if (parent.has("incomeBudget")) {
            Iterable<JsonElement> jsonIncomeItems = (Iterable<JsonElement>) parent.get("incomeBudget").getAsJsonArray();
            for (JsonElement element : jsonIncomeItems) {
                if (!element.isJsonObject()) continue;

                JsonObject jsonObject = element.getAsJsonObject();
                DbBudgetItem budgetItem = mapper.budgetItemFromValues(jsonObject);
                budgetItem.setType(1);
                budgetItem.setStartTime(budgetRange.first);
                budgetItem.setEndTime(budgetRange.second);
                session.insert(budgetItem);
            }
        }
    }
}
