/*
 * Hosts a tabbed pager with one GameFragment page, titled from the MyRedPack2 string array, and a
 * back button that finishes the activity.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.newmain.fragment.GameFragment;

import java.util.ArrayList;
import java.util.List;

public class YouxiZhuanActivity extends BaseActivity implements View.OnClickListener {
    private List<BaseFragment> fragments = new ArrayList<>();
    protected ImageView backImage;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youxizhuan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back_left_finish) {
            finish();
        }
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.img_back_left_finish);
        backImage.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tab1);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Only one fragment is added, so the pager has a single page. The titles array must hold
        // at least as many entries as fragments, because getPageTitle indexes it by position.
        fragments.add(new GameFragment());
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Filled once, when the adapter is created, and read by position for each tab label.
            String[] titles = getResources().getStringArray(R.array.MyRedPack2);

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
        // Must come after setAdapter, because TabLayout builds its tabs from the adapter's count
        // and page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
