/*
 * Carries a MainActivity_ and an error's subtitle and title into a Runnable whose run passes them
 * to the static callShowError bridge. A RuntimeException from that call is logged under
 * "MainActivity_" and not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.MainActivity_;

public class MainErrorRunnable implements Runnable {
    final MainActivity_ activity;
    final String subtitle;
    final String title;

    public MainErrorRunnable(MainActivity_ activity, String subtitle, String title) {
        this.activity = activity;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            MainActivity_.callShowError(activity, subtitle, title);
        } catch (RuntimeException e) {
            Log.e("MainActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
