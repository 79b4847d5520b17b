/*
 * Checks an operation's accounts and deletes the operation through the repository only when the
 * check passes. The operation is marked invalid, and kept, when its source account is missing or
 * flagged deleted. For type 2 operations, a missing or deleted destination account does the same.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbOperation;

public class OperationValidator extends BaseTask {
    private final long operationId;
    private boolean invalid;

    public OperationValidator(long operationId) {
        this.operationId = operationId;
    }

    public boolean isInvalid() {
        return invalid;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        DbOperation operation = repository.getDaoSession().getDbOperationDao().load(operationId);
        // A missing operation leaves invalid false and deletes nothing.
        if (operation == null) {
            return;
        }
        checkValidity(operation);
        if (!invalid) {
            repository.deleteOperation(operation);
        }
    }

    private void checkValidity(DbOperation operation) {
        DbAccount sourceAccount = operation.getSourceAccount();
        if (sourceAccount == null || sourceAccount.getDeleted()) {
            invalid = true;
            return;
        }
        if (operation.getType() != 2) {
            return;
        }
        DbAccount destAccount = operation.getDestAccount();
        if (destAccount == null || destAccount.getDeleted()) {
            invalid = true;
        }
    }
}
