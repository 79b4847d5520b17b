package unnamed;

import android.util.Log;

import com.ralmetix.budget.android.ui.activity.MakeBackupActivity_;

/**
 * Returns the written backup's path to the caller on the handler's thread; a RuntimeException is
 * logged and swallowed.
 */
public class ShowPathTask implements Runnable {
    final MakeBackupActivity_ activity;
    final String path;

    public ShowPathTask(MakeBackupActivity_ activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            MakeBackupActivity_.callSuperFinishWithPath(activity, path);
        } catch (RuntimeException e) {
            Log.e("MakeBackupActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
