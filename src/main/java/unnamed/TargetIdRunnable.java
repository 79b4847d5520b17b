/*
 * Defers loading a target: run passes the stored activity and id to
 * TargetActivity_.callSuperLoadTarget.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.TargetActivity_;

public class TargetIdRunnable implements Runnable {
    final TargetActivity_ activity;
    final long targetId;

    public TargetIdRunnable(TargetActivity_ activity, long targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public void run() {
        try {
            TargetActivity_.callSuperLoadTarget(activity, targetId);
        } catch (RuntimeException e) {
            // Only RuntimeException is caught and logged; Errors still propagate out of run.
            Log.e("TargetActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
