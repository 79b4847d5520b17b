/*
 * Click handler that calls addExpense on the stored TargetActivity_ for every click, regardless of
 * which view was clicked.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.TargetActivity_;

public class TargetSecondClickListener implements View.OnClickListener {
    final TargetActivity_ activity;

    public TargetSecondClickListener(TargetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addExpense();
    }
}
