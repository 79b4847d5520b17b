/*
 * Runnable that hands the success flag fixed at construction to
 * SplashActivity_.callSuperFinishSplash for the held activity. A RuntimeException is logged under
 * the SplashActivity_ tag and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.android.ui.activity.SplashActivity_;

/** Ends the splash on the UI thread. */
public class FinishImportTask implements Runnable {
    final SplashActivity_ activity;
    final boolean success;

    public FinishImportTask(SplashActivity_ activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        try {
            SplashActivity_.callSuperFinishSplash(activity, success);
        } catch (RuntimeException e) {
            Log.e("SplashActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
