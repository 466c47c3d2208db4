package com.obdenix.uubaoku.module.goods.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll view of the goods detail screens. While the image pager scrolls away it reports a header
 * alpha from 0 to 1, and it reports which section (by the offsets set with setArrayDistance) the
 * scroll has reached, so the header tabs follow; setPosition scrolls to a section.
 */
public class GoodsDetailsScrollView extends NestedScrollView {

    public interface ScrollColorListener {
        void onScrollAlpha(float alpha);

        /** The fade is back at its start (alpha 0). */
        void onScrollLeft(float leftX);

        /** The fade has reached its end (alpha 1). */
        void onScrollRight(float rightX);
    }

    public interface SelectedIndicateListener {
        void onIndicateSelected(int position);
    }

    private ViewPager viewPager;
    private int headerOffset;
    private List<Integer> distances = new ArrayList<>();
    private ScrollColorListener colorListener;
    private SelectedIndicateListener indicateListener;
    private int selected = 0;
    private float lastAlpha = 0;

    public GoodsDetailsScrollView(Context context) {
        super(context);
    }

    public GoodsDetailsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pager whose height (less headerOffset) is the distance over which the header fades in. */
    public void setupViewPager(ViewPager viewPager, int headerOffset) {
        this.viewPager = viewPager;
        this.headerOffset = headerOffset;
    }

    /** Scroll offsets at which each section starts, in order. */
    public void setArrayDistance(List<Integer> distances) {
        this.distances = distances;
    }

    public void setOnScrollChangedColorListener(ScrollColorListener listener) {
        this.colorListener = listener;
    }

    public void setOnSelectedIndicateChangedListener(SelectedIndicateListener listener) {
        this.indicateListener = listener;
    }

    /** Scrolls to the start of section position. */
    public void setPosition(int position) {
        if (position >= 0 && position < distances.size()) {
            selected = position;
            smoothScrollTo(0, distances.get(position));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (colorListener != null) {
            int fade = viewPager == null ? 0 : viewPager.getHeight() - headerOffset;
            float alpha = fade <= 0 ? (t > 0 ? 1f : 0f) : Math.min(1f, Math.max(0f, t / (float) fade));
            colorListener.onScrollAlpha(alpha);
            if (alpha != lastAlpha && alpha == 0f) {
                colorListener.onScrollLeft(alpha);
            } else if (alpha != lastAlpha && alpha == 1f) {
                colorListener.onScrollRight(alpha);
            }
            lastAlpha = alpha;
        }
        int index = 0;
        for (int i = 0; i < distances.size(); i++) {
            if (t >= distances.get(i)) {
                index = i;
            }
        }
        if (index != selected) {
            selected = index;
            if (indicateListener != null) {
                indicateListener.onIndicateSelected(index);
            }
        }
    }
}
