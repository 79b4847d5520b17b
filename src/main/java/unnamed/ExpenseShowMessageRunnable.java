/*
 * Runnable that passes its subtitle and title, in that order, to
 * AddExpenseActivity_.callSuperShowMessage for the held activity. A RuntimeException raised while
 * showing is logged under the AddExpenseActivity_ tag and not rethrown, so the handler thread
 * keeps running.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddExpenseActivity_;

/**
 * Shows an error message on the handler thread.
 */
public class ExpenseShowMessageRunnable implements Runnable {
    private final AddExpenseActivity_ activity;
    private final String subtitle;
    private final String title;

    public ExpenseShowMessageRunnable(AddExpenseActivity_ activity, String subtitle, String title) {
        this.activity = activity;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            AddExpenseActivity_.callSuperShowMessage(activity, subtitle, title);
        } catch (RuntimeException e) {
            Log.e("AddExpenseActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
