/*
 * Holds an AddExpenseActivity_ and a flag until run, which hands both to the static
 * callSuperOnDeleteResult bridge. A RuntimeException there is logged under "AddExpenseActivity_"
 * and not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddExpenseActivity_;

/**
 * Shows the delete result on the handler thread.
 */
public class OnDeleteResultRunnable implements Runnable {
    private final AddExpenseActivity_ activity;
    private final boolean invalid;

    public OnDeleteResultRunnable(AddExpenseActivity_ activity, boolean invalid) {
        this.activity = activity;
        this.invalid = invalid;
    }

    @Override
    public void run() {
        try {
            AddExpenseActivity_.callSuperOnDeleteResult(activity, invalid);
        } catch (RuntimeException e) {
            Log.e("AddExpenseActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
