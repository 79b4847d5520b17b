/*
 * Delivers an error message and a details string to TargetActivity_.callSuperShowError when run; a
 * RuntimeException from that call is logged and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.TargetActivity_;

public class TargetStringRunnable implements Runnable {
    final String errorMessage;
    final String details;
    final TargetActivity_ activity;

    public TargetStringRunnable(TargetActivity_ activity, String errorMessage, String details) {
        this.activity = activity;
        this.errorMessage = errorMessage;
        this.details = details;
    }

    @Override
    public void run() {
        try {
            // Both strings are passed in the order given to the constructor, including null
            // values.
            TargetActivity_.callSuperShowError(activity, errorMessage, details);
        } catch (RuntimeException e) {
            Log.e("TargetActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
