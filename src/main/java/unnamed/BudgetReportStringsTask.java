/*
 * Captures an activity and two strings, then on run() hands them unchanged, in constructor order,
 * to BudgetReportActivity_.callOnLoadFailed. A RuntimeException from that call is logged and
 * swallowed, so the runner never sees it.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.BudgetReportActivity_;

public class BudgetReportStringsTask implements Runnable {
    final BudgetReportActivity_ activity;
    final String first;
    final String second;

    public BudgetReportStringsTask(BudgetReportActivity_ activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        try {
            BudgetReportActivity_.callOnLoadFailed(this.activity, this.first, this.second);
        } catch (RuntimeException e) {
            Log.e("BudgetReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
