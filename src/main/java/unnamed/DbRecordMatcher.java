package unnamed;

/**
 * A test applied to a single DbRecord; returns true when the record matches.
 */
public interface DbRecordMatcher {

    boolean matches(DbRecord record);
}
