/*
 * Shows rebate details as a two-page tab screen. initData sets a dark status bar font, then
 * initTabs sets the close action and title on the data-bound header. initTabs then builds two
 * fragments in a fixed order and serves them to a ViewPager through an inline FragmentPagerAdapter
 * whose titles come from a string array resource. It links a TabLayout to that pager, and a tab
 * listener toggles two indicator views so only the one for the selected position is visible.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.CapacityRobPagerBinding;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.rebate.RebateDetailFragment;
import com.obdenix.uubaoku.module.capitalaccount.rebate.RebateWaitingDetailFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利明细
 */
public class RebateMingxiActivity extends BaseAppCompatActivity<CapacityRobPagerBinding> {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    /**
     * Index in this list is the page and tab position: 0 is RebateDetailFragment and 1 is
     * RebateWaitingDetailFragment, matching the view1/view2 switch below.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebatemingxi;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this , true);
        initTabs();
    }

    private void initTabs() {
        binding.includedRob2.llClose.setOnClickListener(view -> finish());
        binding.includedRob2.tvTitle.setText("返利明细");

        tabLayout = (TabLayout) findViewById(R.id.tab1);
        viewPager = (ViewPager) findViewById(R.id.viewpager);


        fragments.add(new RebateDetailFragment());
        fragments.add(new RebateWaitingDetailFragment());

        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs does
        // not rebuild either page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Read per position, so the array needs at least as many entries as fragments (two),
            // or getPageTitle throws ArrayIndexOutOfBoundsException.
            String[] titles = getResources().getStringArray(R.array.MyRebate1);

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

        // Creates one tab per adapter page using getPageTitle, so it has to run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);



        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows view1 and hides view2; any other position shows view2 instead.
                if (tab.getPosition() == 0) {
                    binding.view2.setVisibility(View.GONE);
                    binding.view1.setVisibility(View.VISIBLE);
                } else {
                    binding.view1.setVisibility(View.GONE);
                    binding.view2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
