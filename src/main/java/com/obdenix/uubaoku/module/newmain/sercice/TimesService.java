/*
 * Each time the service starts, it re-registers a wake-up broadcast for every stored SeckillAlarm
 * record. Any earlier broadcast for a record is cancelled first. Each record's hour becomes
 * today's fire time, and a fresh request code links the new PendingIntent to that record. The
 * record is then saved back so the next run can cancel it.
 */
package com.obdenix.uubaoku.module.newmain.sercice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obdenix.uubaoku.module.newmain.model.SeckillAlarm;
import com.obdenix.uubaoku.module.newmain.receiver.SeckillReceiver;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import net.tsz.afinal.FinalDb;

public class TimesService extends Service {
    private FinalDb database;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        scheduleAlarms();
        // START_STICKY asks the system to recreate the service after it is killed, which runs the
        // scheduling pass again.
        return START_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        scheduleAlarms();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void scheduleAlarms() {
        database = FinalDb.create(getApplicationContext());
        List<SeckillAlarm> found = database.findAll(SeckillAlarm.class);

        int i = 0;
        while (i < found.size()) {
            // 先取消
            int reqCode = found.get(i).getRequestCode();
            // A request code of -1 marks a record that has no registered broadcast, so there is
            // nothing to cancel.
            if (-1 != reqCode) {
                Intent intent = new Intent(this, SeckillReceiver.class);
                // Cancelling matches on the request code and the receiver component, not on
                // extras, so this intent without extras still finds the one registered earlier.
                PendingIntent sender = PendingIntent.getBroadcast(this, found.get(i).getRequestCode(), intent, 0);
                AlarmManager am2 = (AlarmManager) getSystemService(ALARM_SERVICE);
                am2.cancel(sender);
            }


            // 重新注册
            Random rand = new Random();
            // Gives a code from 100 to 1099 that no stored alarm currently holds.
            int requestCode;
            do {
                requestCode = rand.nextInt(1000) + 100;
            } while (isRequestCodeUsed(found, requestCode));
            Intent intent = new Intent(this, SeckillReceiver.class);
            intent.putExtra("alarmId", found.get(i).getAlarmId());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // 设置闹钟
            Calendar calendar = Calendar.getInstance();
            // This uses today's date at the stored hour, with minutes and seconds set to zero. If
            // that hour has already passed (say it is 15:30 and the hour is 10), the time is in
            // the past and the alarm fires at once.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), found.get(i).getHour(), 0, 0);
            long alarmTime = calendar.getTimeInMillis();

            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            am.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);

            // Writing the code into the list entry lets later isRequestCodeUsed checks in this
            // same pass avoid it.
            found.get(i).setRequestCode(requestCode);

            // 更新数据库
            database.update(found.get(i));
            i++;
        }
    }

    private boolean isRequestCodeUsed(List<SeckillAlarm> alarms, int code) {
        for (SeckillAlarm alarm : alarms) {
            if (alarm.getRequestCode() == code) {
                return true;
            }
        }
        return false;
    }
}
