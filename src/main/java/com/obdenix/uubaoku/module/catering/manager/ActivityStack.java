/*
 * Keeps a process-wide static map from an Activity class to the instance registered for it, so
 * other code can look up that activity, or check whether it is alive, by class alone.
 */
package com.obdenix.uubaoku.module.catering.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * activity 管理
 */
public class ActivityStack {
    /**
     * LinkedHashMap keeps registration order. There is one entry per class, so registering a
     * second instance replaces the first.
     */
    public static HashMap<Class<?>, Activity> activities = new LinkedHashMap<>();

    public static void register(Activity activity, Class<?> activityClass) {
        activities.put(activityClass, activity);
    }

    /**
     * 对于 Activity是否Destroyed, 在 API17 (Android-4.2) 之前是不支持的
     *
     * @return true 仅表示 Activity 处于存活状态
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static <T extends Activity> boolean isActivityAlive(Class<T> activityClass) {
        // An unregistered class gives null here and therefore false. isDestroyed needs API 17.
        Activity activity = getActivity(activityClass);
        return activity != null && !activity.isFinishing()
                && !activity.isDestroyed();
    }

    public static <T extends Activity> T getActivity(Class<T> activityClass) {
        // Unchecked cast; this returns null when nothing is registered for that class.
        return (T) activities.get(activityClass);
    }

    public static void unregister(Activity activity) {
        // Removal is keyed by activity.getClass(), and only when this exact instance is still
        // stored. An older instance that was already replaced therefore cannot remove the newer
        // one.
        if (activities.containsValue(activity)) {
            activities.remove(activity.getClass());
        }
    }
}
