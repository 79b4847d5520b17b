/*
 * Wraps one call to the activity's static callSuperDeleteTransfer so it can be handed to an
 * executor. Any RuntimeException thrown inside is logged under the AddTransferActivity_ tag
 * instead of escaping the worker thread.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddTransferActivity_;

/**
 * Runs the base deleteTransfer off the main thread (BackgroundExecutor).
 */
public class TransferDeleteRunnable implements Runnable {
    private final AddTransferActivity_ activity;

    public TransferDeleteRunnable(AddTransferActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AddTransferActivity_.callSuperDeleteTransfer(activity);
        } catch (RuntimeException e) {
            Log.e("AddTransferActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
