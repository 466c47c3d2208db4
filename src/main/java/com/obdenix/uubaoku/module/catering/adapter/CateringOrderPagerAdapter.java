/*
 * Backs a ViewPager of order-list fragments, with tab titles from a parallel list: page i shows
 * fragments.get(i) under the title titles.get(i).
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdenix.uubaoku.module.catering.fragment.CateringOrderListFragment;

import java.util.List;

/**
 * Notes: 用餐订单 ViewPager适配器
 */

public class CateringOrderPagerAdapter extends FragmentPagerAdapter {

    //存储Fragment
    private List<CateringOrderListFragment> fragments;
    //存储title
    private List<String> titles;


    //构造方法
    public CateringOrderPagerAdapter(List<String> titles, List<CateringOrderListFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list alone, so titles needs at least as many
        // entries, or getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    //重写这个方法，用来显示标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
