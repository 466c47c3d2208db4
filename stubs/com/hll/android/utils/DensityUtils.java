// Stand-in for the com.hll.android.utils helper library (DensityUtils): dp to px with the system display metrics.
package com.hll.android.utils;

public class DensityUtils {
    public static int dp2px(float dp) {
        return StringUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return StringUtils.dp2px(dp);
    }
}
