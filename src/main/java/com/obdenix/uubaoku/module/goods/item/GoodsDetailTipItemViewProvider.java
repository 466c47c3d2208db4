/*
 * Shows a fixed tip row for each GoodsDetailTipItem in a multitype list. onCreateViewHolder
 * inflates R.layout.item_shop_goods_detail_tip. Binding does nothing because the item holds no
 * data, so the row's content comes only from the layout.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsDetailTipItemViewProvider extends ItemViewBinder<GoodsDetailTipItem, GoodsDetailTipItemViewProvider.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_shop_goods_detail_tip, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsDetailTipItem item) {

    }
}
