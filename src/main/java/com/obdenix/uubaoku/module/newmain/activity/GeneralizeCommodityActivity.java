/*
 * Hosts GeneralizeListFragment and GeneralizeOverFragment as two tabs of a ViewPager linked to a
 * TabLayout. initData builds the parallel title and fragment lists, then hands them to a
 * GoodsPagerAdapter. The close button finishes the activity.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.adapter.GoodsPagerAdapter;
import com.obdenix.uubaoku.module.newmain.fragment.GeneralizeListFragment;
import com.obdenix.uubaoku.module.newmain.fragment.GeneralizeOverFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class GeneralizeCommodityActivity extends BaseActivity implements View.OnClickListener{


    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    private TextView titleView;
    private LinearLayout closeLayout;

    /*顶部导航栏*/
    private List<String> titles;
    private List<Fragment> fragments;
    private String[] titleArray = new String[]{"",""};
    /**
     * Both fragments are created when the activity object is constructed, so each activity
     * instance gets its own pair. The array order is the tab order.
     */
    private Object[] fragmentArray = new Object[]{
            GeneralizeListFragment.newInstance(),
            GeneralizeOverFragment.newInstance(),
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generalize_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.generalize_tabTop);
        viewPager = (ViewPager) findViewById(R.id.generalize_viewpager);
        GoodsPagerAdapter tabAdapter = new GoodsPagerAdapter(getSupportFragmentManager());
        // Must run before the adapter setters, which receive the titles and fragments lists it
        // builds.
        initLists();
        tabAdapter.setTitles(titles);
        tabAdapter.setFragments(fragments);
        // A limit of 2 keeps both pages attached while switching tabs, so neither fragment's view
        // is torn down.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initLists() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // The bound of 2 matches the length of both arrays, so a third tab needs an entry in each.
        for (int j = 0; j < 2; j++) {
            titles.add(titleArray[j]);
            fragments.add((Fragment) fragmentArray[j]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the dark status-bar font set in initData.
        ActivityUtil.resetStatusBar(this);
    }


}
