/*
 * Defers finishing: run passes the stored activity to NewBudgetItemActivity_.callFinishOk.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity_;

public class NewBudgetItemSimpleRunnable implements Runnable {
    final NewBudgetItemActivity_ activity;

    public NewBudgetItemSimpleRunnable(NewBudgetItemActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // A RuntimeException from finishing is logged and swallowed. Errors are not
            // caught.
            NewBudgetItemActivity_.callFinishOk(activity);
        } catch (RuntimeException e) {
            // The tag names the activity class, so these entries group with the logs of the other
            // NewBudgetItemActivity_ runnables.
            Log.e("NewBudgetItemActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
