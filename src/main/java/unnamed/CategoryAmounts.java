/*
 * Totals one side of the ledger by category for the current period: expense (type 0) or income
 * (type 1). It can be limited to operations whose source account is one given account. Results go
 * into two maps that hold the same sums, one keyed by category name and one by category id.
 * Categories that share a name merge in the first map but not in the second. Amounts are converted
 * to the main currency only in the all-accounts case.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

public class CategoryAmounts extends BaseTask {
    private final long accountId;
    private final boolean expense;
    private final Map amountsByName = new HashMap<>();
    private final Map amountsById = new HashMap<>();

    public CategoryAmounts(long accountId, boolean expense) {
        this.accountId = accountId;
        this.expense = expense;
    }

    public CategoryAmounts(boolean expense) {
        // -1 marks the all-accounts mode; execute and accumulate treat any negative id that way.
        this.accountId = -1;
        this.expense = expense;
    }

    public Map getAmountsByName() {
        return amountsByName;
    }

    public Map getAmountsById() {
        return amountsById;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        Pair range = DateRanges.getCurrentPeriodRange();
        String mainCurrency = CurrencyRepository.getInstance().getMainCurrencyCode();
        QueryBuilder queryBuilder =
                daoSession.getDbOperationDao().queryBuilder();
        // Both branches keep the type filter and the inclusive period bounds; only the account
        // filter differs.
        if (accountId >= 0) {
            queryBuilder.where(DbOperationDao.Properties.Type
                            .eq(expense ? 0 : 1),
                    new WhereCondition[]{DbOperationDao.Properties.SourceAccountId.eq(accountId),
                            DbOperationDao.Properties.Date.ge(range.first),
                            DbOperationDao.Properties.Date.le(range.second)});
        } else {
            queryBuilder.where(DbOperationDao.Properties.Type
                            .eq(expense ? 0 : 1),
                    new WhereCondition[]{DbOperationDao.Properties.Date.ge(range.first),
                            DbOperationDao.Properties.Date.le(range.second)});
        }
        for (DbOperation operation : (List<DbOperation>) queryBuilder.list()) {
            accumulate(operation, mainCurrency);
        }
    }

    private void accumulate(DbOperation operation, String mainCurrency) {
        double amount = operation.getAmount();
        // Operations without a source account are skipped and add to neither map.
        DbAccount account = operation.getSourceAccount();
        if (account == null) {
            return;
        }
        String currency = account.getCurrencyCode();
        // With a single account, every amount stays in that account's currency; across accounts,
        // each foreign amount is converted first. Example: 10 in a foreign currency that converts
        // to 12 adds 12 only when accountId is -1, and adds 10 otherwise.
        if (!TextUtils.equals(mainCurrency, currency) && accountId < 0) {
            amount = CurrencyConverter.convertByCodes(amount, currency, mainCurrency);
        }
        DbCategory category = operation.getCategory();
        String categoryName = category.getName();
        // A missing key starts the sum at this amount; otherwise the amount is added to the stored
        // total.
        Double acc = (Double) amountsByName.get(categoryName);
        amountsByName.put(categoryName, acc != null ? acc + amount : amount);
        Double accById = (Double) amountsById.get(category.getId());
        amountsById.put(category.getId(), accById != null ? accById + amount : amount);
    }
}
