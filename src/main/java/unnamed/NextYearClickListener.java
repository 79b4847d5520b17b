/*
 * Click listener that forwards any click, whatever the view, to
 * AnnualBudgetReportActivity.showNextYear for the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.AnnualBudgetReportActivity;

public class NextYearClickListener implements View.OnClickListener {
    final AnnualBudgetReportActivity activity;

    public NextYearClickListener(AnnualBudgetReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnnualBudgetReportActivity.showNextYear(activity);
    }
}
