/*
 * Defers BudgetReportActivity_.callShowReport for one activity with three lists captured when the
 * task is built. run() passes them in constructor order and logs, rather than rethrows, any
 * RuntimeException from the call.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.BudgetReportActivity_;

import java.util.List;

public class BudgetReportListsTask implements Runnable {
    final BudgetReportActivity_ activity;
    /**
     * Raw List fields hold the caller's lists by reference, so any changes made to them before
     * run() are what callShowReport receives.
     */
    final List first;
    final List second;
    final List third;

    public BudgetReportListsTask(BudgetReportActivity_ activity, List first, List second, List third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        try {
            BudgetReportActivity_.callShowReport(this.activity, this.first, this.second, this.third);
        } catch (RuntimeException e) {
            Log.e("BudgetReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
