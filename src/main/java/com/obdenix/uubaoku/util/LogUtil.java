/*
 * Each level method sends its varargs to android.util.Log after picking a tag and a text from
 * them; e and log are aliases for error and debug.
 */
package com.obdenix.uubaoku.util;

import android.util.Log;

/**
 * Log wrappers; with one argument the tag is "uubaoku", with two the first is the tag.
 */
public class LogUtil {
    private static final String TAG = "uubaoku";

    public static void logVerbose(String... msg) {
        Log.v(tag(msg), text(msg));
    }

    public static void logDebug(String... msg) {
        Log.d(tag(msg), text(msg));
    }

    public static void logInfo(String... msg) {
        Log.i(tag(msg), text(msg));
    }

    public static void logWarn(String... msg) {
        Log.w(tag(msg), text(msg));
    }

    public static void logError(String... msg) {
        Log.e(tag(msg), text(msg));
    }

    public static void e(String... msg) {
        logError(msg);
    }

    public static void log(String... msg) {
        logDebug(msg);
    }

    /**
     * The first argument becomes the tag only when there are two or more; a null first argument
     * falls back to the default, so logDebug(null, "x") logs "x" under uubaoku.
     */
    private static String tag(String[] msg) {
        return msg.length > 1 && msg[0] != null ? msg[0] : TAG;
    }

    private static String text(String[] msg) {
        // The last argument is the text and any middle ones are ignored; no arguments or a null
        // last argument log the word "null".
        String s = msg.length == 0 ? null : msg[msg.length - 1];
        return s == null ? "null" : s;
    }
}
