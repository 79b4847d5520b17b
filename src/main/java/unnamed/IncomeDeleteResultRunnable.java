/*
 * Wraps an AddIncomeActivity_ and a flag in a Runnable. Its run hands both to the static
 * callSuperOnDeleteResult bridge. A RuntimeException from that call is logged under the tag
 * "AddIncomeActivity_" and is not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddIncomeActivity_;

/**
 * Shows the delete result on the handler thread.
 */
public class IncomeDeleteResultRunnable implements Runnable {
    private final AddIncomeActivity_ activity;
    /**
     * Captured once at construction and passed on unchanged; what it means is left to
     * callSuperOnDeleteResult.
     */
    private final boolean invalid;

    public IncomeDeleteResultRunnable(AddIncomeActivity_ activity, boolean invalid) {
        this.activity = activity;
        this.invalid = invalid;
    }

    @Override
    public void run() {
        try {
            AddIncomeActivity_.callSuperOnDeleteResult(activity, invalid);
        } catch (RuntimeException e) {
            Log.e("AddIncomeActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
