/*
 * Shows one equal-width title per ViewPager page in a horizontal row and draws a 3 dp underline
 * under the selected one. setViewPager builds the tabs from the adapter's titles and hooks up the
 * pager. Selecting a page recolours the titles and moves the underline, and tapping a title sets
 * the pager's current item, which then selects that page. currentPosition is shared by select and
 * onDraw. The tabs are built only inside setViewPager, so a later change in the page count shows
 * up only after calling it again.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip over a ViewPager: one title per page, the selected one underlined; a tap selects
 * the page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    private int indicatorPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the weighted tabs stretch to the strip's full width when they
        // fit.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this is cleared, and the underline is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#fde23d"));
    }

    /** Horizontal padding of the underline inside its tab, in pixels. */
    public void setIndicatorPadding(int padding) {
        indicatorPadding = padding;
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Each call registers another listener on the pager it is given.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Old tabs are removed before the new ones are built.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the width equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Marks the pager's current page at once, without waiting for a page change.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when the position is past the last tab, as when there are no tabs, and then nothing
        // is drawn.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) return;
        // 3 dp in pixels, drawn along the bottom edge of the strip.
        float height = 3 * getResources().getDisplayMetrics().density;
        // indicatorPadding insets the bar from both sides of its tab.
        canvas.drawRect(tab.getLeft() + indicatorPadding, getHeight() - height,
                tab.getRight() - indicatorPadding, getHeight(), indicatorPaint);
    }
}
