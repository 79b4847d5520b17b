package unnamed;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.Date;

/**
 * Brings a balance to a requested value by inserting one correction operation dated now. The
 * superclass's execute loads balances, and getBalance(categoryId) reads the current one. A
 * positive gap adds an income under the special income category, and a negative gap adds an
 * expense under the special expense category. isChanged then tells whether the values differed.
 */
public class CategoryAdjustTask extends AccountBalancesLoader {
    private final double targetAmount;
    private final long categoryId;

    private boolean changed;

    public CategoryAdjustTask(long categoryId, double targetAmount) {
        super(categoryId);
        this.categoryId = categoryId;
        this.targetAmount = targetAmount;
    }

    @Override
    protected void execute(BudgetRepository repo) {
        // The superclass run must happen first, since getBalance reads what it loads.
        super.execute(repo);
        double amount = getBalance(categoryId);
        // For example, a balance of 120 and a target of 100 give delta -20, so an expense of 20 is
        // added. An equal balance adds nothing and leaves changed false.
        double delta = targetAmount - amount;
        if (delta > 0) {
            DbCategory specialCategory = repo.getSpecialIncomeCategory();
            if (specialCategory != null) {
                addCorrectionIncome(repo, categoryId, specialCategory.getId(), delta);
            }
            // changed is set even when no special category exists and nothing was inserted.
            changed = true;
        }
        else if (delta < 0) {
            DbCategory specialCategory = repo.getSpecialExpenseCategory();
            if (specialCategory != null) {
                addCorrectionExpense(repo, categoryId, specialCategory.getId(), -delta);
            }
            changed = true;
        }
    }

    /**
     * The categoryId passed in from execute arrives here as accountId and is stored as the
     * operation's source account. The categoryId parameter is the special category's id.
     */
    private void addCorrectionIncome(BudgetRepository repo, long accountId, Long categoryId, double amount) {
        DbOperation operation = new DbOperation();
        operation.setType(1);
        operation.setDate(new Date());
        operation.setCategoryId(categoryId);
        operation.setAmount(amount);
        operation.setSourceAccountId(accountId);
        repo.insertOperation(operation);
    }

    private void addCorrectionExpense(BudgetRepository repo, long accountId, Long categoryId, double amount) {
        DbOperation operation = new DbOperation();
        operation.setType(0);
        operation.setDate(new Date());
        operation.setCategoryId(categoryId);
        operation.setAmount(amount);
        operation.setSourceAccountId(accountId);
        repo.insertOperation(operation);
    }

    public boolean isChanged() {
        return changed;
    }
}
