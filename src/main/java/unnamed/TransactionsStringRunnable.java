/*
 * Delivers an error message and details to TransactionsActivity_.callSuperShowError when run; a
 * RuntimeException is logged under the TransactionsActivity_ tag and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.TransactionsActivity_;

public class TransactionsStringRunnable implements Runnable {
    final String errorMessage;
    final String details;
    final TransactionsActivity_ activity;

    public TransactionsStringRunnable(TransactionsActivity_ activity, String errorMessage, String details) {
        this.activity = activity;
        this.errorMessage = errorMessage;
        this.details = details;
    }

    @Override
    public void run() {
        try {
            // Throwables other than RuntimeException are not caught and leave run.
            TransactionsActivity_.callSuperShowError(activity, errorMessage, details);
        } catch (RuntimeException e) {
            Log.e("TransactionsActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
