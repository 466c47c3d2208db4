/*
 * Shows promotion earnings and sales earnings as two swipeable tabs. initData creates both
 * fragments in the same order as titles, then initViews attaches a pager adapter and links the
 * TabLayout to the ViewPager. It then reaches into TabLayout's private tab strip by reflection to
 * give every tab equal width and wide side margins. The adapter takes its page count from titles
 * and its pages from fragments, so the two must stay the same length and in matching order.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.newmain.fragment.GeneralizeEarningsFragment;
import com.obdenix.uubaoku.module.newmain.fragment.SellEarningsFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GeneralizeDetailsActivity extends BaseActivity implements View.OnClickListener{

    protected TextView titleView;
    protected LinearLayout closeLayout;

    protected ViewPager viewPager;
    protected TabLayout tabLayout;

    /**
     * Index 0 labels the promotion fragment and index 1 labels the sales fragment, matching the
     * order of insertion in initData.
     */
    private String[] titles = {"推广收益", "销售收益"};
    private List<BaseFragment> fragments;
    private GeneralizeEarningsFragment promotionIncomeFragment;
    private SellEarningsFragment salesIncomeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generalizedetails;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        promotionIncomeFragment = new GeneralizeEarningsFragment();
        salesIncomeFragment = new SellEarningsFragment();
        fragments = new ArrayList<>();
        fragments.add(promotionIncomeFragment);
        fragments.add(salesIncomeFragment);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close: {
                finish();
                break;
            }
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.generalizedetails_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.generalizedetails_tablayout);
        titleView.setText("推广明细");
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        viewPager.setAdapter(new GeneralizeDetailsActivity.GeneralizeDetailsPagerAdapter(getSupportFragmentManager()));

        tabLayout.setupWithViewPager(viewPager);

        // Runs after the tabs exist. If the reflective lookup fails, the error is printed and the
        // tabs keep their default layout.
        try {
            adjustTabStrip();
        } catch (NoSuchFieldException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        } catch (IllegalAccessException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void adjustTabStrip() throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField looks only at the runtime class, so this finds "mTabStrip" only when
        // tabLayout is exactly the class that declares it.
        Field field = tabLayout.getClass().getDeclaredField("mTabStrip");
        field.setAccessible(true);
        LinearLayout mTabStrip = (LinearLayout) field.get(tabLayout);
        // Converts 60 dp to pixels, used as both the start and the end margin of each tab.
        int dp30 = StringUtils.dp2px(60.0F);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            //设置两边的外边距
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            // Each tab gets width 0 and weight 1, so the tabs share the strip's width evenly
            // before these margins inset each one on both sides.
            params.setMarginStart(dp30);
            params.setMarginEnd(dp30);
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Undoes the dark status-bar font set in initData.
        ActivityUtil.resetStatusBar(this);
    }

    protected class GeneralizeDetailsPagerAdapter extends FragmentPagerAdapter {

        public GeneralizeDetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initData; FragmentPagerAdapter calls this only when
            // its FragmentManager has no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titles, so fragments must hold at least this many entries or
            // getItem would fail.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
