/*
 * Looks up a category and, when it exists, keeps the first budget item returned by the inherited
 * query. budgetItem stays null when the category is missing or has no items.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbCategory;

import java.util.List;

public class CategoryBudgetItem extends CategoryBudgetItemsTask {
    private DbBudgetItem budgetItem;

    public CategoryBudgetItem(long categoryId) {
        super(categoryId);
    }

    public DbBudgetItem getBudgetItem() {
        return budgetItem;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        DbCategory category = daoSession.getDbCategoryDao().load(categoryId);
        // A missing category skips the query, so getBudgetItem returns null.
        if (category == null) {
            return;
        }
        List items = queryBudgetItems(daoSession);
        if (!items.isEmpty()) {
            budgetItem = (DbBudgetItem) items.get(0);
        }
    }
}
