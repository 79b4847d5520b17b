/*
 * Loads the five most recent operations that involve the given account as source or destination,
 * newest first, and wraps each one in an OperationItem.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class RecentOperationsLoader extends BaseTask {
    private final List<OperationItem> operations = new ArrayList<>();
    private final long accountId;

    public RecentOperationsLoader(long accountId) {
        this.accountId = accountId;
    }

    public List<OperationItem> getOperations() {
        return operations;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        // operations where the account is either the source or the destination
        List<DbOperation> operations = repository.getDaoSession()
                .getDbOperationDao()
                .queryBuilder()
                .whereOr(DbOperationDao.Properties.SourceAccountId.eq(accountId),
                        DbOperationDao.Properties.DestAccountId.eq(accountId), new WhereCondition[0])
                .limit(5)
                .orderDesc(DbOperationDao.Properties.Date)
                .list();

        // The query's order is kept, so index 0 holds the newest operation.
        for (DbOperation operation : operations) {
            this.operations.add(OperationItem.fromOperation(operation));
        }
    }
}
