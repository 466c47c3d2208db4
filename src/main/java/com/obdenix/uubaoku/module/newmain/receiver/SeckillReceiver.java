/*
 * Handles an alarm broadcast for a flash-sale reminder. It posts a fixed notification that opens
 * the splash screen when tapped, then deletes the SeckillAlarm row whose id comes from the
 * intent's "alarmId" extra in the local FinalDb store.
 */
package com.obdenix.uubaoku.module.newmain.receiver;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.SplashActivity;
import com.obdenix.uubaoku.module.newmain.model.SeckillAlarm;

/**
 *      秒杀通知管道广播
 */
@SuppressLint("NewApi")
public class SeckillReceiver extends BroadcastReceiver {

	Context context;


	/** 接收系统发出的广播 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// showNotification reads this field, so it must be set before that call.
		this.context = context;
		showNotification("秒杀提醒", "您想要秒杀的商品开始了,快来抢吧~");
		net.tsz.afinal.FinalDb.create(context).deleteById(SeckillAlarm.class, intent.getStringExtra("alarmId"));
	}



	/** 显示通知提醒 */
	private void showNotification(String title, String content) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.img_logo1)).getBitmap();
		Intent intent = new Intent(context, SplashActivity.class);
		// Request code 0 with flags 0 means every reminder asks for the same pending intent to the
		// splash screen.
		builder.setLargeIcon(bitmap).setSmallIcon(R.mipmap.img_logo1)
				.setContentTitle(title)// 设置通知栏标题
				.setContentText(content)// 置通知栏内容
				.setTicker(content)// 通知首次出现在通知栏，带上升动画效果的
				.setAutoCancel(true)// 点击后该条通知会通知栏自动消失
				.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0));// 点击后打开启动页
		manager.notify(666, builder.getNotification());// 通知ID固定，新通知会替换旧通知
	}
}
