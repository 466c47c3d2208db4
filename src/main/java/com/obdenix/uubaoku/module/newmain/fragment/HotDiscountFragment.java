/*
 * Hosts six tabbed list pages in a ViewPager under a shared title bar, with a
 * CommonNavigator-driven tab strip above it. The title list and the fragment list are paired by
 * index, so both must keep the same length and order. The pager's page-change callbacks are
 * forwarded to the tab strip to keep the two in step, and a tap on a tab title moves the pager.
 * The screen opens on the tab at currentPage.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.HotDiscountBinding;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.freeprobation.fragment.ProbationListFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.AllGoodsClassifyFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.JxListFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.NYuanBuyFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.SeckillListFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.TjListFragment;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HotDiscountFragment extends BaseFragment {

    private HotDiscountBinding binding;

    private List<BaseFragment> fragments;

    /**
     * Index of the tab shown first. Pager indexes start at 0, so 1 opens the second title, not the
     * first.
     */
    private int currentPage = 1;

    public static HotDiscountFragment newInstance() {
        HotDiscountFragment hotDiscountFragment = new HotDiscountFragment();
        return hotDiscountFragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binds the root view that the base class already inflated instead of inflating a new one,
        // so setupViews must run after this line.
        binding = DataBindingUtil.bind(rootView);
        setupViews();

    }

    private void setupViews() {
        binding.robLayout.tvTitle.setText("热门活动");
        binding.robLayout.llShare.setVisibility(View.GONE);

        final List<String> titleList = Arrays.asList("全部分类", "特价团", "精选团", "N元任选", "限时秒杀", "试用中心");

        fragments = Arrays.asList(AllGoodsClassifyFragment.newInstance(),TjListFragment.newInstance(),
                JxListFragment.newInstance(),NYuanBuyFragment.newInstance(),SeckillListFragment.newInstance(),ProbationListFragment.newInstance());
        // getChildFragmentManager makes the page fragments children of this fragment.
        // FragmentPagerAdapter keeps each page it has created and detaches it when it goes off
        // screen rather than destroying it.
        binding.viewHotdiscount.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
                return titleList.get(position);
            }
        });
        // The pager has no link to the tab strip on its own, so every scroll, selection and state
        // change is passed on. Without this, the indicator would not follow swipes.
        binding.viewHotdiscount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.tabHotdiscount.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 hides the shape view; every other page shows it.
                if(position==0)
                    binding.shapeViewHotdiscount.setVisibility(View.GONE);
                else
                    binding.shapeViewHotdiscount.setVisibility(View.VISIBLE);
                binding.tabHotdiscount.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.tabHotdiscount.onPageScrollStateChanged(state);
            }
        });
        // Setting the limit to the page count keeps all six pages created and alive together, so
        // switching tabs does not rebuild a page.
        binding.viewHotdiscount.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles use grey with alpha 0x80, about half transparent; the selected
                // title is opaque black.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#80666666"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setText(titleList.get(index));
                // index is this title's own position, so a tap jumps the pager straight to that
                // page.
                colorTransitionPagerTitleView.setOnClickListener(view -> binding.viewHotdiscount.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.d_3));
                indicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.d_20));
                indicator.setRoundRadius(getResources().getDimensionPixelOffset(R.dimen.d_3));
                // MODE_EXACTLY draws the line at the fixed d_20 width instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        binding.tabHotdiscount.setNavigator(commonNavigator);
        // Falls back to index 1 when currentPage would be past the last page. With 6 pages and
        // currentPage 1, it stays 1.
        currentPage = currentPage < fragments.size() ? currentPage : 1;
        binding.viewHotdiscount.setCurrentItem(currentPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotdiscount;
    }
}
