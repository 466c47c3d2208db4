/*
 * Handles Huawei push callbacks. A pass-through payload is decoded as UTF-8 JSON, and its title
 * and nested content are pulled out. An order number inside the content decides whether the
 * message is shown again. Shown messages go through processCustomMessage, which fills the shared
 * notification fields, and the handler then posts the notification. Order numbers and order-notice
 * texts go into static AppConfig lists and maps that outlive this receiver, and a MultiHolder with
 * code 6 is posted on EventBus after each shown message. Token callbacks store the token in
 * AppConfig, and the other callbacks only show toasts.
 */
package com.obdenix.uubaoku.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.MessageCenterActivity;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MyHuaweiReceiver extends com.huawei.hms.support.api.push.PushReceiver

{

	/**
	 * Written by the fetch thread and read by the handler; the first handler message for a message
	 * can still see the image left by the previous one.
	 */
	private Bitmap bitmap=null;
	private NotificationManager notifyManager=null;
	private NotificationCompat.Builder notifyBuilder=null;
	private Notification notification=null;
	/**
	 * Never assigned in this class, so every fetch uses this initial value.
	 */
	private String url="";
	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg){
			if(bitmap!=null){
				notifyBuilder.setLargeIcon(bitmap);
			}else{
				notifyBuilder.setSmallIcon(R.mipmap.img_logo1);
			}
			notification = notifyBuilder.build();
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			notifyManager.notify(100, notification);

		}
	};

	//透传消息的云端接口
	@Override
	public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
		try {
			String content = new String(msg, "UTF-8");

			LogUtil.logVerbose("TPushHuawei收到PUSH透传消息,消息内容为:"+content);
			// The payload must be a JSON object whose content field is a JSON string; an object
			// there makes getAsString throw, and the catch below skips the rest of the handling.
			JsonObject result_json = GsonUtil.fromJson(content, JsonObject.class);
			String messgae = "";
			String title = "";
			if (result_json != null) {
				if (result_json.has("content")) {
					if (result_json.get("content") != null) {
						messgae = result_json.get("content").getAsString();
					}
				}
				if (result_json.has("title")) {
					if (result_json.get("title") != null) {
						title = result_json.get("title").getAsString();
					}
				}
			}
			// Stays empty when keyword1.value is missing, and such messages are not suppressed by
			// the duplicate check below.
			String ordeNO = "";
			// Worked example: content holding the string
			// {"first":{"value":"Paid"},"keyword1":{"value":"A1"}} gives ordeNO A1 here and
			// notification text Paid in processCustomMessage.
			JsonObject result_json_alert2 = toJsonObject(messgae);
			if (result_json_alert2 != null) {
				if (result_json_alert2.has("keyword1")) {
					if (result_json_alert2.get("keyword1") != null) {
						JsonObject result_json_keyword1 = GsonUtil.fromJson(result_json_alert2.get("keyword1"), JsonObject.class);
						if (result_json_keyword1.has("value")) {
							if (result_json_keyword1.get("value") != null) {
								ordeNO = result_json_keyword1.get("value").getAsString();
							}
						}
					}
				}
			}
			// A null list drops the message, an empty list always shows it, and a non-empty list
			// shows it only when ordeNO is empty or not yet recorded, so a second A1 is ignored;
			// an empty number is stored once but never blocks.
			if(AppConfig.mList_oderno != null){
				if(AppConfig.mList_oderno.size() >0){
					if(ordeNO.isEmpty() || !AppConfig.mList_oderno.contains(ordeNO)){
						if (!AppConfig.mList_oderno.contains(ordeNO)){
							AppConfig.mList_oderno.add(ordeNO);
						}
						processCustomMessage(context,title,messgae);
						// Only messages with the fixed order-notice title store first.value in
						// AppConfig.maps under their order number, recording the number once in
						// mList_oderno1; a later message for the same number overwrites the text.
						if (result_json_alert2 != null && result_json_alert2.has("first")) {
							if (result_json_alert2.get("first") != null) {
								JsonObject result_json_first = GsonUtil.fromJson(result_json_alert2.get("first"), JsonObject.class);
								if (result_json_first.has("value")) {
									if (result_json_first.get("value") != null) {
										String message = result_json_first.get("value").getAsString();
										if (title.equals("新订单通知")) {
											if(!AppConfig.mList_oderno1.contains(ordeNO)){
												AppConfig.mList_oderno1.add(ordeNO);
											}
											AppConfig.maps.put(ordeNO, message);
										}
									}
								}

							}
						}
						EventBus.getDefault().post(new MultiHolder(6));
					}
				}else{
					if (!AppConfig.mList_oderno.contains(ordeNO)){
						AppConfig.mList_oderno.add(ordeNO);
					}
					processCustomMessage(context,title,messgae);
					if (result_json_alert2 != null && result_json_alert2.has("first")) {
						if (result_json_alert2.get("first") != null) {
							JsonObject result_json_first = GsonUtil.fromJson(result_json_alert2.get("first"), JsonObject.class);
							if (result_json_first.has("value")) {
								if (result_json_first.get("value") != null) {
									String message = result_json_first.get("value").getAsString();
									if (title.equals("新订单通知")) {
										if(!AppConfig.mList_oderno1.contains(ordeNO)){
											AppConfig.mList_oderno1.add(ordeNO);
										}
										AppConfig.maps.put(ordeNO, message);
									}
								}
							}

						}
					}
					EventBus.getDefault().post(new MultiHolder(6));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached after success or a caught failure alike, so the base class always gets the
		// payload.
		return super.onPushMsg(context, msg, bundle);
	}

	@Override
	public void onPushMsg(Context context, byte[] msg, String arg2) {
		showToast("onPushMsg" + new String(msg)+" arg2 " +arg2,context);
		super.onPushMsg(context, msg, arg2);
	}

	@Override
	public void onPushState(Context context, boolean pushState) {
		showToast("onPushState" + pushState,context);
		super.onPushState(context, pushState);
	}

	@Override
	public void onEvent(Context context, Event event, Bundle extras) {
		super.onEvent(context, event, extras);
		showToast("onEvent" + event + " Bundle " + extras,context);
		LogUtil.logVerbose("onEvent:"+extras.toString());
	}

	@Override
	public void onToken(Context context, String token, Bundle extras) {
		super.onToken(context, token, extras);
		// Each new token overwrites the previous one in the static AppConfig field.
		AppConfig.huaweiToken = token;
		showToast(" onToken" + token + "bundke " + extras,context);
	}

	@Override
	public void onToken(Context context, String token) {
		super.onToken(context, token);
		showToast(" onToken" + token ,context);
	}
	/**
	 * A Toast needs a Looper thread, so posting to the main Looper lets this be called from any
	 * thread.
	 */
	public void showToast(final  String mes, final Context mContext){
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, mes, Toast.LENGTH_SHORT).show();
			}
		});
	}
	//自定义一个方法把消息追加写入内存卡的文件
	private void writeToFile(String msg
	){
		// Append mode, so each call adds one CRLF-terminated line to huawei.txt at the external
		// storage root; an IOException is printed and the line is lost.
		String filePath=Environment.getExternalStorageDirectory()+"/huawei.txt";
		FileWriter fw = null;
		try {
			fw = new FileWriter(filePath, true);
			fw.write(msg+"\r\n");
			fw.flush();
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Content that is plain text rather than a JSON object gives null, like empty content.
	private static JsonObject toJsonObject(String json) {
		try {
			return GsonUtil.fromJson(json, JsonObject.class);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Replaces notifyManager and notifyBuilder on every call. Request code 1000 with
	 * FLAG_UPDATE_CURRENT makes every notification from here share one intent, which opens
	 * MessageCenterActivity in a new task.
	 */
	private void processCustomMessage(Context context, String title, String alert) {
		notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notifyBuilder = new NotificationCompat.Builder(context);
		Intent myIntent = new Intent(context, MessageCenterActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pending = PendingIntent.getActivity(context, 1000,
				myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		notifyBuilder.setContentTitle(title);
		// Text comes only from first.value of the JSON in alert; a plain-text alert leaves the
		// notification with a title and no text.
		JsonObject result_json = toJsonObject(alert);
		if (result_json != null) {
			if (result_json.has("first")) {
				if (result_json.get("first") != null) {
					JsonObject result_json_first = GsonUtil.fromJson(result_json.get("first"), JsonObject.class);
					if (result_json_first.has("value")) {
						if (result_json_first.get("value") != null) {
							notifyBuilder.setContentText(result_json_first.get("value").getAsString());
						}
					}

				}
			}


		}
		notifyBuilder.setContentIntent(pending);
		notifyBuilder.setAutoCancel(true);

		// The handler is messaged twice, once right away and once after the fetch; the fetched
		// bitmap, possibly null, picks large icon or the fallback small icon.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if(url != null){
					bitmap = returnBitMap(url);
				}
				handler.sendEmptyMessage(1);
			}
		}).start();
		handler.sendEmptyMessage(1);
	}
	/**
	 * Returns null when the URL is malformed, the connection or read fails, or the data does not
	 * decode as an image; it blocks on the network, so here it runs only on the fetch thread.
	 */
	public Bitmap returnBitMap(String url) {
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {
			if(myFileUrl != null){
				HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
				conn.setDoInput(true);
				conn.connect();
				InputStream is = conn.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
