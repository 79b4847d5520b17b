package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.TargetActivity_;

/**
 * Click handler that calls addIncome on the stored TargetActivity_ for every click, whatever view
 * was clicked.
 */
public class TargetThirdClickListener implements View.OnClickListener {
    final TargetActivity_ activity;

    public TargetThirdClickListener(TargetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addIncome();
    }
}
