/*
 * Hosts two pages, UpFengFragment and SixPrivilegeFragment, in a ViewPager linked to a TabLayout.
 * The action bar has a back icon that finishes the activity. Tab titles come from the FengMangShi
 * string array, indexed by page position. After linking, the tab views are reached through
 * TabLayout's private mTabStrip field and given equal widths with side margins. If that reflection
 * fails, the error is printed and the default tab layout stays.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.merchant.fragment.SixPrivilegeFragment;
import com.obdenix.uubaoku.module.merchant.fragment.UpFengFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FengMangShiActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id .tablayout)
    public TabLayout tableLayout;
    /**
     * Holds the pages in display order; the pager adapter's getItem and getCount read this list
     * directly.
     */
    List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupActionBar();
        setupViewPager();
    }

    public void setupActionBar() {
        showActionBar(true);
        setTitle("蜂忙士");
        setLeftIcon(R.drawable.ic_show_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupViewPager() {
        fragments.add(new UpFengFragment());
        fragments.add(new SixPrivilegeFragment());
        // With two pages, a limit of 2 keeps both fragments alive while switching between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // The array must hold at least as many entries as there are fragments, or getPageTitle
            // throws ArrayIndexOutOfBoundsException.
            String[] titles = getResources().getStringArray(R.array.FengMangShi);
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
        // Creates one tab per adapter page, so the strip loop in setupTabStrip finds the tabs
        // already in place.
        tableLayout.setupWithViewPager(viewPager);
        //动态修改宽度
        try {
            setupTabStrip();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setupTabStrip() throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField looks only at the runtime class itself. A TabLayout subclass or a
        // renamed field makes it throw NoSuchFieldException, which setupViewPager catches.
        Field mTabStrip = tableLayout.getClass().getDeclaredField("mTabStrip");
        mTabStrip.setAccessible(true);
        LinearLayout mTabStrips = (LinearLayout) mTabStrip.get(tableLayout);
        for (int i = 0; i < mTabStrips.getChildCount(); i++) {
            View tabView = mTabStrips.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among the tabs, and the 20dp start and
            // end margins keep space between them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMarginStart(StringUtils.dp2px(20));
            params.setMarginEnd(StringUtils.dp2px(20));
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fengmangshi;
    }
}
