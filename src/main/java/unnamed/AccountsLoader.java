/*
 * Lists accounts: by default only type 0 accounts that are neither hidden nor deleted, and each
 * constructor flag drops one of those filters. execute collects the chosen conditions, then
 * appends the query result to the list that getResult returns.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbAccountDao;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

public class AccountsLoader extends BaseTask {
	private final boolean includeHidden;
	private final boolean includeDeleted;
	private final boolean includeAllTypes;
	private final List<DbAccount> accounts = new ArrayList<>();

	public AccountsLoader(boolean includeHidden, boolean includeDeleted, boolean includeAllTypes) {
		this.includeHidden = includeHidden;
		this.includeDeleted = includeDeleted;
        this.includeAllTypes = includeAllTypes;
	}

	public AccountsLoader() {
		this(false, false, false);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void execute(BudgetRepository repository) {
		DaoSession daoSession = repository.getDaoSession();
		List<WhereCondition> conditions = new ArrayList<>();
        if (!includeAllTypes) {
            conditions.add(DbAccountDao.Properties.Type.eq(0));
        }
		if (!includeHidden) {
			conditions.add(DbAccountDao.Properties.Hidden.eq(false));
		}

		if (!includeDeleted) {
			conditions.add(DbAccountDao.Properties.Deleted.eq(false));
		}

        QueryBuilder<DbAccount> query = daoSession.getDbAccountDao().queryBuilder();
        // The query builder takes one required condition plus an array of extras, so the first
        // condition is split off. With all three flags true the list is empty, no where clause is
        // set and every account is returned.
        WhereCondition first = conditions.isEmpty() ? null : conditions.remove(0);
        if (first != null) {
            query.where(first, conditions.toArray(new WhereCondition[conditions.size()]));
        }

		accounts.addAll(query.list());
	}

	public List<DbAccount> getResult() {
		return accounts;
	}
}
