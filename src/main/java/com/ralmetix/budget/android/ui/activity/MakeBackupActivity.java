/*
 * Writes a backup file and returns its path to the caller as the activity result. redirectIfNeeded
 * uses external storage when it is mounted and the app's private files directory otherwise,
 * creates a temporary file there and passes it to runBackup. runBackup fills the file through a
 * BackupWriter with the repository injected, then either finishes with the path or shows an error.
 * Both outcomes are dropped once the activity has been destroyed.
 */
package com.ralmetix.budget.android.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.ralmetix.budget.base.ui.activity.BaseActivity;

import java.io.File;
import java.io.IOException;

import unnamed.BackupWriter;
import unnamed.BudgetRepository;

public class MakeBackupActivity extends BaseActivity {

    protected void redirectIfNeeded() {
        File root;
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            root = Environment.getExternalStorageDirectory();
        } else {
            root = getFilesDir();
        }
        try {
            // A null suffix makes createTempFile use ".tmp", giving a name such as backup1234.tmp.
            File outputFile = File.createTempFile("backup", null, root);
            runBackup(outputFile);
        } catch (IOException e) {
            e.printStackTrace();
            showErrorDialog(e.getMessage(), e.getLocalizedMessage());
        }
    }

    protected void runBackup(File outputFile) {
        BackupWriter task = new BackupWriter(outputFile);
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            finishWithPath(outputFile.getPath());
        } else {
            showBackupError(task.getSubtitle(), task.getTitle());
        }
    }

    protected void finishWithPath(String path) {
        if (!destroyed) {
            Intent data = new Intent();
            data.putExtra("com.ralmetix.budget.path", path);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    protected void showBackupError(String subtitle, String title) {
        if (!destroyed) {
            showErrorDialog(subtitle, title);
        }
    }
}
