/*
 * Shown when an alarm fires. Depending on the flag extra it loops a ringtone, vibrates, or both,
 * and shows an AlarmDialog with the msg text. Confirming stops whatever startAlarm started, opens
 * YoudianDiscountActivity and closes both dialog and activity.
 */
package com.obdenix.uubaoku.module.newmain.clock;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.activity.YoudianDiscountActivity;

public class ClockAlarmActivity extends Activity {

    // 定义提示音铃声播放
    private MediaPlayer player;

    // 定义振动器
    private Vibrator vibrator;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_clock_alarm);

        String msg = getIntent().getStringExtra("msg");
        int flag = getIntent().getIntExtra("flag", 0);
        startAlarm(msg, flag);
    }

    private void startAlarm(final String msg, final int flag) {
        // flag 1 is sound only, 0 vibration only and 2 both; any other value starts neither and
        // shows just the dialog.
        if (flag == 1 || flag == 2) {
            //闹钟
            player = MediaPlayer.create(ClockAlarmActivity.this, R.raw.in_call_alarm);
            player.setLooping(true);
            player.start();
        }

        // The pattern is read as off/on pairs: wait 100 ms, vibrate 10 ms, pause 100 ms, vibrate
        // 600 ms; repeat index 0 replays it from the start.
        if (flag == 0 || flag == 2) {
            //振动器服务
            vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            //按节奏循环震动，直到取消
            vibrator.vibrate(new long[]{100, 10, 100, 600}, 0);
        }

        final AlarmDialog dialog = new AlarmDialog(ClockAlarmActivity.this, R.style.Theme_dialog);
        // Setting text after show() works because AlarmDialog's views exist from construction.
        dialog.show();
        dialog.setTitle("每日签到提醒");
        dialog.setMessage(msg);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.confirmButton == view || dialog.cancelButton == view) {
                    // Uses the same flag tests as startAlarm, so only the player or vibrator that
                    // was created is touched.
                    if (flag == 1 || flag == 2) {
                        player.stop();
                        player.release();
                    }

                    if (flag == 0 || flag == 2) {
                        vibrator.cancel();
                    }
                    Intent intent = new Intent(ClockAlarmActivity.this,YoudianDiscountActivity.class);
                    startActivity(intent);
                    // Dismissed before finish() so the dialog window is not left attached to a
                    // finishing activity.
                    dialog.dismiss();
                    ClockAlarmActivity.this.finish();
                }

            }
        });

    }
}
