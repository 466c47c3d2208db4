/*
 * Defines the greenDAO schema entry point at version 10. The static helpers create or drop the
 * five entity tables in one fixed order. The constructor registers the same five DAO classes,
 * which fills daoConfigMap, and newSession passes that map and the database to a new DaoSession.
 * DevOpenHelper creates every table when the platform first creates the database file; it is
 * abstract, so a concrete subclass is needed to open one.
 */
package com.obdenix.uubaoku;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 10): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to the superclass; raising it is what makes the platform
     * run the upgrade path on databases created at an older version.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true this can run on a database that already holds some of these
        // tables; with false, an existing table makes the statement fail.
        ChatMessageDataBeanDao.createTable(db, ifNotExists);
        MainChatRecordsListBeanDao.createTable(db, ifNotExists);
        NewFriendBeanDao.createTable(db, ifNotExists);
        SearchBeanDao.createTable(db, ifNotExists);
        NewDraftBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChatMessageDataBeanDao.dropTable(db, ifExists);
        MainChatRecordsListBeanDao.dropTable(db, ifExists);
        NewFriendBeanDao.dropTable(db, ifExists);
        SearchBeanDao.dropTable(db, ifExists);
        NewDraftBeanDao.dropTable(db, ifExists);
    }

    public static abstract class DevOpenHelper extends DatabaseOpenHelper {

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Opens the named database file at SCHEMA_VERSION, so the platform compares this
            // number with the version stored in the file.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough because onCreate runs only for a brand-new database, where no table
            // can exist yet.
            createAllTables(db, false);
        }
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw platform database in greenDAO's Database abstraction so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig into daoConfigMap; DaoSession looks up all five by
        // class, so a DAO left out here would make that lookup return null.
        registerDaoClass(ChatMessageDataBeanDao.class);
        registerDaoClass(MainChatRecordsListBeanDao.class);
        registerDaoClass(NewFriendBeanDao.class);
        registerDaoClass(SearchBeanDao.class);
        registerDaoClass(NewDraftBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so within one session the same row yields
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

}
