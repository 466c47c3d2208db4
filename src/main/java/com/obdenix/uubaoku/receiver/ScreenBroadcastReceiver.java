/*
 * Starts ProtectPlearService on screen-on, screen-off and close-system-dialogs broadcasts,
 * whenever the service is not already running in this process. Screen-on also posts a MultiHolder
 * with code 1006 on EventBus, and closing system dialogs sets AppConfig.QianHome to 1. Other
 * actions are ignored.
 */
package com.obdenix.uubaoku.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;

public class ScreenBroadcastReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        switch (action) {
            case Intent.ACTION_SCREEN_ON:    // 开屏
                // Checked first because startService on a running service would deliver another
                // onStartCommand rather than do nothing.
                if (!ActivityUtil.isServiceRunningInMyProcess(context, ProtectPlearService.class.getName())) {
                    Intent protectIntent = new Intent(context, ProtectPlearService.class);
                    context.startService(protectIntent);
                }
                EventBus.getDefault().post(new MultiHolder(1006));
                break;
            case Intent.ACTION_SCREEN_OFF:  // 锁屏
                if (!ActivityUtil.isServiceRunningInMyProcess(context, ProtectPlearService.class.getName())) {
                    Intent protectIntent = new Intent(context, ProtectPlearService.class);
                    context.startService(protectIntent);
                }
                break;
            case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:  // 关闭系统对话框
                // Set before the service check, so it happens on every such broadcast.
                AppConfig.QianHome = 1;
                if (!ActivityUtil.isServiceRunningInMyProcess(context, ProtectPlearService.class.getName())) {
                    Intent protectIntent = new Intent(context, ProtectPlearService.class);
                    context.startService(protectIntent);
                }
                break;
        }
    }
}
