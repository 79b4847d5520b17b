/*
 * Tries to retire one account by setting its Deleted flag, and refuses when the account still
 * holds money or when no other undeleted account would remain. The inherited balance load runs
 * first, then the balance check, then the query for other active accounts. Callers read
 * isNonZeroBalance and isLastAccount afterwards; when both are false, the flag was set and saved
 * through the repository.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbAccountDao;

import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class AccountDeleteTask extends AccountBalancesLoader {
    private final long accountId;
    private boolean nonZeroBalance;
    private boolean lastAccount;

    public AccountDeleteTask(long accountId) {
        super(accountId);
        this.accountId = accountId;
    }

    public boolean isNonZeroBalance() {
        return nonZeroBalance;
    }

    public boolean isLastAccount() {
        return lastAccount;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        // Runs the inherited load first, since getBalance below reads from it.
        super.execute(repository);
        double balance = getBalance(accountId);
        // Any balance other than exactly zero stops here, so nothing is written and lastAccount
        // stays false.
        if (balance != 0) {
            nonZeroBalance = true;
            return;
        }
        DaoSession daoSession = repository.getDaoSession();
        List otherActiveAccounts = daoSession.getDbAccountDao().queryBuilder()
                .where(DbAccountDao.Properties.Id.notEq(accountId),
                        new WhereCondition[]{DbAccountDao.Properties.Deleted.eq(false)}).list();
        // With no other active account this one is the last, and it is left as is.
        if (otherActiveAccounts.isEmpty()) {
            lastAccount = true;
            return;
        }
        DbAccount account = daoSession.getDbAccountDao().load(accountId);
        account.setDeleted(true);
        repository.updateAccount(account);
    }
}
