/*
 * Maps MsgConfig objects to rows of t_msg_config for greenDAO. Properties fixes each field's
 * ordinal and column name, createTable lays the columns out in that same order, and bindValues and
 * readEntity use the ordinal to reach the statement index and cursor offset. Inserts leave the id
 * unbound when it is null so SQLite assigns one, and updateKeyAfterInsert copies that row id back
 * into the entity.
 */
package com.dordavia.greendao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "t_msg_config".
*/
public class MsgConfigDao extends AbstractDao<MsgConfig, Long> {

    public static final String TABLENAME = "t_msg_config";

    /**
     * Properties of entity MsgConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must stay in step with the column order in createTable and the indexes in
         * bindValues and readEntity: ordinal n is statement index n+1 and cursor offset+n. For
         * example, Is_receive_trend has ordinal 4, bind index 5 and offset+4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sequence_id = new Property(1, String.class, "sequence_id", false, "SEQUENCE_ID");
        public final static Property Is_receive_msg = new Property(2, boolean.class, "is_receive_msg", false, "IS_RECEIVE_MSG");
        public final static Property Is_receive_notice = new Property(3, boolean.class, "is_receive_notice", false, "IS_RECEIVE_NOTICE");
        public final static Property Is_receive_trend = new Property(4, boolean.class, "is_receive_trend", false, "IS_RECEIVE_TREND");
        public final static Property Is_receive_monthreport = new Property(5, boolean.class, "is_receive_monthreport", false, "IS_RECEIVE_MONTHREPORT");
    }


    public MsgConfigDao(DaoConfig config) {
        super(config);
    }
    
    public MsgConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true a repeat call does nothing; with false it fails when the table is
        // already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEQUENCE_ID is UNIQUE, so inserting a second row with the same sequence_id violates the
        // constraint; AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"t_msg_config\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEQUENCE_ID\" TEXT NOT NULL UNIQUE ," + // 1: sequence_id
                "\"IS_RECEIVE_MSG\" INTEGER NOT NULL ," + // 2: is_receive_msg
                "\"IS_RECEIVE_NOTICE\" INTEGER NOT NULL ," + // 3: is_receive_notice
                "\"IS_RECEIVE_TREND\" INTEGER NOT NULL ," + // 4: is_receive_trend
                "\"IS_RECEIVE_MONTHREPORT\" INTEGER NOT NULL );"); // 5: is_receive_monthreport
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_msg_config\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MsgConfig entity) {
        // Drops the previous entity's values; without this a null id would leave the old id bound
        // at index 1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, so SQLite assigns the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindString rejects null, so an entity whose sequence_id was never set fails here.
        stmt.bindString(2, entity.getSequence_id());
        // true is stored as 1 and false as 0.
        stmt.bindLong(3, entity.getIs_receive_msg() ? 1L: 0L);
        stmt.bindLong(4, entity.getIs_receive_notice() ? 1L: 0L);
        stmt.bindLong(5, entity.getIs_receive_trend() ? 1L: 0L);
        stmt.bindLong(6, entity.getIs_receive_monthreport() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MsgConfig readEntity(Cursor cursor, int offset) {
        // offset shifts every column index, so the MsgConfig columns can start at any position in
        // the cursor row; a NULL id stays null.
        MsgConfig entity = new MsgConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // sequence_id
            cursor.getShort(offset + 2) != 0, // is_receive_msg
            cursor.getShort(offset + 3) != 0, // is_receive_notice
            cursor.getShort(offset + 4) != 0, // is_receive_trend
            cursor.getShort(offset + 5) != 0 // is_receive_monthreport
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgConfig entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the readEntity
        // that builds a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSequence_id(cursor.getString(offset + 1));
        // Any nonzero value reads as true; for example, a stored 2 gives true.
        entity.setIs_receive_msg(cursor.getShort(offset + 2) != 0);
        entity.setIs_receive_notice(cursor.getShort(offset + 3) != 0);
        entity.setIs_receive_trend(cursor.getShort(offset + 4) != 0);
        entity.setIs_receive_monthreport(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(MsgConfig entity, long rowId) {
        // The id column is INTEGER PRIMARY KEY, so it equals the SQLite row id; the entity gets
        // its key here right after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MsgConfig entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, telling greenDAO the entity may be changed after creation, such as
        // receiving its key in updateKeyAfterInsert.
        return true;
    }
    
}
