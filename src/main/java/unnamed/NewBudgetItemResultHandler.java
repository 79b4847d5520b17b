package unnamed;

import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity;

public class NewBudgetItemResultHandler implements ResultCallback2<ExportedTransaction> {
    final NewBudgetItemActivity activity;

    public NewBudgetItemResultHandler(NewBudgetItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ExportedTransaction item) {
        // Applies the returned item's category through the activity's static applyCategory helper.
        NewBudgetItemActivity.applyCategory(activity, item);
    }
}
