/*
 * Sets the app icon badge count through a strategy chosen once from Build.MANUFACTURER when the
 * class loads. forContext wraps a context, and setBadgeCount passes that context and the count to
 * the shared strategy. Huawei, vivo and OPPO devices delegate to their own utility classes, and
 * any maker not listed gets a strategy that does nothing.
 */
package com.obdenix.uubaoku.module.base.widget;

import android.content.Context;
import android.os.Build;

/**
 * Badge settings per manufacturer
 */
public class BadgeHelper {
    /**
     * Shared by all instances and fixed for the life of the process, since the static block runs
     * only once.
     */
    private static BadgeStrategy strategy;

    static {
        String manufacturer = Build.MANUFACTURER;
        // The match ignores case, so "HUAWEI" and "huawei" both select the Huawei strategy.
        if (manufacturer.equalsIgnoreCase("Huawei")) {
            strategy = new HuaweiBadgeStrategy();
        } else if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            strategy = new XiaomiBadgeStrategy();
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            strategy = new VivoBadgeStrategy();
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            strategy = new OppoBadgeStrategy();
        } else {
            //not support
            strategy = new NoOpBadgeStrategy();
        }
    }

    private Context context;

    private BadgeHelper(Context context) {
        this.context = context;
    }

    public static BadgeHelper forContext(Context context) {
        return new BadgeHelper(context);
    }

    /**
     * The count goes to the strategy with no range check, so the effect of zero or negative values
     * depends on the vendor utility.
     */
    public void setBadgeCount(int count) {
        strategy.applyCount(context, count);
    }

    /**
     * One implementation per device family; supporting another maker needs a class here and a
     * branch in the static block.
     */
    interface BadgeStrategy {
        void applyCount(Context context, int count);
    }

    static class HuaweiBadgeStrategy implements BadgeStrategy {

        @Override
        public void applyCount(Context context, int count) {
            HuaweiBadgeUtils.setBadgeCount(context, count);
        }
    }

    static class XiaomiBadgeStrategy implements BadgeStrategy {

        @Override
        public void applyCount(Context context, int count) {
        }
    }

    static class VivoBadgeStrategy implements BadgeStrategy {

        @Override
        public void applyCount(Context context, int count) {
            VivoBadgeUtils.setBadgeCount(context, count);
        }
    }

    static class OppoBadgeStrategy implements BadgeStrategy {

        @Override
        public void applyCount(Context context, int count) {
            OppoBadgeUtils.setBadgeCount(context, count);
        }
    }

    static class NoOpBadgeStrategy implements BadgeStrategy {

        @Override
        public void applyCount(Context context, int count) {

        }
    }
}
