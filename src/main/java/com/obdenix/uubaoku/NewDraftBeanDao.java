/*
 * Maps NewDraftBean objects to rows of the NEW_DRAFT_BEAN SQLite table for greenDAO's AbstractDao,
 * which runs the queries and writes through the hooks here. Each property's ordinal in Properties
 * is also the column's position in createTable, its bind index minus one in bindValues and its
 * step from offset in readEntity, so all four must change together. Writes go through bindValues
 * and reads through readKey and readEntity. After an insert, updateKeyAfterInsert copies the
 * generated row id back into the entity. A null field becomes SQL NULL because its bind slot is
 * left empty.
 */
package com.obdenix.uubaoku;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdenix.uubaoku.module.recommend.model.NewDraftBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_DRAFT_BEAN" (greenDAO 3 form, as the generator writes it).
 */
public class NewDraftBeanDao extends AbstractDao<NewDraftBean, Long> {

    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "NEW_DRAFT_BEAN";

    /**
     * Ordinals run 0 to 5 in column order and the last argument is the column name; Id is the only
     * property whose primary-key flag, the fourth argument, is true.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecommendId = new Property(1, String.class, "RecommendId", false, "RECOMMEND_ID");
        public final static Property RecommendTitle = new Property(2, String.class, "RecommendTitle", false, "RECOMMEND_TITLE");
        public final static Property RecommendDetail = new Property(3, String.class, "RecommendDetail", false, "RECOMMEND_DETAIL");
        public final static Property Time = new Property(4, String.class, "Time", false, "TIME");
        public final static Property JianhaoId = new Property(5, String.class, "JianhaoId", false, "JIANHAO_ID");
    }

    public NewDraftBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks the id when NULL is bound and
        // does not reuse ids of deleted rows; the other five columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_DRAFT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"RECOMMEND_ID\" TEXT," +
                "\"RECOMMEND_TITLE\" TEXT," +
                "\"RECOMMEND_DETAIL\" TEXT," +
                "\"TIME\" TEXT," +
                "\"JIANHAO_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_DRAFT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewDraftBean entity) {
        // The statement is reused across entities and null fields skip their bind, so without this
        // clear a value left by the previous entity would be written where NULL belongs.
        stmt.clearBindings();
        Long id_ = entity.getId();
        // A null id leaves slot 1 NULL, so on insert the AUTOINCREMENT column gets a fresh id.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        String RecommendId_ = entity.getRecommendId();
        if (RecommendId_ != null) {
            // Bind slots are 1-based, so each slot is the ordinal plus one; RecommendId, ordinal
            // 1, goes to slot 2.
            stmt.bindString(2, RecommendId_);
        }
        String RecommendTitle_ = entity.getRecommendTitle();
        if (RecommendTitle_ != null) {
            stmt.bindString(3, RecommendTitle_);
        }
        String RecommendDetail_ = entity.getRecommendDetail();
        if (RecommendDetail_ != null) {
            stmt.bindString(4, RecommendDetail_);
        }
        String Time_ = entity.getTime();
        if (Time_ != null) {
            stmt.bindString(5, Time_);
        }
        String JianhaoId_ = entity.getJianhaoId();
        if (JianhaoId_ != null) {
            stmt.bindString(6, JianhaoId_);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewDraftBean entity) {
        // Same steps as the DatabaseStatement overload but on a raw SQLiteStatement; both must
        // keep the same slots and null handling.
        stmt.clearBindings();
        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        String RecommendId_ = entity.getRecommendId();
        if (RecommendId_ != null) {
            stmt.bindString(2, RecommendId_);
        }
        String RecommendTitle_ = entity.getRecommendTitle();
        if (RecommendTitle_ != null) {
            stmt.bindString(3, RecommendTitle_);
        }
        String RecommendDetail_ = entity.getRecommendDetail();
        if (RecommendDetail_ != null) {
            stmt.bindString(4, RecommendDetail_);
        }
        String Time_ = entity.getTime();
        if (Time_ != null) {
            stmt.bindString(5, Time_);
        }
        String JianhaoId_ = entity.getJianhaoId();
        if (JianhaoId_ != null) {
            stmt.bindString(6, JianhaoId_);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; column offset + 0 is _id,
        // and a NULL there reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewDraftBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; with offset 3, for example, RecommendTitle (ordinal 2) is
        // read from cursor column 5.
        return new NewDraftBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, NewDraftBean entity, int offset) {
        // Refreshes an existing instance in place from the same layout, overwriting every field,
        // with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecommendId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecommendTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecommendDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJianhaoId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewDraftBean entity, long rowId) {
        // rowId is the SQLite row id of the new row, which equals _id for an INTEGER PRIMARY KEY
        // column, so the entity now holds its stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewDraftBean entity) {
        // Gives null both for a null entity and for one that has not been inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NewDraftBean entity) {
        // False for an entity that has no id yet, such as one not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO write values into existing entities, as the three-argument readEntity
        // does.
        return true;
    }
}
