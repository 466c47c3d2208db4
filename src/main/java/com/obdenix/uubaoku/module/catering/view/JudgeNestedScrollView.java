package com.obdenix.uubaoku.module.catering.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A NestedScrollView that takes vertical drags only until it has scrolled past the given height
 * (the header above the lists); from there on the inner lists get the drags.
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private int myScrollHeight;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMyScrollHeight(int scrollHeight) {
        this.myScrollHeight = scrollHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getScrollY() >= myScrollHeight) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
