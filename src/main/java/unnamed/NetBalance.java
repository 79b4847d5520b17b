/*
 * Computes an overall balance from the inherited sums with no period range: incomes minus
 * expenses, plus incoming transfers, minus outgoing ones. Example: 1000 income, 400 expense, 50 in
 * and 150 out give 500.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;

public class NetBalance extends BudgetTotalsTask {
    private double balance;

    @Override
    protected void execute(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        double expense = sumExpenses(daoSession, null);
        double income = sumIncomes(daoSession, null);
        double transferFrom = sumTransfersOut(daoSession, null);
        double transferTo = sumTransfersIn(daoSession, null);
        balance = income - expense + transferTo - transferFrom;
    }

    public double getBalance() {
        return balance;
    }
}
