/*
 * Shared totals for report tasks, each summing operations of one type in the main currency. Type 0
 * is expenses, type 1 incomes, and type 2 transfers. A null range means all dates; otherwise both
 * bounds are inclusive. Every method skips operations whose relevant account is null or hidden. It
 * converts an amount only when that account's currency differs from the main currency code, which
 * is read once per call and only when the query returned rows.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public abstract class BudgetTotalsTask extends BaseTask {
    /**
     * Sums source-side amounts of type 0 operations. For example, 10 from a "EUR" account with
     * "USD" as the main currency adds convertByCodes(10, "EUR", "USD").
     */
    protected double sumExpenses(DaoSession session, Pair<Date,Date> budgetRange) {
        double amount = 0;
        QueryBuilder builder = session.getDbOperationDao().queryBuilder();
        if (budgetRange != null) {
            builder.where(DbOperationDao.Properties.Type.eq(0),
                    DbOperationDao.Properties.Date.ge(budgetRange.first),
                    DbOperationDao.Properties.Date.le(budgetRange.second));
        }
        else {
            builder.where(DbOperationDao.Properties.Type.eq(0));
        }

        List<DbOperation> operations = builder.list();
        if (!operations.isEmpty()) {
            String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
            for (DbOperation operation : operations) {
                DbAccount account = operation.getSourceAccount();
                if (account != null && !account.getHidden()) {
                    double value = operation.getAmount();
                    if (!TextUtils.equals(account.getCurrencyCode(), mainCurrencyCode)) {
                        value = CurrencyConverter.convertByCodes(value, account.getCurrencyCode(), mainCurrencyCode);
                    }
                    amount += value;
                }
            }
        }
        return amount;
    }

    /**
     * The same as sumExpenses but for type 1 operations, again using the source account and its
     * amount.
     */
    protected double sumIncomes(DaoSession session, Pair<Date,Date> budgetRange) {
        double amount = 0;
        QueryBuilder builder = session.getDbOperationDao().queryBuilder();
        if (budgetRange != null) {
            builder.where(DbOperationDao.Properties.Type.eq(1),
                    DbOperationDao.Properties.Date.ge(budgetRange.first),
                    DbOperationDao.Properties.Date.le(budgetRange.second));
        }
        else {
            builder.where(DbOperationDao.Properties.Type.eq(1));
        }

        List<DbOperation> operations = builder.list();
        if (!operations.isEmpty()) {
            String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
            for (DbOperation operation : operations) {
                DbAccount account = operation.getSourceAccount();
                if (account != null && !account.getHidden()) {
                    double value = operation.getAmount();
                    if (!TextUtils.equals(account.getCurrencyCode(), mainCurrencyCode)) {
                        value = CurrencyConverter.convertByCodes(value, account.getCurrencyCode(), mainCurrencyCode);
                    }
                    amount += value;
                }
            }
        }
        return amount;
    }

    /**
     * Money arriving through transfers: it uses each type 2 operation's destination account and
     * destAmount, so a hidden destination excludes the transfer.
     */
    protected double sumTransfersIn(DaoSession session, Pair<Date,Date> budgetRange) {
        double amount = 0;
        QueryBuilder builder = session.getDbOperationDao().queryBuilder();
        if (budgetRange != null) {
            builder.where(DbOperationDao.Properties.Type.eq(2),
                    DbOperationDao.Properties.Date.ge(budgetRange.first),
                    DbOperationDao.Properties.Date.le(budgetRange.second));
        }
        else {
            builder.where(DbOperationDao.Properties.Type.eq(2));
        }

        List<DbOperation> operations = builder.list();
        if (!operations.isEmpty()) {
            String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
            for (DbOperation operation : operations) {
                DbAccount account = operation.getDestAccount();
                if (account != null && !account.getHidden()) {
                    double value = operation.getDestAmount();
                    if (!TextUtils.equals(account.getCurrencyCode(), mainCurrencyCode)) {
                        value = CurrencyConverter.convertByCodes(value, account.getCurrencyCode(), mainCurrencyCode);
                    }
                    amount += value;
                }
            }
        }
        return amount;
    }

    /**
     * Money leaving through transfers: it uses the same type 2 rows as sumTransfersIn but reads
     * the source account and amount, so one transfer can count in both totals.
     */
    protected double sumTransfersOut(DaoSession session, Pair<Date,Date> budgetRange) {
        double amount = 0;
        QueryBuilder builder = session.getDbOperationDao().queryBuilder();
        if (budgetRange != null) {
            builder.where(DbOperationDao.Properties.Type.eq(2),
                    DbOperationDao.Properties.Date.ge(budgetRange.first),
                    DbOperationDao.Properties.Date.le(budgetRange.second));
        }
        else {
            builder.where(DbOperationDao.Properties.Type.eq(2));
        }

        List<DbOperation> operations = builder.list();
        if (!operations.isEmpty()) {
            String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
            for (DbOperation operation : operations) {
                DbAccount account = operation.getSourceAccount();
                if (account != null && !account.getHidden()) {
                    double value = operation.getAmount();
                    if (!TextUtils.equals(account.getCurrencyCode(), mainCurrencyCode)) {
                        value = CurrencyConverter.convertByCodes(value, account.getCurrencyCode(), mainCurrencyCode);
                    }
                    amount += value;
                }
            }
        }
        return amount;
    }
}
