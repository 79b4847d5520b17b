package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.widget.ExpensesView_;

import java.util.List;

public class ExpensesListRunnable implements Runnable {
    final ExpensesView_ expensesView;
    final List list;

    public ExpensesListRunnable(ExpensesView_ expensesView, List list) {
        this.expensesView = expensesView;
        // Keeps the caller's list reference, not a copy, so changes made before run() are what
        // callSuperShowCategories receives.
        this.list = list;
    }

    @Override
    public void run() {
        try {
            ExpensesView_.callSuperShowCategories(expensesView, list);
        } catch (RuntimeException e) {
            Log.e("ExpensesView_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
