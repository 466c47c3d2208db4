package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.WebView;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsDetailInfoItemViewProvider extends ItemViewBinder<GoodsDetailInfoItem, GoodsDetailInfoItemViewProvider.ViewHolder> {

    /**
     * Holds the web view of the most recently bound holder.
     */
    public WebView webView;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tabLayout)
        TabLayout tabLayout;
        @BindView(R.id.webView)
        WebView webView;
        @BindView(R.id.webView1)
        WebView webView1;
        GoodsDetailInfoItem boundData;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_shop_goods_detail_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsDetailInfoItem item) {
        webView = holder.webView;
        // Setup runs on the first bind of a holder, while it has no tabs yet, and again when the
        // holder is bound to another item. Binding the same item again leaves the tabs, the
        // listener and the loaded pages as they are.
        if (holder.boundData != item) {
            holder.boundData = item;
            holder.tabLayout.clearOnTabSelectedListeners();
            holder.tabLayout.removeAllTabs();
        }
        if (holder.tabLayout.getTabCount() == 0) {
            holder.tabLayout.addTab(holder.tabLayout.newTab().setText("图文详情"));
            holder.tabLayout.addTab(holder.tabLayout.newTab().setText("商品属性"));
            // The listener keeps the holder and item from that bind. Tab 0 reloads the goods
            // info into webView and tab 1 the attribute table.
            holder.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            // getGoodsInfo has already added a width style, so each image tag ends
                            // up with both a max-width and a width style.
                            holder.webView.loadData(item.getGoodsInfo().replace("<img", "<img style='max-width:100%;' "), "text/html;charset=UTF-8", "UTF-8");
                            break;
                        case 1:
                            holder.webView.loadDataWithBaseURL(null, item.getAttrs(), "text/html", "UTF-8", null);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            holder.webView.setVerticalScrollBarEnabled(true);
            holder.webView.getSettings().setSupportZoom(false);
            holder.webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // webView starts on the goods info, matching the initially selected tab 0, and webView1
            // on the goods info too.
            holder.webView.loadData(item.getGoodsInfo().replace("<img", "<img style='max-width:100%;' "), "text/html;charset=UTF-8", "UTF-8");

            holder.webView1.setVerticalScrollBarEnabled(true);
            holder.webView1.getSettings().setSupportZoom(false);
            holder.webView1.getSettings().setDefaultTextEncodingName("UTF-8");
            holder.webView1.loadData(item.getGoodsInfo().replace("<img", "<img style='max-width:100%;' "), "text/html;charset=UTF-8", "UTF-8");


        }



    }
}
