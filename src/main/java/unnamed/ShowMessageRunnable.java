package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AccountActivity_;

public class ShowMessageRunnable implements Runnable {
    private final AccountActivity_ activity;
    private final String title;
    private final String message;

    public ShowMessageRunnable(AccountActivity_ activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            AccountActivity_.callSuperShowMessage(activity, title, message);
        } catch (RuntimeException e) {
            Log.e("AccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
