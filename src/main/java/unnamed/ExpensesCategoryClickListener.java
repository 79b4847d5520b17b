/*
 * Deletes one fixed category through ExpensesView.performDelete whenever any dialog button is
 * pressed. The which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.widget.ExpensesView;

public class ExpensesCategoryClickListener implements DialogInterface.OnClickListener {
    final ExpensesView expensesView;
    final DbCategory category;

    public ExpensesCategoryClickListener(ExpensesView expensesView, DbCategory category) {
        this.expensesView = expensesView;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        expensesView.performDelete(category);
    }
}
