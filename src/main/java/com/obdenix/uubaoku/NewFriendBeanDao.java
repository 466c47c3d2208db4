/*
 * Maps NewFriendBean objects to rows of the NEW_FRIEND_BEAN table as a greenDAO AbstractDao, with
 * one id column and three text columns. The ordinals in Properties tie together column order in
 * createTable, the 1-based bind slots in bindValues and the cursor positions in readEntity. On
 * insert the entity's fields are bound to a statement, and the row id SQLite generates is written
 * back through updateKeyAfterInsert. Reads build new entities or refill existing ones from a
 * cursor at a given offset.
 */
package com.obdenix.uubaoku;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdenix.uubaoku.module.chat.model.NewFriendBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_FRIEND_BEAN" (greenDAO 3 form, as the generator writes it).
 */
public class NewFriendBeanDao extends AbstractDao<NewFriendBean, Long> {

    /**
     * The same name is written by hand into createTable and dropTable, so a rename must touch all
     * three.
     */
    public static final String TABLENAME = "NEW_FRIEND_BEAN";

    /**
     * Ordinals 0 to 3 give the column order; Id is the only property marked as primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
    }

    public NewFriendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id autoincrements when NULL is bound; USER_ID, MESSAGE and TYPE are nullable TEXT with
        // no uniqueness, so duplicate rows are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_FRIEND_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" TEXT," +
                "\"MESSAGE\" TEXT," +
                "\"TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes this raise an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_FRIEND_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewFriendBean entity) {
        // Needed because skipped nulls would otherwise keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
        Long id_ = entity.getId();
        // Leaving slot 1 unbound on a null id makes SQLite assign the next id.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        String userId_ = entity.getUserId();
        if (userId_ != null) {
            // Slot is ordinal plus one: userId, ordinal 1, binds to slot 2; type, ordinal 3, to
            // slot 4.
            stmt.bindString(2, userId_);
        }
        String message_ = entity.getMessage();
        if (message_ != null) {
            stmt.bindString(3, message_);
        }
        String type_ = entity.getType();
        if (type_ != null) {
            stmt.bindString(4, type_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewFriendBean entity) {
        // Must mirror the DatabaseStatement overload exactly, slot for slot.
        stmt.clearBindings();
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        String userId_ = entity.getUserId();
        if (userId_ != null) {
            stmt.bindString(2, userId_);
        }
        String message_ = entity.getMessage();
        if (message_ != null) {
            stmt.bindString(3, message_);
        }
        String type_ = entity.getType();
        if (type_ != null) {
            stmt.bindString(4, type_);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; NULL becomes null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewFriendBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read as 0 id, 1 userId, 2 message, 3 type, matching the
        // constructor's argument order.
        return new NewFriendBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, NewFriendBean entity, int offset) {
        // Overwrites all four fields of the given instance, setting null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewFriendBean entity, long rowId) {
        // Stores the generated row id, equal to _id here, in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewFriendBean entity) {
        // Null for a null entity or for one whose id is unset.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NewFriendBean entity) {
        // Reports whether the entity already holds an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to refresh existing instances through the three-argument readEntity.
        return true;
    }
}
