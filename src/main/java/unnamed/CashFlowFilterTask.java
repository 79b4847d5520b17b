/*
 * Wraps CashFlowReportActivity_.callFetchReport with the CashFlowFilter captured at construction.
 * Each run() issues the fetch with that same filter object, and a RuntimeException is logged
 * rather than thrown to the runner.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity_;

public class CashFlowFilterTask implements Runnable {
    final CashFlowReportActivity_ activity;
    final CashFlowFilter filter;

    public CashFlowFilterTask(CashFlowReportActivity_ activity, CashFlowFilter filter) {
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void run() {
        try {
            CashFlowReportActivity_.callFetchReport(this.activity, this.filter);
        } catch (RuntimeException e) {
            Log.e("CashFlowReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
