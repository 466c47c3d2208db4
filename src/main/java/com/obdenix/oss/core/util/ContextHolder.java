package com.obdenix.oss.core.util;

import android.content.Context;

import com.obdenix.uubaoku.misc.App;

/**
 * Application context for code without one at hand; before init it is the Application itself.
 */
public class ContextHolder {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context != null ? context : App.getContext();
    }

    public static Context get() {
        return getContext();
    }
}
