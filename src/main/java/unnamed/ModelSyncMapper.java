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

/**
 * Manages sync conversions between server and client models.
 */
public class ModelSyncMapper {

    /**
     * Id translation tables, keyed by local id with the server id as value. They are filled only
     * through the put*Mapping methods and consulted only when the mapper is not remote.
     */
    protected Map accountIdMap = new HashMap<>();
    protected Map categoryIdMap = new HashMap<>();
    protected Map subcategoryIdMap = new HashMap<>();
    /**
     * In remote mode, ids read from values are kept as they are, and the incoming "id" is copied
     * into accounts, targets, categories and subcategories. In local mode that id is left unset
     * and referenced ids are rewritten through the maps.
     */
    private boolean remote;

    public ModelSyncMapper(boolean remote) {
        this.remote = remote;
    }

    /**
     * Builds a budget item from values. In local mode the categoryId reference goes through the
     * category map.
     */
    public DbBudgetItem budgetItemFromValues(sd values) {
        DbBudgetItem budgetItem = new DbBudgetItem();
        if (values.a("syncId")) {
            budgetItem.setSyncId(values.b("syncId").d());
            // "synced" is read only when a syncId is present, and a missing "synced" key counts as
            // false.
            budgetItem.setSynced(values.a("synced") && values.b("synced").f());
        }
        budgetItem.setAmount(values.b("amount").c());
        budgetItem.setCategoryId(mapCategoryId(values.b("categoryId").d()));
        return budgetItem;
    }

    public sd budgetItemToValues(DbBudgetItem budgetItem) {
        sd values = new sd();
        values.a("id", budgetItem.getId());
        if (budgetItem.getSyncId() != null) {
            values.a("syncId", budgetItem.getSyncId());
            values.a("synced", budgetItem.getSynced());
        }
        values.a("amount", budgetItem.getAmount());
        values.a("categoryId", budgetItem.getCategoryId());
        return values;
    }

    /**
     * The type string selects numeric type 0 for EXPENSE, 1 for INCOME and 2 for TRANSFER. Any
     * other string sets no type, no category and no destination fields.
     */
    public DbOperation operationFromValues(sd values) {
        DbOperation operation = new DbOperation();
        if (values.a("syncId")) {
            operation.setSyncId(values.b("syncId").d());
            operation.setSynced(values.a("synced") && values.b("synced").f());
        }
        operation.setSourceAccountId(mapAccountId(values.b("accountId").d()));
        // dateTime is epoch milliseconds, which is what the Date(long) constructor takes.
        operation.setDate(new Date(values.b("dateTime").d()));
        operation.setAmount(values.b("sum").c());
        // A missing comment becomes an empty string, not null.
        operation.setComment(values.a("comment") ? values.b("comment").b() : "");
        String type = values.b("type").b();
        if (StringUtils.equals(type, "EXPENSE")) {
            operation.setType(0);
            // The expense category comes from "expenseId" and the income category from "incomeId",
            // and both pass through the category map.
            operation.setCategoryId(mapCategoryId(values.b("expenseId").d()));
            // The subcategory is optional, so when the key is absent the subcategory id is not set
            // at all.
            if (values.a("subcategoryId")) {
                operation.setSubcategoryId(mapSubcategoryId(values.b("subcategoryId").d()));
            }
        } else if (StringUtils.equals(type, "INCOME")) {
            operation.setType(1);
            operation.setCategoryId(mapCategoryId(values.b("incomeId").d()));
            if (values.a("subcategoryId")) {
                operation.setSubcategoryId(mapSubcategoryId(values.b("subcategoryId").d()));
            }
        } else if (StringUtils.equals(type, "TRANSFER")) {
            operation.setType(2);
            operation.setDestAccountId(mapAccountId(values.b("destAccountId").d()));
            operation.setDestAmount(values.b("destSum").c());
        }
        return operation;
    }

    /**
     * Returns the id unchanged when remote or when no mapping exists. For example, with a mapping
     * 5 -> 120, local mode turns 5 into 120 and leaves 7 as 7.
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

    private long mapCategoryId(long categoryId) {
        if (!remote) {
            Long id = (Long) categoryIdMap.get(categoryId);
            if (id != null) {
                categoryId = id;
            }
        }
        return categoryId;
    }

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
     * Mirror of operationFromValues. "id" is always written, whatever the remote flag.
     */
    public sd operationToValues(DbOperation operation) {
        sd values = new sd();
        values.a("id", operation.getId());
        if (operation.getSyncId() != null) {
            values.a("syncId", operation.getSyncId());
            values.a("synced", operation.getSynced());
        }
        values.a("accountId", operation.getSourceAccountId());
        values.a("dateTime", operation.getDate().getTime());
        values.a("sum", operation.getAmount());
        values.a("comment", StringUtils.defaultString(operation.getComment()));
        // Types other than 0, 1 and 2 write no "type" key and no category or destination fields.
        switch (operation.getType()) {
            case 0:
                values.a("type", "EXPENSE");
                values.a("expenseId", operation.getCategoryId());
                Long subcategoryId = operation.getSubcategoryId();
                // A missing subcategory is written as -1 instead of being omitted, so expense and
                // income values always carry the key.
                values.a("subcategoryId", subcategoryId != null ? subcategoryId : -1L);
                break;
            case 1:
                values.a("type", "INCOME");
                values.a("incomeId", operation.getCategoryId());
                subcategoryId = operation.getSubcategoryId();
                values.a("subcategoryId", subcategoryId != null ? subcategoryId : -1L);
                break;
            case 2:
                values.a("type", "TRANSFER");
                values.a("destAccountId", operation.getDestAccountId());
                values.a("destSum", operation.getDestAmount());
                break;
        }
        return values;
    }

    /**
     * The account id is copied from values only in remote mode.
     */
    public DbAccount accountFromValues(sd values) {
        DbAccount account = new DbAccount();
        if (remote) {
            account.setId(values.b("id").d());
        }
        if (values.a("syncId")) {
            account.setSyncId(values.b("syncId").d());
            account.setSynced(values.a("synced") && values.b("synced").f());
        }
        account.setName(values.b("name").b());
        // The deleted flag comes from the presence of the key, not from its value. accountToValues
        // writes the key only for deleted accounts, so the round trip holds.
        account.setDeleted(values.a("deleted"));
        account.setCurrencyCode(values.b("currencyCode").b());
        account.setHidden(values.a("hidden") && values.b("hidden").f());
        // A missing type defaults to 0.
        account.setType(values.a("type") ? values.b("type").e() : 0);
        return account;
    }

    public sd accountToValues(DbAccount account) {
        sd values = new sd();
        values.a("id", account.getId());
        if (account.getSyncId() != null) {
            values.a("syncId", account.getSyncId());
            values.a("synced", account.getSynced());
        }
        values.a("name", account.getName());
        // Omitted when not deleted, to match the presence check on read.
        if (account.getDeleted()) {
            values.a("deleted", true);
        }
        values.a("currencyCode", account.getCurrencyCode());
        values.a("hidden", account.getHidden());
        values.a("type", account.getType());
        return values;
    }

    public DbTarget targetFromValues(sd values) {
        DbTarget target = new DbTarget();
        if (remote) {
            target.setId(values.b("id").d());
        }
        if (values.a("syncId")) {
            target.setSyncId(values.b("syncId").d());
            target.setSynced(values.a("synced") && values.b("synced").f());
        }
        target.setName(values.b("name").b());
        // A missing description becomes null, unlike the operation comment, which becomes "".
        target.setDescription(values.a("description") ? values.b("description").b() : null);
        // This accountId is stored as read and is not passed through the account map, unlike the
        // account ids of operations.
        target.setAccountId(values.b("accountId").d());
        target.setAmount(values.b("amount").c());
        target.setCreated(new Date(values.b("dateTime").d()));
        return target;
    }

    public sd targetToValues(DbTarget target) {
        sd values = new sd();
        values.a("id", target.getId());
        if (target.getSyncId() != null) {
            values.a("syncId", target.getSyncId());
            values.a("synced", target.getSynced());
        }
        values.a("name", target.getName());
        String description = target.getDescription();
        // Written only when the description is not blank. Otherwise the key is absent and reads
        // back as null.
        if (StringUtils.isNotBlank(description)) {
            values.a("description", description);
        }
        values.a("accountId", target.getAccountId());
        values.a("amount", target.getAmount());
        values.a("dateTime", target.getCreated().getTime());
        return values;
    }

    /**
     * A missing weight defaults to 0. A missing iconIndex is derived from the name, and unknown
     * names give index 0.
     */
    public DbCategory categoryFromValues(sd values) {
        DbCategory category = new DbCategory();
        if (remote) {
            category.setId(values.b("id").d());
        }
        if (values.a("syncId")) {
            category.setSyncId(values.b("syncId").d());
            category.setSynced(values.a("synced") && values.b("synced").f());
        }
        category.setName(values.b("name").b());
        category.setDeleted(values.a("deleted"));
        category.setSpecial(values.a("special") && values.b("special").f());
        category.setWeight(values.a("weight") ? values.b("weight").e() : 0);
        if (values.a("iconIndex")) {
            category.setIconIndex(values.b("iconIndex").e());
        } else {
            category.setIconIndex(CategoryIcons.getInstance().iconForCategoryName(category.getName()));
        }
        return category;
    }

    public sd categoryToValues(DbCategory category) {
        sd values = new sd();
        values.a("id", category.getId());
        if (category.getSyncId() != null) {
            values.a("syncId", category.getSyncId());
            values.a("synced", category.getSynced());
        }
        values.a("name", category.getName());
        if (category.getDeleted()) {
            values.a("deleted", true);
        }
        values.a("special", category.getSpecial());
        values.a("weight", category.getWeight());
        values.a("iconIndex", category.getIconIndex());
        // Subcategories are nested under "subcategories". categoryFromValues does not read them,
        // so each one is converted on its own through subcategoryFromValues.
        ry subcategories = new ry();
        for (DbSubcategory subcategory : category.getSubcategories()) {
            subcategories.a(subcategoryToValues(subcategory));
        }
        values.a("subcategories", subcategories);
        return values;
    }

    public DbSubcategory subcategoryFromValues(sd values) {
        DbSubcategory subcategory = new DbSubcategory();
        if (remote) {
            subcategory.setId(values.b("id").d());
        }
        if (values.a("syncId")) {
            subcategory.setSyncId(values.b("syncId").d());
            subcategory.setSynced(values.a("synced") && values.b("synced").f());
        }
        subcategory.setName(values.b("name").b());
        subcategory.setDeleted(values.a("deleted"));
        return subcategory;
    }

    /**
     * Used only to build the nested subcategory entries of a category.
     */
    private sd subcategoryToValues(DbSubcategory subcategory) {
        sd values = new sd();
        values.a("id", subcategory.getId());
        if (subcategory.getSyncId() != null) {
            values.a("syncId", subcategory.getSyncId());
            values.a("synced", subcategory.getSynced());
        }
        values.a("name", subcategory.getName());
        if (subcategory.getDeleted()) {
            values.a("deleted", true);
        }
        return values;
    }

    /**
     * Calling again with the same localId replaces the earlier server id.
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
