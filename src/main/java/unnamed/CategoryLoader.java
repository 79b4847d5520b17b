/*
 * Loads one category by id through the DAO session; getCategory returns null before execute runs,
 * and also when no row has that id.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbCategory;

public class CategoryLoader extends BaseTask {
    private final long categoryId;
    private DbCategory category;

    public CategoryLoader(long categoryId) {
        this.categoryId = categoryId;
    }

    public DbCategory getCategory() {
        return category;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        category = repository.getDaoSession().getDbCategoryDao().load(categoryId);
    }
}
