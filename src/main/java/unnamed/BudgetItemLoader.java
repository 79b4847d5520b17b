/*
 * Loads one budget item by id. When found, it touches the item's category so the related row is
 * fetched inside the task rather than later by the caller.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbBudgetItem;

public class BudgetItemLoader extends BaseTask {
	private final long budgetItemId;
	private DbBudgetItem budgetItem;

	public BudgetItemLoader(long budgetItemId) {
		this.budgetItemId = budgetItemId;
	}

	public DbBudgetItem getBudgetItem() {
		return budgetItem;
	}

	@Override
	protected void execute(BudgetRepository repository) {
		budgetItem = repository.getDaoSession().getDbBudgetItemDao().load(budgetItemId);
		if (budgetItem != null) {
			budgetItem.getCategory();
		}
	}
}
