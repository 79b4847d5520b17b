/*
 * Adds a TYPE column to DB_ACCOUNT, with existing rows set to 0, then creates the table that
 * DbTargetDao manages.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.ralmetix.budget.base.data.model.DbTargetDao;

public final class AccountTypeMigration implements Migration {

	@Override
	public void migrate(SQLiteDatabase db) {
		// SQLite only allows adding a NOT NULL column when it has a non-null default.
		db.execSQL("ALTER TABLE 'DB_ACCOUNT' ADD COLUMN 'TYPE' INTEGER NOT NULL DEFAULT 0");
		DbTargetDao.createTable(db, false);
	}

}
