/*
 * Renders one AllPeopleBuyGoodsItem as a row in a MultiType RecyclerView list. onCreateViewHolder
 * inflates the row layout and wraps it in a ViewHolder, whose constructor binds the row's views
 * into its fields. onBindViewHolder then writes the item's image, name, title, prices and sale
 * count into those views, and makes a tap open the goods detail screen. Holders are reused across
 * items, so each bind sets the views again for the new item.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.graphics.Paint;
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
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.util.NumberFormatter;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsItemViewProviderAllPeopleBuy extends ItemViewBinder<AllPeopleBuyGoodsItem, GoodsItemViewProviderAllPeopleBuy.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The view is inflated against parent but not attached. The root gets layout params from
        // parent, and RecyclerView stays in charge of adding it.
        View root = inflater.inflate(R.layout.item_shop_goods_all_people_buy, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final AllPeopleBuyGoodsItem uuGoods) {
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
        // OR-ing in the flag keeps the other paint flags. It changes nothing when a reused holder
        // already has the flag set.
        holder.originalPriceTv.getPaint().setFlags(holder.originalPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        holder.originalPriceTv.setText("¥" + NumberFormatter.format(uuGoods.MarketPrice));
        holder.memberPriceTv.setText("会员价：¥" + NumberFormatter.format(uuGoods.MemberPrice));
        // Both branches set visibility because the holder is reused. With BuyPrice 0 the label is
        // hidden. Without the GONE branch, a row reused from a priced item would keep showing that
        // item's purchase price.
        if (uuGoods.BuyPrice != 0) {
            holder.buyPriceTv.setVisibility(View.VISIBLE);
            holder.buyPriceTv.setText("采购价¥" + NumberFormatter.format(uuGoods.BuyPrice));
        } else {
            holder.buyPriceTv.setVisibility(View.GONE);
        }
        // For example, a sale count of 25 shows as 25人购买.
        holder.GoodsSaleNumTv.setText(uuGoods.GoodsSaleNum + "人购买");
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item. The final parameter is captured, so a tap opens the item bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openGoodsDetail(uuGoods);
            }
        });
    }

    /**
     * The fields are package-private rather than private so that the ViewBinding class in this
     * package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgIv)
        SquareImageView imgIv;
        @BindView(R.id.goodsNameTv)
        TextView goodsNameTv;
        @BindView(R.id.originalPriceTv)
        TextView originalPriceTv;
        @BindView(R.id.buyPriceTv)
        TextView buyPriceTv;
        @BindView(R.id.GoodsSaleNumTv)
        TextView GoodsSaleNumTv;
        @BindView(R.id.memberPriceTv)
        TextView memberPriceTv;
        @BindView(R.id.goodsTitleTv)
        TextView goodsTitleTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // GoodsItemViewProviderAllPeopleBuy$ViewHolder_ViewBinding. It must run before
            // onBindViewHolder touches any field.
            ButterKnife.bind(this, itemView);
        }
    }
}
