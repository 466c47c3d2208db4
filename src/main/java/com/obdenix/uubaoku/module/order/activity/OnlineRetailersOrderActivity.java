/*
 * Shows the user's online orders under two top-level cards, a mall order set and a retailer order
 * set, each with its own row of tabs over one ViewPager. initData binds the layout, reads the
 * starting card and the starting order tab from the intent, and calls setupTabs for the chosen
 * card; the card click listeners call it again only when the selection changes. setupTabs rebuilds
 * the fragment list and the pager adapter each time and reads selectedTab for the titles, so
 * selectedTab must be set before each call.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.MallTabBinding;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.group.fragment.MyBq_AllFragment;
import com.obdenix.uubaoku.module.group.fragment.MyTjListFragment;
import com.obdenix.uubaoku.module.group.fragment.ZhinengtouFragment;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.order.fragment.OrderAllFragment;
import com.obdenix.uubaoku.module.order.fragment.OrderNoEvaluateFragment;
import com.obdenix.uubaoku.module.order.fragment.OrderNotReceivedFragment;
import com.obdenix.uubaoku.module.order.fragment.OrderNotShippedFragment;
import com.obdenix.uubaoku.module.order.fragment.OrderNouseFragment;
import com.obdenix.uubaoku.module.order.fragment.OrderUnpaidFragment;
import com.obdenix.uubaoku.module.order.fragment.ReturnAllFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 线上零售商订单
 */

public class OnlineRetailersOrderActivity extends BaseActivity {

    private MallTabBinding binding;
    /**
     * Card codes held in selectedTab and passed to setupTabs; a startType of 0 maps to orderType
     * and any other value to groupType.
     */
    private final int orderType = 0; //现商城订单
    private final int groupType = 1; //零售商订单
    /**
     * Current pages, replaced in full on every setupTabs call and read by the adapter by position.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Stays -1 until initData picks a card; afterwards it is always orderType or groupType.
     */
    private int selectedTab = -1;
    /**
     * Tab to open on the mall card, from the "order" extra; only values from 1 up to the page
     * count minus one take effect.
     */
    private int orderIndex = 0;
    private int startType = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        binding = DataBindingUtil.bind(findViewById(R.id.root_layout));
        // Both extras are read before the binding check; if the binding is null the method returns
        // with no title, tabs or click listeners set.
        orderIndex = getIntent().getIntExtra("order", 0);
        startType = getIntent().getIntExtra("StartType", 0);
        if (binding == null) {
            return;
        }
        binding.capacityRob.tvTitle.setText("线上电商订单");
        // The chosen card's label is colored yellow_new and the other tv_gray_min; the card click
        // listeners below use the same coloring.
        if (startType == 0) {
            selectedTab = orderType;
            setupTabs(orderType);
            binding.mallText.setTextColor(ContextCompat.getColor(this, R.color.yellow_new));
            binding.retailerText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
        } else {
            binding.mallText.setTextColor(ContextCompat.getColor(this, R.color.tv_gray_min));
            binding.retailerText.setTextColor(ContextCompat.getColor(this, R.color.yellow_new));
            selectedTab = groupType;
            setupTabs(groupType);
        }

        binding.capacityRob.llClose.setOnClickListener(view -> {
            finish();
        });
        binding.capacityRob.llShare.setVisibility(View.VISIBLE);
        binding.capacityRob.imgRight.setBackgroundResource(R.drawable.img_shouye_search);
        binding.capacityRob.imgRight.setOnClickListener(view -> {
            startActivity(new Intent(OnlineRetailersOrderActivity.this, OrderSearchActivity.class));
        });
        // Colors are reset on every click, but tabs are rebuilt only when the other card was
        // selected, so repeat clicks keep the current pages and their state.
        binding.onlineCard.setOnClickListener(view -> {
            binding.mallText.setTextColor(ContextCompat.getColor(this,R.color.yellow_new));
            binding.retailerText.setTextColor(ContextCompat.getColor(this,R.color.tv_gray_min));
            if (selectedTab != orderType) {
                selectedTab = orderType;
                setupTabs(orderType);
            }
        });
        binding.pingCard.setOnClickListener(view -> {
            binding.mallText.setTextColor(ContextCompat.getColor(this,R.color.tv_gray_min));
            binding.retailerText.setTextColor(ContextCompat.getColor(this,R.color.yellow_new));
            if (selectedTab != groupType) {
                selectedTab = groupType;
                setupTabs(groupType);
            }
        });
    }

    private void setupTabs(int type) {
        // Only on a rebuild: the old pages are dropped and the adapter is told its count is now
        // zero before the new list is filled.
        if (binding.viewPager.getAdapter() != null) {
            fragments.clear();
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }
        if (type == orderType) {
            //线上商城订单
            fragments.addAll(Arrays.asList(new LazyLoadFragment[]{
                    new OrderAllFragment(),
                    new OrderUnpaidFragment(),
                    new OrderNotShippedFragment(),
                    new OrderNotReceivedFragment(),
                    new OrderNouseFragment(),
                    new OrderNoEvaluateFragment(),
                    new ReturnAllFragment()
            }));
        } else {
            //零售商订单
            fragments.addAll(Arrays.asList(new BaseFragment[]{
                    new MyTjListFragment(),
                    new MyBq_AllFragment(),
                    new ZhinengtouFragment()
            }));
        }
        // Removes each fragment in the list from the fragment manager and runs the transaction at
        // once with executePendingTransactions, then detaches the old adapter so the one set below
        // starts from an empty pager.
        if (binding.viewPager.getAdapter() != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (BaseFragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
            getSupportFragmentManager().executePendingTransactions();
            binding.viewPager.getAdapter().notifyDataSetChanged();
            binding.viewPager.setAdapter(null);
        }
        // Keeps every page alive: 7 pages on the mall card, 3 on the retailer card.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // With more than 5 pages the tabs scroll, so the mall card's 7 tabs scroll and the
        // retailer card's 3 are fixed.
        binding.tabLayout.setTabMode(fragments.size() > 5 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

        // Titles follow selectedTab (0 is orderType), not the type argument; each caller sets
        // selectedTab first, so the two agree.
        String[] titles = (selectedTab == 0 ? getResources().getStringArray(R.array.MyOrder) : getResources().getStringArray(R.array.MyGroup));
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A missing title gives an empty tab label instead of an out-of-range error.
                if (titles.length > position) {
                    return titles[position];
                }
                return "";
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        binding.viewPager.getAdapter().notifyDataSetChanged();
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Applied on every build of the mall card, including when switching back from the retailer
        // card. Example: order=3 with 7 pages passes 7 > 3, so the pager and tab jump to index 3
        // (OrderNotReceivedFragment) without animation; order=7 is ignored.
        if (selectedTab == orderType && orderIndex > 0 && binding.viewPager.getAdapter().getCount() > orderIndex) {
            binding.viewPager.setCurrentItem(orderIndex, false);
            binding.tabLayout.getTabAt(orderIndex).select();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_retailers_order;
    }
}
