/*
 * Places a greenDAO database file in the external storage folder from DatabaseDirectory instead of
 * the app's private database directory. createSdContext wraps a Context so that path lookup and
 * database opening resolve there. SdOpenHelper passes that wrapper to DaoMaster.DevOpenHelper, so
 * the helper's database comes from the redirected path.
 */
package com.obdenix.uubaoku.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.DaoMaster;

import org.greenrobot.greendao.database.Database;

import java.io.File;

public class SdDatabase extends DaoMaster {

    /**
     * Passes a null database to DaoMaster.
     */
    protected SdDatabase() {
        super((Database) null);
    }

    /**
     * 创建Sd卡访问上下文
     */
    public static ContextWrapper createSdContext(final Context context) {
        // Only path resolution and database opening are overridden; every other call goes to the
        // wrapped context.
        return new ContextWrapper(context) {

            @Override
            public File getDatabasePath(String name) {
                //判断是否存在sd卡
                boolean sdExist = android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
                // Returns null when external storage is not mounted.
                if (!sdExist) {
                    Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
                    return null;
                } else {//存在sd卡
                    //Sd卡存在情况下获取文件夹
                    File dir = new File(DatabaseDirectory.getDatabaseDir());
                    // Creates the whole folder chain the first time it is missing.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    //读取文件
                    File file = new File(DatabaseDirectory.getDatabaseDir() + name);
                    //判断文件是否存在
                    boolean isFileCreateSuccess = false;
                    // A missing file is created empty, and a failure there is printed rather than
                    // thrown.
                    if (!file.exists()) {
                        try {
                            isFileCreateSuccess = file.createNewFile();
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    } else {
                        isFileCreateSuccess = true;
                    }

                    // An existing or newly created file is used. Otherwise the lookup falls back
                    // to the wrapped context's default path for the same name.
                    if (isFileCreateSuccess) {
                        return file;
                    } else {
                        return super.getDatabasePath(name);
                    }
                }
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String name,
                                                       int mode, SQLiteDatabase.CursorFactory factory) {
                // Ignores mode and factory, and opens the resolved file directly.
                return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String name,
                                                       int mode, SQLiteDatabase.CursorFactory factory,
                                                       DatabaseErrorHandler errorHandler) {
                // Same as the overload above; the error handler is not used either.
                return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
            }
        };
    }

    public static class SdOpenHelper extends DaoMaster.DevOpenHelper {

        public SdOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Wrapping the context here makes the helper resolve and open its database through the
            // overrides above.
            super(createSdContext(context), name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any upgrade drops every table, skipping ones that do not exist, and then recreates
            // the schema, so stored rows are discarded.
            DaoMaster.dropAllTables(db, true);
            this.onCreate(db);
        }
    }
}
