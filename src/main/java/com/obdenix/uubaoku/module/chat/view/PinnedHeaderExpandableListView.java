/*
 * An ExpandableListView that draws a separate header view over the top of the list for the group
 * of the first visible row, and lets a tap on that header expand or collapse that group. Both
 * scrolling and layout turn the first visible flat position into a group and child pair and pass
 * it to updateHeader. updateHeader asks the adapter for a header state, lets the adapter fill the
 * header, then places it at the top, pushes it up, or hides it. onMeasure records the header size
 * that layout and hit testing use, and dispatchDraw paints the header over the rows. Expanded
 * state is kept in the adapter (1 expanded, 0 collapsed), and group clicks and header taps update
 * it together with the list.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 实现分组悬浮的ExpandableListView
 */

public class PinnedHeaderExpandableListView extends ExpandableListView
        implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {
    /**
     * The same object as the list adapter, cast in setAdapter; while it is null, onLayout and
     * updateHeader skip header work.
     */
    private PinnedHeaderAdapter adapter;
    private View headerView;
    /**
     * Set only by updateHeader; it gates both drawing the header in dispatchDraw and catching
     * header taps in onTouchEvent.
     */
    private boolean headerVisible;
    /**
     * Last header state seen in onLayout; it starts at -1, which is not one of the states 0, 1 or
     * 2 handled in updateHeader, so the first layout with an adapter always lays the header out.
     */
    private int headerState = -1;
    /**
     * Measured header size from onMeasure, used both as layout bounds and as the tap box anchored
     * at the list's top-left corner.
     */
    private int headerWidth;
    private int headerHeight;
    /**
     * Coordinates of the last ACTION_DOWN, compared with ACTION_UP to tell a tap on the header.
     */
    private float downX;
    private float downY;

    /**
     * Must be implemented by the adapter passed to setAdapter; configureHeader receives an alpha
     * from 0 to 255, and getHeaderState must return 0, 1 or 2 for the header to show.
     */
    public interface PinnedHeaderAdapter {
        void configureHeader(View header, int groupPosition,
                             int childPosition, int alpha);

        void setGroupState(int groupPosition, int state);

        int getGroupState(int groupPosition);

        int getHeaderState(int groupPosition, int childPosition);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        init();
    }

    /**
     * The header is never added as a child; this view measures, lays out and draws it itself, and
     * requestLayout makes onMeasure record the new header's size.
     */
    public void setHeaderView(View view) {
        headerView = view;
        headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    /**
     * The view is its own scroll and group-click listener, so setting either listener from outside
     * replaces it and the header stops tracking scrolls or group state.
     */
    private void init() {
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    /**
     * Works on the group of the first visible row, which is the group the header shows;
     * setSelectedGroup then scrolls that group's row to the top.
     */
    private void toggleGroup() {
        int groupPosition = ExpandableListView
                .getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
        if (adapter.getGroupState(groupPosition) == 1) {
            collapseGroup(groupPosition);
            adapter.setGroupState(groupPosition, 0);
        } else {
            expandGroup(groupPosition);
            adapter.setGroupState(groupPosition, 1);
        }
        setSelectedGroup(groupPosition);
    }

    // 点击悬浮头时切换当前分组的展开状态
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (headerVisible) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // A press inside the header box is consumed so the list underneath does not
                    // react, and returning true keeps the matching ACTION_UP coming here.
                    if (downX <= headerWidth && downY <= headerHeight) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float upX = event.getX();
                    float upY = event.getY();
                    float offsetX = Math.abs(upX - downX);
                    float offsetY = Math.abs(upY - downY);
                    // Counts as a tap when the release is inside the header box; e.g. header
                    // 1080x120, down at (500,60), up at (520,90) gives offsets 20 and 30, so the
                    // group toggles.
                    if (upX <= headerWidth && upY <= headerHeight
                            && offsetX <= headerWidth && offsetY <= headerHeight) {
                        if (headerView != null) {
                            toggleGroup();
                        }
                        return true;
                    }
            }
        }
        // Moves, and touches outside the header, get normal list handling.
        return super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Throws ClassCastException unless the adapter also implements PinnedHeaderAdapter.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true stops the built-in toggle, so adapter state alone decides; a group whose
        // state is neither 0 nor 1 does not change, but the click is still consumed.
        if (adapter.getGroupState(groupPosition) == 0) {
            adapter.setGroupState(groupPosition, 1);
            parent.expandGroup(groupPosition);
        } else if (adapter.getGroupState(groupPosition) == 1) {
            adapter.setGroupState(groupPosition, 0);
            parent.collapseGroup(groupPosition);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's own specs, so with the MATCH_PARENT width set in
            // setHeaderView it is as wide as the list.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        long pos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
        // The child index is -1 when the first visible row is a group row.
        int childPosition = ExpandableListView.getPackedPositionChild(pos);
        int state = 0;
        if (adapter != null)
            state = adapter.getHeaderState(groupPosition, childPosition);
        // The header is reset to the top only when the state changes; updateHeader then shifts it
        // for the pushed case.
        if (headerView != null && adapter != null && state != headerState) {
            headerState = state;
            headerView.layout(0, 0, headerWidth, headerHeight);
        }
        updateHeader(groupPosition, childPosition);
    }

    /**
     * 根据当前位置更新悬浮头的显示、位置和透明度
     *
     * @param groupPosition 第一个可见项所在的分组
     * @param childPosition 第一个可见项在分组中的位置
     */
    public void updateHeader(int groupPosition, int childPosition) {
        if ((headerView == null) || (adapter == null) || (((ExpandableListAdapter) adapter).getGroupCount() == 0)) {
            return;
        }

        // State 0 leaves headerVisible false, so dispatchDraw stops painting the header and
        // onTouchEvent stops catching taps.
        int state = adapter.getHeaderState(groupPosition, childPosition);
        // Fully opaque unless the push case below fades it.
        int alpha = 255;

        int delatY;
        switch (state) {
            case 0: // 不显示悬浮头
                headerVisible = false;
                break;
            case 1: // 悬浮头固定在顶部
                adapter.configureHeader(headerView, groupPosition, childPosition, alpha);
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case 2: // 悬浮头被下一个分组向上推
                View firstView = getChildAt(0);
                // Bottom edge of the first visible row, which decides how far the next group has
                // pushed the header up.
                int bottom = firstView.getBottom();
                // Shadows the measured field with the laid-out height; the layout call below still
                // uses the measured field.
                int headerHeight = headerView.getHeight();
                if (bottom < headerHeight) {
                    delatY = (bottom - headerHeight);
                    // E.g. height 120 and bottom 90: delatY = -30, alpha = 255 * 90 / 120 = 191,
                    // so the header moves up 30 px and fades.
                    alpha = 255 * (headerHeight + delatY) / headerHeight;
                } else {
                    delatY = 0;
                    alpha = 255;
                }
                adapter.configureHeader(headerView, groupPosition, childPosition, alpha);
                // Layout runs only when the top actually moves, avoiding repeat layouts on every
                // scroll event.
                if (headerView.getTop() != delatY) {
                    headerView.layout(0, delatY, headerWidth, this.headerHeight + delatY);
                }
                headerVisible = true;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows so it sits on top; this is the only place the header is
            // painted.
            drawChild(canvas, headerView, getDrawingTime());

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Same position-to-group path as onLayout, run on each scroll so the header follows the
        // list.
        long pos = getExpandableListPosition(firstVisibleItem);
        int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
        int childPosition = ExpandableListView.getPackedPositionChild(pos);
        updateHeader(groupPosition, childPosition);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
