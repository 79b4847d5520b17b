/*
 * Accepts a name only when all of it parses as a decimal int. Names such as 12 or -3 pass, while
 * 12a or an empty name fail; dir is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class ContentDirectoryFilter implements FilenameFilter {

    final PermanentDataMigration owner;

    ContentDirectoryFilter(final PermanentDataMigration owner) {
        
        this.owner = owner;
    }

    @Override
    public boolean accept(final File dir, final String filename) {
        boolean result;
        try {
            Integer.parseInt(filename);
            result = true;
        } catch (NumberFormatException e) {
            result = false;
        }
        return result;
    }
}
