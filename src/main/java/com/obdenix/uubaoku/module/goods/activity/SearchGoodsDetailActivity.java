/*
 * Shows a product search result screen with a vertical list and a three-tab sort bar. The list's
 * MultiTypeAdapter draws ProductItem.ListBean entries through ProductItemViewProvider. initData
 * calls setupViews, which uses contentRv and tableLayout, so both views must already be bound by
 * then. Beyond building the tabs, the only tab behavior set up is flipping the price label's arrow
 * when that tab is reselected.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.item.ProductItem;
import com.obdenix.uubaoku.module.newmain.item.ProductItemViewProvider;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SearchGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.tablayout)
    TabLayout tableLayout;
    List<Object> items;
    MultiTypeAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);

        // Only ListBean objects have a view provider registered, so those are the only entries
        // this adapter can draw.
        adapter.register(ProductItem.ListBean.class, new ProductItemViewProvider());

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);

        // TabLayout selects the first tab added when none is selected yet, so the combined tab
        // starts out selected.
        TabLayout.Tab comprehensive = tableLayout.newTab().setText("综合");
        tableLayout.addTab(comprehensive);
        tableLayout.addTab(tableLayout.newTab().setText("销量"));
        // The price label starts with the down arrow, which is the state the reselect handler
        // flips from.
        tableLayout.addTab(tableLayout.newTab().setText("价格▼"));

        tableLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the price tab toggles the sort direction arrow
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselect only fires when the tab is already selected. Example: the first tap
                // on the price tab just selects it; the next tap turns "价格▼" into "价格▲", and a
                // third turns it back. Other tab labels match neither branch and stay as they are.
                if (tab.getText().equals("价格▲")) {
                    tab.setText("价格▼");
                } else if (tab.getText().equals("价格▼")) {
                    tab.setText("价格▲");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the contentRv and tablayout ids that the view binding looks up.
        return R.layout.activity_search_goods_detail;
    }

}
