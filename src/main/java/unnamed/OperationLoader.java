/*
 * Loads one operation by id through its DAO and keeps it for getOperation, which returns null when
 * no operation has that id.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbOperation;

public class OperationLoader extends BaseTask {
    private final long operationId;
    private DbOperation operation;

    public OperationLoader(long operationId) {
        this.operationId = operationId;
    }

    public DbOperation getOperation() {
        return operation;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        operation = repository.getDaoSession().getDbOperationDao().load(operationId);
    }
}
