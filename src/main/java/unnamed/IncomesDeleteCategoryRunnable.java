/*
 * Defers IncomesView_.callSuperDeleteCategory for a stored view and category until run(). Any
 * RuntimeException is logged with the tag "IncomesView_" and swallowed, so it does not propagate
 * to the thread running it.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.widget.IncomesView_;

public class IncomesDeleteCategoryRunnable implements Runnable {
    final IncomesView_ incomesView;
    final DbCategory category;

    public IncomesDeleteCategoryRunnable(IncomesView_ incomesView, DbCategory category) {
        this.incomesView = incomesView;
        this.category = category;
    }

    @Override
    public void run() {
        try {
            IncomesView_.callSuperDeleteCategory(incomesView, category);
        } catch (RuntimeException e) {
            Log.e("IncomesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
