package com.obdenix.uubaoku.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obdenix.uubaoku.module.chat.activity.VideoCallActivity;
import com.obdenix.uubaoku.module.chat.activity.VoiceCallActivity;

/**
 * Incoming chat-call broadcast (extras "from" and "type": "video" or "voice"): opens the call
 * screen as the called side.
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
        Class<?> screen = "video".equals(type) ? VideoCallActivity.class : VoiceCallActivity.class;
        context.startActivity(new Intent(context, screen)
                .putExtra("username", from)
                .putExtra("isComingCall", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
