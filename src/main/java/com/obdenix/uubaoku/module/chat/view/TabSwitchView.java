/*
 * Builds one equal-width tab title per page of a ViewPager's adapter. A page-change listener keeps
 * the highlight on the current page.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles over a ViewPager (one per page, from the adapter's page titles): tapping a
 * title turns to its page, and the current page's title is highlighted.
 */
public class TabSwitchView extends LinearLayout {
    private ViewPager viewPager;

    public TabSwitchView(Context context) {
        this(context, null);
    }

    public TabSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Call this after the pager has its adapter. Tabs are built only here, so a pager with no
     * adapter gets none, and a later change in page count shows only after calling this again.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Copied to a final local so that each click listener turns to its own page.
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The listener fires only on later page changes, so the page already showing is
        // highlighted here.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child was made as a TextView in setViewPager, so this cast holds as long as
            // nothing else adds children.
            TextView tab = (TextView) getChildAt(i);
            // For example, with three tabs and position 1, only the middle tab is selected and
            // gets the highlight color.
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.parseColor("#FF9800") : Color.DKGRAY);
        }
    }
}
