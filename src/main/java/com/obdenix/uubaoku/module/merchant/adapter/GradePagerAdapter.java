/*
 * Serves pages from a fragment list supplied by the caller and held by reference, so the page
 * count and order follow that list. getItem throws for a position outside it.
 */
package com.obdenix.uubaoku.module.merchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdenix.uubaoku.module.base.fragment.BaseFragment;

import java.util.List;

public class GradePagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public GradePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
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
}
