/*
 * Saves an expense: the inherited loadOrCreateOperation supplies the operation row, this class
 * marks it as type 0 and sets its category and subcategory, and execute passes the row to
 * BudgetRepository.updateOperation. Type 0 is the type whose categories saved filters keep under
 * the expenses key.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.Date;

public class ExpenseOperation extends OperationSaveTask {

    private final long categoryId;
    private final long subcategoryId;

    public ExpenseOperation(Date date, long accountId, double amount, String comment, long operationId, long categoryId, long subcategoryId) {
        super(operationId, date, accountId, amount, comment);
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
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
        operation.setType(0);
        operation.setCategoryId(categoryId);
        // A negative subcategoryId means none and is stored as null.
        operation.setSubcategoryId(subcategoryId >= 0 ? subcategoryId : null);
        return operation;
    }
}
