/*
 * Builds two Totals from current data. plannedSummary takes the inherited expense sum for the
 * current period as expense, and the total of expense budget items (type 0) active today as
 * income. actualSummary takes the inherited income sum for the period as expense, and the total of
 * income budget items (type 1) active today as income. In both objects, expense therefore holds an
 * operation sum and income holds a budget sum.
 */
package unnamed;

import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;

import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

public class PeriodBudgetSummary extends BudgetTotalsTask {
    private Totals plannedSummary;
    private Totals actualSummary;

    public Totals getPlannedSummary() {
        return plannedSummary;
    }

    public Totals getActualSummary() {
        return actualSummary;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        Pair range = DateRanges.getCurrentPeriodRange();
        Date today = new Date();
        Totals totals = new Totals();
        DaoSession daoSession = repository.getDaoSession();
        totals.expense = sumExpenses(daoSession, range);
        totals.income = sumExpenseBudgets(repository, today);
        plannedSummary = totals;
        // A fresh Totals is needed here; reusing the first one would overwrite plannedSummary.
        totals = new Totals();
        totals.expense = sumIncomes(daoSession, range);
        totals.income = sumIncomeBudgets(repository, today);
        actualSummary = totals;
    }

    /**
     * Sums the planned amounts of items whose start and end enclose today, both bounds inclusive.
     * Example: items of 100 and 250 give 350.
     */
    private double sumIncomeBudgets(BudgetRepository repository, Date today) {
        QueryBuilder queryBuilder =
                repository.getDaoSession().getDbBudgetItemDao().queryBuilder();
        queryBuilder.where(DbBudgetItemDao.Properties.Type.eq(1),
                new WhereCondition[]{DbBudgetItemDao.Properties.StartTime.le(today),
                        DbBudgetItemDao.Properties.EndTime.ge(today)});
        double result = 0;
        for (DbBudgetItem budgetItem : (List<DbBudgetItem>) queryBuilder.list()) {
            result += budgetItem.getAmount();
        }
        return result;
    }

    /**
     * Same as the income sum, but for type 0 items.
     */
    private double sumExpenseBudgets(BudgetRepository repository, Date today) {
        QueryBuilder queryBuilder =
                repository.getDaoSession().getDbBudgetItemDao().queryBuilder();
        queryBuilder.where(DbBudgetItemDao.Properties.Type.eq(0),
                new WhereCondition[]{DbBudgetItemDao.Properties.StartTime.le(today),
                        DbBudgetItemDao.Properties.EndTime.ge(today)});
        double result = 0;
        for (DbBudgetItem budgetItem : (List<DbBudgetItem>) queryBuilder.list()) {
            result += budgetItem.getAmount();
        }
        return result;
    }
}
