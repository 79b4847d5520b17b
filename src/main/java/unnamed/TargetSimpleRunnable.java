/*
 * Defers TargetActivity_.callSuperShowClosedAndFinish for the stored activity until run is called,
 * logging any RuntimeException it throws under the TargetActivity_ tag.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.TargetActivity_;

public class TargetSimpleRunnable implements Runnable {
    final TargetActivity_ activity;

    public TargetSimpleRunnable(TargetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            TargetActivity_.callSuperShowClosedAndFinish(activity);
        } catch (RuntimeException e) {
            Log.e("TargetActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
