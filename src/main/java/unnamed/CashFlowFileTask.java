/*
 * Defers one CSV write: a file and a CashFlowReport are captured at construction and passed to
 * CashFlowReportActivity_.callWriteCsv on run(). A RuntimeException from the write is logged under
 * the activity's tag instead of rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity_;

import java.io.File;

public class CashFlowFileTask implements Runnable {
    final CashFlowReportActivity_ activity;
    final File file;
    /**
     * Held by reference, so the report written is the object's state at run() time, not at
     * construction.
     */
    final CashFlowReport item;

    public CashFlowFileTask(CashFlowReportActivity_ activity, File file, CashFlowReport item) {
        this.activity = activity;
        this.file = file;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            CashFlowReportActivity_.callWriteCsv(this.activity, this.file, this.item);
        } catch (RuntimeException e) {
            Log.e("CashFlowReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
