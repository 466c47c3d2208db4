/*
 * Shows a goods detail section with two tabs over web views: the first tab shows the description
 * HTML and the second the attribute table, both built by GoodsDetailInfoItem. onBindViewHolder
 * clears the tabs when the holder receives a different item. When no tabs exist, it builds the
 * tabs, a selection listener that reloads webView, and the settings and first page of both web
 * views. The listener captures the bound data, so the reset is what keeps the tab content in step
 * with the current item.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.WebView;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsDetailInfoItemViewProvider extends ItemViewBinder<GoodsDetailInfoItem, GoodsDetailInfoItemViewProvider.ViewHolder> {
    /**
     * Web view of the most recently bound holder, overwritten on every bind.
     */
    public WebView webView;


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_shop_goods_detail_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsDetailInfoItem data) {
        webView = holder.webView;

        // Tabs, the listener and WebView setup are rebuilt when the holder is bound to another
        // item, so a rebound holder shows the content of the item it is bound to now.
        if (holder.boundData != data) {
            holder.boundData = data;
            holder.tabLayout.clearOnTabSelectedListeners();
            holder.tabLayout.removeAllTabs();
        }
        // A tab count of zero means either a new holder or one just reset above; rebinding the
        // same item skips all setup and keeps the current tab and page.
        if (holder.tabLayout.getTabCount() == 0) {

            // TabLayout selects the first tab added to an empty bar before the listener exists, so
            // no callback fires for it; the first page is therefore loaded explicitly further
            // down.
            holder.tabLayout.addTab(holder.tabLayout.newTab().setText("图文详情"));
            holder.tabLayout.addTab(holder.tabLayout.newTab().setText("商品属性"));

            // Only webView is reloaded on selection; webView1 keeps the description loaded at
            // setup.
            holder.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            holder.webView.getSettings().setDefaultTextEncodingName("UTF-8");
                            // Tab 0 adds an inline max-width to every img tag so images fit the
                            // view width, and passes the charset inside the MIME type as well.
                            holder.webView.loadData(data.getContent().replace("<img", "<img style='max-width:100%;' "), "text/html;charset=UTF-8", "UTF-8");
                            break;
                        case 1:
                            holder.webView.getSettings().setDefaultTextEncodingName("UTF-8");
                            // Tab 1 loads the attribute table with a null base URL; any img tags
                            // in it get a width of 100%.
                            holder.webView.loadDataWithBaseURL(null, data.getAttrs().replace("<img", "<img style='width:100%;' "), "text/html", "UTF-8", null);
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

            // webView starts with the description, matching the initially selected tab 0.
            holder.webView.getSettings().setJavaScriptEnabled(true);
            // 设置影响从网络加载图像
            holder.webView.getSettings().setBlockNetworkImage(false);
            // setMixedContentMode exists only from API 21 (LOLLIPOP), hence the version check;
            // compatibility mode lets a secure page load some insecure content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            holder.webView.setVerticalScrollBarEnabled(true);
            holder.webView.getSettings().setSupportZoom(false);//不支持缩放
            holder.webView.getSettings().setDefaultTextEncodingName("UTF-8");
            holder.webView.getSettings().setDomStorageEnabled(true);
            holder.webView.loadData(data.getContent().replace("<img", "<img style='max-width:100%;'"), "text/html;charset=UTF-8", "UTF-8");


            // webView1 gets the same settings and also starts with the description; no tab ever
            // changes it.
            holder.webView1.getSettings().setJavaScriptEnabled(true);
            // 设置影响从网络加载图像
            holder.webView1.getSettings().setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.webView1.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            holder.webView1.setVerticalScrollBarEnabled(true);
            holder.webView1.getSettings().setSupportZoom(false);//不支持缩放
            holder.webView1.getSettings().setDefaultTextEncodingName("UTF-8");
            holder.webView1.getSettings().setDomStorageEnabled(true);
            holder.webView1.loadData(data.getContent().replace("<img", "<img style='max-width:100%;'"), "text/html;charset=UTF-8", "UTF-8");
        }

    }

    /**
     * boundData records which item the tabs and listener were built for; it starts as null, so the
     * first bind always builds them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tabLayout)
        TabLayout tabLayout;
        @BindView(R.id.webView)
        WebView webView;
        @BindView(R.id.webView1)
        WebView webView1;
        GoodsDetailInfoItem boundData;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
