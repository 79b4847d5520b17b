package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;

import java.util.Date;
import java.util.List;

/**
 * Base for tasks tied to one category; it selects that category's budget items whose start and end
 * bracket the current instant, with both bounds inclusive.
 */
public abstract class CategoryBudgetItemsTask extends BaseTask {
    protected final long categoryId;

    protected CategoryBudgetItemsTask(long categoryId) {
        this.categoryId = categoryId;
    }

    protected List queryBudgetItems(DaoSession session) {
        Date currentDate = new Date();
        return session.getDbBudgetItemDao().queryBuilder()
                .where(DbBudgetItemDao.Properties.CategoryId.eq(categoryId),
                        DbBudgetItemDao.Properties.StartTime.le(currentDate),
                        DbBudgetItemDao.Properties.EndTime.ge(currentDate))
                .list();
    }
}
