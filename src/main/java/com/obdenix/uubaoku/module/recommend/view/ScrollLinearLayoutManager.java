/*
 * LinearLayoutManager whose vertical scrolling can be switched off: after setScrollEnabled(false),
 * canScrollVertically reports false, and otherwise it returns the base answer.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        if (!scrollEnabled) {
            return false;
        }
        return super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }
}
