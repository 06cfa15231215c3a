/*
 * Keeps one process-wide greenDAO DaoMaster and DaoSession for the app database. init must run
 * first with a Context. It stores the application context, opens a writable database through
 * DatabaseUpgradeHelper under the given name or default.db, and builds the master and session.
 * getDaoMaster and getDaoSession then hand these out, rebuilding either one only while it is still
 * null.
 */
package com.dordavia.db;

import android.content.Context;

import com.dordavia.greendao.DaoMaster;
import com.dordavia.greendao.DaoSession;

public class DatabaseManager {

    private static DatabaseManager instance;
    private static final String TAG = DatabaseManager.class.getSimpleName();
    private Context context;
    private static String DEFAULT_DB_NAME = "default.db";
    private String dbName = DEFAULT_DB_NAME;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DatabaseManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public void init(final Context context) {
        this.init(context, null);
    }

    /**
     * initialize the DatabaseManager and its daoSession; a blank name falls back to the default database
     */
    public void init(Context context, String dbName) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        // The application context is held instead of the caller's, so an Activity passed in is not
        // kept alive by this singleton.
        this.context = context.getApplicationContext();
        this.dbName = dbName;
        // For example, a name of "  " trims to empty and opens default.db, while "chat.db" opens
        // chat.db.
        if (dbName != null && !dbName.trim().isEmpty()) {
            setupDatabase(dbName);
        } else {
            setupDatabase(DEFAULT_DB_NAME);
        }
    }

    private void setupDatabase(String dbName) {
        DatabaseUpgradeHelper devOpenHelper = new DatabaseUpgradeHelper(context, dbName, null);
        daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DatabaseUpgradeHelper devOpenHelper = new DatabaseUpgradeHelper(context, dbName, null);
            daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        }
        return this.daoMaster;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }

            daoSession = daoMaster.newSession();
        }
        return this.daoSession;
    }

}
