package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddIncomeActivity_;

/**
 * Shows an error message on the handler thread.
 */
public class IncomeShowMessageRunnable implements Runnable {
    private final AddIncomeActivity_ activity;
    private final String title;
    private final String message;

    public IncomeShowMessageRunnable(AddIncomeActivity_ activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            AddIncomeActivity_.callSuperShowMessage(activity, title, message);
        } catch (RuntimeException e) {
            Log.e("AddIncomeActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
