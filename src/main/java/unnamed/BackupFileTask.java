package unnamed;

import android.util.Log;

import com.ralmetix.budget.android.ui.activity.MakeBackupActivity_;

import java.io.File;

/**
 * Writes the backup into the file given at construction; a RuntimeException is logged instead of
 * reaching the executor's thread.
 */
public class BackupFileTask implements Runnable {
    final MakeBackupActivity_ activity;
    final File outputFile;

    public BackupFileTask(MakeBackupActivity_ activity, File outputFile) {
        this.activity = activity;
        this.outputFile = outputFile;
    }

    @Override
    public void run() {
        try {
            MakeBackupActivity_.callSuperRunBackup(activity, outputFile);
        } catch (RuntimeException e) {
            Log.e("MakeBackupActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
