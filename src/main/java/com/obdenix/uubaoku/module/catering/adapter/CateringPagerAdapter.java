/*
 * Supplies a view pager with fragments and tab titles from two lists kept by reference. The page
 * count comes from the fragment list, so titles must have at least as many entries.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CateringPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public CateringPagerAdapter(List<String> titles, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }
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
        // The title list is indexed by the same position as getItem, so the two lists must stay in
        // matching order.
        return titles.get(position);
    }
}
