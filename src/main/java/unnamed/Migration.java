/*
 * Contract for a schema change that migrate applies to an open SQLite database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface Migration {

	public void migrate(SQLiteDatabase db);

}
