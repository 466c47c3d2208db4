/*
 * Static helpers read and write single values in one private SharedPreferences file named by
 * prefsFileName, looking the file up again on every call. Readers fall back to a default when a
 * key is absent: "" for strings, 0 for int and long, false for getBoolean2 and true for
 * getBooleanDefaultTrue. Writers use apply(), so the value is visible in memory at once while the
 * disk write happens in the background.
 */
package com.obdenix.uubaoku.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    /**
     * Public and not final, so reassigning it sends every later read and write to a different
     * file.
     */
    public static String prefsFileName = "uu_baoku_android";

    public static String getString2(Context context, String key) {
        SharedPreferences pre = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        return pre.getString(key, "");
    }

    /**
     * Reading a key stored under another type throws ClassCastException rather than returning the
     * default.
     */
    public static int getInt2(Context context, String key) {
        SharedPreferences pre = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        return pre.getInt(key, 0);
    }

    public static long getLong2(Context context, String key) {
        SharedPreferences pre = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        return pre.getLong(key, 0);
    }

    public static boolean getBooleanDefaultTrue(Context context, String key) {
        boolean defaultValue = true;
        SharedPreferences pre = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        return pre.getBoolean(key, defaultValue);
    }

    public static boolean getBoolean2(Context context, String key) {
        SharedPreferences pre = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        return pre.getBoolean(key, false);
    }

    public static void putString2(Context context, String key, String value) {
        SharedPreferences pre = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        if (pre != null) {
            pre.edit().putString(key, value).apply();
        }
    }

    public static void putInt2(Context context, String key, int value) {
        SharedPreferences pre = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        if (pre != null) {
            pre.edit().putInt(key, value).apply();
        }
    }

    public static void putLong2(Context context, String key, long value) {
        SharedPreferences pre = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        if (pre != null) {
            pre.edit().putLong(key, value).apply();
        }
    }

    /**
     * The Boolean is unboxed for putBoolean, so a null value throws NullPointerException before
     * anything is written.
     */
    public static void putBoolean2(Context context, String key, Boolean value) {
        SharedPreferences pre = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        if (pre != null) {
            pre.edit().putBoolean(key, value).apply();
        }
    }
}
