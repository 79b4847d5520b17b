package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddExpenseActivity_;

/**
 * Shows an error message on the handler thread.
 */
public class ExpenseShowMessageRunnable implements Runnable {
    private final AddExpenseActivity_ activity;
    private final String title;
    private final String message;

    public ExpenseShowMessageRunnable(AddExpenseActivity_ activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            AddExpenseActivity_.callSuperShowMessage(activity, title, message);
        } catch (RuntimeException e) {
            Log.e("AddExpenseActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
