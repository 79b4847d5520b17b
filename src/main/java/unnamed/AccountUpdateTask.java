/*
 * Edits an account's name, currency and hidden flag, unless another non-deleted account already
 * has the requested name. execute runs the name check first. On a clash it only sets the duplicate
 * flag and writes nothing. Otherwise it saves the account and, if the currency code changed,
 * rewrites the stored amounts of the operations tied to the account. Callers read isDuplicate
 * after the task has run to tell the two outcomes apart.
 */
package unnamed;

import android.text.TextUtils;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbAccountDao;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.List;

public class AccountUpdateTask extends BaseTask {
    private final long accountId;
    private final String name;
    private final String currencyCode;
    private final boolean hidden;

    /**
     * Set only when the name check finds a clash; nothing in this class resets it.
     */
    private boolean duplicate;

    public AccountUpdateTask(long accountId, String name, String currencyCode, boolean hidden) {
        this.accountId = accountId;
        this.name = name;
        this.currencyCode = currencyCode;
        this.hidden = hidden;
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    @Override
    protected void execute(BudgetRepository repo) {
        DaoSession session = repo.getDaoSession();
        if (hasDuplicateName(session)) {
            duplicate = true;
        }
        else {
            // An id with no row makes load return null, and the exception from setName is then
            // caught and recorded by BaseTask.run.
            DbAccount account = session.getDbAccountDao().load(accountId);
            account.setName(name);
            // The old code must be read before it is overwritten, because it is the source
            // currency for converting operation amounts.
            String prevCurrencyCode = account.getCurrencyCode();
            account.setCurrencyCode(currencyCode);
            account.setHidden(hidden);
            repo.updateAccount(account);
            // TextUtils.equals treats two nulls as equal, so an unchanged null code skips
            // conversion. A change from "USD" to "EUR" triggers it.
            if (!TextUtils.equals(prevCurrencyCode, currencyCode)) {
                convertOperationAmounts(repo, prevCurrencyCode);
            }
        }
    }

    /**
     * Operations where this account is the source get their amount converted, and operations where
     * it is the destination get their destAmount converted, so a transfer between two accounts
     * changes only this account's side. For example, an amount of 100 under "USD" → "EUR" becomes
     * convertByCodes(100, "USD", "EUR").
     */
    private void convertOperationAmounts(BudgetRepository repo, String prevCurrencyCode) {
        List<DbOperation> operations = repo.getDaoSession().getDbOperationDao()
                .queryBuilder()
                .where(DbOperationDao.Properties.SourceAccountId.eq(accountId)).list();
        for (DbOperation operation : operations) {
            operation.setAmount(CurrencyConverter.convertByCodes(operation.getAmount(), prevCurrencyCode, currencyCode));
            repo.updateOperation(operation);
        }

        operations = repo.getDaoSession().getDbOperationDao()
                .queryBuilder()
                .where(DbOperationDao.Properties.DestAccountId.eq(accountId)).list();
        for (DbOperation operation : operations) {
            operation.setDestAmount(CurrencyConverter.convertByCodes(operation.getDestAmount(), prevCurrencyCode, currencyCode));
            repo.updateOperation(operation);
        }
    }

    /**
     * Matches the exact name among accounts that are not deleted and excludes this account's own
     * id, so saving an account under its current name is not a duplicate.
     */
    private boolean hasDuplicateName(DaoSession session) {
        List<DbAccount> result = session.getDbAccountDao().queryBuilder()
                .where(DbAccountDao.Properties.Name.eq(name),
                        DbAccountDao.Properties.Deleted.eq(false), DbAccountDao.Properties.Id.notEq(accountId))
                .list();
        return !result.isEmpty();
    }
}
