/*
 * Reacts to a reminder broadcast by playing a bundled alarm sound, whose player is released when
 * playback ends, and by opening HotActivity with the broadcast's extras.
 */
package com.obdenix.uubaoku.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;

public class RemindReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //播放提醒铃声并打开提醒页面
        MediaPlayer player = MediaPlayer.create(context, R.raw.in_call_alarm);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
        Bundle bundle = intent.getExtras();
        Intent i = new Intent(context, HotActivity.class);
        i.putExtras(bundle);
        // NEW_TASK is required to start an activity from a receiver's non-Activity context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
