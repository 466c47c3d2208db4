/*
 * Detects the soft keyboard opening and closing by measuring the window's visible display frame on
 * every global layout pass of the activity's decor view. The first pass records a baseline height.
 * Later passes compare against it and report a change of more than 200 pixels as shown (the frame
 * shrank) or hidden (the frame grew), then move the baseline to the new height. attach builds a
 * helper and sets its listener in one call.
 */
package com.obdenix.uubaoku.module.livestream.custommessage;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardHelper {
    // 接口回调
    public interface SoftKeyboardListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }

    private View decorView; // Activity的根视图
    /**
     * Zero means no layout pass has been measured yet. The first pass only stores its height and
     * reports nothing.
     */
    private int visibleHeight; // 最后记录的可见高度
    private SoftKeyboardListener listener;

    public SoftKeyboardHelper(Activity activity) {
        observeKeyboard(activity);
    }

    private void observeKeyboard(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int currentHeight = r.height();
                if (visibleHeight == 0) { // 初次布局记录高度
                    visibleHeight = currentHeight;
                    return;
                }

                if (visibleHeight == currentHeight) { // 高度不变，无需处理
                    return;
                }

                // Example: the baseline is 1920 and the frame drops to 1100. The difference of 820
                // exceeds 200, so onKeyboardShown(820) fires and the baseline becomes 1100. A
                // change of 150 matches neither branch, and the baseline stays where it was.
                if (visibleHeight - currentHeight > 200) { // 可见区域变小，认为是键盘弹出
                    // 触发键盘弹出事件回调
                    if (listener != null) {
                        listener.onKeyboardShown(visibleHeight - currentHeight);
                    }
                    visibleHeight = currentHeight;
                } else if (currentHeight - visibleHeight > 200) { // 可见区域变大，认为是键盘收起
                    // 触发键盘隐藏事件回调
                    if (listener != null) {
                        listener.onKeyboardHidden(currentHeight - visibleHeight);
                    }
                    visibleHeight = currentHeight;
                }
            }
        });
    }

    // 静态方法 便于在Activity中调用
    public static void attach(Activity activity, SoftKeyboardListener listener) {
        // The helper is not returned. It stays reachable through the layout listener it
        // registered, so its listener cannot be replaced afterwards.
        SoftKeyboardHelper helper = new SoftKeyboardHelper(activity);
        helper.setListener(listener);
    }

    public void setListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }
}
