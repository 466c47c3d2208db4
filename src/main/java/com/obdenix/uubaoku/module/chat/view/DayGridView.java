/*
 * A GridView that, when measured, replaces the height constraint with a huge AT_MOST limit so it
 * grows to show every row inside a scrolling parent; the constructors only pass their arguments
 * through.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.GridView;

public class DayGridView extends GridView {

    public DayGridView(Context context) {
        super(context);
    }

    public DayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DayGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
         /*
        此属性是大小为 1/4 Integer.MAX_VALUE
        EXACTLY  ：一种精确尺寸
        AT_MOST  ：一种最大尺寸
        MeasureSpec.AT_MOST 的比较大小就是1/4 Integer.MAX_VALUE
        */
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Under AT_MOST, GridView adds up its rows' heights until the limit is reached.
        // Integer.MAX_VALUE >> 2 fits within the 30 bits that MeasureSpec keeps for size, so the
        // grid takes its full height and never scrolls internally.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
