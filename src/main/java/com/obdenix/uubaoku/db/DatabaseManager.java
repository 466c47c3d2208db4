/*
 * Keeps one process-wide DaoMaster on a database opened through SdDatabase's helper, plus one
 * DaoSession made from it. Both are created on first request. init must run first, because it
 * supplies the context and database name both getters read. Neither getter throws: on failure they
 * return null.
 */
package com.obdenix.uubaoku.db;

import android.content.Context;
import android.util.Log;

import com.obdenix.uubaoku.DaoMaster;
import com.obdenix.uubaoku.DaoSession;

public class DatabaseManager {
    private static Context appContext;

    private static DaoSession cache;
    private static DaoMaster daoSession;
    private static String dbName;

    /**
     * 初始化
     * 须先调用以获取context上下文，否则缓存无法使用
     */
    public static void init(Context context, String sdDbName) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        // Stores the application context so the static field does not hold an activity.
        appContext = context.getApplicationContext();
        dbName = sdDbName;
    }

    /**
     * 连接SD卡上的数据库SdOpenHelper
     */
    public static DaoMaster getDaoSession() {
        try {
            // The first caller opens the database, and later calls reuse the same instance.
            if (daoSession == null) {
                SdDatabase.SdOpenHelper helper = new SdDatabase.SdOpenHelper(appContext, dbName, null);
                daoSession = new DaoMaster(helper.getWritableDatabase());
            }
            return daoSession;
        } catch (Exception e) {
            // The failure is logged and null is returned, so the next call tries to open the
            // database again.
            Log.e("DatabaseManager", "Failed to open database " + dbName, e);
            return null;
        }
    }

    public static DaoSession getCache() {
        try {
            if (cache == null) {
                // If opening failed, daoSession is still null and newSession throws. The catch
                // then returns null, and cache stays unset for a retry.
                if (daoSession == null) {
                    daoSession = DatabaseManager.getDaoSession();
                }
                cache = daoSession.newSession();
            }
            return cache;
        } catch (Exception e) {
            return null;
        }
    }
}
