/*
 * A swipe-menu RecyclerView meant to sit inside an outer scroll view. It measures to the full
 * height of its items and, on each dispatched touch event, decides whether to stop its parent from
 * intercepting. By default it lets the parent intercept; with checkScrollable set, it blocks the
 * parent only while it can scroll itself. A downward drag while it cannot scroll up sets
 * pendingIntercept, so the next event releases the parent.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 解决和外部Scrollview的冲突
 */
public class NoScrollChatRecycleView extends SwipeMenuRecyclerView {

    public boolean disallowIntercept = true;
    public boolean checkScrollable = false;
    boolean pendingIntercept;
    float downY;

    public NoScrollChatRecycleView(Context context) {
        super(context);
    }

    public NoScrollChatRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollChatRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (pendingIntercept) {
            pendingIntercept = false;
            // Passes the false that onTouchEvent stored, instead of recomputing it, for this
            // single event.
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
            return super.dispatchTouchEvent(ev);
        }
        if (checkScrollable) {
            //只有自身能上下滚动时才阻止父容器拦截
            disallowIntercept = canScrollVertically(1) || canScrollVertically(-1);
        } else {
            disallowIntercept = false;
        }
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = e.getY();
                // Example: touch down at y 100, then move to y 140 while at the top: 140 - 100 > 0
                // and canScrollVertically(-1) is false, so the next event lets the parent
                // intercept.
                if (y - downY > 0 && !canScrollVertically(-1)) {
                    pendingIntercept = true;
                    disallowIntercept = false;

                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
