/*
 * A grid view that measures tall enough for all of its rows instead of being limited to the height
 * its parent offers.
 */
package com.obdenix.uubaoku.module.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class InnerGridView extends GridView {
    public InnerGridView(Context context) {
        super(context);
    }

    public InnerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerGridView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
    }

    //撑开高度，显示全部条目
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // The shift keeps the size within the 30 bits that MeasureSpec leaves next to its two mode
        // bits, and AT_MOST with this huge bound lets the grid measure every row.
        int expandSpec= MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,expandSpec);
    }
}
