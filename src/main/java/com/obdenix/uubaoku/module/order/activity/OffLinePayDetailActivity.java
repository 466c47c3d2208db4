/*
 * Shows an offline payment detail screen with two tabs, both built for the same user ID. initViews
 * takes the ID from the launching intent, wires the close button to finish, creates the
 * all-records and unpaid-records fragments, and hands them to a ViewPager that the TabLayout
 * mirrors.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.order.fragment.OfflineAllFragment;
import com.obdenix.uubaoku.module.order.fragment.OfflineNoPayFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下支付明细
 */
public class OffLinePayDetailActivity extends BaseActivity {
    /**
     * Pages in tab order; filled once in initViews and read by the adapter by position.
     */
    private List<LazyLoadFragment> fragments = new ArrayList<>();

    protected LinearLayout closeLL;
    protected TextView titleTv;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offlinepaydetail;
    }

    private void initViews() {
// If the "xiukeid" extra is missing or empty, App.getInstance().getCurrentUserId() is used instead.
String xiukeid = getIntent().getStringExtra("xiukeid");
        if(TextUtils.isEmpty(xiukeid)){
            xiukeid= App.getInstance().getCurrentUserId();
        }
        titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("线下支付明细");
        closeLL = (LinearLayout) findViewById(R.id.ll_close);
        tabLayout = (TabLayout) findViewById(R.id.tab1);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        closeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both fragments get the same resolved ID, so the two tabs show data for one user.
        fragments.add(new OfflineAllFragment(xiukeid));
        fragments.add(new OfflineNoPayFragment(xiukeid));
        // A limit of 2 keeps both pages alive while switching between them.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Tab titles come from the OfflineOrder array by position, so it needs at least as
            // many entries as there are fragments (two).
            String[] titles = getResources().getStringArray(R.array.OfflineOrder);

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

        // Must follow setAdapter: the TabLayout builds its tabs from the adapter's count and page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
