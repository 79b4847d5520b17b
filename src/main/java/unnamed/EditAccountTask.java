/*
 * Wraps EditAccountActivity_.callSuperDeleteAccount for the stored activity in a Runnable. A
 * RuntimeException thrown by the delete is logged and does not reach the runner.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountTask implements Runnable {
    final EditAccountActivity_ activity;

    public EditAccountTask(EditAccountActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            EditAccountActivity_.callSuperDeleteAccount(this.activity);
        } catch (RuntimeException e) {
            Log.e("EditAccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
