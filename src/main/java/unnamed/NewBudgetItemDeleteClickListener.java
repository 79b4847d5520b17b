/*
 * Click handler that calls finishCancelled on the stored NewBudgetItemActivity_ for every click,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity_;

public class NewBudgetItemDeleteClickListener implements View.OnClickListener {
    final NewBudgetItemActivity_ activity;

    public NewBudgetItemDeleteClickListener(NewBudgetItemActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishCancelled();
    }
}
