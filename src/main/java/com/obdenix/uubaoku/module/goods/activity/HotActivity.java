/*
 * Hosts six fragment pages in a ViewPager with a MagicIndicator tab strip, opening on the page
 * index passed in the "data" extra. The titles and fragments lists are index-aligned, and both
 * adapters read from them. The page-change listener forwards every scroll event to the indicator,
 * and tapping a tab title sets the pager's current item, so swiping and tapping keep the two in
 * step. All page views come from the data binding built in initData, so initViewPagerAndTabs must
 * run after it.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.TabViewPagerBinding;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.freeprobation.fragment.ProbationListFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.AllGoodsClassifyFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.JxListFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.NYuanBuyFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.SeckillListFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.TjListFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HotActivity extends BaseActivity {

    private TabViewPagerBinding binding;
    /**
     * The fragment instances are created once and reused by the pager adapter; their order must
     * match the titles list.
     */
    private List<BaseFragment> fragments;
    /**
     * Starting page index; it defaults to 1, so the second tab opens when no extra is given.
     */
    private int currentPage = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        binding = DataBindingUtil.bind(findViewById(R.id.root_layout));
        // If the layout has no data-binding root, setup stops here and the screen shows no tabs or
        // pages.
        if (binding == null) return;

        binding.capacityInclude.tvTitle.setText("热门活动");
        binding.capacityInclude.llClose.setOnClickListener(v -> finish());

        // Raw start index from the caller; it is range-checked against the page count in
        // initViewPagerAndTabs.
        currentPage = getIntent().getIntExtra("data",1);

        initViewPagerAndTabs();
    }

    private void initViewPagerAndTabs() {
        // Six titles, one per fragment below; getPageTitle and the tab views both index into this
        // list by position.
        final List<String> titles = Arrays.asList("全部分类", "特价团", "精选团", "N元任选", "限时秒杀","试用中心");

        fragments = Arrays.asList(
                AllGoodsClassifyFragment.newInstance(),
                TjListFragment.newInstance(),
                JxListFragment.newInstance(),
                NYuanBuyFragment.newInstance(),
                SeckillListFragment.newInstance(),
                ProbationListFragment.newInstance()
                );

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance for the position rather than creating a new one,
                // so each tab keeps one fragment.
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

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // shapeView is shown on every page except the first one.
                if (position == 0) {
                    binding.shapeView.setVisibility(View.GONE);
                } else {
                    binding.shapeView.setVisibility(View.VISIBLE);
                }


                // Forwarding selection, scroll and state changes keeps the tab highlight and
                // underline in sync with swipes.
                binding.tabIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.tabIndicator.onPageScrollStateChanged(state);
            }
        });
        // An offscreen limit equal to the page count keeps all six fragments alive, so switching
        // tabs does not rebuild their views.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles use the first color, and the selected title fades to the
                // second as the pager scrolls.
                titleView.setNormalColor(Color.parseColor("#80666666"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                titleView.setText(titles.get(index));
                // Tapping a title moves the pager, and the pager's listener above then moves the
                // indicator.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.d_3));
                linePagerIndicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.d_20));
                linePagerIndicator.setRoundRadius(getResources().getDimensionPixelOffset(R.dimen.d_3));
                // MODE_EXACTLY draws the underline at the fixed d_20 width instead of stretching
                // it to the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        binding.tabIndicator.setNavigator(commonNavigator);
        // A start index at or beyond the page count falls back to 1: with six pages, data=7 opens
        // index 1, while data=4 opens the fifth tab.
        currentPage=currentPage<fragments.size()? currentPage:1;
        binding.viewPager.setCurrentItem(currentPage);
    }
}
