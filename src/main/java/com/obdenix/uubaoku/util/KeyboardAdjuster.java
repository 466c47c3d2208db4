package com.obdenix.uubaoku.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a screen's inputs above the soft keyboard: while attached, the content view gets a bottom
 * padding as tall as the part of the window the keyboard covers.
 */
public class KeyboardAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private final View content;
    private final int basePadding;

    public KeyboardAdjuster(Activity activity, View content) {
        this.activity = activity;
        this.content = content;
        this.basePadding = content.getPaddingBottom();
    }

    public void attach() {
        content.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void detach() {
        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int covered = decor.getRootView().getHeight() - visible.bottom;
        // Less than a fifth of the screen is taken for system bars, not a keyboard.
        int padding = covered > decor.getRootView().getHeight() / 5 ? covered : 0;
        if (content.getPaddingBottom() != basePadding + padding) {
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                    content.getPaddingRight(), basePadding + padding);
        }
    }
}
