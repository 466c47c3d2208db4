// Stand-in for Tencent X5's QbSdk (loader of the X5 web core). The X5 core is never loaded here:
// the web views are Android's own, so the callbacks hear that the core init finished and that
// the X5 view is not in use (onViewInitFinished(false)).
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void setDownloadWithoutWifi(boolean allow) {
    }

    public static boolean isTbsCoreInited() {
        return false;
    }

    public static void preInit(Context context, PreInitCallback callback) {
        finish(callback);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        finish(callback);
    }

    private static void finish(PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
