/*
 * Defers closing a target: run passes the stored activity and target id to
 * TargetActivity_.callSuperCloseGoal and logs any RuntimeException instead of rethrowing it.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.TargetActivity_;

public class TargetIdDeleteRunnable implements Runnable {
    final TargetActivity_ activity;
    /**
     * No check is made here, so zero or negative ids go through as given.
     */
    final long targetId;

    public TargetIdDeleteRunnable(TargetActivity_ activity, long targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public void run() {
        try {
            TargetActivity_.callSuperCloseGoal(activity, targetId);
        } catch (RuntimeException e) {
            Log.e("TargetActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
