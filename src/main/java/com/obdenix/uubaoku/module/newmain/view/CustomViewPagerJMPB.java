/*
 * onMeasure measures the cached view for currentPosition with unlimited height and forces the
 * pager to that height exactly. onTouchEvent swallows touches when scrolling has been turned off
 * through setScrollble.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

//按当前页的高度重新定义ViewPager的高度
public class CustomViewPagerJMPB extends ViewPager{
    private int measuredHeight = 0;
    private HashMap<Integer,View> viewCache = new LinkedHashMap<Integer, View>();
    private int currentPosition;
    private boolean scrollable = true;

    public CustomViewPagerJMPB(Context context) {
        super(context);
    }

    public CustomViewPagerJMPB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the cache has no more entries than currentPosition, the last measuredHeight is
        // reused, so an empty cache gives a height of 0.
        if(viewCache.size() > currentPosition){
            View view = viewCache.get(currentPosition);
            view.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
            measuredHeight = view.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight,MeasureSpec.EXACTLY));

    }

    /**
     * 当被禁止滑动时,触摸事件被消费
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only onTouchEvent is overridden, so returning true consumes touches here without paging;
        // interception is still left to ViewPager.
        if (!scrollable) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置viewpager是否可以滑动
     */
    public void setScrollble(boolean scrollable)
    {
        this.scrollable = scrollable;
    }
}
