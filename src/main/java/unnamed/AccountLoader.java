/*
 * Loads one account row by id through the DAO session; getAccount stays null until execute runs,
 * and also when no row has that id.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbAccount;

public class AccountLoader extends BaseTask {
	private final long accountId;
	private DbAccount account;

	public AccountLoader(long accountId) {
		this.accountId = accountId;
	}

	public DbAccount getAccount() {
		return account;
	}

	@Override
	protected void execute(BudgetRepository repository) {
		account = repository.getDaoSession().getDbAccountDao().load(accountId);
	}
}
