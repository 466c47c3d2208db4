/*
 * A RecyclerView that stops its parent from intercepting touches while a finger is down on it. On
 * ACTION_DOWN it asks the parent to disallow interception, and on UP or CANCEL it allows
 * interception again. It then lets RecyclerView make its own interception decision as usual.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomRecylerview extends RecyclerView{
    public CustomRecylerview(Context context) {
        super(context);
    }

    public CustomRecylerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecylerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                setParentScrollAble(false); //当手指触到列表的时候，让父View交出ontouch权限，也就是让父View停住不能滚动
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //当手指松开时，让父View重新拿到onTouch权限
                setParentScrollAble(true);
                break;
        }
        // Only the parent's flag is toggled; the return value is RecyclerView's own choice, so
        // this view's scrolling behaves as normal.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * 设置当前滑动的View是否让父View也跟着滑动
     */
    private void setParentScrollAble(boolean flag){
        //true 代表不允许父方法拦截点击事件
        getParent().requestDisallowInterceptTouchEvent(!flag);
    }
}
