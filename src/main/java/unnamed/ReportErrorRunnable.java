/*
 * Holds an AnnualBudgetReportActivity_ and an error's subtitle and title. run passes them to the
 * static callSuperShowError bridge. A RuntimeException from that call is logged under
 * "AnnualBudgetReportActivity_" and not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AnnualBudgetReportActivity_;

public class ReportErrorRunnable implements Runnable {
    final AnnualBudgetReportActivity_ activity;
    final String subtitle;
    final String title;

    public ReportErrorRunnable(AnnualBudgetReportActivity_ activity, String subtitle, String title) {
        this.activity = activity;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            AnnualBudgetReportActivity_.callSuperShowError(this.activity, this.subtitle, this.title);
        } catch (RuntimeException e) {
            Log.e("AnnualBudgetReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
