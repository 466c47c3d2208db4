/*
 * Shows one Tj_ListItem as a RecyclerView row through the MultiType ItemViewBinder base, with the
 * picture, name, team size, team price and joined count. onCreateViewHolder inflates
 * item_yw_tj_list once per holder. onBindViewHolder refills the views and attaches two new click
 * listeners on every bind. The but_kt area opens TjGroupSpecActivity and the rest of the row opens
 * TjGoodsDetailActivity. Both intents carry the same seven extras, with teamType fixed at "1" and
 * the price sent as text.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;

import me.drakeet.multitype.ItemViewBinder;

public class Tj_ListItemViewProvider extends ItemViewBinder<Tj_ListItem, Tj_ListItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_yw_tj_list, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Tj_ListItem item) {

        // A null URL skips the load and shows the placeholder image.
        if (item.getImgUrl() != null)
            Glide.with(holder.img_goods.getContext()).load(item.getImgUrl()).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(holder.img_goods);
        else {
            // Cancels any load still running for this recycled view, so an image requested for an
            // earlier item cannot arrive later and replace the placeholder.
            Glide.clear(holder.img_goods);
            holder.img_goods.setImageResource(R.drawable.ic_jiazai);
        }
        holder.goods_name.setText(item.getGoodsName());
        // Team size is text, so "3" shows as "3人团", and a null shows as "null人团".
        holder.pt_num.setText(item.getTeamBuyNum()+"人团");
        // Double to String concatenation: 29.9 shows as "¥29.9" and 30 shows as "¥30.0", with no
        // fixed decimal places.
        holder.pt_price.setText("¥"+item.getTeamBuyPrice());
        // Shows the raw joined count without the text that getJoinedNumStr adds. A null count goes
        // to setText as null.
        holder.ct_num.setText(item.getHasJoinedNum());

        // A fresh listener on each bind captures this bind's item, so a recycled holder opens the
        // item it now shows. A tap inside but_kt is handled by it and does not also fire the row's
        // listener.
        holder.but_kt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), TjGroupSpecActivity.class);
                intent.putExtra("promotionId",item.getPromotionID());
                intent.putExtra("goodsId",item.getGoodsID());
                // teamType is always "1" from this row, on both paths.
                intent.putExtra("teamType","1");
                intent.putExtra("goodname",item.getGoodsName());
                intent.putExtra("ImageUrl",item.getImgUrl());
                // The price goes as a String extra, for example 29.9 becomes "29.9", so the
                // receiving screen must read it as a String, not a double.
                intent.putExtra("TeamBuyPrice",""+item.getTeamBuyPrice());
                intent.putExtra("TeamBuyNum",item.getTeamBuyNum());
                holder.itemView.getContext().startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as the button path; only the target screen differs. Changing an
                // extra key here means changing it in the other listener too.
                Intent intent = new Intent(holder.itemView.getContext(),TjGoodsDetailActivity.class);
                intent.putExtra("promotionId",item.getPromotionID());
                intent.putExtra("goodsId",item.getGoodsID());
                intent.putExtra("teamType","1");
                intent.putExtra("goodname",item.getGoodsName());
                intent.putExtra("ImageUrl",item.getImgUrl());
                intent.putExtra("TeamBuyPrice","" + item.getTeamBuyPrice());
                intent.putExtra("TeamBuyNum",item.getTeamBuyNum());
                holder.itemView.getContext().startActivity(intent);
            }
        });

    }

    /**
     * The ButterKnife.bind call in the constructor fills the fields before any bind, and each one
     * must exist in item_yw_tj_list.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tj_goods_img)
        SquareImageView img_goods;
        @BindView(R.id.tj_goods_name)
        TextView goods_name;
        @BindView(R.id.tj_pt_num)
        TextView pt_num;
        @BindView(R.id.tj_pt_price)
        TextView pt_price;
        @BindView(R.id.tj_ct_num)
        TextView ct_num;
        @BindView(R.id.but_kt)
        LinearLayout but_kt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
