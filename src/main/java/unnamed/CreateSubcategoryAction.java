/*
 * Adds a named subcategory under an existing category. If the category already returns a
 * subcategory by that name, only the duplicate flag is set.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbSubcategory;

public class CreateSubcategoryAction extends BaseTask {

    private final long categoryId;
    private final String subcategoryName;
    private boolean duplicate;

    public CreateSubcategoryAction(long categoryId, String subcategoryName) {
        this.categoryId = categoryId;
        this.subcategoryName = subcategoryName;
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    @Override
    protected void execute(BudgetRepository budgetRepo) {
        DaoSession daoSession = budgetRepo.getDaoSession();
        // The category is used directly after loading, so categoryId has to name an existing row.
        DbCategory category = daoSession.getDbCategoryDao().load(categoryId);
        if (category.getSubcategoryByName(subcategoryName) != null) {
            duplicate = true;
            return;
        }

        DbSubcategory subcategory = new DbSubcategory();
        subcategory.setName(subcategoryName);
        subcategory.setCategoryId(categoryId);
        daoSession.insert(subcategory);
        // Clears the category's cached subcategory list so the next read picks up the new row.
        category.resetSubcategories();
    }
}
