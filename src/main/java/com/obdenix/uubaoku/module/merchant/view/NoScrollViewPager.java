/*
 * A ViewPager whose swipe paging is off by default. While noScroll is true, both touch handlers
 * return false, so drags neither turn pages nor are taken from child views. In that state pages
 * change only through setCurrentItem. Calling setNoScroll(false) restores normal swiping.
 */
package com.obdenix.uubaoku.module.merchant.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    //viewpager是否禁止滚动
    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置viewpager是否禁止滚动
     * @param noScroll
     */
    public void setNoScroll (boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo (int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ev.getAction();
        // Returning false declines the gesture, so the pager never starts a drag.
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views receive the whole gesture.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // The single-argument form always jumps to the page without animation, unlike the default
        // ViewPager behaviour.
        super.setCurrentItem(item, false);
    }
}
