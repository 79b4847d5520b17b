/*
 * Wraps CashFlowReportActivity_.callShowSavedMessage for one activity in a Runnable. Each run()
 * repeats the call, and a RuntimeException from it is logged, not propagated.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity_;

public class CashFlowSavedTask implements Runnable {
    final CashFlowReportActivity_ activity;

    public CashFlowSavedTask(CashFlowReportActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            CashFlowReportActivity_.callShowSavedMessage(this.activity);
        } catch (RuntimeException e) {
            Log.e("CashFlowReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
