/*
 * Broadcasts the badge count with the app's package name and launch activity class name, which the
 * launcher uses to find the icon.
 */
package com.obdenix.uubaoku.module.base.widget;

import android.content.Context;
import android.content.Intent;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Sets the app icon's badge number on vivo launchers with the launcher's broadcast.
 */
public class VivoBadgeUtils {

    public static void setBadgeCount(Context context, int count) {
        try {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // An app with no launch activity sends nothing.
            if (launch == null || launch.getComponent() == null) return;
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className", launch.getComponent().getClassName());
            intent.putExtra("notificationNum", count);
            // When no receiver handles this action, the broadcast goes unheard and nothing fails.
            context.sendBroadcast(intent);
        } catch (Exception e) {
            // Failures are logged and not rethrown.
            ThrowableExtension.printStackTrace(e);
        }
    }
}
