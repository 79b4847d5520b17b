/*
 * Restores all app data from a backup archive. setup looks in the same folder order as the backup
 * screen and preselects the most recently modified file whose name starts with vizi_budget_,
 * falling back to the default backup name in that folder. restoreBtn asks for confirmation because
 * current data is deleted; restore then sets restoring, shows progress and calls restoreFile,
 * which runs a BackupImporter and reports through showSuccess or showError. RestoreBackupFragment
 * runs restoreFile on a background executor and posts both reports to its handler. A successful
 * restore sets RESULT_OK on the hosting activity.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetix.budget.base.ui.activity.BackupActivity;

import java.io.File;
import java.io.FileFilter;

public class BaseRestoreFragment extends DialogBaseFragment {

    /**
     * Bound by the subclass before setup; updatePathText writes to it directly.
     */
    TextView path;

    /**
     * File to import; set by findBackupFile and replaced by RestoreFileCallback.
     */
    File backupFile;

    /**
     * Set when a restore starts and cleared in showSuccess or showError. While set, chooseFolder and
     * restoreBtn return at once.
     */
    private boolean restoring;

    public static BaseRestoreFragment create() {
        return RestoreBackupFragment.builder().build();
    }

    protected void setup() {
        findBackupFile();
        updatePathText();
    }

    private void updatePathText() {
        path.setText(backupFile == null ? "" : backupFile.getPath());
    }

    /**
     * Uses the same folder order as the backup screen: configured directory, then mounted external
     * storage, then the private files directory.
     */
    private void findBackupFile() {
        final BudgetPreferences settings = BudgetApp.getInstance().getPreferences();
        final String folderSetting = settings.getBackupPath().get(null);
        File folder;
        if (!TextUtils.isEmpty(folderSetting) && new File(folderSetting).isDirectory()) {
            folder = new File(folderSetting);
        } else if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            folder = Environment.getExternalStorageDirectory();
        } else {
            folder = getActivity().getFilesDir();
        }
        backupFile = findLatestBackup(folder);
    }

    // Most recently modified backup in the folder, or a new default file name there.
    private File findLatestBackup(File folder) {
        // File.listFiles returns null when the folder is not a readable directory, which takes the
        // default-name branch below.
        File[] candidates = folder.listFiles(new BackupFileFilter());
        File file = null;
        if (candidates != null) {
            for (File candidate : candidates) {
                // Strict less-than keeps the earlier candidate on equal times; for example files
                // modified at 100 and 200 give the one at 200.
                if (file == null || file.lastModified() < candidate.lastModified()) {
                    file = candidate;
                }
            }
            // With no matching file the default name is shown even though that file may not exist.
            if (file == null) {
                file = new File(folder, MoneyFormatter.getBackupFileName());
            }
        } else {
            file = new File(folder, MoneyFormatter.getBackupFileName());
        }
        return file;
    }

    protected void chooseFolder() {
        if (restoring) {
            return;
        }
        // Chooser opens at the current file's folder and name; the pick replaces backupFile.
        ChooseFileFragmentBase dialog = ChooseFileFragmentBase.newInstance(backupFile.getName(), backupFile.getParentFile());
        dialog.setCallback(new RestoreFileCallback());
        dialog.show(getFragmentManager(), "dialog");
    }

    protected void restoreBtn() {
        if (restoring) {
            return;
        }
        // Only the Yes button reaches restore; No just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(StringIds.continue_question)
                .setMessage(StringIds.all_current_data_will_be_deleted)
                .setPositiveButton(android.R.string.yes, new RestoreConfirmListener())
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    final void restore() {
        // Set before progress and the import start, so the guard is in place for the whole time
        // the background work runs.
        restoring = true;
        ((BackupActivity) getActivity()).showProgress(getString(StringIds.restoring_label));
        restoreFile(backupFile);
    }

    protected void restoreFile(File file) {
        // Outcome read from isValid after BudgetRepository.injectInto(task); a failed import
        // supplies its own error title and subtitle.
        final BackupImporter task = new BackupImporter(file);
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            showSuccess(file.getPath());
        } else {
            showError(task.getSubtitle(), task.getTitle());
        }
    }

    protected void showError(String subtitle, String title) {
        // Cleared before the stopped check, so a later tap can start another restore even when the
        // error was not shown.
        restoring = false;
        // When stopped, the error is dropped.
        if (stopped) {
            return;
        }
        ((BackupActivity) getActivity()).hideProgress();
        showErrorDialog(subtitle, title);
    }

    protected void showSuccess(String path) {
        if (stopped) {
            return;
        }
        restoring = false;
        ((BackupActivity) getActivity()).hideProgress();
        String message = getString(StringIds.data_restored, path);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        // Marks the activity's result as OK, which the screen that started it can use to refresh
        // its data.
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * Yes button of the delete-all prompt; starts restore.
     */
    private class RestoreConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            restore();
        }
    }

    /**
     * Takes the chooser's file as the restore source and refreshes the shown path.
     */
    private class RestoreFileCallback implements ResultCallback<File> {
        @Override
        public void onResult(File file) {
            backupFile = file;
            updatePathText();
        }
    }

    /**
     * Accepts any entry whose name starts with vizi_budget_, which covers the
     * vizi_budget_backup(n).zip names made for sharing; directories with that prefix pass too.
     */
    private class BackupFileFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            return StringUtils.startsWith(pathname.getName(), "vizi_budget_");
        }
    }
}
