/*
 * Bundles an AddIncomeActivity_ with two message strings so the message can be shown later from
 * the thread that runs it. A RuntimeException thrown while showing it is logged under
 * "AddIncomeActivity_" and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddIncomeActivity_;

/**
 * Shows an error message on the handler thread.
 */
public class IncomeShowMessageRunnable implements Runnable {
    private final AddIncomeActivity_ activity;
    private final String subtitle;
    private final String title;

    public IncomeShowMessageRunnable(AddIncomeActivity_ activity, String subtitle, String title) {
        this.activity = activity;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            // The arguments go in the same order as the constructor's, subtitle before title.
            AddIncomeActivity_.callSuperShowMessage(activity, subtitle, title);
        } catch (RuntimeException e) {
            Log.e("AddIncomeActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
