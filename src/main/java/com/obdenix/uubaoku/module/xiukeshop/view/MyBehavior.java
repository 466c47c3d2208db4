/*
 * Changes how the app bar reacts to nested scrolling. Once a non-touch (fling) nested pre-scroll
 * has been seen, the next event intercepted by the behavior sets a block. While blocked,
 * pre-scroll and scroll callbacks are not passed to the base behavior. Both flags are cleared when
 * the nested scroll stops, so the sequence is: fling, touch, then blocked until stop.
 */
package com.obdenix.uubaoku.module.xiukeshop.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// 惯性滑动过程中再次按下时，本轮嵌套滚动不再交给AppBarLayout处理，直到滚动结束
public class MyBehavior extends AppBarLayout.Behavior {
    private boolean flingStarted;
    private boolean scrollBlocked;

    public MyBehavior() {
    }

    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Cleared on every intercepted event and set again only if a fling was seen, so the block
        // reflects the fling state at the latest touch.
        scrollBlocked = false;
        if (flingStarted) {
            scrollBlocked = true;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // TYPE_NON_TOUCH marks scrolling driven by a fling rather than a finger. It is recorded
        // even while blocked, which keeps the flag set until the stop callback.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            flingStarted = true;
        }
        if (!scrollBlocked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!scrollBlocked) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        // The base stop runs first, then both flags reset so the next gesture starts unblocked.
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        flingStarted = false;
        scrollBlocked = false;
    }
}
