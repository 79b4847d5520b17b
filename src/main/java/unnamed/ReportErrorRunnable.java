package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AnnualBudgetReportActivity_;

public class ReportErrorRunnable implements Runnable {
    final AnnualBudgetReportActivity_ activity;
    final String title;
    final String subtitle;

    public ReportErrorRunnable(AnnualBudgetReportActivity_ activity, String title, String subtitle) {
        this.activity = activity;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void run() {
        try {
            AnnualBudgetReportActivity_.callSuperShowError(this.activity, this.title, this.subtitle);
        } catch (RuntimeException e) {
            Log.e("AnnualBudgetReportActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
