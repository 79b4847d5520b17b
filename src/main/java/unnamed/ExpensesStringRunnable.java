/*
 * Defers ExpensesView_.callSuperShowError for a stored view and two strings until run().
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.ExpensesView_;

/**
 * Passes both strings to callSuperShowError in the order they were given to the constructor.
 */
public class ExpensesStringRunnable implements Runnable {
    final ExpensesView_ expensesView;
    final String first;
    final String second;

    public ExpensesStringRunnable(ExpensesView_ expensesView, String first, String second) {
        this.expensesView = expensesView;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        try {
            // A RuntimeException from callSuperShowError is logged under the tag "ExpensesView_"
            // and swallowed, so it never escapes run() to the thread or handler executing this
            // runnable.
            ExpensesView_.callSuperShowError(expensesView, first, second);
        } catch (RuntimeException e) {
            Log.e("ExpensesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
