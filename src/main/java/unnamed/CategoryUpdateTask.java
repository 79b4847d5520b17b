package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbCategoryDao;

import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

/**
 * Renames a category and changes its icon, unless another non-deleted category of the same type
 * already uses the name. On a clash it only sets the duplicate flag and saves nothing.
 */
public class CategoryUpdateTask extends BaseTask {
    private final long categoryId;
    private final String name;
    private final int iconIndex;

    private boolean duplicate;

    public CategoryUpdateTask(long categoryId, String name, int iconIndex) {
        this.categoryId = categoryId;
        this.name = name;
        this.iconIndex = iconIndex;
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    @Override
    protected void execute(BudgetRepository repo) {
        DaoSession session = repo.getDaoSession();
        // The category is loaded before the check because its type and id define the scope of the
        // name search.
        DbCategory category = session.getDbCategoryDao().load(categoryId);
        if (hasDuplicateName(category, session)) {
            duplicate = true;
        }
        else {
            category.setName(name);
            category.setIconIndex(iconIndex);
            repo.updateCategory(category);
        }
    }

    /**
     * Names may repeat across types, for example an expense and an income category, since only
     * rows of the same type, not deleted, and not this category are matched.
     */
    private boolean hasDuplicateName(DbCategory category, DaoSession session) {
        List<DbCategory> result = session.getDbCategoryDao().queryBuilder()
                .where(DbCategoryDao.Properties.Type.eq(category.getType()),
                        new WhereCondition[] { DbCategoryDao.Properties.Name.eq(name),
                        DbCategoryDao.Properties.Deleted.eq(false), DbCategoryDao.Properties.Id.notEq(category.getId()) })
                .list();
        return !result.isEmpty();
    }
}
