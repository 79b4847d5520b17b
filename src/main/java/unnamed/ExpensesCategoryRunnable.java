/*
 * Defers a call to ExpensesView_.callSuperShowDeleteConfirm for a stored view and category until
 * run(). A RuntimeException from that call is logged under the tag "ExpensesView_" and is not
 * rethrown, so it never reaches the thread running this.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.widget.ExpensesView_;

public class ExpensesCategoryRunnable implements Runnable {
    final ExpensesView_ expensesView;
    final DbCategory category;

    public ExpensesCategoryRunnable(ExpensesView_ expensesView, DbCategory category) {
        this.expensesView = expensesView;
        this.category = category;
    }

    @Override
    public void run() {
        try {
            ExpensesView_.callSuperShowDeleteConfirm(expensesView, category);
        } catch (RuntimeException e) {
            Log.e("ExpensesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
