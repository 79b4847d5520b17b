/*
 * Carries a list of amounts and a planning flag to AnnualBudgetReportActivity_'s static
 * callSuperShowGraph bridge when run. A RuntimeException is logged under
 * "AnnualBudgetReportActivity_" and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AnnualBudgetReportActivity_;

import java.util.List;

public class ReportGraphRunnable implements Runnable {
    final AnnualBudgetReportActivity_ activity;
    /**
     * Held by reference as given, so changes made to the list before run are what the graph
     * receives.
     */
    final List amounts;
    final boolean planning;

    public ReportGraphRunnable(AnnualBudgetReportActivity_ activity, List amounts, boolean planning) {
        this.activity = activity;
        this.amounts = amounts;
        this.planning = planning;
    }

    @Override
    public void run() {
        try {
            AnnualBudgetReportActivity_.callSuperShowGraph(this.activity, this.amounts, this.planning);
        } catch (RuntimeException e) {
            Log.e("AnnualBudgetReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
