/*
 * Runs CashFlowReportActivity_.callLoadReport for the stored activity whenever it is executed. A
 * RuntimeException thrown by the load is logged under the activity's tag instead of escaping
 * run().
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity_;

public class CashFlowReloadTask implements Runnable {
    final CashFlowReportActivity_ activity;

    public CashFlowReloadTask(CashFlowReportActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            CashFlowReportActivity_.callLoadReport(this.activity);
        } catch (RuntimeException e) {
            Log.e("CashFlowReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
