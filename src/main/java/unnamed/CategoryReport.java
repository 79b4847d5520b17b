/*
 * Gathers several results for one category: the category itself, its first current budget item,
 * the sum of its operations in the current period and in the period before it, per-subcategory
 * sums for the current period, and its five most recent operations. Sums are converted to the main
 * currency. If the category is missing, execute stops early and every result stays empty, null or
 * zero. The list and map accumulate, so a second run adds to them again.
 */
package unnamed;

import org.apache.commons.lang3.time.DateUtils;
import android.text.TextUtils;
import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.dao.query.WhereCondition;

public class CategoryReport extends CategoryBudgetItemsTask {
    private final List recentOperations = new ArrayList<>();
    private final Map subcategoryTotals = new HashMap<>();
    private DbCategory category;
    private DbBudgetItem budgetItem;
    private double currentTotal;
    private double previousTotal;

    public CategoryReport(long categoryId) {
        super(categoryId);
    }

    public List getRecentOperations() {
        return recentOperations;
    }

    public Map getSubcategoryTotals() {
        return subcategoryTotals;
    }

    public DbCategory getCategory() {
        return category;
    }

    public DbBudgetItem getBudgetItem() {
        return budgetItem;
    }

    public double getCurrentTotal() {
        return currentTotal;
    }

    public double getPreviousTotal() {
        return previousTotal;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        category = daoSession.getDbCategoryDao().load(categoryId);
        if (category == null) {
            return;
        }
        // init lazy loading
        category.getSubcategories();
        // Only the first match is kept; the order comes from the inherited query.
        List items = queryBudgetItems(daoSession);
        if (!items.isEmpty()) {
            budgetItem = (DbBudgetItem) items.get(0);
        }
        Pair currentRange = DateRanges.getCurrentPeriodRange();
        // Stepping one millisecond back from the current period's start lands inside the previous
        // period. Example: a period starting at 00:00:00.000 of its first day gives 23:59:59.999
        // of the day before, and the range containing that instant is the previous period.
        Pair previousRange = DateRanges.getPeriodRange(DateUtils.addMilliseconds((Date) currentRange.first, -1));
        currentTotal = sumOperations(daoSession, currentRange, true);
        // Subcategory totals come from the current period only; this pass passes false so it adds
        // nothing to them.
        previousTotal = sumOperations(daoSession, previousRange, false);
        loadRecentOperations(daoSession);
    }

    /**
     * Takes the five operations with the latest dates from any period, newest first.
     */
    private void loadRecentOperations(DaoSession daoSession) {
        List<DbOperation> operations = daoSession.getDbOperationDao().queryBuilder()
                .where(DbOperationDao.Properties.CategoryId.eq(categoryId), new WhereCondition[0])
                .orderDesc(DbOperationDao.Properties.Date)
                .limit(5)
                .list();
        for (DbOperation operation : operations) {
            recentOperations.add(OperationItem.fromOperation(operation));
        }
    }

    /**
     * Both range ends are inclusive. Operations with a null subcategory still count toward the
     * returned total but go into no subcategory entry.
     */
    private double sumOperations(DaoSession daoSession, Pair range,
        boolean useSubcategories) {
        List<DbOperation> operations = daoSession.getDbOperationDao().queryBuilder()
                .where(DbOperationDao.Properties.CategoryId.eq(categoryId),
                        new WhereCondition[]{DbOperationDao.Properties.Date.ge(range.first),
                                DbOperationDao.Properties.Date.le(range.second)})
                .list();
        String mainCurrency = CurrencyRepository.getInstance().getMainCurrencyCode();
        double result = 0;
        for (DbOperation operation : operations) {
            String currency = operation.getSourceAccount().getCurrencyCode();
            double amount = operation.getAmount();
            if (!TextUtils.equals(currency, mainCurrency)) {
                amount = CurrencyConverter.convertByCodes(amount, currency, mainCurrency);
            }
            if (useSubcategories) {
                addToSubcategory(operation.getSubcategoryId(), amount);
            }
            result += amount;
        }
        return result;
    }

    /**
     * Adds to the running sum for the subcategory and starts a new entry on its first amount.
     * Example: 30 then 15 for the same id leaves 45.
     */
    private void addToSubcategory(Long subcategoryId, double amount) {
        if (subcategoryId != null) {
            Double currentSum = (Double) subcategoryTotals.get(subcategoryId);
            if (currentSum != null) {
                amount += currentSum;
            }
            subcategoryTotals.put(subcategoryId, amount);
        }
    }
}
