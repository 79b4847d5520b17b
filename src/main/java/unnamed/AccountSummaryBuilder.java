/*
 * Builds an account's summary for the current period together with the balance carried into that
 * period. summarize runs buildSummary twice for the same account: once over everything before the
 * period, and once over the period itself. The earlier total becomes the later summary's opening
 * balance. Each buildSummary fills in a currency code and three sums, each from its own query over
 * operations filtered by account, operation type and an optional inclusive date window.
 */
package unnamed;

import org.apache.commons.lang3.time.DateUtils;
import android.util.Pair;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

public class AccountSummaryBuilder {

    public static AccountSummary summarize(long accountId, BudgetRepository budgetRepo) {
        Pair<Date, Date> currentRange = DateRanges.getCurrentPeriodRange();
        // No start bound, so this summary covers all of the account's history up to the last
        // millisecond before the current range's start.
        AccountSummary all = buildSummary(accountId, budgetRepo, null, DateUtils.addMilliseconds(currentRange.first, -1));
        // The earlier summary stops one millisecond before currentRange.first, and both queries
        // use inclusive ge/le bounds. An operation stamped exactly at the period start is
        // therefore counted here and not in the opening balance.
        AccountSummary current = buildSummary(accountId, budgetRepo, currentRange.first, currentRange.second);
        // The period summary keeps its own sums and takes only the total of the earlier summary as
        // its opening balance.
        current.openingBalance = all.getTotal();
        return current;
    }

    private static AccountSummary buildSummary(long accountId, BudgetRepository budgetRepo, Date startTime,
                                               Date endTime) {
        AccountSummary summary = new AccountSummary();
        // The field named title holds the account's currency code.
        summary.title = getAccountCurrency(accountId, budgetRepo);
        summary.expenses = sumExpenses(accountId, budgetRepo, startTime, endTime);
        summary.incomes = sumIncomes(accountId, budgetRepo, startTime, endTime);
        // Transfers count money arriving minus money leaving. Example: 300 received and 120 sent
        // give transfers of 180.
        summary.transfers = sumTransfersIn(accountId, budgetRepo, startTime, endTime) -
                sumTransfersOut(accountId, budgetRepo, startTime, endTime);
        return summary;
    }

    private static String getAccountCurrency(long accountId, BudgetRepository budgetRepo) {
        DbAccount dbAccount = budgetRepo.getDaoSession().getDbAccountDao().load(accountId);
        // greenDAO load returns null for an unknown id; the main currency code is used then.
        return dbAccount == null ? CurrencyRepository.getInstance().getMainCurrencyCode() : dbAccount.getCurrencyCode();
    }

    /**
     * Sums the amounts of type 0 operations whose source is this account. A null startTime or
     * endTime drops that bound, so two nulls cover the account's whole history. No matches give
     * 0.0.
     */
    private static double sumExpenses(long accountId, BudgetRepository budgetRepo, Date startTime, Date endTime) {
        List<WhereCondition> condition = new ArrayList<WhereCondition>();
        condition.add(DbOperationDao.Properties.SourceAccountId.eq(accountId));
        if (startTime != null) {
            condition.add(DbOperationDao.Properties.Date.ge(startTime));
        }
        if (endTime != null) {
            condition.add(DbOperationDao.Properties.Date.le(endTime));
        }
        QueryBuilder query = budgetRepo.getDaoSession().getDbOperationDao().queryBuilder();
        // The first condition is where's leading argument and the rest go in its varargs array;
        // greenDAO joins them all with AND.
        query.where(DbOperationDao.Properties.Type.eq(0),
                condition.toArray(new WhereCondition[condition.size()]));
        List<DbOperation> summations = query.list();

        double summary = 0.0;
        for (DbOperation summation : summations) {
            summary += summation.getAmount();
        }
        return summary;
    }

    /**
     * Same filtering and summing as sumExpenses, but for type 1 operations.
     */
    private static double sumIncomes(long accountId, BudgetRepository budgetRepo, Date startTime, Date endTime) {
        List<WhereCondition> condition = new ArrayList<WhereCondition>();
        condition.add(DbOperationDao.Properties.SourceAccountId.eq(accountId));
        if (startTime != null) {
            condition.add(DbOperationDao.Properties.Date.ge(startTime));
        }
        if (endTime != null) {
            condition.add(DbOperationDao.Properties.Date.le(endTime));
        }
        QueryBuilder query = budgetRepo.getDaoSession().getDbOperationDao().queryBuilder();
        query.where(DbOperationDao.Properties.Type.eq(1),
                condition.toArray(new WhereCondition[condition.size()]));
        List<DbOperation> summations = query.list();

        double summary = 0.0;
        for (DbOperation summation : summations) {
            summary += summation.getAmount();
        }
        return summary;
    }

    /**
     * Matches type 2 operations by their destination account and sums getDestAmount, the received
     * side, rather than the sent amount.
     */
    private static double sumTransfersIn(long accountId, BudgetRepository budgetRepo, Date startTime, Date endTime) {
        List<WhereCondition> condition = new ArrayList<WhereCondition>();
        condition.add(DbOperationDao.Properties.DestAccountId.eq(accountId));
        if (startTime != null) {
            condition.add(DbOperationDao.Properties.Date.ge(startTime));
        }
        if (endTime != null) {
            condition.add(DbOperationDao.Properties.Date.le(endTime));
        }
        QueryBuilder query = budgetRepo.getDaoSession().getDbOperationDao().queryBuilder();
        query.where(DbOperationDao.Properties.Type.eq(2),
                condition.toArray(new WhereCondition[condition.size()]));
        List<DbOperation> summations = query.list();

        double summary = 0.0;
        for (DbOperation summation : summations) {
            summary += summation.getDestAmount();
        }
        return summary;
    }

    /**
     * Matches type 2 operations by their source account and sums the sent amount. buildSummary
     * subtracts this from the transfers in.
     */
    private static double sumTransfersOut(long accountId, BudgetRepository budgetRepo, Date startTime, Date endTime) {
        List<WhereCondition> condition = new ArrayList<WhereCondition>();
        condition.add(DbOperationDao.Properties.SourceAccountId.eq(accountId));
        if (startTime != null) {
            condition.add(DbOperationDao.Properties.Date.ge(startTime));
        }
        if (endTime != null) {
            condition.add(DbOperationDao.Properties.Date.le(endTime));
        }
        QueryBuilder query = budgetRepo.getDaoSession().getDbOperationDao().queryBuilder();
        query.where(DbOperationDao.Properties.Type.eq(2),
                condition.toArray(new WhereCondition[condition.size()]));
        List<DbOperation> summations = query.list();

        double summary = 0.0;
        for (DbOperation summation : summations) {
            summary += summation.getAmount();
        }
        return summary;
    }
}
