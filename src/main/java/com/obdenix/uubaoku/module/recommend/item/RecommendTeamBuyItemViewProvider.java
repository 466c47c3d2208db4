/*
 * Renders one team-buy offer as a list row and reports taps through an OnItemClick callback.
 * onBindViewHolder loads the image with Glide, fills the text views and sets two listeners. A tap
 * on the whole row calls itemClick and a tap on butKaiTuan calls openGroup, and both receive the
 * same promotion id, goods id, name, image URL, team size and team-buy price.
 */
package com.obdenix.uubaoku.module.recommend.item;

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

public class RecommendTeamBuyItemViewProvider extends ItemViewBinder<RecommendTeamBuyItem.ListBean, RecommendTeamBuyItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_pay_success_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendTeamBuyItem.ListBean item) {
        Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.goodsImg);
        holder.goodsName.setText(item.getGoodsName());
        holder.goodsTitle.setText(item.getGoodsTitle());
        // Text is built by concatenation: TeamBuyNum "3" gives "3人团", a TeamBuyPrice of 49.9 gives
        // "49.9", an OriginalPrice of 99 gives "¥99.0", and TotalJoinNum "120" gives "已有120人参团".
        holder.goodsBuyGroup.setText(item.getTeamBuyNum() + "人团");
        holder.goodsBuyPrice.setText(item.getTeamBuyPrice() + "");
        holder.goodsMarketPrice.setText("¥"+item.getOriginalPrice() + "");
        holder.goodsJoinGroup.setText("已有" + item.getTotalJoinNum() + "人参团");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onItemClick is read when the tap happens, so a callback set after binding is
                // still used, and taps do nothing while it is null.
                if (onItemClick != null) {
                    onItemClick.itemClick(item.getPromotionId(), item.getGoodsId(), item.getGoodsName(), item.getImgUrl(),item.getTeamBuyNum(),item.getTeamBuyPrice());
                }
            }
        });
        holder.butKaiTuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.openGroup(item.getPromotionId(), item.getGoodsId(), item.getGoodsName(), item.getImgUrl(),item.getTeamBuyNum(),item.getTeamBuyPrice());
                }
            }
        });
    }

    /**
     * Public field, also reachable through the getter and setter. One callback serves every row
     * this binder renders.
     */
    public OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * itemClick and openGroup take the same six values, and only the tapped view decides which one
     * is called.
     */
    public interface OnItemClick {
        void itemClick(String promotionId, String goodsId, String goodsName, String imgUrl,String TeamBuyNum,double TeamBuyPrice);
        void openGroup(String promotionId, String goodsId, String goodsName, String imgUrl,String TeamBuyNum,double TeamBuyPrice);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImg)
        SquareImageView goodsImg;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.goodsTitle)
        TextView goodsTitle;
        @BindView(R.id.goodsBuyGroup)
        TextView goodsBuyGroup;
        @BindView(R.id.goodsBuyPrice)
        TextView goodsBuyPrice;
        @BindView(R.id.goodsMarketPrice)
        TextView goodsMarketPrice;
        @BindView(R.id.goodsJoinGroup)
        TextView goodsJoinGroup;
        @BindView(R.id.butKaiTuan)
        TextView butKaiTuan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
