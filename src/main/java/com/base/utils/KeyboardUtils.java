package com.base.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * [显示键盘]
 *
 */
public class KeyboardUtils {

    public static void showSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The flag 1 is InputMethodManager.SHOW_IMPLICIT.
            inputMethodManager.showSoftInput(view, 1);
        }
    }

    public static void showSoftInputDelayed(final View view, long delayMillis) {
        // new Handler() binds to the calling thread's Looper, so call this from a thread that has
        // one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(view);
            }

        }, delayMillis);
    }

}
