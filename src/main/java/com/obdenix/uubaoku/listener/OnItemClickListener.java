/*
 * Declares a click callback that receives the clicked view and its position.
 */
package com.obdenix.uubaoku.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
