/*
 * Saves a transfer: the source account and amount go to the superclass as the operation's account
 * and amount. This class then marks the row as type 2 and adds the destination account with its
 * own amount, and execute passes the row to BudgetRepository.updateOperation.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.Date;

public class TransferUpdateTask extends OperationSaveTask {

    private final long destAccountId;
    private final double destAmount;

    public TransferUpdateTask(Date date, long sourceAccountId, double amount, String comment, long operationId, long destAccountId, double destAmount) {
        super(operationId, date, sourceAccountId, amount, comment);
        this.destAccountId = destAccountId;
        this.destAmount = destAmount;
    }

    @Override
    protected void execute(BudgetRepository repository) {

        DaoSession session = repository.getDaoSession();
        DbOperation operation = loadOrCreateOperation(session);

        repository.updateOperation(operation);
    }

    @Override
    protected DbOperation loadOrCreateOperation(DaoSession session) {
        final DbOperation operation = super.loadOrCreateOperation(session);
        operation.setType(2);
        operation.setDestAccountId(destAccountId);
        // destAmount is stored exactly as given and is not derived from amount, so the two sides
        // can hold different values.
        operation.setDestAmount(destAmount);
        return operation;
    }
}
