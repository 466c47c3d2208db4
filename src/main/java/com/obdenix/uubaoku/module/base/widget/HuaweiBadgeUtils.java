/*
 * Sends the badge count to the launcher's badge provider through a content resolver call, naming
 * the app's package and its launch activity class.
 */
package com.obdenix.uubaoku.module.base.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Sets the app icon's badge number on Huawei launchers through the launcher's badge provider.
 */
public class HuaweiBadgeUtils {

    public static void setBadgeCount(Context context, int count) {
        try {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Without a launch activity there is no icon to badge, so nothing is sent.
            if (launch == null || launch.getComponent() == null) return;
            Bundle extras = new Bundle();
            extras.putString("package", context.getPackageName());
            extras.putString("class", launch.getComponent().getClassName());
            extras.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extras);
        } catch (Exception e) {
            // Any failure, such as on a device without this provider, is logged and not rethrown.
            ThrowableExtension.printStackTrace(e);
        }
    }
}
