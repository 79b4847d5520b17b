/*
 * Holds an activity plus a subtitle and a title and, when run, passes them to callSuperShowError
 * in the same order the constructor takes them, subtitle before title. A RuntimeException from
 * that call is logged and not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddTransferActivity_;

/**
 * Shows an error message on the handler thread.
 */
public class TransferErrorRunnable implements Runnable {
    private final AddTransferActivity_ activity;
    private final String subtitle;
    private final String title;

    public TransferErrorRunnable(AddTransferActivity_ activity, String subtitle, String title) {
        this.activity = activity;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            AddTransferActivity_.callSuperShowError(activity, subtitle, title);
        } catch (RuntimeException e) {
            Log.e("AddTransferActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
