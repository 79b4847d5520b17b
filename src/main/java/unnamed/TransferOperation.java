/*
 * Saves a new transfer. The base task fills in date, source account, amount and comment; this
 * class then marks the operation as type 2 and adds the destination account and the amount
 * credited there. execute passes the result to insertOperation.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.Date;

public class TransferOperation extends OperationSaveTask {
    private final long destAccountId;
    private final double destAmount;

    public TransferOperation(Date date, long source, double amount, String comment, long destination, double destAmount) {
        super(-1L, date, source, amount, comment);
        destAccountId = destination;
        this.destAmount = destAmount;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        repository.insertOperation(loadOrCreateOperation(repository.getDaoSession()));
    }

    @Override
    protected DbOperation loadOrCreateOperation(DaoSession daoSession) {
        // Runs after the base fill, so the transfer fields set below take precedence.
        DbOperation operation = super.loadOrCreateOperation(daoSession);
        // 2 is the transfer operation type
        operation.setType(2);
        operation.setDestAccountId(destAccountId);
        operation.setDestAmount(destAmount);
        return operation;
    }
}
