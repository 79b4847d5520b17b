/*
 * Wraps BudgetReportActivity_.callLoadReport for one activity as a Runnable. Each run() repeats
 * the call, and a RuntimeException it throws is logged under the activity's tag and not
 * propagated.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.BudgetReportActivity_;

public class BudgetReportLoadRunnable implements Runnable {
    final BudgetReportActivity_ activity;

    public BudgetReportLoadRunnable(BudgetReportActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            BudgetReportActivity_.callLoadReport(this.activity);
        } catch (RuntimeException e) {
            Log.e("BudgetReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
