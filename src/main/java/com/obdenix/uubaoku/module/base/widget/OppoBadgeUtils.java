package com.obdenix.uubaoku.module.base.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Sets the app icon's badge number on OPPO launchers through the launcher's badge provider.
 */
public class OppoBadgeUtils {

    public static void setBadgeCount(Context context, int count) {
        try {
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", count);
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount", null, extras);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
