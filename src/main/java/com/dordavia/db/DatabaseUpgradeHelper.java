/*
 * Opens the app's SQLite database through greenDAO's DevOpenHelper and narrows schema upgrades to
 * a single case. Any version pair other than 1 to 2 leaves the tables untouched.
 */
package com.dordavia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dordavia.greendao.DaoMaster;

public class DatabaseUpgradeHelper extends DaoMaster.DevOpenHelper{

    public DatabaseUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // only the 1 -> 2 upgrade is handled; it recreates all tables
        if (oldVersion == 1 && newVersion == 2) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by update all tables");
            // The parent helper drops every table before recreating it, so all stored rows are
            // lost in this step.
            super.onUpgrade(db, oldVersion, newVersion);
        }


    }
}
