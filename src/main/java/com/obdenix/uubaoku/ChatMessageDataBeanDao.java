/*
 * Stores ChatMessageDataBean objects in a 20-column SQLite table through greenDAO's AbstractDao,
 * keyed by a Long row id. The Properties ordinals are the contract everything else follows:
 * createTable declares columns in ordinal order, both bindValues overloads put field n at
 * statement parameter n + 1, and readKey and both readEntity methods read field n from cursor
 * column offset + n. After an insert, updateKeyAfterInsert copies the new row id back into the
 * entity. Adding, removing or reordering a field means changing Properties, the CREATE TABLE text,
 * both binders and both readers together.
 */
package com.obdenix.uubaoku;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdenix.uubaoku.module.chat.model.ChatMessageDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_MESSAGE_DATA_BEAN".
*/
public class ChatMessageDataBeanDao extends AbstractDao<ChatMessageDataBean, Long> {

    /**
     * createTable and dropTable repeat the same quoted literal instead of reading this field, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "CHAT_MESSAGE_DATA_BEAN";

    /**
     * Properties of entity ChatMessageDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, entity property name, primary-key flag and
         * column name; the ordinal is the cursor offset and one less than the bind index. Id is
         * the only primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Message_Id = new Property(1, String.class, "Message_Id", false, "MESSAGE__ID");
        public final static Property User_Id = new Property(2, String.class, "User_Id", false, "USER__ID");
        public final static Property User_ImgUrl = new Property(3, String.class, "User_ImgUrl", false, "USER__IMG_URL");
        public final static Property User_Name = new Property(4, String.class, "User_Name", false, "USER__NAME");
        public final static Property Message_Time = new Property(5, Long.class, "Message_Time", false, "MESSAGE__TIME");
        public final static Property Chat_Type = new Property(6, Long.class, "Chat_Type", false, "CHAT__TYPE");
        public final static Property Message_Type = new Property(7, Long.class, "Message_Type", false, "MESSAGE__TYPE");
        public final static Property Message_Content = new Property(8, String.class, "Message_Content", false, "MESSAGE__CONTENT");
        /**
         * Primitive long, unlike the boxed Long fields: the column is NOT NULL, both binders bind
         * it without a null check, and both readers call getLong directly.
         */
        public final static Property Message_Txt_Type = new Property(9, long.class, "Message_Txt_Type", false, "MESSAGE__TXT__TYPE");
        public final static Property Message_Txt_ImgUrl = new Property(10, String.class, "Message_Txt_ImgUrl", false, "MESSAGE__TXT__IMG_URL");
        public final static Property Message_Txt_Content = new Property(11, String.class, "Message_Txt_Content", false, "MESSAGE__TXT__CONTENT");
        public final static Property Message_Txt_Other_Content = new Property(12, String.class, "Message_Txt_Other_Content", false, "MESSAGE__TXT__OTHER__CONTENT");
        /**
         * Primitive int with the same NOT NULL handling as Message_Txt_Type; it is bound through
         * bindLong and read back with getInt.
         */
        public final static Property Message_Video_Duration = new Property(13, int.class, "Message_Video_Duration", false, "MESSAGE__VIDEO__DURATION");
        public final static Property GroupId = new Property(14, String.class, "GroupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(15, String.class, "GroupName", false, "GROUP_NAME");
        public final static Property GroupImgUrl = new Property(16, String.class, "GroupImgUrl", false, "GROUP_IMG_URL");
        public final static Property Message_UId = new Property(17, String.class, "Message_UId", false, "MESSAGE__UID");
        public final static Property Message_UName = new Property(18, String.class, "Message_UName", false, "MESSAGE__UNAME");
        public final static Property Message_UImgUrl = new Property(19, String.class, "Message_UImgUrl", false, "MESSAGE__UIMG_URL");
    }


    /**
     * Receives this table's DaoConfig and the owning DaoSession; nothing is added beyond the
     * superclass setup.
     */
    public ChatMessageDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "CHAT_MESSAGE_DATA_BEAN"
        // (...), so a call on an existing table does nothing; with false SQLite rejects the
        // duplicate table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id, MESSAGE__TXT__TYPE and MESSAGE__VIDEO__DURATION carry constraints; every other
        // column accepts NULL, matching the null checks in the binders and readers. Because _id is
        // INTEGER PRIMARY KEY, SQLite assigns an id when it is left NULL on insert, and
        // AUTOINCREMENT keeps ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE__ID\" TEXT," + // 1: Message_Id
                "\"USER__ID\" TEXT," + // 2: User_Id
                "\"USER__IMG_URL\" TEXT," + // 3: User_ImgUrl
                "\"USER__NAME\" TEXT," + // 4: User_Name
                "\"MESSAGE__TIME\" INTEGER," + // 5: Message_Time
                "\"CHAT__TYPE\" INTEGER," + // 6: Chat_Type
                "\"MESSAGE__TYPE\" INTEGER," + // 7: Message_Type
                "\"MESSAGE__CONTENT\" TEXT," + // 8: Message_Content
                "\"MESSAGE__TXT__TYPE\" INTEGER NOT NULL ," + // 9: Message_Txt_Type
                "\"MESSAGE__TXT__IMG_URL\" TEXT," + // 10: Message_Txt_ImgUrl
                "\"MESSAGE__TXT__CONTENT\" TEXT," + // 11: Message_Txt_Content
                "\"MESSAGE__TXT__OTHER__CONTENT\" TEXT," + // 12: Message_Txt_Other_Content
                "\"MESSAGE__VIDEO__DURATION\" INTEGER NOT NULL ," + // 13: Message_Video_Duration
                "\"GROUP_ID\" TEXT," + // 14: GroupId
                "\"GROUP_NAME\" TEXT," + // 15: GroupName
                "\"GROUP_IMG_URL\" TEXT," + // 16: GroupImgUrl
                "\"MESSAGE__UID\" TEXT," + // 17: Message_UId
                "\"MESSAGE__UNAME\" TEXT," + // 18: Message_UName
                "\"MESSAGE__UIMG_URL\" TEXT);"); // 19: Message_UImgUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "CHAT_MESSAGE_DATA_BEAN", which tolerates a
        // missing table; false makes SQLite raise an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a statement, putting the field with ordinal n at parameter n + 1
     * because SQLite parameters count from 1; for example GroupId, ordinal 14, goes to parameter
     * 15.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageDataBean entity) {
        // Needed because nullable fields are bound only when non-null: on a reused statement,
        // skipping this would leave the previous entity's value in a parameter whose field is now
        // null. Cleared parameters are NULL, so null fields are stored as SQL NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL so SQLite picks the row id; a set id is written as is,
        // so inserting with an id already in the table hits the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Message_Id = entity.getMessage_Id();
        if (Message_Id != null) {
            stmt.bindString(2, Message_Id);
        }
 
        String User_Id = entity.getUser_Id();
        if (User_Id != null) {
            stmt.bindString(3, User_Id);
        }
 
        String User_ImgUrl = entity.getUser_ImgUrl();
        if (User_ImgUrl != null) {
            stmt.bindString(4, User_ImgUrl);
        }
 
        String User_Name = entity.getUser_Name();
        if (User_Name != null) {
            stmt.bindString(5, User_Name);
        }
 
        Long Message_Time = entity.getMessage_Time();
        if (Message_Time != null) {
            stmt.bindLong(6, Message_Time);
        }
 
        Long Chat_Type = entity.getChat_Type();
        if (Chat_Type != null) {
            stmt.bindLong(7, Chat_Type);
        }
 
        Long Message_Type = entity.getMessage_Type();
        if (Message_Type != null) {
            stmt.bindLong(8, Message_Type);
        }
 
        String Message_Content = entity.getMessage_Content();
        if (Message_Content != null) {
            stmt.bindString(9, Message_Content);
        }
        // Declared primitive long with a NOT NULL column, so it is bound without a null check;
        // parameter 10 matches ordinal 9.
        stmt.bindLong(10, entity.getMessage_Txt_Type());
 
        String Message_Txt_ImgUrl = entity.getMessage_Txt_ImgUrl();
        if (Message_Txt_ImgUrl != null) {
            stmt.bindString(11, Message_Txt_ImgUrl);
        }
 
        String Message_Txt_Content = entity.getMessage_Txt_Content();
        if (Message_Txt_Content != null) {
            stmt.bindString(12, Message_Txt_Content);
        }
 
        String Message_Txt_Other_Content = entity.getMessage_Txt_Other_Content();
        if (Message_Txt_Other_Content != null) {
            stmt.bindString(13, Message_Txt_Other_Content);
        }
        // Same unconditional binding for the int duration, widened to long by bindLong; parameter
        // 14 matches ordinal 13.
        stmt.bindLong(14, entity.getMessage_Video_Duration());
 
        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(15, GroupId);
        }
 
        String GroupName = entity.getGroupName();
        if (GroupName != null) {
            stmt.bindString(16, GroupName);
        }
 
        String GroupImgUrl = entity.getGroupImgUrl();
        if (GroupImgUrl != null) {
            stmt.bindString(17, GroupImgUrl);
        }
 
        String Message_UId = entity.getMessage_UId();
        if (Message_UId != null) {
            stmt.bindString(18, Message_UId);
        }
 
        String Message_UName = entity.getMessage_UName();
        if (Message_UName != null) {
            stmt.bindString(19, Message_UName);
        }
 
        String Message_UImgUrl = entity.getMessage_UImgUrl();
        if (Message_UImgUrl != null) {
            stmt.bindString(20, Message_UImgUrl);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on Android's SQLiteStatement; both bodies
     * must keep identical indexes and null handling, or rows written through one path would read
     * back with fields shifted or lost.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageDataBean entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not
        // inherit an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Message_Id = entity.getMessage_Id();
        if (Message_Id != null) {
            stmt.bindString(2, Message_Id);
        }
 
        String User_Id = entity.getUser_Id();
        if (User_Id != null) {
            stmt.bindString(3, User_Id);
        }
 
        String User_ImgUrl = entity.getUser_ImgUrl();
        if (User_ImgUrl != null) {
            stmt.bindString(4, User_ImgUrl);
        }
 
        String User_Name = entity.getUser_Name();
        if (User_Name != null) {
            stmt.bindString(5, User_Name);
        }
 
        Long Message_Time = entity.getMessage_Time();
        if (Message_Time != null) {
            stmt.bindLong(6, Message_Time);
        }
 
        Long Chat_Type = entity.getChat_Type();
        if (Chat_Type != null) {
            stmt.bindLong(7, Chat_Type);
        }
 
        Long Message_Type = entity.getMessage_Type();
        if (Message_Type != null) {
            stmt.bindLong(8, Message_Type);
        }
 
        String Message_Content = entity.getMessage_Content();
        if (Message_Content != null) {
            stmt.bindString(9, Message_Content);
        }
        // As in the other overload, the primitive NOT NULL fields at parameters 10 and 14 are
        // bound without null checks.
        stmt.bindLong(10, entity.getMessage_Txt_Type());
 
        String Message_Txt_ImgUrl = entity.getMessage_Txt_ImgUrl();
        if (Message_Txt_ImgUrl != null) {
            stmt.bindString(11, Message_Txt_ImgUrl);
        }
 
        String Message_Txt_Content = entity.getMessage_Txt_Content();
        if (Message_Txt_Content != null) {
            stmt.bindString(12, Message_Txt_Content);
        }
 
        String Message_Txt_Other_Content = entity.getMessage_Txt_Other_Content();
        if (Message_Txt_Other_Content != null) {
            stmt.bindString(13, Message_Txt_Other_Content);
        }
        stmt.bindLong(14, entity.getMessage_Video_Duration());
 
        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(15, GroupId);
        }
 
        String GroupName = entity.getGroupName();
        if (GroupName != null) {
            stmt.bindString(16, GroupName);
        }
 
        String GroupImgUrl = entity.getGroupImgUrl();
        if (GroupImgUrl != null) {
            stmt.bindString(17, GroupImgUrl);
        }
 
        String Message_UId = entity.getMessage_UId();
        if (Message_UId != null) {
            stmt.bindString(18, Message_UId);
        }
 
        String Message_UName = entity.getMessage_UName();
        if (Message_UName != null) {
            stmt.bindString(19, Message_UName);
        }
 
        String Message_UImgUrl = entity.getMessage_UImgUrl();
        if (Message_UImgUrl != null) {
            stmt.bindString(20, Message_UImgUrl);
        }
    }

    /**
     * Reads only the id from cursor column offset, turning SQL NULL into a null key instead of
     * calling getLong on it.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatMessageDataBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, whose argument order follows
        // the Properties ordinals; field n comes from cursor column offset + n, so GroupId is read
        // from column 14 with offset 0 and from column 17 with offset 3. Nullable columns become
        // null through isNull, while the two primitive columns (offset + 9 and offset + 13) are
        // read directly.
        ChatMessageDataBean entity = new ChatMessageDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Message_Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // User_Id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // User_ImgUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // User_Name
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // Message_Time
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // Chat_Type
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // Message_Type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Message_Content
            cursor.getLong(offset + 9), // Message_Txt_Type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Message_Txt_ImgUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Message_Txt_Content
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Message_Txt_Other_Content
            cursor.getInt(offset + 13), // Message_Video_Duration
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // GroupId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // GroupName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // GroupImgUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Message_UId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Message_UName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // Message_UImgUrl
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatMessageDataBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so hasKey turns true and later
        // updates or deletes by key find this row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatMessageDataBean entity) {
        // A null entity yields a null key instead of throwing; an entity whose id is unset also
        // yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    

    /**
     * Refills an existing entity in place, using the same offset + ordinal column mapping and null
     * handling as the constructor-based readEntity; the two readers must stay in step.
     */
    @Override
    public void readEntity(Cursor cursor, ChatMessageDataBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage_Id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_Id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_ImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_Name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessage_Time(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setChat_Type(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMessage_Type(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setMessage_Content(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The primitive setters take getLong and getInt results directly, with no null branch,
        // matching the NOT NULL columns at ordinals 9 and 13.
        entity.setMessage_Txt_Type(cursor.getLong(offset + 9));
        entity.setMessage_Txt_ImgUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMessage_Txt_Content(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMessage_Txt_Other_Content(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMessage_Video_Duration(cursor.getInt(offset + 13));
        entity.setGroupId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGroupName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGroupImgUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMessage_UId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMessage_UName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMessage_UImgUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    /**
     * True only when the entity carries an id; unlike getKey it dereferences the argument, so the
     * entity must not be null.
     */
    @Override
    public boolean hasKey(ChatMessageDataBean entity) {
        return entity.getId() != null;
    }

    /**
     * Reports the entity as updatable; it has the setters that updateKeyAfterInsert and the
     * in-place readEntity call.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
