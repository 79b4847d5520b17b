package unnamed;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ralmetix.budget.base.data.model.DaoMaster;
import com.ralmetix.budget.base.data.model.DaoSession;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Imports a backup archive into the restore database, then applies the imported settings and
 * reloads the repository data.
 */
public class BackupImporter extends BackupReader {

    private final File backupFile;
    private bku archiveReader;
    private final sf jsonParser = new sf();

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
            // Walks the archive until b() returns null. Directory entries carry no data and are
            // skipped.
            bjv entry = archiveReader.b();
            while (entry != null) {
                if (!entry.isDirectory()) {
                    importEntry(entry, session);
                }
                entry = archiveReader.b();
            }
        } finally {
            IOUtils.closeQuietly(archiveReader);
            if (database != null) {
                database.close();
            }
        }

        // Runs only after the database handle above is closed.
        repository.restoreFromBackup();

        // apply settings
        BudgetPreferences preferences = BudgetApp.getInstance().getPreferences();
        // Stays null unless a "settings" entry held mainCurrencyCode, in which case the current
        // preference is left unchanged.
        if (this.mainCurrencyCode != null) {
            preferences.getMainCurrencyCode().set(this.mainCurrencyCode);
        }
        preferences.getLastBudgetItemsUpdated().remove();

        repository.reloadData();
    }

    private void importEntry(bjv entry, DaoSession session) throws IOException {
        String zipFileName = entry.getName();
        // Entries are dispatched by name; any other name is read past and ignored.
        if (StringUtils.equals(zipFileName, "permanent_data")) {
            importEntities(readSettingsJson(), session);
        } else if (StringUtils.equals(zipFileName, "settings")) {
            sa mainCurrency = readSettingsJson().b("mainCurrencyCode");
            if (mainCurrency != null) {
                this.mainCurrencyCode = mainCurrency.b();
            }
        } else if (zipFileName.startsWith("dynamic")) {
            importDynamicEntry(zipFileName, readSettingsJson(), session);
        }
    }

    protected void importDynamicEntry(String zipFileName, sd jsonObject, DaoSession session) {
        // Expects at least three '/'-separated parts with integers in positions 1 and 2, e.g.
        // "dynamic/12/4" passes 12 and 4. Fewer parts throw ArrayIndexOutOfBoundsException;
        // non-numeric parts throw NumberFormatException.
        String[] parts = zipFileName.split("/");

        importBudgetItems(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), jsonObject, session);
    }

    /**
     * Reads until read returns -1 and parses the text with the platform default charset. Returns
     * null unless e.h() accepts the parsed element.
     */
    private sd readSettingsJson() throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int count;
        while ((count = archiveReader.read(data)) != -1) {
            os.write(data, 0, count);
        }
        sa e = jsonParser.a(os.toString());
        return e != null && e.h() ? e.k() : null;
    }

    private void openArchive() throws FileNotFoundException {
        archiveReader = new bku(new BufferedInputStream(new FileInputStream(backupFile)));
    }
}
