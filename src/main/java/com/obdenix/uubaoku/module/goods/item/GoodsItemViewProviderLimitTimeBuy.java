/*
 * Renders one LimitTimeBuyGoodsItem as a fixed-width cell, sized to a third of the screen width,
 * in a MultiType RecyclerView list. onCreateViewHolder inflates the cell, works out the width once
 * per binder and applies it, then builds a ViewHolder that binds the views. onBindViewHolder fills
 * in the first image, the name, the title, the promotion price and the struck-through original
 * price, and makes a tap open the goods detail screen.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.util.NumberFormatter;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsItemViewProviderLimitTimeBuy extends ItemViewBinder<LimitTimeBuyGoodsItem, GoodsItemViewProviderLimitTimeBuy.ViewHolder> {
    /**
     * Cell width in pixels, shared by every holder this binder creates. 0 means not yet computed.
     */
    int width;

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_shop_goods_limit_time_buy, parent, false);
        // Computed only on the first creation and reused after that.
        if (width == 0) {
            DisplayMetrics dm = inflater.getContext().getResources().getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            // Integer division: 1080 pixels gives 360, and 1000 gives 333, dropping the remainder.
            width = widthPixels / 3;
        }
        // Inflating against parent gives the root layout params from parent, so they can be
        // changed here before the row is attached.
        root.getLayoutParams().width = width;
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final LimitTimeBuyGoodsItem uuGoods) {
        // Only the first image is loaded, and a null or empty list clears the image.
        if (uuGoods.Images != null && uuGoods.Images.size() != 0)
            Glide.with(holder.imgIv.getContext())
                    .load(uuGoods.Images.get(0))
                    .into(holder.imgIv);
        else
            Glide.with(holder.imgIv.getContext())
                    .load((String) null)
                    .into(holder.imgIv);
        holder.goodsNameTv.setText(uuGoods.GoodsName);
        holder.goodsTitleTv.setText(uuGoods.GoodsTitle);
        holder.promotionPriceTv.setText("¥" + NumberFormatter.format(uuGoods.PromotionPrice));
        // OR-ing keeps the paint's other flags and changes nothing if a reused holder already
        // strikes through.
        holder.originalPriceTv.getPaint().setFlags(holder.originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        holder.originalPriceTv.setText("¥" + NumberFormatter.format(uuGoods.OriginalPrice));
        // A new listener is set each bind and captures the final item, so a reused cell opens the
        // goods bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openGoodsDetail(uuGoods);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgIv)
        SquareImageView imgIv;
        @BindView(R.id.promotionPriceTv)
        TextView promotionPriceTv;
        @BindView(R.id.originalPriceTv)
        TextView originalPriceTv;
        @BindView(R.id.goodsNameTv)
        TextView goodsNameTv;
        @BindView(R.id.goodsTitleTv)
        TextView goodsTitleTv;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
