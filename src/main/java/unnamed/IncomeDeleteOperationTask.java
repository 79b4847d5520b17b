/*
 * Runnable that calls AddIncomeActivity_.callSuperDeleteOperation for the held activity. Any
 * RuntimeException is logged under the AddIncomeActivity_ tag and swallowed, so the thread running
 * it never sees the failure.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddIncomeActivity_;

/**
 * Runs the base deleteOperation off the main thread (BackgroundExecutor).
 */
public class IncomeDeleteOperationTask implements Runnable {
    private final AddIncomeActivity_ activity;

    public IncomeDeleteOperationTask(AddIncomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AddIncomeActivity_.callSuperDeleteOperation(activity);
        } catch (RuntimeException e) {
            Log.e("AddIncomeActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
