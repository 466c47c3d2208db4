/*
 * Renders the available-coupon header row of a multitype RecyclerView list. onCreateViewHolder
 * inflates item_available_coupon_title, and ButterKnife binds its two text views. onBindViewHolder
 * then fills the count text from an AvailableTitle and makes the rules link open a web page
 * screen.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.oss.core.util.ContextHolder;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;

import me.drakeet.multitype.ItemViewBinder;

public class AvailableCouponTitleProvider extends ItemViewBinder<AvailableTitle, AvailableCouponTitleProvider.ViewHolder> {
    @NonNull
    @Override
    protected AvailableCouponTitleProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_available_coupon_title, parent, false);
        return new AvailableCouponTitleProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull AvailableCouponTitleProvider.ViewHolder holder, @NonNull AvailableTitle availableTitle) {
        // The count is spliced between fixed text, so availableTitle 3 shows 可用代金券（3张）.
        holder.mTvDesc.setText("可用代金券（" + availableTitle.availableTitle + "张）");
        // Each bind replaces the previous listener. It captures nothing from the item, so every
        // recycled holder opens the same page.
        holder.mTvCouponDesc.setOnClickListener(view -> {
            Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
            intent.putExtra("title", "用券规则");
            intent.putExtra("url", AppConfig.url_yqgz);
            // The activity is launched from the context ContextHolder.get() returns, not from the
            // clicked view's context.
            ContextHolder.get().startActivity(intent);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_coupon_desc)
        TextView mTvCouponDesc;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
