/*
 * Runnable that runs applyFilter on the given BalanceReportActivity_ through its static
 * callApplyFilter hook. A RuntimeException is logged under the activity's tag and not rethrown out
 * of run.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.BalanceReportActivity_;

public class BalanceReportApplyFilterTask implements Runnable {
    final BalanceReportActivity_ activity;

    public BalanceReportApplyFilterTask(BalanceReportActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            BalanceReportActivity_.callApplyFilter(this.activity);
        } catch (RuntimeException e) {
            Log.e("BalanceReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
