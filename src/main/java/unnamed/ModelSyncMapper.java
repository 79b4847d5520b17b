/*
 * Converts budget items, operations, accounts, targets, categories and subcategories between
 * greenDAO entities and Gson JsonObjects with fixed key names. Each toValues method writes the
 * entity's own id, sync fields and data. Each fromValues method builds a new entity, copying the
 * id only for some types and only when remote is true. Id pairs registered through the put methods
 * translate the account, category and subcategory references read into budget items and
 * operations, but only when remote is false. The flag and maps belong to one instance, so mappings
 * must be registered on the mapper that reads the values.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbSubcategory;
import com.ralmetix.budget.base.data.model.DbTarget;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Manages sync conversions between server and client models.
 */
public class ModelSyncMapper {

    /**
     * Keys are the first argument of the matching put method and values the second, both boxed
     * Long; the map methods cast the value back to Long.
     */
    protected Map accountIdMap = new HashMap<>();
    protected Map categoryIdMap = new HashMap<>();
    protected Map subcategoryIdMap = new HashMap<>();
    /**
     * When true, entity ids are copied from the values for accounts, targets, categories and
     * subcategories, and no reference id is translated. When false, those entity ids stay unset
     * and references go through the maps.
     */
    private boolean remote;

    public ModelSyncMapper(boolean remote) {
        this.remote = remote;
    }

    /**
     * The amount and categoryId keys are required. A missing one makes get return null, and the
     * getAs call then throws a NullPointerException. When syncId is present but synced is absent,
     * synced becomes false. The item's own id and its start and end times are not read.
     */
    public DbBudgetItem budgetItemFromValues(JsonObject values) {
        DbBudgetItem budgetItem = new DbBudgetItem();
        if (values.has("syncId")) {
            budgetItem.setSyncId(values.get("syncId").getAsLong());
            budgetItem.setSynced(values.has("synced") && values.get("synced").getAsBoolean());
        }
        budgetItem.setAmount(values.get("amount").getAsDouble());
        budgetItem.setCategoryId(mapCategoryId(values.get("categoryId").getAsLong()));
        return budgetItem;
    }

    public JsonObject budgetItemToValues(DbBudgetItem budgetItem) {
        JsonObject values = new JsonObject();
        values.addProperty("id", budgetItem.getId());
        // syncId and synced are written together, and only when a sync id exists, matching the
        // readers, which look at synced only under syncId.
        if (budgetItem.getSyncId() != null) {
            values.addProperty("syncId", budgetItem.getSyncId());
            values.addProperty("synced", budgetItem.getSynced());
        }
        values.addProperty("amount", budgetItem.getAmount());
        values.addProperty("categoryId", budgetItem.getCategoryId());
        return values;
    }

    /**
     * The type string picks the kind. EXPENSE gives type 0 with the category from expenseId,
     * INCOME gives 1 with incomeId, and TRANSFER gives 2 with the destination account and destSum.
     * Any other string leaves type, category and destination unset. dateTime is read as epoch
     * milliseconds, and a missing comment becomes the empty string.
     */
    public DbOperation operationFromValues(JsonObject values) {
        DbOperation operation = new DbOperation();
        if (values.has("syncId")) {
            operation.setSyncId(values.get("syncId").getAsLong());
            operation.setSynced(values.has("synced") && values.get("synced").getAsBoolean());
        }
        operation.setSourceAccountId(mapAccountId(values.get("accountId").getAsLong()));
        operation.setDate(new Date(values.get("dateTime").getAsLong()));
        operation.setAmount(values.get("sum").getAsDouble());
        operation.setComment(values.has("comment") ? values.get("comment").getAsString() : "");
        String type = values.get("type").getAsString();
        if (StringUtils.equals(type, "EXPENSE")) {
            operation.setType(0);
            operation.setCategoryId(mapCategoryId(values.get("expenseId").getAsLong()));
            // The subcategory is optional: when the key is absent, or holds the -1 written for none,
            // the subcategory id is not set at all.
            if (values.has("subcategoryId") && values.get("subcategoryId").getAsLong() >= 0) {
                operation.setSubcategoryId(mapSubcategoryId(values.get("subcategoryId").getAsLong()));
            }
        } else if (StringUtils.equals(type, "INCOME")) {
            operation.setType(1);
            operation.setCategoryId(mapCategoryId(values.get("incomeId").getAsLong()));
            if (values.has("subcategoryId") && values.get("subcategoryId").getAsLong() >= 0) {
                operation.setSubcategoryId(mapSubcategoryId(values.get("subcategoryId").getAsLong()));
            }
        } else if (StringUtils.equals(type, "TRANSFER")) {
            operation.setType(2);
            operation.setDestAccountId(mapAccountId(values.get("destAccountId").getAsLong()));
            operation.setDestAmount(values.get("destSum").getAsDouble());
        }
        return operation;
    }

    /**
     * Translates only when remote is false and a pair exists; otherwise the id passes through. For
     * example, with the pair 5 to 12 and remote false, 5 becomes 12 while 7 stays 7.
     */
    private long mapAccountId(long accountId) {
        if (!remote) {
            Long id = (Long) accountIdMap.get(accountId);
            if (id != null) {
                accountId = id;
            }
        }
        return accountId;
    }

    /**
     * Same lookup rule as mapAccountId, over categoryIdMap.
     */
    private long mapCategoryId(long categoryId) {
        if (!remote) {
            Long id = (Long) categoryIdMap.get(categoryId);
            if (id != null) {
                categoryId = id;
            }
        }
        return categoryId;
    }

    /**
     * Same lookup rule as mapAccountId, over subcategoryIdMap.
     */
    private long mapSubcategoryId(long subcategoryId) {
        if (!remote) {
            Long id = (Long) subcategoryIdMap.get(subcategoryId);
            if (id != null) {
                subcategoryId = id;
            }
        }
        return subcategoryId;
    }

    /**
     * Writes the inverse of operationFromValues. The date goes out as getTime milliseconds, a null
     * comment as the empty string, and a null subcategory as -1 so the reader skips it. A type
     * other than 0, 1 or 2 writes no type key at all.
     */
    public JsonObject operationToValues(DbOperation operation) {
        JsonObject values = new JsonObject();
        values.addProperty("id", operation.getId());
        if (operation.getSyncId() != null) {
            values.addProperty("syncId", operation.getSyncId());
            values.addProperty("synced", operation.getSynced());
        }
        values.addProperty("accountId", operation.getSourceAccountId());
        values.addProperty("dateTime", operation.getDate().getTime());
        values.addProperty("sum", operation.getAmount());
        values.addProperty("comment", StringUtils.defaultString(operation.getComment()));
        switch (operation.getType()) {
            case 0:
                values.addProperty("type", "EXPENSE");
                values.addProperty("expenseId", operation.getCategoryId());
                Long subcategoryId = operation.getSubcategoryId();
                values.addProperty("subcategoryId", subcategoryId != null ? subcategoryId : -1L);
                break;
            case 1:
                values.addProperty("type", "INCOME");
                values.addProperty("incomeId", operation.getCategoryId());
                subcategoryId = operation.getSubcategoryId();
                values.addProperty("subcategoryId", subcategoryId != null ? subcategoryId : -1L);
                break;
            case 2:
                values.addProperty("type", "TRANSFER");
                values.addProperty("destAccountId", operation.getDestAccountId());
                values.addProperty("destSum", operation.getDestAmount());
                break;
        }
        return values;
    }

    /**
     * deleted becomes true whenever the key exists, whatever its value. accountToValues writes
     * that key only for deleted accounts, so the two agree. A missing hidden gives false, a
     * missing type gives 0, and name and currencyCode are required.
     */
    public DbAccount accountFromValues(JsonObject values) {
        DbAccount account = new DbAccount();
        if (remote) {
            account.setId(values.get("id").getAsLong());
        }
        if (values.has("syncId")) {
            account.setSyncId(values.get("syncId").getAsLong());
            account.setSynced(values.has("synced") && values.get("synced").getAsBoolean());
        }
        account.setName(values.get("name").getAsString());
        account.setDeleted(values.has("deleted"));
        account.setCurrencyCode(values.get("currencyCode").getAsString());
        account.setHidden(values.has("hidden") && values.get("hidden").getAsBoolean());
        account.setType(values.has("type") ? values.get("type").getAsInt() : 0);
        return account;
    }

    /**
     * hidden and type are always written, unlike deleted, which appears only when true.
     */
    public JsonObject accountToValues(DbAccount account) {
        JsonObject values = new JsonObject();
        values.addProperty("id", account.getId());
        if (account.getSyncId() != null) {
            values.addProperty("syncId", account.getSyncId());
            values.addProperty("synced", account.getSynced());
        }
        values.addProperty("name", account.getName());
        if (account.getDeleted()) {
            values.addProperty("deleted", true);
        }
        values.addProperty("currencyCode", account.getCurrencyCode());
        values.addProperty("hidden", account.getHidden());
        values.addProperty("type", account.getType());
        return values;
    }

    /**
     * An absent description reads as null, and dateTime is epoch milliseconds for the created
     * date. accountId is taken as given and is not passed through mapAccountId.
     */
    public DbTarget targetFromValues(JsonObject values) {
        DbTarget target = new DbTarget();
        if (remote) {
            target.setId(values.get("id").getAsLong());
        }
        if (values.has("syncId")) {
            target.setSyncId(values.get("syncId").getAsLong());
            target.setSynced(values.has("synced") && values.get("synced").getAsBoolean());
        }
        target.setName(values.get("name").getAsString());
        target.setDescription(values.has("description") ? values.get("description").getAsString() : null);
        target.setAccountId(values.get("accountId").getAsLong());
        target.setAmount(values.get("amount").getAsDouble());
        target.setCreated(new Date(values.get("dateTime").getAsLong()));
        return target;
    }

    /**
     * getCreated must not be null, since its time is read directly.
     */
    public JsonObject targetToValues(DbTarget target) {
        JsonObject values = new JsonObject();
        values.addProperty("id", target.getId());
        if (target.getSyncId() != null) {
            values.addProperty("syncId", target.getSyncId());
            values.addProperty("synced", target.getSynced());
        }
        values.addProperty("name", target.getName());
        String description = target.getDescription();
        // Written only when the description is not blank. Otherwise the key is absent and reads
        // back as null.
        if (StringUtils.isNotBlank(description)) {
            values.addProperty("description", description);
        }
        values.addProperty("accountId", target.getAccountId());
        values.addProperty("amount", target.getAmount());
        values.addProperty("dateTime", target.getCreated().getTime());
        return values;
    }

    /**
     * When iconIndex is absent, the index is derived from the name through CategoryIcons. For
     * example, the first initial_expenses name gets 43, and an unknown name gets 0. A missing
     * weight gives 0. Nested subcategories are not read here; each one goes through
     * subcategoryFromValues on its own.
     */
    public DbCategory categoryFromValues(JsonObject values) {
        DbCategory category = new DbCategory();
        if (remote) {
            category.setId(values.get("id").getAsLong());
        }
        if (values.has("syncId")) {
            category.setSyncId(values.get("syncId").getAsLong());
            category.setSynced(values.has("synced") && values.get("synced").getAsBoolean());
        }
        category.setName(values.get("name").getAsString());
        category.setDeleted(values.has("deleted"));
        category.setSpecial(values.has("special") && values.get("special").getAsBoolean());
        category.setWeight(values.has("weight") ? values.get("weight").getAsInt() : 0);
        if (values.has("iconIndex")) {
            category.setIconIndex(values.get("iconIndex").getAsInt());
        } else {
            category.setIconIndex(CategoryIcons.getInstance().iconForCategoryName(category.getName()));
        }
        return category;
    }

    /**
     * Embeds every subcategory as a nested array under the subcategories key, in the order
     * getSubcategories returns them. The category is the only type whose values contain children.
     */
    public JsonObject categoryToValues(DbCategory category) {
        JsonObject values = new JsonObject();
        values.addProperty("id", category.getId());
        if (category.getSyncId() != null) {
            values.addProperty("syncId", category.getSyncId());
            values.addProperty("synced", category.getSynced());
        }
        values.addProperty("name", category.getName());
        if (category.getDeleted()) {
            values.addProperty("deleted", true);
        }
        values.addProperty("special", category.getSpecial());
        values.addProperty("weight", category.getWeight());
        values.addProperty("iconIndex", category.getIconIndex());
        JsonArray subcategories = new JsonArray();
        for (DbSubcategory subcategory : category.getSubcategories()) {
            subcategories.add(subcategoryToValues(subcategory));
        }
        values.add("subcategories", subcategories);
        return values;
    }

    /**
     * Uses the same id, sync and deleted rules as accounts; only name is required.
     */
    public DbSubcategory subcategoryFromValues(JsonObject values) {
        DbSubcategory subcategory = new DbSubcategory();
        if (remote) {
            subcategory.setId(values.get("id").getAsLong());
        }
        if (values.has("syncId")) {
            subcategory.setSyncId(values.get("syncId").getAsLong());
            subcategory.setSynced(values.has("synced") && values.get("synced").getAsBoolean());
        }
        subcategory.setName(values.get("name").getAsString());
        subcategory.setDeleted(values.has("deleted"));
        return subcategory;
    }

    /**
     * Used only by categoryToValues to build the nested entries.
     */
    private JsonObject subcategoryToValues(DbSubcategory subcategory) {
        JsonObject values = new JsonObject();
        values.addProperty("id", subcategory.getId());
        if (subcategory.getSyncId() != null) {
            values.addProperty("syncId", subcategory.getSyncId());
            values.addProperty("synced", subcategory.getSynced());
        }
        values.addProperty("name", subcategory.getName());
        if (subcategory.getDeleted()) {
            values.addProperty("deleted", true);
        }
        return values;
    }

    /**
     * A later call with the same local id replaces the earlier pair. Nothing here clears the maps,
     * so pairs last for the life of the mapper.
     */
    public void putAccountMapping(long localId, long serverId) {
        accountIdMap.put(localId, serverId);
    }

    public void putCategoryMapping(long localId, long serverId) {
        categoryIdMap.put(localId, serverId);
    }

    public void putSubcategoryMapping(long localId, long serverId) {
        subcategoryIdMap.put(localId, serverId);
    }
}
