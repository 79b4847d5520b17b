package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.IncomesView_;

import java.util.List;

public class IncomesListRunnable implements Runnable {
    final IncomesView_ incomesView;
    final List list;

    public IncomesListRunnable(IncomesView_ incomesView, List list) {
        this.incomesView = incomesView;
        // Stores the given list itself, not a copy, so callSuperShowCategories sees any changes made
        // before run().
        this.list = list;
    }

    @Override
    public void run() {
        try {
            IncomesView_.callSuperShowCategories(incomesView, list);
        } catch (RuntimeException e) {
            Log.e("IncomesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
