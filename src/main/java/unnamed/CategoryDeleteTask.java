/*
 * Retires a category in two steps. First it removes the category's budget items whose start and
 * end enclose the current moment. Then it sets the category's Deleted flag and saves it through
 * the repository. Budget items that ended earlier or start later are kept, and a missing category
 * leaves everything untouched.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;
import com.ralmetix.budget.base.data.model.DbCategory;

import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class CategoryDeleteTask extends CategoryBudgetItemsTask {
    public CategoryDeleteTask(long categoryId) {
        super(categoryId);
    }

    @Override
    protected void execute(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        DbCategory dbCategory = daoSession.getDbCategoryDao().load(categoryId);
        if (dbCategory == null) {
            return;
        }
        // Runs before the flag is set; only items whose window covers now are removed.
        deleteBudgetItems(daoSession);
        dbCategory.setDeleted(true);
        repository.updateCategory(dbCategory);
    }

    private void deleteBudgetItems(DaoSession daoSession) {
        Date date = new Date();
        List<DbBudgetItem> items = daoSession.getDbBudgetItemDao().queryBuilder()
                .where(DbBudgetItemDao.Properties.CategoryId.eq(categoryId),
                        new WhereCondition[]{DbBudgetItemDao.Properties.StartTime.le(date),
                                DbBudgetItemDao.Properties.EndTime.ge(date)})
                .list();
        for (DbBudgetItem item : items) {
            // Each item is deleted one by one through the DAO directly, not through the
            // repository.
            daoSession.getDbBudgetItemDao().delete(item);
        }
    }
}
