// Stand-in for the com.hll.android.utils helper library (StringUtils): emptiness check, MD5 hashing of request
// signatures and passwords, dp/screen sizes from the system metrics, and releasing the input-method manager's hold on an activity.
package com.hll.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.security.MessageDigest;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((s == null ? "" : s).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A password as it is sent to the server: its MD5. */
    public static String encrypt(String password) {
        return md5(password);
    }

    /** Same as {@link #encrypt}; the callers use this name too. */
    public static String encode(String password) {
        return encrypt(password);
    }

    /** Same as {@link #encrypt}; the callers use this name too. */
    public static String encryptPassword(String password) {
        return encrypt(password);
    }

    /** Same as {@link #encrypt}; the callers use this name too. */
    public static String sanitize(String password) {
        return encrypt(password);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Drops the input-method manager's references to views of the given (finishing) activity. */
    public static void release(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field f = InputMethodManager.class.getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(imm);
                if (v instanceof android.view.View && ((android.view.View) v).getContext() == context) f.set(imm, null);
            } catch (Exception ignored) {
                // field absent on this platform version
            }
        }
    }
}
