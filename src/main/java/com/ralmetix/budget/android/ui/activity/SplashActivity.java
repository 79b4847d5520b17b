/*
 * Startup screen that, once its views are bound, decides whether to migrate data, open the main
 * screen, import a first-run backup or seed default data. Each branch ends either in finishSplash,
 * which schedules an ImportFinishTimerTask one second later, or in showError, which shows a dialog
 * and reports the title to analytics. The destroyed flag, set in onDestroy, keeps late results
 * from touching a finished activity. The subclass overrides several protected steps to run them on
 * a background thread or post them to the UI thread.
 */
package com.ralmetix.budget.android.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralmetix.budget.base.ui.activity.MainActivity;

import java.io.File;
import java.util.Timer;

import com.google.analytics.tracking.android.EasyTracker;
import unnamed.BudgetPreferences;
import unnamed.BudgetApp;
import unnamed.BackupImporter;
import unnamed.BudgetRepository;
import unnamed.DefaultDataSeeder;
import com.google.analytics.tracking.android.MapBuilder;
import org.apache.commons.io.FileUtils;
import unnamed.ImportFinishTimerTask;
import unnamed.PermanentDataMigration;
import unnamed.StringIds;
import org.apache.commons.lang3.StringUtils;

public class SplashActivity extends Activity {

    /**
     * Both are assigned by the subclass from the layout before updateScreen runs, and updateScreen
     * calls setVisibility on them.
     */
    View celebrationSplash;
    View regularSplash;

    private boolean destroyed;

    /**
     * Static access to the private openMainScreen for code outside this class.
     */
    public static void callOpenMainScreen(SplashActivity activity) {
        activity.openMainScreen();
    }

    protected void updateScreen() {
        if (shouldShowCelebration()) {
            regularSplash.setVisibility(View.GONE);
            celebrationSplash.setVisibility(View.VISIBLE);
        } else {
            regularSplash.setVisibility(View.VISIBLE);
            celebrationSplash.setVisibility(View.GONE);
        }
        BudgetRepository repository = BudgetRepository.getInstance();
        BudgetPreferences preferences = BudgetApp.getInstance().getPreferences();
        // Only the first matching branch acts: an existing database leads to migration, an update
        // today opens the main screen directly, a first start tries a backup import, and anything
        // else seeds default data.
        if (repository.databaseExists()) {
            checkFreeVersionImport();
        } else if (repository.isUpdatedToday()) {
            openMainScreen();
        } else if (preferences.getFirstStart().get(true)) {
            maybeImportBackup();
            // The flag is cleared right after maybeImportBackup returns, whatever the import's
            // outcome, so later starts skip this branch.
            preferences.getFirstStart().set(false);
        } else {
            checkDatabase();
        }
    }

    private boolean shouldShowCelebration() {
        return false;
    }

    private void maybeImportBackup() {
        // Without the permission no backup is requested, and startup falls through to seeding
        // defaults.
        if (BudgetApp.getInstance().getCallbacks().checkPermission(this)) {
            startMakeBackupActivity();
        } else {
            checkDatabase();
        }
    }

    private void startMakeBackupActivity() {
        Intent backupIntent = new Intent("com.ralmetix.budget.MAKE_BACKUP");
        // Request code 1014 is matched in the subclass's onActivityResult, which routes the result
        // to onBackupResult.
        startActivityForResult(backupIntent, 1014);
    }

    protected void onBackupResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK carries the path extra set by MakeBackupActivity; any other code,
            // including a cancel, falls back to checkDatabase.
            importBackupFile(data.getStringExtra("com.ralmetix.budget.path"));
        } else {
            checkDatabase();
        }
    }

    protected void importBackupFile(String path) {
        File fileToImport = new File(path);
        BackupImporter task = new BackupImporter(fileToImport);
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            finishSplash(true);
        } else {
            checkDatabase();
        }
        // The file is deleted whether or not the import succeeded, and deleteQuietly does not
        // throw if the deletion fails.
        FileUtils.deleteQuietly(fileToImport);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    protected void checkDatabase() {
        final DefaultDataSeeder task = new DefaultDataSeeder();
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            finishSplash(false);
        } else {
            showError(task.getSubtitle(), task.getTitle());
        }
    }

    protected void showError(String subtitle, String title) {
        if (!destroyed) {
            // A null subtitle becomes an empty message through defaultString.
            new AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage(StringUtils.defaultString(subtitle))
                    .show();
            // Only a non-null title is reported, and it is sent as a non-fatal exception.
            if (title != null) {
                EasyTracker tracker = EasyTracker.getInstance(this);
                if (tracker != null) {
                    tracker.send(MapBuilder
                            .createException(title, false)
                            .build());
                }
            }
        }
    }

    protected void checkFreeVersionImport() {
        PermanentDataMigration task = new PermanentDataMigration();
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            finishSplash(false);
        } else {
            showError(task.getSubtitle(), task.getTitle());
        }
    }

    protected void finishSplash(boolean success) {
        if (!destroyed) {
            if (success) {
                // The toast appears only after a successful backup import; the other callers pass
                // false.
                Toast.makeText(this, StringIds.data_was_imported_from_free_version, Toast.LENGTH_SHORT).show();
            }
            ImportFinishTimerTask task = new ImportFinishTimerTask(this);
            // A new Timer is created for each call, and the task runs on that Timer's thread about
            // 1000 ms later.
            Timer timer = new Timer();
            timer.schedule(task, 1000);
        }
    }

    private void openMainScreen() {
        MainActivity.start(this);
        finish();
    }
}
