/*
 * Click handler that answers any click by opening the activity's category picker; the clicked view
 * is not inspected.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity_;

public class NewBudgetItemCancelClickListener implements View.OnClickListener {
    final NewBudgetItemActivity_ activity;

    public NewBudgetItemCancelClickListener(NewBudgetItemActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showCategoryPicker();
    }
}
