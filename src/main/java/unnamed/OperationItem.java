/*
 * Flattens a stored operation and its linked accounts, category and subcategory into a plain row
 * for the operation list. fromOperation picks a builder by type, and each builder copies id, date,
 * amount and comment and fills the names it needs. A missing account becomes id -1 with an empty
 * name and the main currency. A missing category becomes an empty name with icon index -1, which
 * CategoryIcons.iconForIndex turns into its default icon.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbSubcategory;

import java.util.Date;

/**
 * Represents a single operation in the operation list.
 */
public class OperationItem {

    /**
     * Starts false and is not set by any builder.
     */
    public boolean marked = false;
    public long operationId;
    public long sourceAccountId;
    public String sourceAccountName;
    public String sourceCurrency;
    public long destAccountId;
    public String destAccountName;
    public String destCurrency;
    /**
     * A position in the CategoryIcons table, or -1 when the operation has no category.
     */
    public int iconIndex;
    public String categoryName;
    public String subcategoryName;
    public Date date;
    /**
     * 0 for expense, 1 for income and 2 for transfer, the same codes ModelSyncMapper uses.
     */
    public int type;
    public double amount;
    /**
     * Set only for transfers; other kinds leave it at 0.
     */
    public double destAmount;
    public String comment;

    /**
     * Returns null for any type other than 0, 1 or 2.
     */
    public static OperationItem fromOperation(DbOperation operation) {
        OperationItem item = null;
        switch (operation.getType()) {
            case 0:
                item = expenseFromOperation(operation);
                break;
            case 1:
                item = incomeFromOperation(operation);
                break;
            case 2:
                item = transferFromOperation(operation);
                break;
        }
        return item;
    }

    /**
     * Fills both accounts, each falling back on its own when missing. The category fields stay
     * null and iconIndex stays 0.
     */
    private static OperationItem transferFromOperation(DbOperation operation) {
        OperationItem item = new OperationItem();
        item.operationId = operation.getId();
        item.type = 2;
        item.date = operation.getDate();
        DbAccount sourceAccount = operation.getSourceAccount();
        if (sourceAccount != null) {
            item.sourceAccountId = sourceAccount.getId();
            item.sourceAccountName = sourceAccount.getName();
            item.sourceCurrency = sourceAccount.getCurrencyCode();
        } else {
            item.sourceAccountId = -1;
            item.sourceAccountName = "";
            item.sourceCurrency = CurrencyRepository.getInstance().getMainCurrencyCode();
        }
        DbAccount destAccount = operation.getDestAccount();
        if (destAccount != null) {
            item.destAccountId = destAccount.getId();
            item.destAccountName = destAccount.getName();
            item.destCurrency = destAccount.getCurrencyCode();
        } else {
            item.destAccountId = -1;
            item.destAccountName = "";
            item.destCurrency = CurrencyRepository.getInstance().getMainCurrencyCode();
        }
        item.amount = operation.getAmount();
        item.comment = operation.getComment();
        item.destAmount = operation.getDestAmount();
        return item;
    }

    /**
     * Differs from expenseFromOperation only in setting type 1. The subcategory is looked up on
     * the category by the operation's subcategory id, and a miss leaves subcategoryName null
     * rather than empty.
     */
    private static OperationItem incomeFromOperation(DbOperation operation) {
        OperationItem item = new OperationItem();
        item.operationId = operation.getId();
        item.type = 1;
        item.date = operation.getDate();
        DbAccount sourceAccount = operation.getSourceAccount();
        if (sourceAccount != null) {
            item.sourceAccountId = sourceAccount.getId();
            item.sourceAccountName = sourceAccount.getName();
            item.sourceCurrency = sourceAccount.getCurrencyCode();
        } else {
            item.sourceAccountId = -1;
            item.sourceAccountName = "";
            item.sourceCurrency = CurrencyRepository.getInstance().getMainCurrencyCode();
        }
        DbCategory category = operation.getCategory();
        if (category != null) {
            item.categoryName = category.getName();
            item.iconIndex = category.getIconIndex();
            DbSubcategory subcategory = category.getSubcategoryById(operation.getSubcategoryId());
            item.subcategoryName = subcategory != null ? subcategory.getName() : null;
        } else {
            item.categoryName = "";
            item.iconIndex = -1;
        }
        item.amount = operation.getAmount();
        item.comment = operation.getComment();
        return item;
    }

    /**
     * Builds type 0 rows; destination fields keep their defaults of 0 and null.
     */
    private static OperationItem expenseFromOperation(DbOperation operation) {
        OperationItem item = new OperationItem();
        item.operationId = operation.getId();
        item.type = 0;
        item.date = operation.getDate();
        DbAccount sourceAccount = operation.getSourceAccount();
        if (sourceAccount != null) {
            item.sourceAccountId = sourceAccount.getId();
            item.sourceAccountName = sourceAccount.getName();
            item.sourceCurrency = sourceAccount.getCurrencyCode();
        } else {
            item.sourceAccountId = -1;
            item.sourceAccountName = "";
            item.sourceCurrency = CurrencyRepository.getInstance().getMainCurrencyCode();
        }
        DbCategory category = operation.getCategory();
        if (category != null) {
            item.categoryName = category.getName();
            item.iconIndex = category.getIconIndex();
            DbSubcategory subcategory = category.getSubcategoryById(operation.getSubcategoryId());
            item.subcategoryName = subcategory != null ? subcategory.getName() : null;
        } else {
            item.categoryName = "";
            item.iconIndex = -1;
        }
        item.amount = operation.getAmount();
        item.comment = operation.getComment();
        return item;
    }
}
