/*
 * execute asks the inherited findCurrentBudgetItem for the category's item. It either updates that
 * item's amount or inserts a new item spanning the period that contains the current moment.
 */
package unnamed;

import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbCategory;

import java.util.Date;

/**
 * Creates a new budget item for the category or changes an existing budget amount.
 */
public class SetBudgetAmountAction extends BudgetItemFinder {

    private final double amount;

    public SetBudgetAmountAction(long categoryId, double amount) {
        super(categoryId);
        this.amount = amount;
    }

    @Override
    protected void execute(BudgetRepository budgetRepo) {
        DaoSession daoSession = budgetRepo.getDaoSession();
        DbBudgetItem budgetItem = findCurrentBudgetItem(daoSession);
        if (budgetItem != null) {
            budgetItem.setAmount(amount);
            budgetRepo.updateBudgetItem(budgetItem);
        } else {
            // The loaded category supplies the new item's type, so an expense category gets an
            // expense budget. The category must exist here because its type is read directly.
            DbCategory category = daoSession.getDbCategoryDao().load(categoryId);
            // The start and end of the period holding the current moment become the new item's
            // start and end times.
            Pair<Date,Date> range = DateRanges.getPeriodRange(new Date());
            DbBudgetItem newBudgetItem = new DbBudgetItem();
            newBudgetItem.setCategoryId(categoryId);
            newBudgetItem.setAmount(amount);
            newBudgetItem.setType(category.getType());
            newBudgetItem.setStartTime(range.first);
            newBudgetItem.setEndTime(range.second);
            budgetRepo.insertBudgetItem(newBudgetItem);
        }
    }
}
