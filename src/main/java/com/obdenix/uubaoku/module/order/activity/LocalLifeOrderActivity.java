/*
 * Shows takeaway orders as a ViewPager of CateringOrderListFragment pages under a TabLayout, with
 * five category cards above it. Tapping a card records its category in the static selectedTab,
 * recolours the card labels and calls setupTabs, which picks the tab titles for that category,
 * builds one fragment per title, removes the previous fragments from the fragment manager and
 * installs a new adapter. The first build always uses the group-buy category, and the "order"
 * intent extra then selects the starting page.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.OrderCenterBinding;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.catering.fragment.CateringOrderListFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class LocalLifeOrderActivity extends BaseActivity {


    /**
     * The five category codes are used as switch labels in setupTabs and passed to each fragment,
     * so they must stay distinct compile-time constants.
     */
    private final int tabGroupBuy = 5;
    private final int tabToUse = 3;
    private final int tabReview = 2;
    private final int tabPending = 1;
    private final int tabRefund = 4;

    /**
     * Static, so the value outlives any one activity instance; initData sets it to tabGroupBuy,
     * and each card handler compares against it so a second tap on the current card does not
     * rebuild the pages.
     */
    public static int selectedTab = -1;

    private OrderCenterBinding binding;
    private List<CateringOrderListFragment> fragments = new ArrayList<>();
    /**
     * Page index taken from the "order" extra; 0 (also the default when the extra is missing)
     * keeps the first page.
     */
    private int initialPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_life_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        binding = DataBindingUtil.bind(findViewById(R.id.root_layout));
        initialPosition = getIntent().getIntExtra("order", 0);
        // Without a binding the activity stays blank: no listeners are set and no pages are built.
        if (binding == null) {
            return;
        }
        binding.includeCapacityRob.tvTitle.setText("外卖订单");
        binding.includeCapacityRob.llClose.setOnClickListener((view) -> finish());
        binding.includeCapacityRob.llShare.setVisibility(View.VISIBLE);
        binding.includeCapacityRob.imgRight.setBackgroundResource(R.drawable.img_shouye_search);
        binding.includeCapacityRob.imgRight.setOnClickListener((view) -> startActivity(new Intent(this, OrderSearchActivity.class)));
        // Each card handler follows the same pattern: rebuild only when the category changes, then
        // colour its own label yellow_new and the other four tv_gray_min.
        binding.pdCard.setOnClickListener((view) -> {
            if (selectedTab != tabGroupBuy) {
                selectedTab = tabGroupBuy;
                setupTabs(tabGroupBuy);
                binding.pdText.setTextColor(ContextCompat.getColor(this, R.color.yellow_new));
                binding.ddText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.wmText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.scanText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.yyText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
            }
        });
        binding.ddCard.setOnClickListener((view) -> {
            if (selectedTab != tabToUse) {
                selectedTab = tabToUse;
                setupTabs(tabToUse);
                binding.ddText.setTextColor(ContextCompat.getColor(this, R.color.yellow_new));
                binding.pdText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.wmText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.scanText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.yyText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
            }
        });
        binding.wmCard.setOnClickListener((view) -> {
            if (selectedTab != tabReview) {
                selectedTab = tabReview;
                setupTabs(tabReview);
                binding.wmText.setTextColor(ContextCompat.getColor(this, R.color.yellow_new));
                binding.ddText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.pdText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.scanText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.yyText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
            }
        });
        binding.scanCard.setOnClickListener((view) -> {
            if (selectedTab != tabPending) {
                selectedTab = tabPending;
                setupTabs(tabPending);
                binding.scanText.setTextColor(ContextCompat.getColor(this, R.color.yellow_new));
                binding.ddText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.pdText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.wmText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.yyText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
            }
        });
        binding.yyCard.setOnClickListener((view) -> {
            if (selectedTab != tabRefund) {
                selectedTab = tabRefund;
                setupTabs(tabRefund);
                binding.yyText.setTextColor(ContextCompat.getColor(this, R.color.yellow_new));
                binding.ddText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.pdText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.scanText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
                binding.wmText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
            }
        });
        // selectedTab is set before the first build so a later tap on the group-buy card is
        // treated as no change.
        selectedTab = tabGroupBuy;
        setupTabs(tabGroupBuy);
    }

    /**
     * 根据不同点类型，设置不同点导航标题
     */
    private void setupTabs(int type) {
        // The title list fixes the page count: group buy gives 6 pages, refund gives 4, the others
        // 5; an unknown type leaves it empty and so builds no pages.
        List<String> titles = new ArrayList<>();

        switch (type) {
            case tabPending:
                titles.addAll(Arrays.asList("全部", "待付款", "接单", "已完成", "退款"));
                break;
            case tabReview:
                titles.addAll(Arrays.asList("全部", "待付款", "接单", "待评价", "退款"));
                break;
            case tabRefund:
                titles.addAll(Arrays.asList("全部", "待赴约", "已完成", "已取消"));
                break;
            case tabToUse:
                titles.addAll(Arrays.asList("全部", "待付款", "待使用", "待评价", "退款"));
                break;
            case tabGroupBuy:
                titles.addAll(Arrays.asList("全部", "待付款", "拼团中", "待使用", "已完成", "退款"));
                break;
            default:
                break;
        }

        // The old fragments are copied before the list is cleared so they can still be removed
        // from the fragment manager after the adapter is told it is empty.
        List<CateringOrderListFragment> oldFragments = new ArrayList<>(fragments);
        // The adapter is null only on the first build, so this branch and the removal below run
        // only when switching categories.
        if (binding.viewPager.getAdapter() != null) {
            fragments.clear();
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }

        for (int i = 0; i < titles.size(); i++) {
            // Each fragment gets its page index and the category, so page i of one category
            // differs from page i of another.
            CateringOrderListFragment orderListFragment = CateringOrderListFragment.newInstance(i, type);
            fragments.add(orderListFragment);
        }

        if (binding.viewPager.getAdapter() != null) {
            // FragmentPagerAdapter looks up existing fragments by a tag built from the position
            // and reattaches them instead of calling getItem, so the old fragments are removed and
            // the transaction is run at once before the new adapter is set.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (BaseFragment fragment : oldFragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
            getSupportFragmentManager().executePendingTransactions();

            binding.viewPager.getAdapter().notifyDataSetChanged();
            binding.viewPager.setAdapter(null);
        }

        // Keeping every page alive avoids reloading lists on swipes; for group buy the limit is 6.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Only group buy has more than 5 titles (6), so it alone gets scrollable tabs; the others
        // use fixed mode.
        binding.tabLayout.setTabMode(fragments.size() > 5 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The title list and fragment list have the same size, so the empty-string
                // fallback covers only a position past the end.
                if (titles.size() > position) {
                    return titles.get(position);
                }
                return "";
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        });
        binding.viewPager.getAdapter().notifyDataSetChanged();
        // Tabs are created from getPageTitle, so the tab count equals the page count from here on.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // This click re-enters setupTabs for tabToUse. It is made only on the first setup, when
        // there were no earlier pages, so later tab switches are not redirected.
        if (initialPosition == 1 && oldFragments.isEmpty()) {
            binding.ddCard.performClick();
        }
        // The jump happens only when the index exists in the current adapter: with initialPosition
        // 3 and 6 group-buy pages, 6 > 3, so page 3 ("待使用") is shown without animation and its tab
        // is selected.
        if (initialPosition > 0 && binding.viewPager.getAdapter().getCount() > initialPosition) {
            binding.viewPager.setCurrentItem(initialPosition, false);
            Objects.requireNonNull(binding.tabLayout.getTabAt(initialPosition)).select();

        }
    }
}
