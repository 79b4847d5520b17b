package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbAccountDao;

import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class AccountDeleteTask extends AccountBalancesLoader {
    private final long accountId;
    private boolean nonZeroBalance;
    private boolean alreadyDeleted;

    public AccountDeleteTask(long accountId) {
        super(accountId);
        this.accountId = accountId;
    }

    public boolean isNonZeroBalance() {
        return nonZeroBalance;
    }

    public boolean isAlreadyDeleted() {
        return alreadyDeleted;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        super.execute(repository);
        double balance = getBalance(accountId);
        // Exact comparison: any nonzero balance, however small, blocks deletion.
        if (balance != 0) {
            nonZeroBalance = true;
            return;
        }
        DaoSession daoSession = repository.getDaoSession();
        List rest = daoSession.getDbAccountDao().queryBuilder()
                .where(DbAccountDao.Properties.Id.notEq(accountId),
                        new WhereCondition[]{DbAccountDao.Properties.Deleted.eq(false)}).list();
        // An empty result sets alreadyDeleted and the account is left as is.
        if (rest.isEmpty()) {
            alreadyDeleted = true;
            return;
        }
        DbAccount account = (DbAccount) daoSession.getDbAccountDao().load(accountId);
        // Deletion is a flag, not row removal; OperationValidator treats operations on such
        // accounts as invalid.
        account.setDeleted(true);
        repository.updateAccount(account);
    }
}
