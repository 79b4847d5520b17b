/*
 * Produces a day-by-day balance history over the filter's date range, in the main currency.
 * execute first sums every operation before the first day into an opening balance. It then queries
 * each day's net change and carries the running total forward from day to day. Each net change
 * comes from four queries (income, expenses, transfers in and transfers out), limited to the
 * accounts the filter names, or to no account in particular when it names none.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbAccountDao;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

public class BalanceHistoryLoader extends BaseTask {
    /**
     * One entry per day, in date order; getResult exposes this list directly.
     */
    private final List<RoundedSum> history = new ArrayList<>();
    private final CashFlowFilter filter;

    public BalanceHistoryLoader(CashFlowFilter period) {
        filter = period;
    }

    public List<RoundedSum> getResult() {
        return history;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        // An empty collection means the sum queries get no account restriction.
        Collection<Long> accountIds = findAccountIds(daoSession);

        Calendar calendar = Calendar.getInstance();
        // The loop keeps the start date's time of day. With start 1 March 10:00 and end 3 March
        // 09:00 it visits 1 and 2 March, because 3 March 10:00 is past the end.
        calendar.setTime(filter.getStartDate());
        Date start = DateRanges.dayRange(calendar.getTime()).first;
        // A null start drops the lower bound. Ending one millisecond before the first day's range
        // begins keeps that day's operations out of the opening balance, so they are counted only
        // once, in the first entry.
        double extra = MathUtils.round(sumBalance(daoSession, null, new Date(start.getTime() - 1), accountIds), 2);
        while (filter.getEndDate().getTime() >= calendar.getTimeInMillis()) {
            RoundedSum sum = new RoundedSum();
            sum.calendar.setTime(calendar.getTime());
            // extra is the balance carried in from all earlier days, and base is this day's own
            // change.
            sum.extra = extra;

            Pair<Date, Date> dates = DateRanges.dayRange(calendar.getTime());
            sum.base = sumBalance(daoSession, dates.first, dates.second, accountIds);
            history.add(sum);

            // The day's total becomes the next day's carry-in, so each entry builds on the one
            // before.
            extra = sum.total();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Net change for operations dated within start..end, inclusive at both ends. For example,
     * income 100, expenses 30, transfers in 20 and transfers out 50 give 40. Either bound may be
     * null to leave that side open.
     */
    private double sumBalance(DaoSession daoSession, Date start, Date end, Collection<Long> accountIds) {
        double income = sumIncome(daoSession, start, end, accountIds);
        double expenses = sumExpenses(daoSession, start, end, accountIds);
        double transferIn = sumTransferIn(daoSession, start, end, accountIds);
        double transferOut = sumTransferOut(daoSession, start, end, accountIds);
        return income - expenses + transferIn - transferOut;
    }

    /**
     * Matches the filter's names against non-deleted accounts only. If names are given but none
     * match, the result is empty, and the sums then cover all accounts, the same as when no names
     * are given.
     */
    private Collection<Long> findAccountIds(DaoSession daoSession) {
        Collection<Long> result = new ArrayList<>();
        if (!filter.accountNames.isEmpty()) {
            DbAccountDao dao = daoSession.getDbAccountDao();
            List<DbAccount> accounts = dao.queryBuilder().where(DbAccountDao.Properties.Deleted.eq(false)).list();
            for (DbAccount account : accounts) {
                if (filter.accountNames.contains(account.getName())) {
                    result.add(account.getId());
                }
            }
        }
        return result;
    }

    /**
     * Sums type 0 operations of the selected source accounts. Each amount is converted from its
     * source account's currency into the main currency when the codes differ.
     */
    private double sumExpenses(DaoSession daoSession, Date start, Date end, Collection<Long> accountIds) {
        double result = 0;
        DbOperationDao dao = daoSession.getDbOperationDao();
        QueryBuilder<DbOperation> query = dao.queryBuilder();
        List<WhereCondition> conditions = new ArrayList<>();

        if (start != null) {
            conditions.add(DbOperationDao.Properties.Date.ge(start));
        }

        if (end != null) {
            conditions.add(DbOperationDao.Properties.Date.le(end));
        }

        if (!accountIds.isEmpty()) {
            conditions.add(DbOperationDao.Properties.SourceAccountId.in(accountIds));
        }

        // The type condition is the required first argument; the optional date bounds and account
        // filter follow as extras.
        query.where(DbOperationDao.Properties.Type.eq(0), conditions.toArray(new WhereCondition[conditions.size()]));
        List<DbOperation> operations = query.list();
        // The main currency is only looked up when there is something to convert.
        if (!operations.isEmpty()) {
            String currency = CurrencyRepository.getInstance().getMainCurrencyCode();
            for (DbOperation operation : operations) {
                DbAccount account = operation.getSourceAccount();
                if (TextUtils.equals(account.getCurrencyCode(), currency)) {
                    result += operation.getAmount();
                } else {
                    result += CurrencyConverter.convertByCodes(operation.getAmount(), account.getCurrencyCode(), currency);
                }
            }
        }

        return result;
    }

    /**
     * Same as sumExpenses but for type 1 operations, still matched and converted through the
     * source account.
     */
    private double sumIncome(DaoSession daoSession, Date start, Date end, Collection<Long> accountIds) {
        double result = 0;
        DbOperationDao dao = daoSession.getDbOperationDao();
        QueryBuilder<DbOperation> query = dao.queryBuilder();
        List<WhereCondition> conditions = new ArrayList<>();

        if (start != null) {
            conditions.add(DbOperationDao.Properties.Date.ge(start));
        }

        if (end != null) {
            conditions.add(DbOperationDao.Properties.Date.le(end));
        }

        if (!accountIds.isEmpty()) {
            conditions.add(DbOperationDao.Properties.SourceAccountId.in(accountIds));
        }

        query.where(DbOperationDao.Properties.Type.eq(1), conditions.toArray(new WhereCondition[conditions.size()]));
        List<DbOperation> operations = query.list();
        if (!operations.isEmpty()) {
            String currency = CurrencyRepository.getInstance().getMainCurrencyCode();
            for (DbOperation operation : operations) {
                DbAccount account = operation.getSourceAccount();
                if (TextUtils.equals(account.getCurrencyCode(), currency)) {
                    result += operation.getAmount();
                } else {
                    result += CurrencyConverter.convertByCodes(operation.getAmount(), account.getCurrencyCode(), currency);
                }
            }
        }

        return result;
    }

    /**
     * Sums type 2 operations whose destination is a selected account, using the destination amount
     * and currency. A transfer can credit a different sum, in another currency, than it debits.
     */
    private double sumTransferIn(DaoSession daoSession, Date start, Date end, Collection<Long> accountIds) {
        double result = 0;
        DbOperationDao dao = daoSession.getDbOperationDao();
        QueryBuilder<DbOperation> query = dao.queryBuilder();
        List<WhereCondition> conditions = new ArrayList<>();

        if (start != null) {
            conditions.add(DbOperationDao.Properties.Date.ge(start));
        }

        if (end != null) {
            conditions.add(DbOperationDao.Properties.Date.le(end));
        }

        if (!accountIds.isEmpty()) {
            conditions.add(DbOperationDao.Properties.DestAccountId.in(accountIds));
        }

        query.where(DbOperationDao.Properties.Type.eq(2), conditions.toArray(new WhereCondition[conditions.size()]));
        List<DbOperation> operations = query.list();
        if (!operations.isEmpty()) {
            String currency = CurrencyRepository.getInstance().getMainCurrencyCode();
            for (DbOperation operation : operations) {
                DbAccount account = operation.getDestAccount();
                // Transfers into hidden accounts add nothing here, while sumTransferOut makes no
                // such check on the source side.
                if (!account.getHidden()) {
                    if (TextUtils.equals(account.getCurrencyCode(), currency)) {
                        result += operation.getDestAmount();
                    } else {
                        result += CurrencyConverter.convertByCodes(operation.getDestAmount(), account.getCurrencyCode(), currency);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Counts type 2 operations leaving a selected source account, at their source amount and in
     * their source currency.
     */
    private double sumTransferOut(DaoSession daoSession, Date start, Date end, Collection<Long> accountIds) {
        double result = 0;
        DbOperationDao dao = daoSession.getDbOperationDao();
        QueryBuilder<DbOperation> query = dao.queryBuilder();
        List<WhereCondition> conditions = new ArrayList<>();

        if (start != null) {
            conditions.add(DbOperationDao.Properties.Date.ge(start));
        }

        if (end != null) {
            conditions.add(DbOperationDao.Properties.Date.le(end));
        }

        if (!accountIds.isEmpty()) {
            conditions.add(DbOperationDao.Properties.SourceAccountId.in(accountIds));
        }

        query.where(DbOperationDao.Properties.Type.eq(2), conditions.toArray(new WhereCondition[conditions.size()]));
        List<DbOperation> operations = query.list();
        if (!operations.isEmpty()) {
            String currency = CurrencyRepository.getInstance().getMainCurrencyCode();
            for (DbOperation operation : operations) {
                DbAccount account = operation.getSourceAccount();
                if (TextUtils.equals(account.getCurrencyCode(), currency)) {
                    result += operation.getAmount();
                } else {
                    result += CurrencyConverter.convertByCodes(operation.getAmount(), account.getCurrencyCode(), currency);
                }
            }
        }

        return result;
    }
}
