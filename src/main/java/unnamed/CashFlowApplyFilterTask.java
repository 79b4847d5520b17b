/*
 * Runnable that calls CashFlowReportActivity_.callApplyFilter on the activity it was built with; a
 * RuntimeException from that call is logged under the activity's class name and not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity_;

public class CashFlowApplyFilterTask implements Runnable {
    final CashFlowReportActivity_ activity;

    public CashFlowApplyFilterTask(CashFlowReportActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            CashFlowReportActivity_.callApplyFilter(this.activity);
        } catch (RuntimeException e) {
            Log.e("CashFlowReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
