/*
 * Keeps a MakeBackupActivity_ with a subtitle and title until run. run hands them, subtitle first,
 * to the static callSuperShowBackupError bridge, so the error can be shown later from the thread
 * that runs this task.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.android.ui.activity.MakeBackupActivity_;

/**
 * Shows the backup error on the handler's thread; a RuntimeException is logged and swallowed.
 */
public class ReportErrorTask implements Runnable {
    final MakeBackupActivity_ activity;
    final String subtitle;
    final String title;

    public ReportErrorTask(MakeBackupActivity_ activity, String subtitle, String title) {
        this.activity = activity;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            MakeBackupActivity_.callSuperShowBackupError(activity, subtitle, title);
        } catch (RuntimeException e) {
            Log.e("MakeBackupActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
