// Stand-in for afinal's FinalDb (net.tsz.afinal): stores plain objects in SQLite, one table per class, one column per
// field; the key is the field named "id", or else the first declared field.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class FinalDb {
    private static FinalDb instance;
    private final SQLiteDatabase db;

    private FinalDb(Context context) {
        db = context.getApplicationContext().openOrCreateDatabase("afinal.db", Context.MODE_PRIVATE, null);
    }

    public static synchronized FinalDb create(Context context) {
        if (instance == null) instance = new FinalDb(context);
        return instance;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    private static Field key(Class<?> clazz) {
        List<Field> fields = fields(clazz);
        for (Field f : fields) if (f.getName().equals("id")) return f;
        // This stub falls back to the first declared field. afinal also accepts a field annotated
        // @Id or one named _id as the key.
        return fields.get(0);
    }

    private static String table(Class<?> clazz) {
        return clazz.getName().replace('.', '_');
    }

    private void ensureTable(Class<?> clazz) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(clazz)).append(" (");
        Field key = key(clazz);
        boolean first = true;
        for (Field f : fields(clazz)) {
            Class<?> t = f.getType();
            String type = t == String.class ? "TEXT" : t == float.class || t == double.class || t == Float.class || t == Double.class ? "REAL" : "INTEGER";
            sql.append(first ? "" : ", ").append(f.getName()).append(' ').append(type).append(f == key ? " PRIMARY KEY" : "");
            first = false;
        }
        db.execSQL(sql.append(')').toString());
    }

    public void update(Object entity) {
        Class<?> clazz = entity.getClass();
        ensureTable(clazz);
        Field key = key(clazz);
        try {
            db.update(table(clazz), values(entity), key.getName() + " = ?", new String[]{String.valueOf(key.get(entity))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void deleteById(Class<?> clazz, Object id) {
        ensureTable(clazz);
        db.delete(table(clazz), key(clazz).getName() + " = ?", new String[]{String.valueOf(id)});
    }

    public <T> List<T> findAll(Class<T> clazz) {
        ensureTable(clazz);
        List<T> list = new ArrayList<>();
        Cursor c = db.query(table(clazz), null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                T item = clazz.newInstance();
                for (Field f : fields(clazz)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(item, c.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(item, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(item, c.getLong(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(item, c.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(item, c.getFloat(i));
                    else if (t == double.class || t == Double.class) f.set(item, c.getDouble(i));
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

    private static ContentValues values(Object entity) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(entity.getClass())) {
                Object o = f.get(entity);
                if (o == null) v.putNull(f.getName());
                else if (o instanceof Boolean) v.put(f.getName(), (Boolean) o ? 1 : 0);
                else if (o instanceof Double || o instanceof Float) v.put(f.getName(), ((Number) o).doubleValue());
                else if (o instanceof Number) v.put(f.getName(), ((Number) o).longValue());
                else v.put(f.getName(), o.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }
}
