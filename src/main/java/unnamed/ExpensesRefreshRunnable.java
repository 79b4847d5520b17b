/*
 * Defers ExpensesView_.callSuperReload for a stored view until run(). A RuntimeException is logged
 * under "ExpensesView_" and swallowed rather than passed to the thread running it.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.ExpensesView_;

public class ExpensesRefreshRunnable implements Runnable {
    final ExpensesView_ expensesView;

    public ExpensesRefreshRunnable(ExpensesView_ expensesView) {
        this.expensesView = expensesView;
    }

    @Override
    public void run() {
        try {
            ExpensesView_.callSuperReload(expensesView);
        } catch (RuntimeException e) {
            Log.e("ExpensesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
