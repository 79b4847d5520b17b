/*
 * Defers IncomesView_.callSuperCheckDelete for a stored view and category until run(). Any
 * RuntimeException it throws is logged under "IncomesView_" and not rethrown, so it cannot stop
 * the thread running this.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.widget.IncomesView_;

public class IncomesPerformDeleteRunnable implements Runnable {
    final IncomesView_ incomesView;
    final DbCategory category;

    public IncomesPerformDeleteRunnable(IncomesView_ incomesView, DbCategory category) {
        this.incomesView = incomesView;
        this.category = category;
    }

    @Override
    public void run() {
        try {
            IncomesView_.callSuperCheckDelete(incomesView, category);
        } catch (RuntimeException e) {
            Log.e("IncomesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
