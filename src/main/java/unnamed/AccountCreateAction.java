/*
 * Creates an account as a BaseTask. execute first looks for a non-deleted account with the same
 * name; if it finds one, it only sets the duplicate flag and returns. Otherwise it inserts the
 * account and keeps its id. For a non-zero starting balance it also inserts one operation against
 * the repository's special income or expense category, so the balance is stored as an ordinary
 * operation. Callers read isDuplicate and getAccountId after the task has run.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbAccountDao;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.Calendar;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class AccountCreateAction extends BaseTask {

    private final String name;
    private final String currencyCode;
    private final double initialBalance;
    private final boolean hidden;
    /**
     * Set only on the name-taken branch; accountId then keeps its default of 0.
     */
    private boolean duplicate;
    private long accountId;

    public AccountCreateAction(String name, String currencyCode, double initialBalance, boolean hidden) {
        this.name = name;
        this.currencyCode = currencyCode;
        this.initialBalance = initialBalance;
        this.hidden = hidden;
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    public long getAccountId() {
        return accountId;
    }

    @Override
    protected void execute(BudgetRepository budgetRepo) {
        if (nameTaken(budgetRepo.getDaoSession())) {
            duplicate = true;
            return;
        }

        DbAccount account = new DbAccount();
        account.setType(0);
        account.setName(name);
        account.setCurrencyCode(currencyCode);
        account.setHidden(hidden);
        budgetRepo.insertAccount(account);
        // Read after insertAccount so the id assigned on insert is kept for getAccountId and
        // reused for the opening-balance operation.
        accountId = account.getId();

        // A balance of exactly 0.0 adds no operation.
        if (initialBalance != 0.0) {
            addInitialBalance(budgetRepo, account.getId());
        }
    }

    private void addInitialBalance(BudgetRepository budgetRepo, long accountId) {
        // last day of the previous month
        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 and then subtracting one day rolls back into the previous month,
        // across a year boundary too. The time of day is kept from the moment of execution.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);

        // A positive balance becomes an income (type 1) with the amount as given. If no special
        // income category is returned, nothing is inserted.
        if (initialBalance > 0.0) {
            DbCategory incomeCategory = budgetRepo.getSpecialIncomeCategory();
            if (incomeCategory != null) {
                DbOperation operation = new DbOperation();
                operation.setDate(calendar.getTime());
                operation.setType(1);
                operation.setSourceAccountId(accountId);
                operation.setCategoryId(incomeCategory.getId());
                operation.setAmount(initialBalance);
                operation.setComment(BudgetApp.getInstance().getContext().getString(StringIds.initial_balance_label));
                budgetRepo.insertOperation(operation);
            }
        } else if (initialBalance < 0.0) {
            DbCategory expenseCategory = budgetRepo.getSpecialExpenseCategory();
            if (expenseCategory != null) {
                DbOperation operation = new DbOperation();
                operation.setDate(calendar.getTime());
                operation.setType(0);
                operation.setSourceAccountId(accountId);
                operation.setCategoryId(expenseCategory.getId());
                operation.setAmount(-initialBalance);
                operation.setComment(BudgetApp.getInstance().getContext().getString(StringIds.initial_balance_label));
                budgetRepo.insertOperation(operation);
            }
        }
    }

    /**
     * The test matches the exact name among accounts whose Deleted flag is false, so a deleted
     * account's name can be reused. The account type plays no part in the match.
     */
    private boolean nameTaken(DaoSession daoSession) {
        List<DbAccount> accounts = daoSession.getDbAccountDao().queryBuilder()
                .where(DbAccountDao.Properties.Name.eq(name),
                        new WhereCondition[]{DbAccountDao.Properties.Deleted.eq(false)})
                .list();
        return !accounts.isEmpty();
    }
}
