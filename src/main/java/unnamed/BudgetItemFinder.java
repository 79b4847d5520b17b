/*
 * Looks up the budget item of one category whose period covers the current moment, for subclasses
 * built on BaseTask. The category id is fixed at construction, and every lookup filters on it.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;

import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

/**
 * Finds budget item for given category.
 */
public abstract class BudgetItemFinder extends BaseTask {

    protected final long categoryId;

    protected BudgetItemFinder(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Matches rows where the category equals categoryId and StartTime <= now <= EndTime, with both
     * bounds inclusive. It returns the first row of the list, or null when none matches. No
     * ordering is set, so when items overlap, the one returned depends on the database's row
     * order.
     */
    protected DbBudgetItem findCurrentBudgetItem(DaoSession session) {
        Date date = new Date();
        List result = session
                .getDbBudgetItemDao()
                .queryBuilder()
                .where(
                        DbBudgetItemDao.Properties.CategoryId.eq(categoryId),
                        new WhereCondition[]{
                                DbBudgetItemDao.Properties.StartTime.le(date),
                                DbBudgetItemDao.Properties.EndTime.ge(date)
                        }
                )
                .list();
        return result.isEmpty() ? null : (DbBudgetItem) result.get(0);
    }
}
