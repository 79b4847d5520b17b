/*
 * Builds per-month budget figures for one year, comparing budgeted expense and income with the
 * amounts actually booked. A single count over the year range decides whether any work is done.
 * Then each month with at least one operation in its period gets a RoundedAmount. Months without
 * operations are left out, so results can hold fewer than twelve entries, or none.
 */
package unnamed;

import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class YearBudgetLoader extends BudgetTotalsTask {
    private static final int[] possibleMonths = {
            Calendar.JANUARY,
            Calendar.FEBRUARY,
            Calendar.MARCH,
            Calendar.APRIL,
            Calendar.MAY,
            Calendar.JUNE,
            Calendar.JULY,
            Calendar.AUGUST,
            Calendar.SEPTEMBER,
            Calendar.OCTOBER,
            Calendar.NOVEMBER,
            Calendar.DECEMBER,
    };

    private final int year;
    private final List<RoundedAmount> results = new ArrayList<>();

    public YearBudgetLoader(int year) {
        this.year = year;
    }

    public List<RoundedAmount> getResults() {
        return results;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        Calendar calendar = Calendar.getInstance();
        // The 10th of June only serves as a date inside the year for building the year range; the
        // 10th of each month plays the same role for the month periods.
        calendar.set(year, Calendar.JUNE, 10);
        Pair<Date, Date> dates = DateRanges.yearRange(calendar.getTime());
        long operationsCount = daoSession.getDbOperationDao()
                .queryBuilder()
                .where(DbOperationDao.Properties.Date.ge(dates.first),
                        new WhereCondition[]{DbOperationDao.Properties.Date.le(dates.second)})
                .count();

        // A year without operations skips all twelve month queries.
        if (operationsCount != 0) {
            for (int month : possibleMonths) {
                calendar.set(year, month, 10);
                dates = DateRanges.getPeriodRange(calendar.getTime());
                operationsCount = daoSession.getDbOperationDao().queryBuilder()
                        .where(DbOperationDao.Properties.Date.ge(dates.first),
                                new WhereCondition[]{DbOperationDao.Properties.Date.le(dates.second)})
                        .count();

                if (operationsCount != 0) {
                    results.add(buildMonth(daoSession, calendar.getTime(), month));
                }
            }
        }
    }

    /**
     * Budget items active on the month date are split by type: 0 counts as expense and anything
     * else as income. exists records whether any item applied. For example, items of 100 (type 0),
     * 40 (type 0) and 500 (type 1) give expense 140 and income 500. The booked amounts come from
     * sumExpenses and sumIncomes over the same period range.
     */
    private RoundedAmount buildMonth(DaoSession daoSession, Date monthDate, int month) {
        double expense = 0;
        double income = 0;
        List<DbBudgetItem> items = findBudgetItems(daoSession, monthDate);
        boolean exists = !items.isEmpty();
        for (DbBudgetItem item : items) {
            if (item.getType() == 0) {
                expense += item.getAmount();
            } else {
                income += item.getAmount();
            }
        }

        double activeExpense = sumExpenses(daoSession, DateRanges.getPeriodRange(monthDate));
        double activeIncome = sumIncomes(daoSession, DateRanges.getPeriodRange(monthDate));
        return new RoundedAmount(month, exists, activeExpense, expense, activeIncome, income);
    }

    /**
     * An item applies when its start time is on or before the date and its end time is on or after
     * it, both inclusive.
     */
    private List<DbBudgetItem> findBudgetItems(DaoSession daoSession, Date month) {
        return daoSession.getDbBudgetItemDao()
                .queryBuilder()
                .where(DbBudgetItemDao.Properties.StartTime.le(month),
                        new WhereCondition[]{DbBudgetItemDao.Properties.EndTime.ge(month)})
                .list();
    }
}
