/*
 * Finds the earliest-dated operation and reports its date truncated to local midnight; when no
 * operation exists, the result stays null.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.Property;

public class FirstOperationDate extends BaseTask {
    private Date firstOperationDate;

    @Override
    protected void execute(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        // Sorting by date ascending and taking one row yields the oldest operation without loading
        // the rest.
        List operations = daoSession.getDbOperationDao().queryBuilder()
                .orderAsc(new Property[]{DbOperationDao.Properties.Date})
                .limit(1)
                .list();
        if (!operations.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(((DbOperation) operations.get(0)).getDate());
            // Example: an oldest operation at 09:45 yields 00:00:00.000 of that same day.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            firstOperationDate = calendar.getTime();
        }
    }

    public Date getFirstOperationDate() {
        return firstOperationDate;
    }
}
