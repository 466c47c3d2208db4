/*
 * Wraps an alarm intent in a broadcast PendingIntent and gives it to AlarmManager as a wake-up
 * alarm at triggerTime, taking the request code and window length from the intent's own extras.
 */
package com.obdenix.uubaoku.module.newmain.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AlarmScheduler {

    public static void scheduleAlarm(Context context, long triggerTime,
                                     Intent intent)
    {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Service.ALARM_SERVICE);

        // The "id" extra (0 if absent) is the request code; with FLAG_CANCEL_CURRENT a later call
        // for the same id and an equal intent replaces the earlier pending alarm.
        int requestCode = intent.getIntExtra("id", 0);
        PendingIntent pendingIntent
                = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // intervalMillis becomes the delivery window: 60000 lets the system fire anywhere from
        // triggerTime to one minute later.
        int interval=(int)intent.getLongExtra("intervalMillis",0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            alarmManager.setWindow(AlarmManager.RTC_WAKEUP,triggerTime,interval,pendingIntent);
    }

}
