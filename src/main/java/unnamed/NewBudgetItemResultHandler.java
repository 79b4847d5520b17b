package unnamed;

import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity;

public class NewBudgetItemResultHandler implements ResultCallback<ExportedTransaction> {
    final NewBudgetItemActivity activity;

    public NewBudgetItemResultHandler(NewBudgetItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ExportedTransaction item) {
        // Applies the returned item's category through the activity's static onCategoryChosen helper.
        NewBudgetItemActivity.onCategoryChosen(activity, item);
    }
}
