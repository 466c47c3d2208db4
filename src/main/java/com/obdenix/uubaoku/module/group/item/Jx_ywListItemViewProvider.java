/*
 * Binds a Jx_ListItem to a goods row: the image through Glide with a loading drawable, then name,
 * title, team price, original price shown struck through, and two counts. Tapping the but_kt area
 * opens TjGroupSpecActivity and tapping the rest of the row opens TjGoodsDetailActivity; both get
 * the same extras, built from the item captured at bind time. Jx_spListItemViewProvider registers
 * it as the binder for its inner rows.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.graphics.Paint;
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
import com.obdenix.uubaoku.util.NumberFormatter;

import me.drakeet.multitype.ItemViewBinder;

public class Jx_ywListItemViewProvider extends ItemViewBinder<Jx_ListItem, Jx_ywListItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_yw_jx_list, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull final Jx_ywListItemViewProvider.ViewHolder holder, @NonNull final Jx_ListItem item) {
        // A null URL replaces any earlier request on this view and shows the placeholder image.
        if (item.getImgUrl() != null) {
            // The same drawable is the placeholder while loading and the error image if the load
            // fails.
            Glide.with(holder.img_goods.getContext()).load(item.getImgUrl()).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(holder.img_goods);
        } else {
            Glide.with(holder.img_goods.getContext()).load((String) null).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(holder.img_goods);
        }

        holder.goods_name.setText(item.getGoodsName());
        holder.goods_title.setText(item.getGoodsTitle());
        holder.pt_price.setText(item.getTeamBuyPrice());
        // The fixed prefix is joined to the formatted original price; the strike-through applied
        // next ORs its flag into the existing paint flags, so binding the view again leaves it set
        // and keeps the other flags.
        holder.sc_price.setText("原价¥" + NumberFormatter.format(item.getOriginalPrice()));
        /*添加删除线*/
        holder.sc_price.setPaintFlags(holder.sc_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.pt_num.setText(item.getTeamBuyNum());
        holder.ct_num.setText(item.getHasJoinedNum());

        //开团
        holder.but_kt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holder and item are final so this listener can use them; the activity is started
                // from the row's own context.
                Intent intent = new Intent(holder.itemView.getContext(), TjGroupSpecActivity.class);
                intent.putExtra("goodsId", item.getGoodsID());
                intent.putExtra("promotionId", item.getPromotionID());
                // teamType is the string 2 in both launches, not a number.
                intent.putExtra("teamType", "2");

                intent.putExtra("goodname", item.getGoodsName());
                intent.putExtra("ImageUrl", item.getImgUrl());
                intent.putExtra("TeamBuyPrice", item.getTeamBuyPrice());
                intent.putExtra("TeamBuyNum", item.getTeamBuyNum());

                holder.itemView.getContext().startActivity(intent);
            }
        });
        //详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the same seven extras under the same keys as the spec launch above,
                // including goodname and ImageUrl, so the two blocks must be changed together.
                Intent intent = new Intent(holder.itemView.getContext(), TjGoodsDetailActivity.class);
                intent.putExtra("goodsId", item.getGoodsID());
                intent.putExtra("promotionId", item.getPromotionID());
                intent.putExtra("teamType", "2");

                intent.putExtra("goodname", item.getGoodsName());
                intent.putExtra("ImageUrl", item.getImgUrl());
                intent.putExtra("TeamBuyPrice", item.getTeamBuyPrice());
                intent.putExtra("TeamBuyNum", item.getTeamBuyNum());

                holder.itemView.getContext().startActivity(intent);
            }
        });
    }


    /**
     * Fields are package-visible so the binding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods)
        SquareImageView img_goods;
        @BindView(R.id.jx_name_goods)
        TextView goods_name;
        @BindView(R.id.jx_goods_title)
        TextView goods_title;
        @BindView(R.id.jx_pt_price)
        TextView pt_price;
        @BindView(R.id.jx_sc_price)
        TextView sc_price;
        @BindView(R.id.jx_pt_num)
        TextView pt_num;
        @BindView(R.id.jx_ct_num)
        TextView ct_num;
        @BindView(R.id.but_kt)
        LinearLayout but_kt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
