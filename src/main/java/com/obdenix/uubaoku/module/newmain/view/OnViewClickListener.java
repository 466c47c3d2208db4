/*
 * Callback that reports a click on a view together with its item position.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.view.View;

public interface OnViewClickListener {
    void onViewClick(View view, int position);
}
