/*
 * Captures an activity and two strings and, on run(), passes both unchanged and in constructor
 * order to CashFlowReportActivity_.callOnLoadFailed. A RuntimeException thrown there is logged
 * under the activity's tag and not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity_;

public class CashFlowStringsTask implements Runnable {
    final CashFlowReportActivity_ activity;
    final String first;
    final String second;

    public CashFlowStringsTask(CashFlowReportActivity_ activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        try {
            CashFlowReportActivity_.callOnLoadFailed(this.activity, this.first, this.second);
        } catch (RuntimeException e) {
            Log.e("CashFlowReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
