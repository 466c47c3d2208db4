/*
 * Maps SearchBean objects to the SEARCH_BEAN table for greenDAO's AbstractDao: an autoincrement
 * id, a text KEY_WORD and an integer KEY_TYPE. Column order in createTable, bind slots in
 * bindValues and cursor positions in readEntity all follow the ordinals in Properties. Inserts
 * bind the entity's fields and then copy the generated row id back into it; reads turn NULL
 * columns into null fields.
 */
package com.obdenix.uubaoku;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdenix.uubaoku.module.goods.model.SearchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_BEAN" (greenDAO 3 form, as the generator writes it).
 */
public class SearchBeanDao extends AbstractDao<SearchBean, Long> {

    public static final String TABLENAME = "SEARCH_BEAN";

    /**
     * KeyType is a Long stored in an INTEGER column, so it is bound with bindLong and read with
     * getLong.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property KeyWord = new Property(1, String.class, "KeyWord", false, "KEY_WORD");
        public final static Property KeyType = new Property(2, Long.class, "KeyType", false, "KEY_TYPE");
    }

    public SearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY_WORD and KEY_TYPE carry no constraints, so the same keyword can be stored more than
        // once.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"KEY_WORD\" TEXT," +
                "\"KEY_TYPE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchBean entity) {
        // Clears values left by the previous entity so that null fields end up as NULL.
        stmt.clearBindings();
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        String KeyWord_ = entity.getKeyWord();
        if (KeyWord_ != null) {
            stmt.bindString(2, KeyWord_);
        }
        // A null KeyType stays NULL in the row rather than becoming 0, and reads back as null.
        Long KeyType_ = entity.getKeyType();
        if (KeyType_ != null) {
            stmt.bindLong(3, KeyType_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchBean entity) {
        // Same slots and null rules as the DatabaseStatement overload.
        stmt.clearBindings();
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        String KeyWord_ = entity.getKeyWord();
        if (KeyWord_ != null) {
            stmt.bindString(2, KeyWord_);
        }
        Long KeyType_ = entity.getKeyType();
        if (KeyType_ != null) {
            stmt.bindLong(3, KeyType_);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchBean readEntity(Cursor cursor, int offset) {
        // With offset 0: column 0 is id, 1 is KeyWord, 2 is KeyType.
        return new SearchBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, SearchBean entity, int offset) {
        // Refills every field of the given entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKeyType(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchBean entity, long rowId) {
        // The new row id, equal to _id, becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchBean entity) {
        // Null when either the entity or its id is null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchBean entity) {
        // True once the entity holds an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO refill existing entities in place.
        return true;
    }
}
