/*
 * Pairs a MainActivity_ with one SelectableItem so that running it hands the item to the static
 * callExecuteTask bridge. A RuntimeException is logged under "MainActivity_" and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.MainActivity_;

public class MainSelectRunnable implements Runnable {
    final MainActivity_ activity;
    final SelectableItem task;

    public MainSelectRunnable(MainActivity_ activity, SelectableItem task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            MainActivity_.callExecuteTask(activity, task);
        } catch (RuntimeException e) {
            Log.e("MainActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
