/*
 * Draws one tag as a dot with a stack of labels and handles every touch on it itself. Labels are
 * created once from the page's items; onMeasure sizes the group from the widest label, the summed
 * label heights and the alignment, and records where the dot centre falls, which onLayout, onDraw
 * and the parent's layout all read. Because onInterceptTouchEvent takes all events, taps are
 * hit-tested against label bounds by hand.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One tag on a picture: a white dot (the anchor, placed by TagImageView at the page's
 * scrollRatio/scrollOffset of the picture) with its labels (TagTextViews, one per RecommendItem of
 * the page) beside it, on the side and height that the item's alignment index (GoodsPositionMap)
 * gives. A tap on a label calls onTagClick, a tap on the dot onCircleClick, a long press
 * onLongPress; in edit mode a drag reports the new anchor as ratios of the picture through
 * TagGroupScrollListener. GROW_RATIO, FADE_RATIO, CIRCLE_RADIUS and CIRCLE_INNER_RADIUS are the
 * animatable properties (ObjectAnimator names, see TagAnimations).
 */
public class TagViewGroup extends ViewGroup {
    public static final String GROW_RATIO = "growRatio";
    public static final String FADE_RATIO = "fadeRatio";
    public static final String CIRCLE_RADIUS = "circleRadius";
    public static final String CIRCLE_INNER_RADIUS = "circleInnerRadius";

    public interface TagClickListener {
        void onTagClick(TagViewGroup group, TagInfo tag, int position);

        void onCircleClick(TagViewGroup group);

        void onLongPress(TagViewGroup group);
    }

    public interface TagGroupScrollListener {
        void onScroll(TagViewGroup group, float ratioX, float ratioY);
    }

    private final RecommendPage model;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private int circleRadius;
    private int circleInnerRadius;
    /**
     * Both start at 1, so labels show at full opacity and full width until an animation changes
     * them.
     */
    private float growRatio = 1f;
    private float fadeRatio = 1f;
    /**
     * Dot centre inside this view, rewritten by every onMeasure pass.
     */
    private int anchorX, anchorY;
    private boolean editMode;
    /**
     * True once a drag has started in the current gesture; it blocks the long-press callback and
     * is cleared on each ACTION_DOWN.
     */
    private boolean dragging;
    private TagClickListener clickListener;
    private TagGroupScrollListener scrollListener;

    public TagViewGroup(Context context, RecommendPage model) {
        super(context);
        this.model = model;
        // ViewGroups skip onDraw by default; without this the dot would not be drawn.
        setWillNotDraw(false);
        float d = getResources().getDisplayMetrics().density;
        circleRadius = (int) (7 * d);
        circleInnerRadius = (int) (4 * d);
        List<RecommendPage.RecommendItem> items = model.getItems();
        // One label per item, in item order, so a label's child index equals its item's index;
        // null items give no labels.
        for (int i = 0; items != null && i < items.size(); i++) {
            TagTextView label = new TagTextView(context);
            label.setText(items.get(i).getName());
            addView(label);
        }
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true keeps the detector tracking the gesture, which taps, long presses
                // and scrolls all need.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (clickListener == null) return true;
                for (int i = 0; i < getChildCount(); i++) {
                    View c = getChildAt(i);
                    // Coordinates are in this view's space; the first label whose bounds hold the
                    // point wins, and a tap anywhere else, the dot included, counts as a circle
                    // click.
                    if (e.getX() >= c.getLeft() && e.getX() < c.getRight() && e.getY() >= c.getTop() && e.getY() < c.getBottom()) {
                        clickListener.onTagClick(TagViewGroup.this, (TagInfo) c, i);
                        return true;
                    }
                }
                clickListener.onCircleClick(TagViewGroup.this);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (clickListener != null && !dragging) clickListener.onLongPress(TagViewGroup.this);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                View parent = (View) getParent();
                // Outside edit mode, or with no listener or no sized parent, the move is not
                // handled, which also avoids dividing by a zero size.
                if (!editMode || scrollListener == null || parent == null || parent.getWidth() == 0 || parent.getHeight() == 0)
                    return false;
                dragging = true;
                // New dot position in the parent is the current anchor plus the total drag since
                // the down event, e.g. left 286, anchorX 14 and a 100-pixel drag give 400, which
                // on a 1000-wide parent is 0.4.
                float x = getLeft() + anchorX + e2.getX() - e1.getX();
                float y = getTop() + anchorY + e2.getY() - e1.getY();
                scrollListener.onScroll(TagViewGroup.this, x / parent.getWidth(), y / parent.getHeight());
                return true;
            }
        });
    }

    public RecommendPage getModel() {
        return model;
    }

    /** The side and height of the labels: the first item's alignment index, RIGHT_CENTER if none. */
    public TagAlignment getAlignment() {
        List<RecommendPage.RecommendItem> items = model.getItems();
        TagAlignment a = items == null || items.isEmpty() ? null : GoodsPositionMap.getPosition(items.get(0).getCount());
        return a == null ? TagAlignment.RIGHT_CENTER : a;
    }

    /** Where the dot's centre lies inside this view (valid after measuring). */
    public int getAnchorX() {
        return anchorX;
    }

    public int getAnchorY() {
        return anchorY;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setTagClickListener(TagClickListener listener) {
        clickListener = listener;
    }

    public void setScrollListener(TagGroupScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int gap = circleRadius;
        int labelsW = 0, labelsH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            measureChild(c, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            labelsW = Math.max(labelsW, c.getMeasuredWidth());
            labelsH += c.getMeasuredHeight();
        }
        TagAlignment a = getAlignment();
        int dot = 2 * circleRadius;
        int w, h;
        // CENTER stacks the labels above the dot, with the dot centre a radius above the bottom
        // and horizontally centred.
        if (a == TagAlignment.CENTER) {
            w = Math.max(dot, labelsW);
            h = dot + labelsH;
            anchorX = w / 2;
            anchorY = h - circleRadius;
        } else {
            w = dot + gap + labelsW;
            // contains matches the STRAIGHT forms too, so they size like plain TOP and BOTTOM.
            // With radius 14 and two 100x40 labels, RIGHT_TOP gives w 142 and h 108 and a dot
            // centre at (14, 94): labels above, dot below them.
            boolean top = a.name().contains("TOP"), bottom = a.name().contains("BOTTOM");
            h = top || bottom ? dot + labelsH : Math.max(dot, labelsH);
            anchorX = a.isLeft() ? w - circleRadius : circleRadius;
            anchorY = top ? h - circleRadius : bottom ? circleRadius : h / 2;
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        TagAlignment a = getAlignment();
        int w = r - l, h = b - t;
        // Labels start at the top for CENTER and TOP, one dot diameter down for BOTTOM, and
        // vertically centred otherwise; they then stack downward in child order.
        int y = a == TagAlignment.CENTER || a.name().contains("TOP") ? 0
                : a.name().contains("BOTTOM") ? 2 * circleRadius : (h - totalLabelHeight()) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int cw = c.getMeasuredWidth(), ch = c.getMeasuredHeight();
            // Three radii skip the dot's diameter plus the gap, matching the width set in
            // onMeasure; left-side labels end the same distance from the right edge.
            int x = a == TagAlignment.CENTER ? (w - cw) / 2 : a.isLeft() ? w - 3 * circleRadius - cw : 3 * circleRadius;
            c.layout(x, y, x + cw, y + ch);
            c.setAlpha(fadeRatio);
            c.setScaleX(growRatio);
            // Scaling pivots on the label edge nearest the dot, so a grow animation extends away
            // from it.
            c.setPivotX(a.isLeft() ? cw : 0);
            y += ch;
        }
    }

    private int totalLabelHeight() {
        int hh = 0;
        for (int i = 0; i < getChildCount(); i++) hh += getChildAt(i).getMeasuredHeight();
        return hh;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0x66000000);
        canvas.drawCircle(anchorX, anchorY, circleRadius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(anchorX, anchorY, circleInnerRadius, paint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never receive touches; the gesture detector in onTouchEvent handles them all.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) dragging = false;
        // In edit mode the parent is told not to intercept, so a scrolling container cannot take
        // over a drag.
        if (editMode && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return gestures.onTouchEvent(event);
    }

    public int getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        invalidate();
    }

    public int getCircleInnerRadius() {
        return circleInnerRadius;
    }

    public void setCircleInnerRadius(int circleInnerRadius) {
        this.circleInnerRadius = circleInnerRadius;
        invalidate();
    }

    public float getGrowRatio() {
        return growRatio;
    }

    public void setGrowRatio(float growRatio) {
        this.growRatio = growRatio;
        // A new layout is needed because onLayout is where alpha and scale are applied to the
        // labels.
        requestLayout();
    }

    public float getFadeRatio() {
        return fadeRatio;
    }

    public void setFadeRatio(float fadeRatio) {
        this.fadeRatio = fadeRatio;
        requestLayout();
    }
}
