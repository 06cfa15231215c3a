/*
 * Maps UserMessage entities to rows of the SQLite table t_user_message for greenDAO, which calls
 * these overrides when it inserts, loads and updates rows. createTable and dropTable manage the
 * 15-column schema. bindValues writes an entity's fields into a prepared statement, readEntity and
 * readKey rebuild values from a cursor, and updateKeyAfterInsert and getKey handle the _id key.
 * The column order in the CREATE statement, the bind indexes, the cursor offsets and the
 * Properties ordinals must all agree: the column at ordinal n is bound at index n+1 and read at
 * offset+n.
 */
package com.dordavia.greendao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class UserMessageDao extends AbstractDao<UserMessage, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable repeat as a literal.
     */
    public static final String TABLENAME = "t_user_message";

    public UserMessageDao(DaoConfig config) {
        super(config);
    }

    public UserMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, the statement does nothing when the table already exists, so it can
     * run on every open; with false, it fails on an existing table. AUTOINCREMENT stops SQLite
     * from reusing the ids of deleted rows. MSG_ID has no unique constraint, so a repeated message
     * is stored as a separate row.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_user_message\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"SEQUENCE_ID\" TEXT," +
                "\"TASK_ID\" TEXT," +
                "\"MSG_ID\" TEXT," +
                "\"MSG_ASCRIPTION\" TEXT," +
                "\"MSG_TITLE\" TEXT," +
                "\"MSG_SUMMARY\" TEXT," +
                "\"MSG_CONTENT\" TEXT," +
                "\"CREATE_TIME\" INTEGER," +
                "\"MSG_TIME\" INTEGER," +
                "\"MSG_LINK\" TEXT," +
                "\"MSG_PICTURE\" TEXT," +
                "\"ICON_URL\" TEXT," +
                "\"HAS_READ\" INTEGER," +
                "\"URI\" TEXT);");
    }

    /**
     * With ifExists false, dropping a table that does not exist raises an SQLite error; either way
     * all stored messages are lost.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_user_message\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserMessage entity) {
        // Clearing first leaves every slot NULL unless a field binds it below, so a null field is
        // stored as NULL. Without this, a reused statement would keep the previous entity's values
        // in those slots.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next rowid on insert;
        // updateKeyAfterInsert then copies that rowid back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sequence_id = entity.getSequence_id();
        if (sequence_id != null) {
            stmt.bindString(2, sequence_id);
        }

        String task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindString(3, task_id);
        }

        String msg_id = entity.getMsg_id();
        if (msg_id != null) {
            stmt.bindString(4, msg_id);
        }

        String msg_ascription = entity.getMsg_ascription();
        if (msg_ascription != null) {
            stmt.bindString(5, msg_ascription);
        }

        String msg_title = entity.getMsg_title();
        if (msg_title != null) {
            stmt.bindString(6, msg_title);
        }

        String msg_summary = entity.getMsg_summary();
        if (msg_summary != null) {
            stmt.bindString(7, msg_summary);
        }

        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(8, msg_content);
        }

        // The times are Integer fields bound as long, and readEntity reads them back with getInt,
        // so only 32-bit values round-trip.
        Integer create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(9, create_time);
        }

        Integer msg_time = entity.getMsg_time();
        if (msg_time != null) {
            stmt.bindLong(10, msg_time);
        }

        String msg_link = entity.getMsg_link();
        if (msg_link != null) {
            stmt.bindString(11, msg_link);
        }

        String msg_picture = entity.getMsg_picture();
        if (msg_picture != null) {
            stmt.bindString(12, msg_picture);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(13, icon_url);
        }

        Boolean has_read = entity.getHas_read();
        // The boolean is stored as 1 or 0; readEntity turns any non-zero value back into true.
        if (has_read != null) {
            stmt.bindLong(14, has_read ? 1L : 0L);
        }

        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(15, uri);
        }
    }

    /**
     * offset is the cursor index of this entity's first column; with offset 3 the key is read from
     * column 3. A NULL _id gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserMessage readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the columns in the order of the constructor's parameters; with
        // offset 2, uri comes from column 16. A NULL column becomes a null field, not 0 or an
        // empty string.
        UserMessage entity = new UserMessage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sequence_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // task_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msg_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg_ascription
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msg_title
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // msg_summary
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // msg_content
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // create_time
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // msg_time
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msg_link
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // msg_picture
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // icon_url
                cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // has_read
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // uri
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserMessage entity, int offset) {
        // Uses the same mapping as the other readEntity but fills an existing object and
        // overwrites every field, including id, so a field whose column is NULL is set to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSequence_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTask_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsg_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg_ascription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsg_title(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg_summary(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsg_content(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setMsg_time(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMsg_link(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMsg_picture(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIcon_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHas_read(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setUri(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected Long updateKeyAfterInsert(UserMessage entity, long rowId) {
        // rowId is the value the insert returned; storing it in the entity lets later updates and
        // deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserMessage entity) {
        // Returns null for a null entity and for one whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows updates for entities of this type.
        return true;
    }

    /** Column descriptions of the t_user_message table. */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Only Id is flagged as the primary key, and it maps to _id; every other property
         * maps to an upper-case column name.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Sequence_id = new Property(1, String.class, "sequence_id", false, "SEQUENCE_ID");
        public static final Property Task_id = new Property(2, String.class, "task_id", false, "TASK_ID");
        public static final Property Msg_id = new Property(3, String.class, "msg_id", false, "MSG_ID");
        public static final Property Msg_ascription = new Property(4, String.class, "msg_ascription", false, "MSG_ASCRIPTION");
        public static final Property Msg_title = new Property(5, String.class, "msg_title", false, "MSG_TITLE");
        public static final Property Msg_summary = new Property(6, String.class, "msg_summary", false, "MSG_SUMMARY");
        public static final Property Msg_content = new Property(7, String.class, "msg_content", false, "MSG_CONTENT");
        public static final Property Create_time = new Property(8, Integer.class, "create_time", false, "CREATE_TIME");
        public static final Property Msg_time = new Property(9, Integer.class, "msg_time", false, "MSG_TIME");
        public static final Property Msg_link = new Property(10, String.class, "msg_link", false, "MSG_LINK");
        public static final Property Msg_picture = new Property(11, String.class, "msg_picture", false, "MSG_PICTURE");
        public static final Property Icon_url = new Property(12, String.class, "icon_url", false, "ICON_URL");
        /**
         * Declared Boolean although the column is INTEGER; bindValues and readEntity convert
         * between the boolean and 0 or 1.
         */
        public static final Property Has_read = new Property(13, Boolean.class, "has_read", false, "HAS_READ");
        public static final Property Uri = new Property(14, String.class, "uri", false, "URI");
    }
    
}
