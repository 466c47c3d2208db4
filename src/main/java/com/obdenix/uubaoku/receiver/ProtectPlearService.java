/*
 * Runs as a sticky started service that loops a bundled sound at zero volume. Each completion
 * schedules a replay ten seconds later through mHandler, and START_STICKY asks the system to
 * recreate the service after it is killed. Each start command also builds a status notification,
 * using a low-importance channel on Android O and later and the compat builder before that.
 */
package com.obdenix.uubaoku.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.newmain.activity.MessageCenterActivity;

public class ProtectPlearService extends Service implements MediaPlayer.OnCompletionListener {
    private MediaPlayer mediaPlayer;
    /**
     * Once pause() sets this, play() never starts the player again, because nothing in this class
     * clears it.
     */
    private boolean mPausePlay = false;
    private Handler mHandler = new Handler();
    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing and nulling the player turns any replay still queued on mHandler into a no-op,
        // because play() checks for null.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent notificationIntent = new Intent(this, MessageCenterActivity.class);
        String id = "my_channel_01";
        String name="huawei";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = null;
        // Android O and later need a channel; creating one with the same id on every start keeps a
        // single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, name,NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
            Notification.Builder notifyBuilder1 = new Notification.Builder(this);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1000,
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            notifyBuilder1.setContentIntent(pendingIntent).setChannelId(id).setContentTitle("优秀网运行中...")
                    .setContentText("可在锁屏等情况下为您接收收款通知").setSmallIcon(R.mipmap.img_logo1);
            notification = notifyBuilder1.build();
        }else{
            NotificationCompat.Builder notifyBuilder2 = new NotificationCompat.Builder(this);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1000,
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            notifyBuilder2.setContentIntent(pendingIntent)
                    .setContentTitle("优秀网运行中...")
                    .setContentText("可在锁屏等情况下为您接收收款通知")
                    .setSmallIcon(R.mipmap.img_logo1)
                    .setOngoing(true);
            notification = notifyBuilder2.build();
        }
        if(App.getInstance() != null && App.getInstance().getCurrentUserId() != null) {
            int isxiuke = App.getInstance().user.IsXiuke;
        }

        // The player is created only on the first start command; later ones just call play(),
        // which does nothing while the sound is already playing.
        if(mediaPlayer == null){
            mediaPlayer = MediaPlayer.create(this, R.raw.getmoney);
            // 设置左右声道音量
            mediaPlayer.setVolume(0, 0);
            mediaPlayer.setOnCompletionListener(this);
        }
        play();
        // If the process is killed, the system restarts the service and calls onStartCommand again
        // with a null intent.
        return START_STICKY;
    }
    private void play(){
        if(mediaPlayer != null && !mediaPlayer.isPlaying()){
            if(!mPausePlay){
                //设置开始播放
                mediaPlayer.start();
            }

        }
    }

    private void pause(){
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }
        mPausePlay = true;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Waits 10000 ms before replaying, so the silent sound repeats in a loop with ten-second
        // gaps.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                play();
            }
        },10000);
    }
}
