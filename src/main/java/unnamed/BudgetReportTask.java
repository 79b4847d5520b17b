package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds three report lists for the current period, converting amounts to the main currency.
 * categoryItems gets one entry per active budget item, with the budgeted total, the amount spent
 * and the difference. summaryItems gets expense and income totals, each added only when its
 * budgeted total is positive. remainderItems holds the period's expense or income sums beyond what
 * budgeted categories account for, each added only when positive. Finally the last entry of each
 * list is flagged.
 */
public class BudgetReportTask extends BudgetTotalsTask {
    private final List summaryItems;
    private final List categoryItems;
    private final List remainderItems;

    public List getSummaryItems() {
        return summaryItems;
    }

    public List getCategoryItems() {
        return categoryItems;
    }

    public List getRemainderItems() {
        return remainderItems;
    }

    public BudgetReportTask() {
        summaryItems = new ArrayList();
        categoryItems = new ArrayList();
        remainderItems = new ArrayList();
    }

    @Override
    protected void execute(BudgetRepository repo) {
        Context context = BudgetApp.getInstance().getContext();
        String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
        ReportEntry expensesSummaryItem = new ReportEntry(mainCurrencyCode, context.getString(StringIds.expenses_title));
        ReportEntry incomesSummaryItem = new ReportEntry(mainCurrencyCode, context.getString(StringIds.incomes_title));

        DaoSession session = repo.getDaoSession();
        // Items are ordered by type descending, so type 1 (income) entries come before type 0
        // (expense) in categoryItems.
        List<DbBudgetItem> budgetItems = queryBudgetItems(session);
        for (DbBudgetItem budgetItem : budgetItems) {
            ReportEntry item = new ReportEntry(mainCurrencyCode, budgetItem.getCategory().getName());
            // A new entry starts at zero, so total equals this item's amount. For example, a
            // budget of 500 with 320 spent gives balance 180.
            item.total += budgetItem.getAmount();
            item.amount = sumCategoryAmount(session, budgetItem.getCategoryId());
            item.balance = (item.total - item.amount);

            if (budgetItem.getType() == 0) {
                expensesSummaryItem.total += item.total;
                expensesSummaryItem.amount += item.amount;
            }
            else {
                incomesSummaryItem.total += item.total;
                incomesSummaryItem.amount += item.amount;
            }
            categoryItems.add(item);
        }

        if (expensesSummaryItem.total > 0) {
            expensesSummaryItem.balance = (expensesSummaryItem.total - expensesSummaryItem.amount);
            summaryItems.add(expensesSummaryItem);
        }

        if (incomesSummaryItem.total > 0) {
            // The income balance is amount minus total, the reverse of the expense one. For
            // example, 1200 received against 1000 budgeted gives 200.
            incomesSummaryItem.balance = (incomesSummaryItem.amount - incomesSummaryItem.total);
            summaryItems.add(incomesSummaryItem);
        }

        double sum;
        Pair<Date,Date> budgetRange = DateRanges.getCurrentPeriodRange();

        ReportEntry expensesRemainder = new ReportEntry(mainCurrencyCode, context.getString(StringIds.expenses_title));
        // Remainder entries carry the deleted flag set to true.
        expensesRemainder.deleted = true;
        sum = sumExpenses(session, budgetRange);
        // Period expenses not covered by the budgeted categories. For example, 900 spent overall
        // and 700 in budgeted categories leaves 200, which is added. Zero or less is dropped.
        expensesRemainder.amount = (sum - expensesSummaryItem.amount);
        if (expensesRemainder.amount > 0) {
            remainderItems.add(expensesRemainder);
        }

        ReportEntry incomesRemainder = new ReportEntry(mainCurrencyCode, context.getString(StringIds.incomes_title));
        incomesRemainder.deleted = true;
        sum = sumIncomes(session, budgetRange);
        incomesRemainder.amount = (sum - incomesSummaryItem.amount);
        if (incomesRemainder.amount > 0) {
            remainderItems.add(incomesRemainder);
        }

        markLastItems();
    }

    /**
     * Sets archived on the final entry of each non-empty list; empty lists are left untouched.
     */
    private void markLastItems() {
        if (!summaryItems.isEmpty()) {
            ReportEntry item = (ReportEntry)summaryItems.get(summaryItems.size() - 1);
            item.archived = true;
        }

        if (!categoryItems.isEmpty()) {
            ReportEntry item = (ReportEntry)categoryItems.get(categoryItems.size() - 1);
            item.archived = true;
        }

        if (!remainderItems.isEmpty()) {
            ReportEntry item = (ReportEntry)remainderItems.get(remainderItems.size() - 1);
            item.archived = true;
        }
    }

    /**
     * Sums all operations of the category dated within the current period, whatever their type or
     * the account's hidden flag. Each amount uses its source account's currency and is converted
     * when that differs from the main one.
     */
    private double sumCategoryAmount(DaoSession session, long categoryId) {
        Pair<Date,Date> range = DateRanges.getCurrentPeriodRange();
        List<DbOperation> operations = session.getDbOperationDao().queryBuilder()
                .where(DbOperationDao.Properties.CategoryId.eq(categoryId),
                        DbOperationDao.Properties.Date.ge(range.first),
                        DbOperationDao.Properties.Date.le(range.second))
                .list();
        double amount = 0;
        String mainCurrency = CurrencyRepository.getInstance().getMainCurrencyCode();
        for (DbOperation operation : operations) {
            String currencyCode = operation.getSourceAccount().getCurrencyCode();
            double value = operation.getAmount();
            if (!TextUtils.equals(currencyCode, mainCurrency)) {
                value = CurrencyConverter.convertByCodes(value, currencyCode, mainCurrency);
            }
            amount += value;
        }
        return amount;
    }

    private List queryBudgetItems(DaoSession session) {
        // Selects items whose range includes this instant, with both bounds inclusive.
        Date currentDate = new Date();
        return session.getDbBudgetItemDao().queryBuilder()
                .where(DbBudgetItemDao.Properties.StartTime.le(currentDate),
                        DbBudgetItemDao.Properties.EndTime.ge(currentDate))
                .orderDesc(DbBudgetItemDao.Properties.Type)
                .list();
    }
}
