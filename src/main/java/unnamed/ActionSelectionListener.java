package unnamed;

import com.actionbarsherlock.app.ActionBar;
import com.ralmetix.budget.base.ui.activity.AddTransactionActivity;

/**
 * The action bar's list navigation of the new-transaction screen: position 0 shows the expense
 * editor, 1 the income editor and 2 the transfer editor.
 */
public class ActionSelectionListener implements ActionBar.OnNavigationListener {

    private final AddTransactionActivity activity;

    public ActionSelectionListener(AddTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        if (itemPosition == 0) {
            AddTransactionActivity.invokeShowExpenseFragment(activity);
        } else if (itemPosition == 1) {
            AddTransactionActivity.invokeShowIncomeFragment(activity);
        } else if (itemPosition == 2) {
            AddTransactionActivity.invokeShowTransferFragment(activity);
        } else {
            return false;
        }
        return true;
    }
}
