/*
 * RecyclerView that measures itself tall enough for all its items and leaves scrolling to an
 * enclosing scroll view.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 不自己滚动的 RecyclerView：按全部条目的高度测量，放在 ScrollView 里整体滚动。
 */
public class NoScrollRecycleView extends RecyclerView {

    public NoScrollRecycleView(Context context) {
        super(context);
    }

    public NoScrollRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An AT_MOST spec with a huge bound lets the layout manager size itself to its full
        // content. The value is shifted right by 2 because the top two bits of a measure spec hold
        // the mode.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
