package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;

import java.util.Date;
import java.util.List;

public abstract class CategoryBudgetItemsTask extends BaseTask {
    protected final long categoryId;

    protected CategoryBudgetItemsTask(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * One Date is used for both bounds, so start and end are checked against the same instant.
     */
    protected List queryBudgetItems(DaoSession session) {
        Date currentDate = new Date();
        return session.getDbBudgetItemDao().queryBuilder()
                .a(DbBudgetItemDao.Properties.CategoryId.a(categoryId),
                        DbBudgetItemDao.Properties.StartTime.e(currentDate),
                        DbBudgetItemDao.Properties.EndTime.d(currentDate))
                .c();
    }
}
