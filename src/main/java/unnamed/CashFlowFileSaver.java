/*
 * Receives an untyped result as a ResultCallback, treats it as a File and has the activity write a
 * CSV of its current report there.
 */
package unnamed;

import com.ralmetix.budget.base.ui.activity.CashFlowReportActivity;

import java.io.File;

public class CashFlowFileSaver implements ResultCallback {
    final CashFlowReportActivity activity;

    public CashFlowFileSaver(CashFlowReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object file) {
        // A result that is not a File throws ClassCastException at this cast.
        saveFile((File) file);
    }

    public void saveFile(File file) {
        activity.writeCsv(file, CashFlowReportActivity.getReport(activity));
    }
}
