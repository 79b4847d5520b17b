/*
 * Restores data from a zip backup into a restore database, then hands over to the repository and
 * applies the saved settings. execute opens the database and a DaoSession and streams every
 * archive entry through importEntry, which picks a handler by entry name and reads the entry body
 * as JSON with readSettingsJson. Only after the archive and database are closed does it call
 * restoreFromBackup and refresh. The archiveReader field is shared state: readSettingsJson reads
 * whatever entry getNextEntry last positioned it on, so it must only run while an entry is
 * current.
 */
package unnamed;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ralmetix.budget.base.data.model.DaoMaster;
import com.ralmetix.budget.base.data.model.DaoSession;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class BackupImporter extends BackupImportTask {

    private final File backupFile;
    private ZipArchiveInputStream archiveReader;
    private final JsonParser jsonParser = new JsonParser();

    /**
     * Set only when a settings entry carries mainCurrencyCode; if it stays null, the stored main
     * currency preference is left as it was.
     */
    private String mainCurrencyCode;

    public BackupImporter(File backupFile) {
        super(false);
        this.backupFile = backupFile;
    }

    @Override
    protected void execute(BudgetRepository repository) throws IOException {
        SQLiteDatabase database = repository.openRestoreDatabase();
        DaoSession session = new DaoMaster(database).newSession();

        try {
            openArchive();
            // Walks the archive until getNextEntry() returns null. Directory entries carry no data and are
            // skipped.
            ArchiveEntry entry = archiveReader.getNextEntry();
            while (entry != null) {
                if (!entry.isDirectory()) {
                    importEntry(entry, session);
                }
                entry = archiveReader.getNextEntry();
            }
        } finally {
            // Runs whether or not an entry fails, so the file handle and database are released; on
            // an exception the restore and settings steps below never run.
            IOUtils.closeQuietly(archiveReader);
            if (database != null) {
                database.close();
            }
        }

        repository.restoreFromBackup();

        // apply settings
        BudgetPreferences preferences = BudgetApp.getInstance().getPreferences();
        if (this.mainCurrencyCode != null) {
            preferences.getMainCurrencyCode().set(this.mainCurrencyCode);
        }
        preferences.getLastBudgetItemsUpdated().remove();

        repository.refresh();
    }

    private void importEntry(ArchiveEntry entry, DaoSession session) throws IOException {
        String zipFileName = entry.getName();
        // permanent_data and settings are matched exactly and dynamic entries by prefix; any other
        // entry is ignored, and getNextEntry skips its unread bytes.
        if (StringUtils.equals(zipFileName, "permanent_data")) {
            importEntities(readSettingsJson(), session);
        } else if (StringUtils.equals(zipFileName, "settings")) {
            JsonElement mainCurrency = readSettingsJson().get("mainCurrencyCode");
            if (mainCurrency != null) {
                this.mainCurrencyCode = mainCurrency.getAsString();
            }
        } else if (zipFileName.startsWith("dynamic")) {
            importDynamicEntry(zipFileName, readSettingsJson(), session);
        }
    }

    protected void importDynamicEntry(String zipFileName, JsonObject jsonObject, DaoSession session) {
        // Expects names like dynamic/5/7, which calls importBudgetItems(5, 7, ...); with fewer
        // than three segments or non-numeric parts this throws.
        String[] parts = zipFileName.split("/");

        importBudgetItems(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), jsonObject, session);
    }

    /**
     * Reads until read returns -1 and parses the text with the platform default charset. Returns
     * null unless e.isJsonObject() accepts the parsed element.
     */
    private JsonObject readSettingsJson() throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int count;
        while ((count = archiveReader.read(data)) != -1) {
            os.write(data, 0, count);
        }
        JsonElement e = jsonParser.parse(os.toString());
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private void openArchive() throws FileNotFoundException {
        archiveReader = new ZipArchiveInputStream(new BufferedInputStream(new FileInputStream(backupFile)));
    }
}
