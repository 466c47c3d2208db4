/*
 * Draws one RecommandGoods as a product card and opens TjGoodsDetailActivity when the card is
 * tapped. onCreateViewHolder inflates item_other_goods. onBindViewHolder loads the picture with
 * Glide, then fills the name, the title, the group-buy size and a price split into whole and
 * decimal parts, plus a struck-through original price. Last, it sets a click listener that puts
 * the goods' ids and display values into the Intent as extras.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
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
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.recommend.model.RecommandGoods;

import me.drakeet.multitype.ItemViewBinder;

public class RecommandGoodsItemViewProvider extends ItemViewBinder<RecommandGoods, RecommandGoodsItemViewProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_other_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommandGoods item) {
        // A null image URL is loaded as a null model, which clears the recycled card's picture.
        if (item.getImgUrl() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goods_img);
        }
        holder.goods_name.setText(item.getGoodsName());
        holder.goods_title.setText(item.getGoodsTitle());
        // The group-buy size is followed by the fixed Chinese text for "person group price", so 3
        // gives "3人拼团价".
        holder.pt_num.setText(item.getTeamBuyNum() + "人拼团价");
        // The price text from String.valueOf is split on '.': 19.9 shows "19" here and ".9" below,
        // and 20.0 shows "20" and ".0". The second part needs the text to contain a '.'.
        holder.pt_price_z.setText(String.valueOf(item.getTeamBuyPrice()).split("[.]")[0]);
        holder.pt_price_x.setText("." + String.valueOf(item.getTeamBuyPrice()).split("[.]")[1]);
        holder.sc_price.setText("¥" + item.getOriginalPrice());
        // The strike-through flag is added to the paint's existing flags, which stay set.
        holder.sc_price.setPaintFlags(holder.sc_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each bind replaces the listener with one that captures the current item, so a recycled
        // card opens the goods it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), TjGoodsDetailActivity.class);
                intent.putExtra("goodsId", item.getGoodsId());
                intent.putExtra("promotionId", item.getPromotionId());
                intent.putExtra("teamType", item.getTeamBuyType());
                intent.putExtra("goodname", item.getGoodsName());
                // The image URL is passed as is, so it is null for a card drawn without a picture.
                intent.putExtra("ImageUrl", item.getImgUrl());
                intent.putExtra("TeamBuyPrice", item.getTeamBuyPrice());
                intent.putExtra("TeamBuyNum", item.getTeamBuyNum());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Views are found once per row by ButterKnife.bind in the constructor; goods_type is bound to
     * tv_goodsType.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        SquareImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.pt_num)
        TextView pt_num;
        @BindView(R.id.pt_price_z)
        TextView pt_price_z;
        @BindView(R.id.pt_price_x)
        TextView pt_price_x;
        @BindView(R.id.tv_goodsType)
        TextView goods_type;
        @BindView(R.id.sc_price)
        TextView sc_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
