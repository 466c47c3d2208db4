/*
 * Prepares the QbSdk X5 web core when the service is created: it first allows core downloads over
 * mobile data, then starts environment initialization and core pre-initialization. Both steps are
 * skipped on devices whose model string contains "google Nexus 4", and they share one callback
 * whose methods are empty. The service cannot be bound.
 */
package com.obdenix.uubaoku.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 预加载X5内核
 */

public class PreLoadX5Service extends Service {

    @Override
    public void onCreate() {
        super.onCreate();

        /* 设置允许移动网络下进行内核下载 */
        QbSdk.setDownloadWithoutWifi(true);

        initX5Environment();
        preInitX5Core();
    }

    private void initX5Environment() {
        if (!Build.MODEL.contains("google Nexus 4")){
            QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
        }
    }

    private void preInitX5Core() {
        if (!Build.MODEL.contains("google Nexus 4")){
            // Pre-initialization is requested only when QbSdk reports that its core is not yet
            // initialized.
            if (!QbSdk.isTbsCoreInited()){
                QbSdk.preInit(getApplicationContext(), preInitCallback);
            }
        }
    }



    //QbSdk内核初始化及预加载回调接口
    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {

        @Override
        public void onViewInitFinished(boolean arg0) {
        }

        @Override
        public void onCoreInitFinished() {
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
