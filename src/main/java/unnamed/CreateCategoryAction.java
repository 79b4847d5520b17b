/*
 * Adds an expense or income category as a BaseTask, unless a non-deleted category of the same kind
 * already has that name. The caller reads isCreated after the task runs to learn whether an insert
 * took place.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbCategoryDao;

import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class CreateCategoryAction extends BaseTask {

    private final String name;
    private final int iconIndex;
    private final boolean expense;
    private boolean created;

    public CreateCategoryAction(String name, int iconIndex, boolean expense) {
        this.name = name;
        this.iconIndex = iconIndex;
        this.expense = expense;
    }

    public boolean isCreated() {
        return created;
    }

    @Override
    protected void execute(BudgetRepository budgetRepo) {
        // Only when no matching category exists is a new one inserted; the created flag is set
        // only on that branch.
        if (categoryExists(budgetRepo.getDaoSession())) {
            created = false;
        } else {
            DbCategory category = new DbCategory();
            category.setName(name);
            category.setIconIndex(iconIndex);
            // Type 0 is used for expense and 1 for income, the same mapping categoryExists uses in
            // its lookup.
            category.setType(expense ? 0 : 1);
            budgetRepo.insertCategory(category);
            created = true;
        }
    }

    /**
     * All three conditions are joined with AND. The same name may therefore exist once as an
     * expense and once as an income category, and a deleted category's name can be taken again.
     */
    private boolean categoryExists(DaoSession daoSession) {
        List<DbCategory> categoryList = daoSession.getDbCategoryDao().queryBuilder()
                .where(DbCategoryDao.Properties.Type.eq(expense ? 0 : 1),
                        new WhereCondition[]{DbCategoryDao.Properties.Name.eq(name),
                                DbCategoryDao.Properties.Deleted.eq(false)})
                .list();
        return !categoryList.isEmpty();
    }
}
