/*
 * Rebuilds the database from an older on-disk layout: a permanent_data file in app storage plus a
 * content tree of numeric year directories holding numeric files. execute imports everything into
 * a separate restore database and closes it, then calls restoreFromBackup. Only after that does it
 * delete the old file and content tree and refresh the repository.
 */
package unnamed;

import org.apache.commons.io.FileUtils;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralmetix.budget.base.data.model.DaoMaster;
import com.ralmetix.budget.base.data.model.DaoSession;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.google.gson.JsonObject;

public class PermanentDataMigration extends BackupImportTask {

    public PermanentDataMigration() {
        super(false);
    }

    @Override
    protected void execute(BudgetRepository budgetRepo) throws IOException {
        Context context = BudgetApp.getInstance().getContext();
        String contentRoot = getContentPath();
        // The restore database is closed in finally even when an import throws. restoreFromBackup,
        // the deletions and refresh run only if every import finished without throwing.
        SQLiteDatabase db = budgetRepo.openRestoreDatabase();
        try {
            DaoMaster daoMaster = new DaoMaster(db);
            // getFileStreamPath resolves the name inside the app's private files directory.
            JsonObject permanentData = readBackup(context.getFileStreamPath("permanent_data"));
            DaoSession daoSession = daoMaster.newSession();
            importEntities(permanentData, daoSession);
            String[] yearDirectories = new File(contentRoot).list(new ContentDirectoryFilter(this));
            // File.list returns null when contentRoot is not a readable directory. An empty array
            // is used then, so only the permanent data is imported.
            for (String yearDirectory : yearDirectories != null ? yearDirectories : new String[0]) {
                migrateUserDirectory(yearDirectory, contentRoot, daoSession);
            }
        } finally {
            if (db != null) {
                db.close();
            }
        }
        budgetRepo.restoreFromBackup();
        FileUtils.deleteQuietly(context.getFileStreamPath("permanent_data"));
        FileUtils.deleteQuietly(new File(contentRoot));
        budgetRepo.refresh();
    }

    private void migrateUserDirectory(String yearDirectory, String contentRoot, DaoSession daoSession)
            throws FileNotFoundException {
        // Within each year directory, entries whose names parse as ints are taken as files to
        // import.
        String[] ownerDirectories = new File(contentRoot, yearDirectory).list(new UserDirectoryFilter(this));
        for (String ownerDirectory : ownerDirectories) {
            migrateFile(yearDirectory, ownerDirectory, contentRoot, daoSession);
        }
    }

    private void migrateFile(String yearDirectory, String ownerDirectory, String contentRoot, DaoSession daoSession)
            throws FileNotFoundException {
        File ownerFile = new File(new File(contentRoot, yearDirectory), ownerDirectory);
        JsonObject fileData = readBackup(ownerFile);
        // Both names already passed a numeric filter, so these parseInt calls receive parseable
        // text. Example: year directory 12 and file 3 give importBudgetItems(12, 3, ...).
        importBudgetItems(Integer.parseInt(yearDirectory), Integer.parseInt(ownerDirectory), fileData, daoSession);
    }

    /**
     * Returns the stored data directory. When that is empty, it builds the content folder under
     * the app's files directory, saves it through the local preferences and returns it.
     */
    public static String getContentPath() {
        BudgetPreferences preferences = BudgetApp.getInstance().getPreferences();
        String path = preferences.getDataDirectory().get("");
        if (TextUtils.isEmpty(path)) {
            File contentPath = new File(BudgetApp.getInstance().getContext().getFilesDir(), "content");
            path = contentPath.getPath();
            preferences.getLocalPreferences().getDataDirectory().set(path).apply();
        }
        return path;
    }
}
