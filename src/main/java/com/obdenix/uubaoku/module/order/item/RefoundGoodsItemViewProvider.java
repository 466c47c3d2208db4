/*
 * Shows one RefundGoodsItem.GoodsListBean as a row in the item_refounddetail_goodslist layout, the
 * same one RefoundDetailItemViewProvider uses. It follows the same inflate, ButterKnife binding
 * and Glide image steps. In addition, it fills the goodsSpec label from the item's goods title.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds RefundGoodsItem rows, not RefoundDetailItem ones; the two providers share a layout but
 * take different item types.
 */
public class RefoundGoodsItemViewProvider extends ItemViewBinder<RefundGoodsItem.GoodsListBean, RefoundGoodsItemViewProvider.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_refounddetail_goodslist, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RefundGoodsItem.GoodsListBean item) {
        // A null URL clears the image shown by the recycled holder.
        if (item.getImageUrl() != null) {
            // Glide cancels any pending load for goodsImg when a new one starts into it, so a slow
            // image from a recycled row cannot land here.
            Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).into(holder.goodsImg);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goodsImg);
        }
        holder.goodsName.setText(item.getGoodsName());
        holder.goodsSpec.setText(item.getGoodsTitle());
        // The price is joined to the yen sign by string concatenation, so it appears in the
        // getter's default text form.
        holder.goodsPrice.setText("¥" + item.getStrikePrice());
        // The count follows an "X", so a count of 4 shows as "X4".
        holder.goodsNum.setText("X" + item.getGoodsNum());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImg)
        SquareImageView goodsImg;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.goodsSpec)
        TextView goodsSpec;
        @BindView(R.id.goodsPrice)
        TextView goodsPrice;
        @BindView(R.id.goodsNum)
        TextView goodsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
