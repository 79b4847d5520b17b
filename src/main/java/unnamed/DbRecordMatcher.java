package unnamed;

import com.actionbarsherlock.view.MenuItem;

/**
 * A test applied to a single menu item; returns true when the item matches.
 */
public interface DbRecordMatcher {

    boolean matches(MenuItem record);
}
