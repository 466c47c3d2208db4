/*
 * Backs a tabbed ViewPager with a list of fragments and a parallel array of tab titles, indexed by
 * the same position.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obdenix.uubaoku.module.base.fragment.BaseFragment;

import java.util.List;

public class FragmentTabPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private String[] titles;
    public FragmentTabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);

        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least titles.length entries
        // or getItem throws IndexOutOfBoundsException. The fragment returned is the stored
        // instance, not a new one.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
