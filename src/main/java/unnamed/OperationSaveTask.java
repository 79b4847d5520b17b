package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.Date;

/**
 * Base for tasks that save an operation. loadOrCreateOperation fetches the stored row by id, or
 * starts a new entity when none exists, and copies in the date, source account, amount and
 * comment. Persisting is left to the caller.
 */
public abstract class OperationSaveTask extends BaseTask {
    private final long operationId;
    private final Date date;
    private final long sourceAccountId;
    private final double amount;
    private final String comment;

    protected OperationSaveTask(long operationId, Date date, long sourceAccountId, double amount, String comment) {
        this.operationId = operationId;
        this.date = date;
        this.sourceAccountId = sourceAccountId;
        this.amount = amount;
        this.comment = comment;
    }

    protected DbOperation loadOrCreateOperation(DaoSession session) {
        DbOperation operation = session.getDbOperationDao().load(operationId);
        // No row for operationId means a new, unsaved entity with no id set here. Type, category
        // and destination fields stay untouched on either path.
        if (operation == null) {
            operation = new DbOperation();
        }

        operation.setDate(date);
        operation.setSourceAccountId(sourceAccountId);
        operation.setAmount(amount);
        operation.setComment(comment);
        return operation;
    }
}
