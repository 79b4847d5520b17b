/*
 * Pairs a file with a flag telling whether it may be created; the one-argument constructor sets
 * the flag to false.
 */
package unnamed;

import java.io.File;

public class FileOption {

    public final File file;
    public final boolean allowCreate;

    public FileOption(File file, boolean allowCreate) {
        this.file = file;
        this.allowCreate = allowCreate;
    }

    public FileOption(File file) {
        this(file, false);
    }
}
