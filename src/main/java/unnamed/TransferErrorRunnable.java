package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AddTransferActivity_;

/**
 * Shows an error message on the handler thread.
 */
public class TransferErrorRunnable implements Runnable {
    private final AddTransferActivity_ activity;
    private final String title;
    private final String message;

    public TransferErrorRunnable(AddTransferActivity_ activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            AddTransferActivity_.callSuperShowError(activity, title, message);
        } catch (RuntimeException e) {
            Log.e("AddTransferActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
