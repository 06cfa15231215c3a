/*
 * Sets up the SQLite schema for the MsgConfig and UserMessage DAOs and opens DAO sessions on it.
 * Static helpers create or drop both tables. OpenHelper ties table creation to SQLiteOpenHelper at
 * SCHEMA_VERSION, and DevOpenHelper handles an upgrade by dropping and recreating everything. A
 * DaoMaster registers both DAO classes, and each newSession builds its DAOs from those registered
 * configs.
 */
package com.dordavia.greendao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to SQLiteOpenHelper; a stored database with a lower version triggers onUpgrade, which
     * in DevOpenHelper wipes both tables.
     */
    public static final int SCHEMA_VERSION = 2;

/**
 * Creates underlying database table using DAOs.
 */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        com.dordavia.greendao.MsgConfigDao.createTable(db, ifNotExists);
        com.dordavia.greendao.UserMessageDao.createTable(db, ifNotExists);
    }

/**
 * Drops underlying database table using DAOs.
 */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        com.dordavia.greendao.MsgConfigDao.dropTable(db, ifExists);
        com.dordavia.greendao.UserMessageDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists false emits a plain CREATE TABLE, which fails if the table already
            // exists; onCreate runs only on a database that has no version yet.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in both tables is lost here; IF EXISTS lets the drop succeed even when a
            // table is missing, and onCreate then rebuilds the tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registering builds a DaoConfig for each DAO class in daoConfigMap, which DaoSession
        // later reads by class.
        registerDaoClass(MsgConfigDao.class);
        registerDaoClass(UserMessageDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope: within one session, loading the same key again returns the cached entity
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
