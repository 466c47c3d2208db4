/*
 * Reserves space above each class's first row and paints a shared title view there, then paints it
 * once more over the list's top edge for the class of the first visible row. The class list is
 * fetched once from the callback at construction, and the single title view is rebound and drawn
 * for each class in turn. Every lookup is a linear scan of that list. The class of a position is
 * the last entry whose start is at or before it, so entries are expected in ascending order of
 * start.
 */
package com.obdenix.uubaoku.module.catering.view.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a class title above the first row of each class in the dishes list, and keeps the title
 * of the class on screen pinned at the top. The callback lists the classes (ViewAttributes whose
 * kind is the adapter position of the class's first row) and fills the title view for one class.
 */
public class ClassifyDecoration extends RecyclerView.ItemDecoration {

    private final View titleView;
    private final DecorationCallback callback;
    /**
     * Filled once in the constructor by the callback and never refilled in this class.
     */
    private final List<ViewAttributes> attributesList = new ArrayList<>();

    public ClassifyDecoration(Context context, View titleView, DecorationCallback callback) {
        this.titleView = titleView;
        this.callback = callback;
        callback.fillAttributes(attributesList);
    }

    /**
     * Exact match only: returns the class whose first row is at this position, or null for rows
     * inside a class and for NO_POSITION (-1) unless a class starts there.
     */
    private ViewAttributes startingAt(int position) {
        for (ViewAttributes attributes : attributesList) {
            if (attributes.getKind() == position) {
                return attributes;
            }
        }
        return null;
    }

    /**
     * Keeps the last match. With classes starting at 0, 5 and 12, position 7 gives the class at 5;
     * a position before every start gives null.
     */
    private ViewAttributes classOf(int position) {
        ViewAttributes found = null;
        for (ViewAttributes attributes : attributesList) {
            if (attributes.getKind() <= position) {
                found = attributes;
            }
        }
        return found;
    }

    private int titleHeight(RecyclerView parent) {
        // Remeasures only when the view has never been measured or the list's width has changed.
        // The height is left unconstrained so it follows the content.
        if (titleView.getMeasuredHeight() == 0 || titleView.getMeasuredWidth() != parent.getWidth()) {
            titleView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            titleView.layout(0, 0, titleView.getMeasuredWidth(), titleView.getMeasuredHeight());
        }
        return titleView.getMeasuredHeight();
    }

    private void drawTitle(Canvas c, RecyclerView parent, ViewAttributes attributes, int top) {
        // The title is bound before its height is read, but the cached measurement is reused for
        // as long as the width stays the same.
        callback.bindTitle(titleView, attributes);
        int height = titleHeight(parent);
        titleView.layout(0, 0, parent.getWidth(), height);
        c.save();
        // The translate moves the canvas so that the title, laid out at 0,0, draws at the list's
        // left padding and the given top.
        c.translate(parent.getPaddingLeft(), top);
        titleView.draw(c);
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startingAt(position) != null) {
            // Pushes the class's first row down by the title height, leaving the gap that onDraw
            // paints into.
            outRect.top = titleHeight(parent);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewAttributes attributes = startingAt(parent.getChildAdapterPosition(child));
            if (attributes != null) {
                // The title is drawn directly above its first row, inside the gap reserved by
                // getItemOffsets.
                drawTitle(c, parent, attributes, child.getTop() - titleHeight(parent));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // The pinned title belongs to the class of the first child, even one that is partly
        // scrolled off.
        ViewAttributes current = classOf(position);
        if (current == null) {
            return;
        }
        int height = titleHeight(parent);
        int top = 0;
        // The next class's title pushes the pinned one up as it arrives.
        if (parent.getChildCount() > 1) {
            View second = parent.getChildAt(1);
            if (startingAt(parent.getChildAdapterPosition(second)) != null) {
                // Keeps the pinned title's bottom at the top of the incoming title. With height 40
                // and the second child's top at 60, top is min(0, -20) = -20. The pinned title
                // then spans -20 to 20, and the next title spans 20 to 60.
                top = Math.min(0, second.getTop() - 2 * height);
            }
        }
        drawTitle(c, parent, current, top);
    }

    public interface DecorationCallback {
        void fillAttributes(List<ViewAttributes> attributesList);

        void bindTitle(View titleView, ViewAttributes attributes);
    }
}
