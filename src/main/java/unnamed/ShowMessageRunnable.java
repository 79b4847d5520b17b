/*
 * Bundles an AccountActivity_ with a subtitle and title so running it passes them, subtitle first,
 * to the static callSuperShowMessage bridge. A RuntimeException is logged under "AccountActivity_"
 * and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AccountActivity_;

public class ShowMessageRunnable implements Runnable {
    private final AccountActivity_ activity;
    private final String subtitle;
    private final String title;

    public ShowMessageRunnable(AccountActivity_ activity, String subtitle, String title) {
        this.activity = activity;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            AccountActivity_.callSuperShowMessage(activity, subtitle, title);
        } catch (RuntimeException e) {
            Log.e("AccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
