// Stand-in for the EaseUI chat kit's EaseNotifier: shows a status-bar notification for a new chat
// message, with the title, text, icon and tap intent that the app's info provider gives.
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseNotifier {
    private static final String CHANNEL_ID = "chat_messages";
    private static final int NOTIFY_ID = 341;

    /** The last notification shown. */
    public Notification notification;

    private final Context context;
    private EaseNotificationInfoProvider infoProvider;

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    public EaseNotifier(Context context) {
        this.context = context;
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        infoProvider = provider;
    }

    /**
     * Each call posts a notification at once, with no tone or vibration, which the kit's notifier
     * adds for new messages; the provider's getLatestText is never called here.
     */
    public synchronized void onNewMsg(EMMessage message) {
        String title = null;
        String text = null;
        int icon = 0;
        Intent intent = null;
        if (infoProvider != null) {
            title = infoProvider.getTitle(message);
            text = infoProvider.getDisplayedText(message);
            icon = infoProvider.getSmallIcon(message);
            intent = infoProvider.getLaunchIntent(message);
        }
        if (title == null) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        if (text == null) {
            text = message.getFrom() + ": " + EaseCommonUtils.getMessageDigest(message, context);
        }
        if (icon == 0) {
            icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        }
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (intent != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, intent, flags));
        }
        notification = builder.build();
        manager.notify(NOTIFY_ID, notification);
    }
}
