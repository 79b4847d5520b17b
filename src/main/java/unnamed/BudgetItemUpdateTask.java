/*
 * Changes a budget item's amount and category. When the category changes, the item that
 * findCurrentBudgetItem returns for the new category is deleted first, and then this item is
 * saved.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItem;

public class BudgetItemUpdateTask extends BudgetItemFinder {
    private final long budgetItemId;
    private final double amount;

    public BudgetItemUpdateTask(long budgetItemId, long categoryId, double amount) {
        super(categoryId);
        this.budgetItemId = budgetItemId;
        this.amount = amount;
    }

    @Override
    protected void execute(BudgetRepository repo) {
        DaoSession session = repo.getDaoSession();
        DbBudgetItem budgetItem = session.getDbBudgetItemDao().load(budgetItemId);
        // categoryId is the field set through the superclass constructor, so the comparison is
        // against the target category.
        if (budgetItem.getCategoryId() != categoryId) {
            DbBudgetItem duplicateItem = findCurrentBudgetItem(session);
            if (duplicateItem != null) {
                repo.deleteBudgetItem(duplicateItem);
            }
        }
        budgetItem.setCategoryId(categoryId);
        budgetItem.setAmount(amount);
        repo.updateBudgetItem(budgetItem);
    }
}
