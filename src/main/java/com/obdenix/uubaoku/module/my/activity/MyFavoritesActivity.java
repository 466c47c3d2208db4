/*
 * Shows a favorites screen with two swipeable tabs: the first holds GoodsFavoriteFragment and the
 * second XiukeFavoriteFragment. initData reads the pick flag and binds the layout, then initTabs
 * fills two parallel lists of titles and fragments. The pager adapter and the title navigator both
 * index into those lists. Pager scroll callbacks are forwarded to the tab indicator, and tapping a
 * title moves the pager, so the two stay in step in both directions. The dark status-bar font set
 * on create is undone in onDestroy.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.TabPagerBinding;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.my.favorites.GoodsFavoriteFragment;
import com.obdenix.uubaoku.module.my.favorites.XiukeFavoriteFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MyFavoritesActivity extends BaseActivity{

    private TabPagerBinding binding;
    /**
     * Read from the "ACTION_PICK" intent extra and handed only to the goods fragment.
     */
    private boolean pickMode = false;
    /**
     * titles and fragments are parallel lists: titles.get(i) labels fragments.get(i), and both
     * adapters index into them, so they must stay the same size.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favorites;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        // Defaults to false when the extra is absent.
        pickMode = getIntent().getBooleanExtra("ACTION_PICK", false);
        // The binding must be set before initTabs, which dereferences it throughout.
        binding = (TabPagerBinding) DataBindingUtil.bind(findViewById(R.id.root_layout));

        initTabs();
    }


    private void initTabs() {
        binding.titleBar.tvTitle.setText("商品关注");
        binding.titleBar.btnBack.setOnClickListener(v -> finish());



        // Clearing first keeps a second call from appending duplicate tabs.
        titles.clear();
        fragments.clear();

        titles.add("商品");
        titles.add("主播");




        // Only the goods tab receives pickMode; the second fragment is built with no arguments.
        fragments.add(GoodsFavoriteFragment.newInstance(pickMode));
        fragments.add(XiukeFavoriteFragment.newInstance());


        // getItem hands back the pre-built instances from the list rather than creating new
        // fragments per position.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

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

        });

        // Keeps the indicator in step with swipes; without this, the highlighted title would not
        // move when the user drags the pager.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.tabIndicator.onPageScrollStateChanged(state);
            }
        });

        // With two fragments the limit is 2, so every page stays alive while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the width; with two titles it is always on
        // here.
        if (titles.size() <= 4) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                // The colour string carries an alpha byte before the RGB value.
                title.setNormalColor(Color.parseColor("#E6333333"));
                title.setSelectedColor(Color.parseColor("#000000"));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                title.setText(titles.get(index));
                // The captured index makes a title tap select the matching pager page, which then
                // drives the indicator through the page listener.
                title.setOnClickListener(view -> binding.viewPager.setCurrentItem(index));
                return title;
            }
            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.d_3));
                indicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.d_20));
                indicator.setRoundRadius(getResources().getDimensionPixelOffset(R.dimen.d_3));
                indicator.setColors(Color.parseColor("#FFA019"));
                // MODE_EXACTLY draws the line at the fixed width set above rather than at the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

        });

        binding.tabIndicator.setNavigator(commonNavigator);
        // Marks the indicator's first child as selected right after the navigator is attached,
        // before any page callback has arrived.
        binding.tabIndicator.getChildAt(0).setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }
}
