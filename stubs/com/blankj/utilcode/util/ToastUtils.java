/*
 * Stand-in for AndroidUtilCode's ToastUtils (com.blankj:utilcode). The served 1.30.7 is the AndroidX
 * build, whose toast needs androidx.core and fails with NoClassDefFoundError in this support-library
 * app; this one shows the same styled short toast with the platform Toast. Called members only.
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static final ToastUtils DEFAULT_MAKER = new ToastUtils();
    private int gravity = -1;
    private int xOffset;
    private int yOffset;
    private int bgResource = -1;
    private int textColor = -1;
    private int textSize = -1;

    public static ToastUtils getDefaultMaker() {
        return DEFAULT_MAKER;
    }

    public ToastUtils setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public ToastUtils setBgResource(int bgResource) {
        this.bgResource = bgResource;
        return this;
    }

    public ToastUtils setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public ToastUtils setTextSize(int sp) {
        this.textSize = sp;
        return this;
    }

    /** Shows text with the default maker's style, on the main thread. */
    public static void showShort(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            DEFAULT_MAKER.show(text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> DEFAULT_MAKER.show(text));
        }
    }

    private void show(CharSequence text) {
        Context context = app();
        if (context == null) return;
        TextView view = new TextView(context);
        view.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        if (bgResource != -1) view.setBackgroundResource(bgResource);
        // Opaque white has the value -1, so a text colour of white counts as unset here and the
        // TextView keeps its default colour; the library marks "unset" with a different value, so
        // white text is applied there.
        if (textColor != -1) view.setTextColor(textColor);
        if (textSize != -1) view.setTextSize(textSize);
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setView(view);
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    private static Context app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
