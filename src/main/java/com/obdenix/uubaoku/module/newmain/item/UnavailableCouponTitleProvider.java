/*
 * Draws the header row above unavailable coupons in a MultiType list, showing the count held by an
 * UnAvailableTitle. Each bind rewrites the header's single text view.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * des:不可用代金券的头item
 */
public class UnavailableCouponTitleProvider extends ItemViewBinder<UnAvailableTitle, UnavailableCouponTitleProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_unavailable_coupon_title, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UnAvailableTitle item) {

        // The count goes inside full-width parentheses; for example availableTitle 3 shows
        // "不可用代金券（3张）".
        holder.mTvDesc.setText("不可用代金券（" + item.availableTitle + "张）");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
