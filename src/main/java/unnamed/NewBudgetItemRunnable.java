/*
 * Defers a data load: run passes the stored activity to NewBudgetItemActivity_.callLoadData, and a
 * failure is logged with the activity's class name as the tag.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity_;

public class NewBudgetItemRunnable implements Runnable {
    final NewBudgetItemActivity_ activity;

    public NewBudgetItemRunnable(NewBudgetItemActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // A RuntimeException thrown during the load is logged and swallowed. Other
            // throwables propagate.
            NewBudgetItemActivity_.callLoadData(activity);
        } catch (RuntimeException e) {
            // The exception is passed to the log call, so its stack trace is kept.
            Log.e("NewBudgetItemActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
