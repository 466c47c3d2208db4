/*
 * Shows one group-buy goods row and wires its taps. onCreateViewHolder inflates item_group_tjlist,
 * and the ViewHolder binds its views through ButterKnife. onBindViewHolder fills the views from a
 * Tj_ListItem and sets up to three click handlers. Tapping the row opens TjGoodsDetailActivity and
 * tapping but_kt opens TjGroupSpecActivity, both with the same item extras, while a tap on but_jyd
 * is handed to the outside listener. That listener must be set before rows are bound, since bind
 * reads it only at that moment.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 拼团商品Item
 */
public class Tj_goodsItemViewProvider extends ItemViewBinder<Tj_ListItem, Tj_goodsItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_group_tjlist, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Tj_ListItem item) {
        // With no image URL, Glide still gets a request with a null model, so a recycled view
        // drops the picture of the row it showed before.
        if(item.getImgUrl()!=null){
            Glide.with(holder.img_goods.getContext()).load(item.getImgUrl()).into(holder.img_goods);
        } else {
            Glide.with(holder.img_goods.getContext()).load((String) null).into(holder.img_goods);
        }
        holder.tv_name_goods.setText(item.getGoodsName());
        holder.tv_md_goods.setText(item.getGoodsTitle());
        // A team size of 3 shows as "3人团".
        holder.tv_pt_num.setText(item.getTeamBuyNum() + "人团");
        // The pattern keeps exactly two decimals and at least one integer digit: 12.5 shows as
        // "12.50" and 0.456 as "0.46".
        DecimalFormat format = new DecimalFormat("######0.00");
        holder.tv_price.setText("" + format.format(item.getTeamBuyPrice()));
        holder.tv_ct_num.setText(item.getHasJoinedNum());
        // Listeners are built on every bind and capture this item, so a recycled holder opens the
        // goods it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), TjGoodsDetailActivity.class);
                intent.putExtra("promotionId", item.getPromotionID());
                intent.putExtra("goodsId", item.getGoodsID());
                intent.putExtra("teamType", "1");
                intent.putExtra("goodname", item.getGoodsName());
                intent.putExtra("ImageUrl", item.getImgUrl());
                // The price is sent as a string built by concatenation, while TeamBuyNum keeps its
                // own type, so the receiver must read each extra with the matching getter.
                intent.putExtra("TeamBuyPrice", "" + item.getTeamBuyPrice());
                intent.putExtra("TeamBuyNum", item.getTeamBuyNum());
                holder.itemView.getContext().startActivity(intent);
            }
        });
        holder.but_kt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), TjGroupSpecActivity.class);
                intent.putExtra("promotionId", item.getPromotionID());
                intent.putExtra("goodsId", item.getGoodsID());
                intent.putExtra("teamType", "1");
                intent.putExtra("goodname", item.getGoodsName());
                intent.putExtra("ImageUrl", item.getImgUrl());
                intent.putExtra("TeamBuyPrice", "" + item.getTeamBuyPrice());
                intent.putExtra("TeamBuyNum", item.getTeamBuyNum());
                // Beyond the extras the detail screen gets, the spec screen also receives jointype
                // "1".
                intent.putExtra("jointype", "1");
                holder.itemView.getContext().startActivity(intent);

            }
        });


        if (mOnItomClickLitener != null) {
            holder.but_jyd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time rather than at bind time, so the
                    // reported position follows later moves in the list.
                    mOnItomClickLitener.click(v, holder.getLayoutPosition(), item);
                }
            });

        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_goods)
        ImageView img_goods;
        @BindView(R.id.tv_name_goods)
        TextView tv_name_goods;
        @BindView(R.id.tv_md_goods)
        TextView tv_md_goods;
        @BindView(R.id.tv_pt_num)
        TextView tv_pt_num;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_ct_num)
        TextView tv_ct_num;
        @BindView(R.id.but_jyd)
        LinearLayout but_jyd;
        @BindView(R.id.but_kt)
        LinearLayout but_kt;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    private OnItomClickLitener1 mOnItomClickLitener;

    /**
     * Takes effect only for rows bound after the call; rows already bound keep whatever but_jyd
     * handler they had.
     */
    public void setOnItomClickLitener1(OnItomClickLitener1 mOnItomClickLitener) {
        this.mOnItomClickLitener = mOnItomClickLitener;
    }

    //内部类
    public interface OnItomClickLitener1 {
        /**
         * Receives the tapped view, the row position and that row's item.
         */
        void click(View view, int postion, Tj_ListItem item);
    }

}
