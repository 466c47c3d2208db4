/*
 * A NestedScrollView that tracks whether its content sits at the top or bottom edge and tells a
 * ScrollListener when it reaches either. onOverScrolled updates the two flags from the clamp
 * information on each over-scroll pass. onScrollChanged does the same from scroll offsets, but
 * only below API 9. Both then call notifyScrollState.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class MyScorllView extends NestedScrollView {
    private boolean atTop = true;
    private boolean atBottom = false;
    private ScrollListener scrollListener;

    public MyScorllView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setScanScrollChangedListener(ScrollListener onScrollToBottomLintener) {
        this.scrollListener = onScrollToBottomLintener;


    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        //认为scrollY为0且clampedY为true即滑到顶部,scrollY不为0即滑到底部
        if (scrollY == 0) {
            atTop = clampedY;
            atBottom = false;
        } else {
            atTop = false;

            atBottom = clampedY;
        }
        notifyScrollState();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            if (this.getScrollY() == 0) {
                atTop = true;
                atBottom = false;
            } else if (this.getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() == this.getChildAt(0).getHeight()) {
                atBottom = true;
                atTop = false;
            } else {
                atTop = false;
                atBottom = false;
            }
            notifyScrollState();
        }
    }

    /**
     * Fires on every qualifying event, so a listener may get repeated onScrollTop or
     * onScrollBottom calls while the view stays at an edge; top takes precedence. Nothing is sent
     * when neither flag is set or when no listener is registered.
     */
    private void notifyScrollState() {
        if (atTop) {

            if (scrollListener != null) {
                scrollListener.onScrollTop();
            }
        } else if (atBottom) {

            if (scrollListener != null) {
                scrollListener.onScrollBottom();
            }
        }
    }

    public interface ScrollListener {
        void onScrollTop();
        void onScrollBottom();
    }
}
