/*
 * Posts the app's notifications under one fixed id, so each call replaces the one before it.
 * showProgress puts up an ongoing notice that alerts only the first time. showClickable replaces
 * it with one that opens the given intent and clears itself when tapped. The constructor registers
 * the channel on Android O and later before anything is posted.
 */
package com.obdenix.uubaoku.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.obdenix.uubaoku.R;

/**
 * One notification slot of the app: download progress, then a tappable result or message.
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "uubaoku_notice";
    /**
     * Both show methods use this id, which is what makes the clickable notice replace the progress
     * one.
     */
    private static final int NOTIFICATION_ID = 1001;
    private final Context context;
    private final NotificationManager manager;

    public NotificationUtil(Context context) {
        // Keeps the application context, so the helper does not hold on to an activity passed in.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O on, a notification is only shown on a registered channel; registering the
        // same channel id again is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    private NotificationCompat.Builder builder(String title, String message) {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(title)
                .setContentText(message);
    }

    /**
     * Calling this again with new text updates the same notice without sounding again, because of
     * setOnlyAlertOnce.
     */
    public void showProgress(String title, String message) {
        manager.notify(NOTIFICATION_ID, builder(title, message).setOngoing(true)
                .setOnlyAlertOnce(true).build());
    }

    public void showClickable(String title, String message, PendingIntent intent) {
        manager.notify(NOTIFICATION_ID, builder(title, message).setContentIntent(intent)
                .setAutoCancel(true).build());
    }
}
