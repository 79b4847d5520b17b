/*
 * Saves the app's data into a backup archive, either at a path the user picks or in a temporary
 * file sent through the system share chooser. setup picks a default target and shows it in path;
 * chooseFolder can replace that target, and saveBtn asks before overwriting an existing file. save
 * and sendBtn show progress, then saveFile or prepareShare run a BackupWriter and report through
 * showSuccess, showError or shareFile, each of which returns early once stopped is set.
 * SaveBackupFragment runs the writers on a background executor and posts the reporting methods to
 * its handler, and savedFile keeps the shared file until onShared deletes it.
 */
package unnamed;

import org.apache.commons.io.FileUtils;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetix.budget.base.ui.activity.BackupActivity;

import java.io.File;

public class BaseBackupFragment extends DialogBaseFragment {

    /**
     * Bound by the subclass before setup runs; updatePathText writes to it without a null check.
     */
    TextView path;

    /**
     * Target of save; set by setup and replaced by the chooser callback, so it is non-null once
     * setup has run.
     */
    File backupFile;

    public static BaseBackupFragment create() {
        return SaveBackupFragment.builder().build();
    }

    protected void setup() {
        createBackupTarget();
        updatePathText();
    }

    private void updatePathText() {
        path.setText(backupFile == null ? "" : backupFile.getPath());
    }

    /**
     * Folder order is the configured backup path when it names an existing directory, then
     * external storage when mounted, then the app's private files directory. For example, an empty
     * setting with storage mounted gives the external storage root.
     */
    private void createBackupTarget() {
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
        backupFile = new File(folder, MoneyFormatter.getBackupFileName());
    }

    protected void chooseFolder() {
        // The chooser opens at the current target's folder with its name, and SaveFileCallback
        // replaces the target with what the user picks.
        ChooseFileFragmentBase dialog = ChooseFileFragmentBase.newInstance(backupFile.getName(), backupFile.getParentFile());
        dialog.setCallback(new SaveFileCallback());
        dialog.show(getFragmentManager(), "dialog");
    }

    protected void saveBtn() {
        // An existing file needs a Yes through OverwriteConfirmListener; No closes the dialog and
        // writes nothing.
        if (backupFile.exists()) {
            String message = getString(StringIds.file_already_exists, backupFile.getPath());
            new AlertDialog.Builder(getActivity())
                    .setTitle(StringIds.continue_question)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.yes, new OverwriteConfirmListener())
                    .setNegativeButton(android.R.string.no, null)
                    .show();
        } else {
            save();
        }
    }

    /**
     * Progress shown here is hidden again only by showSuccess or showError, and only when the
     * fragment is not stopped.
     */
    final void save() {
        ((BackupActivity) getActivity()).showProgress(getString(StringIds.saving_label));
        saveFile(backupFile);
    }

    protected void saveFile(File file) {
        // The outcome is read from isValid after BudgetRepository.injectInto(task); on failure the
        // writer's own title and subtitle become the error dialog text.
        final BackupWriter task = new BackupWriter(file);
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            showSuccess(file.getPath());
        } else {
            showError(task.getSubtitle(), task.getTitle());
        }
    }

    protected void showError(String subtitle, String title) {
        // Once stopped, the progress indicator and the error dialog are both left alone.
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
        ((BackupActivity) getActivity()).hideProgress();
        String message = getString(StringIds.backup_saved, path);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    protected void sendBtn() {
        ((BackupActivity) getActivity()).showProgress(getString(StringIds.sending_label));
        prepareShare();
    }

    protected void prepareShare() {
        // Each share writes a fresh file, kept in savedFile so onShared can delete it after the
        // chooser returns.
        savedFile = createBackupFile();
        final BackupWriter task = new BackupWriter(savedFile);
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            shareFile(savedFile);
        } else {
            showError(task.getSubtitle(), task.getTitle());
        }
    }

    // Free name on external storage; after 100 numbered tries the last one is reused.
    private File createBackupFile() {
        File backupFile = new File(Environment.getExternalStorageDirectory(), "vizi_budget_backup.zip");
        int i = 0;
        // Trace: if vizi_budget_backup.zip exists and vizi_budget_backup(0).zip does not, the loop
        // returns the (0) name after one step.
        while (backupFile.exists()) {
            if (i < 100) {
                backupFile = new File(Environment.getExternalStorageDirectory(), String.format("vizi_budget_backup(%s).zip", String.valueOf(i)));
                i++;
            } else {
                break;
            }
        }
        return backupFile;
    }

    protected void shareFile(File backupFile) {
        if (stopped) {
            return;
        }
        ((BackupActivity) getActivity()).hideProgress();
        // The chooser is started for result with request code 1019, which
        // SaveBackupFragment.onActivityResult routes to onShared; the stream extra is a file Uri
        // of the written archive.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.export_operations_label));
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(backupFile));
        startActivityForResult(Intent.createChooser(intent, getString(StringIds.backup_data_label)), 1019);
    }

    /**
     * Deletes the temporary share file; FileUtils.deleteQuietly swallows failures instead of
     * throwing.
     */
    protected void onShared() {
        Toast.makeText(getActivity(), StringIds.backup_was_sent, Toast.LENGTH_SHORT).show();
        if (savedFile != null) {
            FileUtils.deleteQuietly(savedFile);
        }
    }

    /**
     * Takes the chooser's file as the new save target and refreshes the shown path.
     */
    private class SaveFileCallback implements ResultCallback<File> {
        @Override
        public void onResult(File file) {
            backupFile = file;
            updatePathText();
        }
    }

    /**
     * Yes button of the overwrite prompt; goes straight to save without checking existence again.
     */
    private class OverwriteConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            save();
        }
    }

    /**
     * Last file written for sharing; null until prepareShare runs.
     */
    private File savedFile;
}
