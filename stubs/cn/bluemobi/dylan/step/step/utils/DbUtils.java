// Stand-in for the step-counter demo's DbUtils: keeps plain objects in an SQLite database, one table per class and one
// TEXT/INTEGER column per field; a long field "id" is the row key (assigned on insert).
package cn.bluemobi.dylan.step.step.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    private static SQLiteOpenHelper helper;

    public static synchronized void createDb(Context context, String name) {
        if (helper != null) return;
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteOpenHelper getDbHelper(Context context) {
        return helper;
    }

    public static synchronized void closeDb() {
        if (helper != null) helper.close();
        helper = null;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    static String table(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    static SQLiteDatabase db(Class<?> clazz) {
        SQLiteDatabase db = helper.getWritableDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(clazz)).append(" (");
        boolean first = true;
        for (Field f : fields(clazz)) {
            boolean text = f.getType() == String.class;
            sql.append(first ? "" : ", ").append(f.getName()).append(text ? " TEXT" : " INTEGER")
                    .append(f.getName().equals("id") ? " PRIMARY KEY AUTOINCREMENT" : "");
            first = false;
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static ContentValues values(Object o) throws IllegalAccessException {
        ContentValues v = new ContentValues();
        for (Field f : fields(o.getClass())) {
            if (f.getName().equals("id")) continue;
            Object value = f.get(o);
            if (value == null) v.putNull(f.getName());
            else if (value instanceof Number) v.put(f.getName(), ((Number) value).longValue());
            else v.put(f.getName(), value.toString());
        }
        return v;
    }

    private static Field idField(Class<?> clazz) {
        for (Field f : fields(clazz)) if (f.getName().equals("id")) return f;
        return null;
    }

    public static void insert(Object o) {
        try {
            long rowId = db(o.getClass()).insert(table(o.getClass()), null, values(o));
            Field id = idField(o.getClass());
            if (id != null && id.getType() == long.class) id.setLong(o, rowId);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void update(Object o) {
        try {
            Field id = idField(o.getClass());
            db(o.getClass()).update(table(o.getClass()), values(o), "id = ?", new String[]{String.valueOf(id.get(o))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> List<T> getQueryAll(Class<T> clazz) {
        return query(clazz, null, null);
    }

    public static <T> List<T> getQueryByWhere(Class<T> clazz, String field, String[] values) {
        return query(clazz, field + " = ?", values);
    }

    private static <T> List<T> query(Class<T> clazz, String where, String[] args) {
        List<T> list = new ArrayList<>();
        Cursor c = db(clazz).query(table(clazz), null, where, args, null, null, "id");
        try {
            while (c.moveToNext()) {
                T item = clazz.newInstance();
                for (Field f : fields(clazz)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    if (f.getType() == String.class) f.set(item, c.getString(i));
                    else if (f.getType() == long.class) f.setLong(item, c.getLong(i));
                    else if (f.getType() == int.class) f.setInt(item, c.getInt(i));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            c.close();
        }
        return list;
    }
}
