/*
 * EditText that scrolls its own text inside a scrolling parent. While the text is between its
 * edges, it asks the parent not to intercept touches. Once the scroll offset reaches the top or
 * the computed bottom, it hands the gesture back to the parent. edgeReached is set in
 * onScrollChanged, cleared on each ACTION_DOWN in dispatchTouchEvent, and checked in both touch
 * methods.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ScrollEdittext extends EditText {

    /**
     * Largest vertical scroll offset, recomputed on every measure. For example, a text layout 500
     * px tall with 20 px top and bottom padding in a 200 px view gives 500+20+20-200 = 340.
     */
    private int maxScroll;
    private boolean edgeReached = false;

    public ScrollEdittext(Context context) {
        super(context);
        init();
    }

    public ScrollEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        maxScroll = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 按下时重置；已滑到边缘则取消本次事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            edgeReached = false;
        }

        if (edgeReached) {
            // ACTION_DOWN clears the flag before this check, so only the rest of a gesture that
            // has already hit an edge gets cancelled.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);

        // 禁止ScrollView拦截
        if (!edgeReached) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return result;
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);

        // 滑动到顶部或底部,允许scrollview拦截
        if (vert == maxScroll || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            edgeReached = true;
        }
    }

}
