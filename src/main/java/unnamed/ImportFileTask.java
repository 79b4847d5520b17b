/*
 * Runnable that passes the stored path to SplashActivity_.callSuperImportBackupFile for the held
 * activity; path and activity are fixed when the task is built. A RuntimeException is logged under
 * the SplashActivity_ tag and not rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.android.ui.activity.SplashActivity_;

/** Imports the backup that MAKE_BACKUP handed over, in the background. */
public class ImportFileTask implements Runnable {
    final SplashActivity_ activity;
    final String path;

    public ImportFileTask(SplashActivity_ activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            SplashActivity_.callSuperImportBackupFile(activity, path);
        } catch (RuntimeException e) {
            Log.e("SplashActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
