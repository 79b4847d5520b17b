/*
 * Inserts a new expense operation. The constructor passes -1L and the operation fields to
 * OperationSaveTask. The override of loadOrCreateOperation takes the operation the parent builds
 * and marks it as type 0 with the given category and optional subcategory. execute then inserts
 * it.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.Date;

public class CreateExpenseOperationAction extends OperationSaveTask {

    private final long categoryId;
    private final long subcategoryId;

    public CreateExpenseOperationAction(Date date, long sourceAccountId, double amount, String comment,
                                        long categoryId, long subcategoryId) {
        super(-1L, date, sourceAccountId, amount, comment);
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
    }

    @Override
    protected void execute(BudgetRepository budgetRepo) {
        budgetRepo.insertOperation(loadOrCreateOperation(budgetRepo.getDaoSession()));
    }

    @Override
    protected DbOperation loadOrCreateOperation(DaoSession daoSession) {
        DbOperation operation = super.loadOrCreateOperation(daoSession);
        operation.setType(0);
        operation.setCategoryId(categoryId);
        // Any negative subcategoryId is stored as null, meaning no subcategory; zero and above are
        // kept as given.
        operation.setSubcategoryId(subcategoryId < 0 ? null : subcategoryId);
        return operation;
    }
}
