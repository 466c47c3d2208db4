/*
 * Handles the alarm broadcast: reschedules the same intent one interval ahead when intervalMillis
 * is non-zero, then starts ClockAlarmActivity with the message and with soundOrVibrator passed on
 * as flag.
 */
package com.obdenix.uubaoku.module.newmain.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoongggAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("msg");
        //循环闹钟间隔
        long interval = intent.getLongExtra("intervalMillis", 0);
        //载入下一个循环闹钟
        if(interval != 0){
            // Passing the received intent back keeps its id, so the new PendingIntent replaces
            // this one instead of adding another.
            AlarmScheduler.scheduleAlarm(context, (System.currentTimeMillis() + interval), intent);
        }

        //提示音还是振动
        int flag = intent.getIntExtra("soundOrVibrator", 0);
        //通过activity形式启动，这样才有对话框
        Intent i = new Intent(context, ClockAlarmActivity.class);
        i.putExtra("msg", msg);
        i.putExtra("flag", flag);
        // Required when starting an activity from a context that is not an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
