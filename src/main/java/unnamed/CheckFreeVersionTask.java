/*
 * Runnable around SplashActivity_.callSuperCheckFreeVersionImport for the held activity. A
 * RuntimeException is logged with the SplashActivity_ tag and swallowed, so the thread running the
 * task never sees it.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.android.ui.activity.SplashActivity_;

/** Imports the free version's permanent_data file, in the background. */
public class CheckFreeVersionTask implements Runnable {
    final SplashActivity_ activity;

    public CheckFreeVersionTask(SplashActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            SplashActivity_.callSuperCheckFreeVersionImport(activity);
        } catch (RuntimeException e) {
            Log.e("SplashActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
