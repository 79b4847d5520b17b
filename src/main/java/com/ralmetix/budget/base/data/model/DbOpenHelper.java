package com.ralmetix.budget.base.data.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import unnamed.AccountTypeMigration;

/**
 * Opens the budget database: a new file gets every table of the current schema, an older one is
 * brought up to date step by step.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Schema 1 had no account type and no target table.
        if (oldVersion < 2) {
            new AccountTypeMigration().migrate(db);
        }
    }
}
