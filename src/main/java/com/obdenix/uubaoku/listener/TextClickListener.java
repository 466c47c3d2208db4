/*
 * Declares click and long-click callbacks, each given the view and a string.
 */
package com.obdenix.uubaoku.listener;

import android.view.View;

public interface TextClickListener {
    void onTextClick(View view, String s);

    void onTextLongClick(View view, String s);
}
