/*
 * Serves pages from two parallel lists: the fragment at each position is the page, and the string
 * at the same index in titles is its title.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class GoodsPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    /**
     * getCount and getItem read this list directly, so setFragments must be called before pages
     * are requested. titles needs at least as many entries as this list.
     */
    private List<Fragment> fragments;

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public GoodsPagerAdapter(FragmentManager fm) {
        super(fm);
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
        return titles.get(position);
    }
}
