/*
 * Defers ExpensesView_.callSuperDeleteCategory for a stored view and category until run(). A
 * RuntimeException thrown there is logged under "ExpensesView_" and swallowed, so the thread that
 * runs this keeps going.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.widget.ExpensesView_;

public class ExpensesDeleteCategoryRunnable implements Runnable {
    final ExpensesView_ expensesView;
    final DbCategory category;

    public ExpensesDeleteCategoryRunnable(ExpensesView_ expensesView, DbCategory category) {
        this.expensesView = expensesView;
        this.category = category;
    }

    @Override
    public void run() {
        try {
            ExpensesView_.callSuperDeleteCategory(expensesView, category);
        } catch (RuntimeException e) {
            Log.e("ExpensesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
