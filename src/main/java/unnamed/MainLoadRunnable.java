/*
 * Wraps MainActivity_'s data load in a Runnable that calls the static callLoadData bridge. A
 * RuntimeException is logged under "MainActivity_" and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.MainActivity_;

public class MainLoadRunnable implements Runnable {
    final MainActivity_ activity;

    public MainLoadRunnable(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            MainActivity_.callLoadData(activity);
        } catch (RuntimeException e) {
            Log.e("MainActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
