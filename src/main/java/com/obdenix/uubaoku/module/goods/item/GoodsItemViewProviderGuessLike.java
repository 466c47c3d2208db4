/*
 * Renders one GuessLikeGoodsItem as a row in a MultiType RecyclerView list. onCreateViewHolder
 * inflates the row and builds a ViewHolder, whose constructor binds the views. onBindViewHolder
 * fills in the first image, the name, the member price split into whole and fractional text, and
 * the sale count, and makes a tap open the goods detail screen.
 */
package com.obdenix.uubaoku.module.goods.item;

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

import me.drakeet.multitype.ItemViewBinder;

public class GoodsItemViewProviderGuessLike extends ItemViewBinder<GuessLikeGoodsItem, GoodsItemViewProviderGuessLike.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        View root = inflater.inflate(R.layout.item_shop_goods_guess_like, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GuessLikeGoodsItem uuGoods) {
        // The fallback still issues a load into the same view. That replaces any earlier request
        // for it, so a reused row does not end up with the previous item's picture.
        if (uuGoods.Images != null && uuGoods.Images.size() != 0)
            Glide.with(holder.imgIv.getContext())
                    .load(uuGoods.Images.get(0))
                    .into(holder.imgIv);
        else
            Glide.with(holder.imgIv.getContext())
                    .load((String) null)
                    .into(holder.imgIv);
        holder.goodsNameTv.setText(uuGoods.GoodsName);
        // String concatenation turns the price into text. When the price prints as 12.5, jj is
        // "12.5". The bracket class makes the dot a literal in the split regex.
        String jj = uuGoods.MemberPrice+"";
        // The whole part goes in the first view, so 12.5 gives 12.
        holder.memberPriceTv_z.setText(jj.split("[.]")[0]);
        // The fraction goes in the second view with its dot put back, so 12.5 gives .5 and a value
        // printing as 99.0 gives .0.
        holder.memberPriceTv_x.setText("."+jj.split("[.]")[1]);
        holder.memberRenshu.setText(uuGoods.GoodsSaleNum+"人购买");
        // The listener is replaced on every bind and captures the final item, so a tap on a reused
        // row opens the goods bound last.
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
        @BindView(R.id.goodsNameTv)
        TextView goodsNameTv;
        @BindView(R.id.memberPriceTv_z)
        TextView memberPriceTv_z;
        @BindView(R.id.memberPriceTv_x)
        TextView memberPriceTv_x;
        @BindView(R.id.memberRenshu)
        TextView memberRenshu;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
