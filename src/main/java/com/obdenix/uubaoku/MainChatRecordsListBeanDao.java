/*
 * Maps MainChatRecordsListBean objects to and from rows for greenDAO. Properties fixes each
 * field's column position and name, and createTable and dropTable manage the schema. bindValues
 * writes an entity into an insert or update statement, and readEntity and readKey rebuild it from
 * a cursor. All of these address columns in the same order, so the Properties ordinals, the CREATE
 * TABLE column list, the bind indexes and the cursor offsets must change together. The key is the
 * nullable Long id, filled from the row id after insert.
 */
package com.obdenix.uubaoku;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAIN_CHAT_RECORDS_LIST_BEAN" (greenDAO 3 form, as the generator writes it).
 */
public class MainChatRecordsListBeanDao extends AbstractDao<MainChatRecordsListBean, Long> {

    public static final String TABLENAME = "MAIN_CHAT_RECORDS_LIST_BEAN";

    /**
     * Ordinal n is column n in CREATE TABLE, bind index n+1 and cursor column offset+n. Each
     * underscore in a field name appears doubled in its column name, as Chat_IsTop becomes
     * CHAT__IS_TOP.
     */
    public static class Properties {
        /**
         * The only primary-key property (fourth argument true), stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Chat_Id = new Property(1, String.class, "Chat_Id", false, "CHAT__ID");
        public final static Property Chat_Type = new Property(2, Long.class, "Chat_Type", false, "CHAT__TYPE");
        public final static Property Chat_IsTop = new Property(3, Long.class, "Chat_IsTop", false, "CHAT__IS_TOP");
        public final static Property Chat_Time = new Property(4, Long.class, "Chat_Time", false, "CHAT__TIME");
        public final static Property Chat_UnreadMsgCount = new Property(5, Long.class, "Chat_UnreadMsgCount", false, "CHAT__UNREAD_MSG_COUNT");
        public final static Property Chat_ImgUrl = new Property(6, String.class, "Chat_ImgUrl", false, "CHAT__IMG_URL");
        public final static Property Chat_Name = new Property(7, String.class, "Chat_Name", false, "CHAT__NAME");
        public final static Property Chat_LastMessage = new Property(8, String.class, "Chat_LastMessage", false, "CHAT__LAST_MESSAGE");
    }

    public MainChatRecordsListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so creating over an existing table
        // does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_CHAT_RECORDS_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CHAT__ID\" TEXT," +
                "\"CHAT__TYPE\" INTEGER," +
                "\"CHAT__IS_TOP\" INTEGER," +
                "\"CHAT__TIME\" INTEGER," +
                "\"CHAT__UNREAD_MSG_COUNT\" INTEGER," +
                "\"CHAT__IMG_URL\" TEXT," +
                "\"CHAT__NAME\" TEXT," +
                "\"CHAT__LAST_MESSAGE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a missing table makes SQLite report an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_CHAT_RECORDS_LIST_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainChatRecordsListBean entity) {
        // Old bindings are cleared first because the statement is reused between entities; a null
        // field is then left unbound and is written as SQL NULL.
        stmt.clearBindings();
        Long id_ = entity.getId();
        if (id_ != null) {
            // An id left unbound on insert lets SQLite pick the next AUTOINCREMENT row id.
            stmt.bindLong(1, id_);
        }
        String Chat_Id_ = entity.getChat_Id();
        if (Chat_Id_ != null) {
            stmt.bindString(2, Chat_Id_);
        }
        Long Chat_Type_ = entity.getChat_Type();
        if (Chat_Type_ != null) {
            stmt.bindLong(3, Chat_Type_);
        }
        Long Chat_IsTop_ = entity.getChat_IsTop();
        if (Chat_IsTop_ != null) {
            stmt.bindLong(4, Chat_IsTop_);
        }
        Long Chat_Time_ = entity.getChat_Time();
        if (Chat_Time_ != null) {
            stmt.bindLong(5, Chat_Time_);
        }
        Long Chat_UnreadMsgCount_ = entity.getChat_UnreadMsgCount();
        if (Chat_UnreadMsgCount_ != null) {
            stmt.bindLong(6, Chat_UnreadMsgCount_);
        }
        String Chat_ImgUrl_ = entity.getChat_ImgUrl();
        if (Chat_ImgUrl_ != null) {
            stmt.bindString(7, Chat_ImgUrl_);
        }
        String Chat_Name_ = entity.getChat_Name();
        if (Chat_Name_ != null) {
            stmt.bindString(8, Chat_Name_);
        }
        String Chat_LastMessage_ = entity.getChat_LastMessage();
        if (Chat_LastMessage_ != null) {
            stmt.bindString(9, Chat_LastMessage_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainChatRecordsListBean entity) {
        // Same binding as the version above, but for a plain Android SQLiteStatement; the two must
        // stay in step.
        stmt.clearBindings();
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        String Chat_Id_ = entity.getChat_Id();
        if (Chat_Id_ != null) {
            stmt.bindString(2, Chat_Id_);
        }
        Long Chat_Type_ = entity.getChat_Type();
        if (Chat_Type_ != null) {
            stmt.bindLong(3, Chat_Type_);
        }
        Long Chat_IsTop_ = entity.getChat_IsTop();
        if (Chat_IsTop_ != null) {
            stmt.bindLong(4, Chat_IsTop_);
        }
        Long Chat_Time_ = entity.getChat_Time();
        if (Chat_Time_ != null) {
            stmt.bindLong(5, Chat_Time_);
        }
        Long Chat_UnreadMsgCount_ = entity.getChat_UnreadMsgCount();
        if (Chat_UnreadMsgCount_ != null) {
            stmt.bindLong(6, Chat_UnreadMsgCount_);
        }
        String Chat_ImgUrl_ = entity.getChat_ImgUrl();
        if (Chat_ImgUrl_ != null) {
            stmt.bindString(7, Chat_ImgUrl_);
        }
        String Chat_Name_ = entity.getChat_Name();
        if (Chat_Name_ != null) {
            stmt.bindString(8, Chat_Name_);
        }
        String Chat_LastMessage_ = entity.getChat_LastMessage();
        if (Chat_LastMessage_ != null) {
            stmt.bindString(9, Chat_LastMessage_);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the row's first column counted from offset; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MainChatRecordsListBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order. With offset 2, CHAT__ID is read from cursor
        // column 3 and CHAT__LAST_MESSAGE from column 10. Each NULL column becomes null rather
        // than 0 or an empty string.
        return new MainChatRecordsListBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, MainChatRecordsListBean entity, int offset) {
        // Overwrites every field of an existing entity in place, nulls included, using the same
        // offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChat_Id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChat_Type(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setChat_IsTop(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setChat_Time(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setChat_UnreadMsgCount(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setChat_ImgUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChat_Name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChat_LastMessage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(MainChatRecordsListBean entity, long rowId) {
        // Copies the new row id into the entity so later updates and deletes can find it, and
        // returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainChatRecordsListBean entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MainChatRecordsListBean entity) {
        // True when the entity has an id, as after an insert or when it was read from the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows of this entity, not only insert and read them.
        return true;
    }
}
