/*
 * Carries the activity and the invalid flag, captured at construction, into one later call of
 * callSuperFinishAfterDelete. A RuntimeException from that call is logged under the
 * AddTransferActivity_ tag and swallowed, so the thread that runs it keeps going.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddTransferActivity_;

/**
 * Shows the delete result on the handler thread.
 */
public class TransferDeletedRunnable implements Runnable {
    private final AddTransferActivity_ activity;
    private final boolean invalid;

    public TransferDeletedRunnable(AddTransferActivity_ activity, boolean invalid) {
        this.activity = activity;
        this.invalid = invalid;
    }

    @Override
    public void run() {
        try {
            AddTransferActivity_.callSuperFinishAfterDelete(activity, invalid);
        } catch (RuntimeException e) {
            Log.e("AddTransferActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
