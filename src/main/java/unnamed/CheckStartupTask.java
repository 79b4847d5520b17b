/*
 * Runnable that calls SplashActivity_.callSuperCheckDatabase for the held activity; any
 * RuntimeException is logged under the SplashActivity_ tag and dropped, so whoever runs the task
 * gets no failure back.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.android.ui.activity.SplashActivity_;

/** Seeds the default data when needed, in the background. */
public class CheckStartupTask implements Runnable {
    final SplashActivity_ activity;

    public CheckStartupTask(SplashActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            SplashActivity_.callSuperCheckDatabase(activity);
        } catch (RuntimeException e) {
            Log.e("SplashActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
