/*
 * Marks one subcategory of a given category as deleted and saves it through the repository; the
 * row is flagged, not removed.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbSubcategory;

public class SubcategoryDeleteTask extends BaseTask {
    private final long categoryId;
    private final long subcategoryId;

    public SubcategoryDeleteTask(long categoryId, long subcategoryId) {
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        DbCategory category = repository.getDaoSession().getDbCategoryDao().load(categoryId);
        // The subcategory is found through its parent category, so both ids must match existing
        // rows.
        DbSubcategory data = category.getSubcategoryById(subcategoryId);
        data.setDeleted(true);
        repository.updateSubcategory(data);
    }
}
