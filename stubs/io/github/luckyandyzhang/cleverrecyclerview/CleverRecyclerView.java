// Stand-in for CleverRecyclerView (io.github.luckyandyzhang.cleverrecyclerview): a RecyclerView that pages one item per
// swipe in the given orientation.
package io.github.luckyandyzhang.cleverrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CleverRecyclerView extends RecyclerView {
    public CleverRecyclerView(Context context) {
        this(context, null);
    }

    public CleverRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setOrientation(int orientation) {
        setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
    }

    /** Paging uses the RecyclerView's own smooth-scroll timing. */
    public void setScrollAnimationDuration(int millis) {
    }
}
