/*
 * Shows a titled screen with four fragment pages that the user swipes through a ViewPager or picks
 * from a TabLayout; the close button finishes the activity. initData switches the status bar to
 * dark icons and builds the views, and onDestroy undoes that status bar change. initViews fills
 * the fragments list once, and the pager adapter reads from it directly, so its order must match
 * the titles array read from resources.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.freeprobation.fragment.ApplyingF_ProbationFragment;
import com.obdenix.uubaoku.module.freeprobation.fragment.ApplyingS_ProbationFragment;
import com.obdenix.uubaoku.module.freeprobation.fragment.Applying_ProbationFragment;
import com.obdenix.uubaoku.module.freeprobation.fragment.Invite_ProbationFragment;
import com.obdenix.uubaoku.module.newmain.view.PagerSlidingTabStrip;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyProbationActivity extends BaseActivity implements View.OnClickListener {
    protected TextView tvTitle;
    protected LinearLayout llClose;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    private PagerSlidingTabStrip pagerTabStrip;
    /**
     * Backing list for the pager adapter. Page n is element n here and title n in the string
     * array, so both must have the same length and order.
     */
    List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerTabStrip = (PagerSlidingTabStrip) findViewById(R.id.myprobation_pagerslidingtabstrip);
        tvTitle.setText("我的试用");
        fragments.add(new Applying_ProbationFragment());
        fragments.add(new ApplyingS_ProbationFragment());
        fragments.add(new ApplyingF_ProbationFragment());
        fragments.add(new Invite_ProbationFragment());
        // With four pages, a limit of 4 keeps every other page alive once it is created, so
        // switching tabs does not destroy and recreate the fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // getPageTitle indexes this array by page position, so it needs at least as many
            // entries as the fragment list or tab setup throws ArrayIndexOutOfBoundsException.
            String[] titles = getResources().getStringArray(R.array.MyTrial);

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Creates one tab per adapter page, labelled from getPageTitle, and keeps tab selection
        // and page swipes in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the dark-font status bar set in initData.
        ActivityUtil.resetStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myprobation;
    }
}
