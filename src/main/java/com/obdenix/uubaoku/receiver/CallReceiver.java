package com.obdenix.uubaoku.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.util.NotificationUtil;

/**
 * Incoming chat-call broadcast (extras "from" and "type": "video" or "voice"): tells the user who
 * is calling; tapping the notice opens the app.
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
        Intent open = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        new NotificationUtil(context).showClickable("video".equals(type) ? "视频来电" : "语音来电",
                from == null ? "" : from, pending);
    }
}
