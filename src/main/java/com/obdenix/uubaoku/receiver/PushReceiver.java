/*
 * Turns JPush pass-through messages into system notifications. onMessage copies the message's
 * title, body and extra into a Bundle under JPush's key names. processCustomMessage reads them
 * back, picks the platform builder with a channel on Android O and later or the compat builder
 * before that, and fills in title, text and a tap intent. An image URL from the extra's src field
 * is fetched on a background thread. The handler then builds and posts the notification from the
 * instance fields, once at once and once after the fetch. The tag, alias and mobile number
 * callbacks only defer to the base class.
 */
package com.obdenix.uubaoku.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.JsonObject;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.activity.MessageCenterActivity;
import com.obdenix.uubaoku.util.GsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Shared between processCustomMessage, the fetch thread and the handler; each call sets only
     * the builder that matches the SDK level.
     */
    private Bitmap bitmap=null;
    private NotificationManager notifyManager=null;
    private NotificationCompat.Builder notifyBuilder=null;
    private Notification.Builder notifyBuilder1=null;
    private NotificationChannel mChannel = null;
    private Notification notification=null;
    /**
     * Holds the src of the last extra that parsed, so a message with no extra, or an extra that
     * does not parse, reuses the previous URL; a missing src gives an empty string from optString.
     */
    private String url="";
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(bitmap!=null){
                    notifyBuilder1.setLargeIcon(bitmap);
                }
                notifyBuilder1.setSmallIcon(R.mipmap.img_logo1);
                notification = notifyBuilder1.build();
            }else{
                if(bitmap!=null){
                    notifyBuilder.setLargeIcon(bitmap);
                }
                notifyBuilder.setSmallIcon(R.mipmap.img_logo1);
                notification = notifyBuilder.build();
            }
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notifyManager.notify(100, notification);
        }
    };
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // A pass-through message is shown as a notification built from its own fields.
        Bundle bundle = new Bundle();
        bundle.putString("cn.jpush.android.TITLE", customMessage.title);
        bundle.putString("cn.jpush.android.MESSAGE", customMessage.message);
        bundle.putString("cn.jpush.android.EXTRA", customMessage.extra);
        processCustomMessage(context, bundle, 0);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    //根据推送内容构建并显示通知
    private void processCustomMessage(Context context, Bundle bundle,int type) {
        // Type 0 takes the text from the MESSAGE key, and any other type reads the ALERT key,
        // which onMessage does not set.
        notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel with the same id on every message keeps one low-importance
            // channel, named by the id and name fields at the end of the class.
            mChannel = new NotificationChannel(id, name,NotificationManager.IMPORTANCE_LOW);
            notifyManager.createNotificationChannel(mChannel);
            notifyBuilder1 = new Notification.Builder(context);
        }else{
            notifyBuilder = new NotificationCompat.Builder(context);
        }
        String title=bundle.getString("cn.jpush.android.TITLE");
        String message=bundle.getString("cn.jpush.android.MESSAGE");
        String extra=bundle.getString("cn.jpush.android.EXTRA");

        if(extra!=null){
            try {
                // Example: an extra whose src holds an image address stores that address, and an
                // extra of {} stores an empty string.
                url=new JSONObject(extra).optString("src");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Intent myIntent = new Intent(context, MessageCenterActivity.class);
        // The whole bundle plus push=true goes to MessageCenterActivity. With request code 1000
        // and FLAG_UPDATE_CURRENT, all these notifications share one PendingIntent, so tapping any
        // of them delivers the extras of the latest message.
        bundle.putBoolean("push", true);
        myIntent.putExtras(bundle);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, 1000,
                myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Worked example: a body of {"first":{"value":"Paid"}} shows Paid as the text, and a body
        // without first.value leaves the text unset.
        if(type==0){
            JsonObject result_json_alert2 = toJsonObject(bundle.getString("cn.jpush.android.MESSAGE"));
            if (result_json_alert2 != null) {
                if (result_json_alert2.has("first")) {
                    if (result_json_alert2.get("first") != null) {
                        JsonObject result_json_first = GsonUtil.fromJson(result_json_alert2.get("first"), JsonObject.class);
                        if (result_json_first.has("value")) {
                            if (result_json_first.get("value") != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    notifyBuilder1.setContentText(result_json_first.get("value").getAsString());
                                }else{
                                    notifyBuilder.setContentText(result_json_first.get("value").getAsString());
                                }

                            }
                        }

                    }
                }


            }
        }else{
            JsonObject result_json_alert2 = toJsonObject(bundle.getString("cn.jpush.android.ALERT"));
            if (result_json_alert2 != null) {
                if (result_json_alert2.has("first")) {
                    if (result_json_alert2.get("first") != null) {
                        JsonObject result_json_first = GsonUtil.fromJson(result_json_alert2.get("first"), JsonObject.class);
                        if (result_json_first.has("value")) {
                            if (result_json_first.get("value") != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    notifyBuilder1.setContentText(result_json_first.get("value").getAsString());
                                }else{
                                    notifyBuilder.setContentText(result_json_first.get("value").getAsString());
                                }

                            }
                        }

                    }
                }


            }
        }


        // Only the O builder gets the channel id, because the compat builder is used only below O,
        // where channels do not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifyBuilder1.setContentTitle(title);
            notifyBuilder1.setChannelId(id);
            notifyBuilder1.setContentIntent(pending);
            notifyBuilder1.setAutoCancel(true);
        }else{
            notifyBuilder.setContentTitle(title);
            notifyBuilder.setContentIntent(pending);
            notifyBuilder.setAutoCancel(true);
        }

        // The fetch blocks on the network, so it runs on its own thread. The message sent right
        // after starting it posts the notification at once, and the thread's message reposts it
        // with the image, if any.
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
    // A body that is plain text rather than a JSON object gives null, so the notification has no text.
    private static JsonObject toJsonObject(String json) {
        try {
            return GsonUtil.fromJson(json, JsonObject.class);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Returns null if the URL is malformed, the connection or read fails, or the data does not
     * decode as an image.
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
    /**
     * Channel id and name for the notification channel and the O builder.
     */
    String id = "my_channel_01";
    String name="huawei";
}
