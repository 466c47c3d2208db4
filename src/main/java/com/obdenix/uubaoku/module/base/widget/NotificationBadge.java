/*
 * Uses reflection to read the extraNotification field declared on the notification's runtime class
 * and call its setMessageCount(int) with the given count. Any failure along the way, such as the
 * field or method not existing on the device, is caught and its stack trace printed, so the call
 * then has no effect.
 */
package com.obdenix.uubaoku.module.base.widget;

import android.app.Notification;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.Method;

/**
 * Sets the message count through the notification's extraNotification field
 */
public class NotificationBadge {

    public static void applyMessageCount(Notification notification, int messageCount) {
        try {
            Object extraNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            Method setMessageCount = extraNotification.getClass().getDeclaredMethod("setMessageCount", Integer.TYPE);
            setMessageCount.invoke(extraNotification, messageCount);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

}
