/*
 * Holds a SplashActivity_ with an error's subtitle and title until run, which hands them to the
 * static callSuperShowError bridge. A RuntimeException from that call is logged under
 * "SplashActivity_" and not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.android.ui.activity.SplashActivity_;

/** Shows a failed start's error on the UI thread. */
public class ShowImportErrorTask implements Runnable {
    final SplashActivity_ activity;
    final String subtitle;
    final String title;

    public ShowImportErrorTask(SplashActivity_ activity, String subtitle, String title) {
        this.activity = activity;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            SplashActivity_.callSuperShowError(activity, subtitle, title);
        } catch (RuntimeException e) {
            Log.e("SplashActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
