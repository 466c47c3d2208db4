/*
 * Shows three child list fragments as swipeable pages under a tab strip. initData fills the
 * fragment list, attaches a pager adapter that serves pages and titles by position, and then links
 * the tabs to the pager. Titles come from a string array resource. onLazyLoad does nothing here.
 */
package com.obdenix.uubaoku.module.group.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyBqListFragment extends LazyFragment {

    private List<BaseFragment> fragments = new ArrayList<>();

    @BindView(R.id.tab1)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bq_list;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        fragments.add(new MyBq_AllFragment());

        fragments.add(new MyBq_JoinFragment());
        fragments.add(new MyBq_EndFragment());


        // The limit equals the page count (3), so the pager keeps every page's fragment alive
        // instead of destroying pages away from the current tab.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            // Titles are read by page index, so the array needs at least three entries, one for
            // each fragment, or getPageTitle throws.
            String[] titles = getResources().getStringArray(R.array.MyBqGroup);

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
                return titles[position];//页卡标题
            }
        });
        // This runs after setAdapter because the tabs are built from the adapter's count and page
        // titles.
        tabLayout.setupWithViewPager(viewPager);


    }

    @Override
    public void onLazyLoad() {

    }
}
