/*
 * Defers loading one year's annual report into a Runnable that calls the static
 * callSuperLoadReport bridge with that year. A RuntimeException is logged under
 * "AnnualBudgetReportActivity_" and not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AnnualBudgetReportActivity_;

public class ReportLoadRunnable implements Runnable {
    final AnnualBudgetReportActivity_ activity;
    final int year;

    public ReportLoadRunnable(AnnualBudgetReportActivity_ activity, int year) {
        this.activity = activity;
        this.year = year;
    }

    @Override
    public void run() {
        try {
            AnnualBudgetReportActivity_.callSuperLoadReport(this.activity, this.year);
        } catch (RuntimeException e) {
            Log.e("AnnualBudgetReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
