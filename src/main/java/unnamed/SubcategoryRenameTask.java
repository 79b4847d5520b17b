package unnamed;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbSubcategory;

/**
 * Renames one subcategory by loading its parent category and finding the child through it, then
 * saving through the repository.
 */
public class SubcategoryRenameTask extends BaseTask {
    private final long categoryId;
    private final long subcategoryId;
    private final String name;

    public SubcategoryRenameTask(long categoryId, long subcategoryId, String name) {
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
        this.name = name;
    }

    @Override
    protected void execute(BudgetRepository repo) {
        DbCategory category = repo.getDaoSession().getDbCategoryDao().load(categoryId);
        // The lookup goes through the parent category, so a subcategory id belonging to another
        // category is not reached this way.
        DbSubcategory subcategory = category.getSubcategoryById(subcategoryId);
        subcategory.setName(name);
        repo.updateSubcategory(subcategory);
    }
}
