/*
 * Runnable that calls AddExpenseActivity_.callSuperDeleteOperation for the held activity. A
 * RuntimeException from the delete is logged under the AddExpenseActivity_ tag and swallowed, so a
 * failed delete is not reported back to the caller.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddExpenseActivity_;

/**
 * Runs the base deleteOperation off the main thread (BackgroundExecutor).
 */
public class DeleteOperationTask implements Runnable {
    private final AddExpenseActivity_ activity;

    public DeleteOperationTask(AddExpenseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AddExpenseActivity_.callSuperDeleteOperation(activity);
        } catch (RuntimeException e) {
            Log.e("AddExpenseActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
