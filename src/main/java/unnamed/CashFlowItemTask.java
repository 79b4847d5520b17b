/*
 * Defers CashFlowReportActivity_.callShowReport for one activity and the CashFlowReport captured
 * when the task was built. Any RuntimeException raised while showing it is logged under the
 * activity's tag and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity_;

public class CashFlowItemTask implements Runnable {
    final CashFlowReportActivity_ activity;
    final CashFlowReport item;

    public CashFlowItemTask(CashFlowReportActivity_ activity, CashFlowReport item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            CashFlowReportActivity_.callShowReport(this.activity, this.item);
        } catch (RuntimeException e) {
            Log.e("CashFlowReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
