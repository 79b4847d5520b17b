/*
 * Delivers a target, a date and an int to TargetActivity_.callSuperShowTarget when run; a
 * RuntimeException is logged under the TargetActivity_ tag and not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.data.model.DbTarget;
import com.ralmetix.budget.base.ui.activity.TargetActivity_;

import java.util.Date;

public class TargetDateRunnable implements Runnable {
    /**
     * The Date reference is stored, not copied, so any change made to that Date before run
     * executes is what callSuperShowTarget receives.
     */
    final Date date;
    final int value;
    final TargetActivity_ activity;
    final DbTarget target;

    public TargetDateRunnable(TargetActivity_ activity, DbTarget target, Date date, int value) {
        this.activity = activity;
        this.target = target;
        this.date = date;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            TargetActivity_.callSuperShowTarget(activity, target, date, value);
        } catch (RuntimeException e) {
            Log.e("TargetActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
