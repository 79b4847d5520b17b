/*
 * Loads one budget item by id through its DAO and passes it to the repository's delete method,
 * which does the removal.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbBudgetItem;

public class BudgetItemDeleteTask extends BaseTask {
    private final long budgetItemId;

    public BudgetItemDeleteTask(long budgetItemId) {
        this.budgetItemId = budgetItemId;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        DbBudgetItem budgetItem = repository.getDaoSession()
                .getDbBudgetItemDao().load(budgetItemId);
        repository.deleteBudgetItem(budgetItem);
    }
}
