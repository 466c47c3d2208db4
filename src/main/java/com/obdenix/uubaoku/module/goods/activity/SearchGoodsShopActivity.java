/*
 * Hosts a six-page search screen: a ViewPager holding one combined-results fragment, four
 * goods-category fragments and one shop fragment, with a tab strip kept in step with the pager.
 * The keyword and class id come from the launching intent and go to each page when it is built.
 * Later text from the edit box reaches only the page on screen, either when a page is selected or
 * when the user searches. The search paths pick and cast the fragment by currentPosition, so the
 * order of the fragments list must match the position checks for 0 and 5.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.SearchActivityBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.SearchMultipleFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.SearchOtherClassGoodsFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.SearchXiukeShopFragment;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SearchGoodsShopActivity extends BaseAppCompatActivity<SearchActivityBinding> {

    private SearchActivityBinding searchBinding;
    /**
     * Starts at 0 to match setCurrentItem(0), because ViewPager does not report a page change for
     * the page it already shows.
     */
    private int currentPosition = 0;
    /**
     * titles and fragments are parallel lists. Index i in each describes the same page, and both
     * the pager adapter and the navigator adapter read them by index.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private String keyWord;
    private String classId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Binds the layout already set up by the activity, found through its root id lay, rather
        // than inflating a new one.
        searchBinding = DataBindingUtil.bind(findViewById(R.id.lay));
        keyWord = getIntent().getStringExtra("keyWord");
        classId = getIntent().getStringExtra("classid");
        // setupViews reads searchBinding everywhere, so searchBinding must be set before this call. keyWord
        // and classId are null if the intent lacks those extras.
        setupViews();
    }

    private void setupViews() {
        searchBinding.backImage.setOnClickListener(view -> finish());
        searchBinding.keyWordEdit.setText(keyWord);

        // Clearing first keeps the lists from doubling if setupViews runs again on the same
        // instance.
        titles.clear();
        fragments.clear();

        titles.add("综合");
        titles.add("快递");
        titles.add("同城");
        titles.add("美食外卖");
        titles.add("本地服务");
        titles.add("店铺");

        fragments.add(SearchMultipleFragment.newInstance(keyWord, classId));
        // The third argument does not follow page order: pages 1 to 4 pass "0", "1", "3", "2".
        fragments.add(SearchOtherClassGoodsFragment.newInstance(keyWord, classId, "0"));
        fragments.add(SearchOtherClassGoodsFragment.newInstance(keyWord, classId, "1"));
        fragments.add(SearchOtherClassGoodsFragment.newInstance(keyWord, classId, "3"));
        fragments.add(SearchOtherClassGoodsFragment.newInstance(keyWord, classId, "2"));
        // The shop page gets only the keyword, not the class id.
        fragments.add(SearchXiukeShopFragment.newInstance(keyWord));

        searchBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built above for this index, so page i is fragments.get(i).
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
        // All three pager callbacks are passed on to the tab strip, which is how its titles follow
        // swipes and taps.
        searchBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                searchBinding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Example: after typing "tea" on page 0 and swiping to page 2, that category
                // fragment receives "tea" untrimmed through setKeywordQuietly. The casts throw
                // ClassCastException if the list order stops matching these positions.
                currentPosition = position;
                // Page 0 is the combined search, page 5 the shop search, the rest are goods categories
                if (position == 0) {
                    ((SearchMultipleFragment) fragments.get(position)).setKeyword(searchBinding.keyWordEdit.getText().toString());
                } else if (position == 5) {
                    ((SearchXiukeShopFragment) fragments.get(position)).setKeyword(searchBinding.keyWordEdit.getText().toString());
                } else {
                    ((SearchOtherClassGoodsFragment) fragments.get(position)).setKeywordQuietly(searchBinding.keyWordEdit.getText().toString());
                }

                searchBinding.tabIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                searchBinding.tabIndicator.onPageScrollStateChanged(state);
            }
        });
        // A limit of six keeps every page's view alive once it is created, so switching pages does
        // not tear down the fragments that keywords are pushed into.
        searchBinding.viewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With six titles this branch is skipped, so adjust mode stays off; it would turn on only
        // with four titles or fewer.
        if (titles.size() <= 4) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                final ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FE5E6C"));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                colorTransitionPagerTitleView.setText(titles.get(index));
                // Clicking a title only moves the pager; the keyword handoff then happens in
                // onPageSelected. Each title captures its own index.
                colorTransitionPagerTitleView.setOnClickListener(view -> searchBinding.viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.d_3));
                linePagerIndicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.d_20));
                linePagerIndicator.setRoundRadius(getResources().getDimensionPixelOffset(R.dimen.d_3));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The indicator line is given a size but then hidden, so the selected tab is shown
                // only by its title turning from gray to the accent color.
                linePagerIndicator.setVisibility(View.GONE);
                return linePagerIndicator;
            }
        });

        // The strip builds its titles from the navigator adapter's count, which is the size of
        // fragments.
        searchBinding.tabIndicator.setNavigator(commonNavigator);
        // Selecting page 0 here agrees with the initial value of currentPosition.
        searchBinding.viewPager.setCurrentItem(0);


        RxHelper.debounceClick(searchBinding.searchButton, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // keyWord stores the trimmed text, but the fragments below receive the raw text.
                // For example, "  tea " stores "tea" while the fragment gets "  tea ". Input that
                // is empty or only spaces shows a toast, and nothing is searched.
                keyWord = searchBinding.keyWordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showToast(getApplicationContext(), "请输入搜索内容");
                } else {
                    // Each page type is searched through a different method (changeKeyword,
                    // searchKeyword, setKeyword) than the one used on page change.
                    if (currentPosition == 0) {
                        ((SearchMultipleFragment) fragments.get(currentPosition)).changeKeyword(searchBinding.keyWordEdit.getText().toString());
                    } else if (currentPosition == 5) {
                        ((SearchXiukeShopFragment) fragments.get(currentPosition)).searchKeyword(searchBinding.keyWordEdit.getText().toString());
                    } else {
                        ((SearchOtherClassGoodsFragment) fragments.get(currentPosition)).setKeyword(searchBinding.keyWordEdit.getText().toString());
                    }
                }
            }
        });

        // Only IME_ACTION_SEARCH is handled. The emptiness check here runs on untrimmed text, so
        // input of only spaces passes (keyWord becomes empty), whereas the button rejects it.
        searchBinding.keyWordEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(searchBinding.keyWordEdit.getText())) {
                    keyWord = searchBinding.keyWordEdit.getText().toString().trim();
                    if (currentPosition == 0) {
                        ((SearchMultipleFragment) fragments.get(currentPosition)).changeKeyword(searchBinding.keyWordEdit.getText().toString());
                    } else if (currentPosition == 5) {
                        ((SearchXiukeShopFragment) fragments.get(currentPosition)).searchKeyword(searchBinding.keyWordEdit.getText().toString());
                    } else {
                        ((SearchOtherClassGoodsFragment) fragments.get(currentPosition)).setKeyword(searchBinding.keyWordEdit.getText().toString());
                    }

                    // The keyboard is hidden only after a non-empty search has been dispatched.
                    KeyboardUtils.hideKeyboard(this);
                }
            }
            // Returning false leaves the editor's default action handling in place.
            return false;
        });
    }

    /**
     * Moving the pager fires onPageSelected, which updates currentPosition and pushes the current
     * keyword to that page. ViewPager clamps values outside 0 to 5.
     */
    public void selectTab(int pos) {
        searchBinding.viewPager.setCurrentItem(pos);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the root view with id lay that initData binds.
        return R.layout.activity_search_goodsshop;
    }


}
