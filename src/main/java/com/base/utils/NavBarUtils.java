/*
 * Reports whether an on-screen navigation bar is shown and how tall it is, reading both from the
 * platform's own resources.
 */
package com.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Whether the device shows an on-screen navigation bar, and its height.
 */
public class NavBarUtils {

    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // An id of 0 means the system bool is missing; the fallback assumes a bar when the device
        // has neither a menu key nor a back key.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) return res.getBoolean(id);
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static int getNavBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Gives 0 when the dimen is missing; hasNavBar is not consulted here.
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
