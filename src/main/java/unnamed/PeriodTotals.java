/*
 * Sums expenses and incomes for the current period through the inherited helpers; both use the
 * same range, so the two figures cover identical dates.
 */
package unnamed;

import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;

public class PeriodTotals extends BudgetTotalsTask {
    private double expenses;
    private double incomes;

    public double getExpenses() {
        return expenses;
    }

    public double getIncomes() {
        return incomes;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        Pair range = DateRanges.getCurrentPeriodRange();
        DaoSession daoSession = repository.getDaoSession();
        expenses = sumExpenses(daoSession, range);
        incomes = sumIncomes(daoSession, range);
    }
}
