/*
 * Each click calls submit on the NewBudgetItemActivity_ held since construction; the clicked view
 * argument is ignored.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity_;

/**
 * Click listener for the submit method of the activity.
 */
public class NewBudgetItemSaveClickListener implements View.OnClickListener {
    final NewBudgetItemActivity_ activity;

    public NewBudgetItemSaveClickListener(NewBudgetItemActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
