/*
 * Builds ExportedAccount rows, one for each budget item whose start and end times enclose the
 * current moment and whose category is on the chosen side: expense (type 0) or income (type 1).
 * Each row carries the item's id, its category id and name, its planned amount in sum, and in rate
 * the total of that category's operations in the current period converted to the main currency.
 * Rows accumulate in items, so running execute twice appends them again.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbBudgetItemDao;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class BudgetItemList extends BaseTask {
    private final boolean expense;
    private final List items = new ArrayList<>();

    public BudgetItemList(boolean expense) {
        this.expense = expense;
    }

    public List getItems() {
        return items;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        List<DbBudgetItem> budgetItems = loadBudgetItems(daoSession);
        for (DbBudgetItem item : budgetItems) {
            if (matchesType(item.getCategory())) {
                items.add(createItem(item, daoSession));
            }
        }
    }

    /**
     * enabled mirrors the expense flag, so every income row is false and every expense row is
     * true.
     */
    private ExportedAccount createItem(DbBudgetItem budgetItem, DaoSession daoSession) {
        ExportedAccount result = new ExportedAccount();
        result.id = budgetItem.getId();
        result.groupId = budgetItem.getCategoryId();
        result.title = budgetItem.getCategory().getName();
        result.sum = budgetItem.getAmount();
        result.rate = sumCategoryOperations(daoSession, budgetItem.getCategoryId());
        result.enabled = expense;
        return result;
    }

    /**
     * Type 0 counts as expense and type 1 as income; categories of any other type are never
     * listed.
     */
    private boolean matchesType(DbCategory dbCategory) {
        return expense && dbCategory.getType() == 0
                || !expense && dbCategory.getType() == 1;
    }

    /**
     * Both bounds are inclusive, so an item ending at exactly the current instant still appears.
     */
    private List loadBudgetItems(DaoSession daoSession) {
        Date today = new Date();
        return daoSession.getDbBudgetItemDao().queryBuilder()
                .where(DbBudgetItemDao.Properties.StartTime.le(today),
                        new WhereCondition[]{DbBudgetItemDao.Properties.EndTime.ge(today)})
                .list();
    }

    /**
     * Sums every operation of the category dated within the current period, both ends included,
     * whatever the operation type. Example: 20 from a main-currency account plus 10 from a foreign
     * account that converts to 12 gives 32.
     */
    private double sumCategoryOperations(DaoSession daoSession, long categoryId) {
        Pair range = DateRanges.getCurrentPeriodRange();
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
            result += amount;
        }
        return result;
    }
}
