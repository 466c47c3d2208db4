package com.obdenix.uubaoku.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Screen size, dp conversion and placing a popup beside an anchor view.
 */
public class DisplayUtil {

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** True when the popup content would not fit between the anchor's bottom and the screen's. */
    public static boolean isNotEnoughSpaceBelow(View anchor, View content) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int below = getScreenHeight(anchor.getContext()) - loc[1] - anchor.getHeight();
        return below < content.getMeasuredHeight();
    }

    /** Top-left {x, y} for the popup: right-aligned, below the anchor or above it when space lacks. */
    public static int[] getTooltipPosition(View anchor, View content) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        DisplayMetrics dm = anchor.getContext().getResources().getDisplayMetrics();
        int x = dm.widthPixels - content.getMeasuredWidth();
        int y = isNotEnoughSpaceBelow(anchor, content)
                ? loc[1] - content.getMeasuredHeight()
                : loc[1] + anchor.getHeight();
        return new int[]{x, y};
    }
}
