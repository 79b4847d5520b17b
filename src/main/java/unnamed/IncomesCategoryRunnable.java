/*
 * Defers IncomesView_.callSuperConfirmDeleteWithBudget for a stored view and category until run().
 * A RuntimeException from it is logged under "IncomesView_" and not rethrown, so the thread
 * running this continues.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.widget.IncomesView_;

public class IncomesCategoryRunnable implements Runnable {
    final IncomesView_ incomesView;
    final DbCategory category;

    public IncomesCategoryRunnable(IncomesView_ incomesView, DbCategory category) {
        this.incomesView = incomesView;
        this.category = category;
    }

    @Override
    public void run() {
        try {
            IncomesView_.callSuperConfirmDeleteWithBudget(incomesView, category);
        } catch (RuntimeException e) {
            Log.e("IncomesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
