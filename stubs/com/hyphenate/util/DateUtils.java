// Stand-in for the Hyphenate (EaseMob) IM SDK's com.hyphenate.util.DateUtils: time formatting.
package com.hyphenate.util;

import java.util.Locale;

public class DateUtils {
    /** A duration in seconds as mm:ss. */
    public static String toTime(int seconds) {
        int s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
