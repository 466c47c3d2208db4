/*
 * Makes a grid view measure the full height of its content instead of scrolling, so the grid can
 * sit inside a ScrollView. Only the height measure spec is replaced; the width spec is passed
 * through unchanged.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可以覆盖在ScrollView使用
 */
public class WrapCotentHeightGridView extends GridView {

    public WrapCotentHeightGridView(Context context) {
        super(context);
    }

    public WrapCotentHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapCotentHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's 30-bit size
        // field. With AT_MOST, the grid takes as much height as all its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
