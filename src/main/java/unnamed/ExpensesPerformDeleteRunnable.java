/*
 * Defers ExpensesView_.callSuperPerformDelete for a stored view and category until run(). Any
 * RuntimeException from it is logged with the tag "ExpensesView_" and not rethrown, so the thread
 * that runs this is not interrupted.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.widget.ExpensesView_;

public class ExpensesPerformDeleteRunnable implements Runnable {
    final ExpensesView_ expensesView;
    final DbCategory category;

    public ExpensesPerformDeleteRunnable(ExpensesView_ expensesView, DbCategory category) {
        this.expensesView = expensesView;
        this.category = category;
    }

    @Override
    public void run() {
        try {
            ExpensesView_.callSuperPerformDelete(expensesView, category);
        } catch (RuntimeException e) {
            Log.e("ExpensesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
