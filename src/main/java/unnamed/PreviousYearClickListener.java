/*
 * Click listener that forwards any click, whatever the view, to
 * AnnualBudgetReportActivity.showPreviousYear for the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.AnnualBudgetReportActivity;

public class PreviousYearClickListener implements View.OnClickListener {
    final AnnualBudgetReportActivity activity;

    public PreviousYearClickListener(AnnualBudgetReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnnualBudgetReportActivity.showPreviousYear(activity);
    }
}
