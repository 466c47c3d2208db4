/*
 * Renders one goods row from the OtherGoods list and opens a goods detail screen when the row is
 * tapped. onCreateViewHolder inflates the row layout, and ButterKnife fills the holder's view
 * fields. onBindViewHolder copies a ListBean's image, name, title, team size and prices into those
 * views. It also installs a click listener that sends the item's ids and display values to
 * TjGoodsDetailActivity as Intent extras.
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

import me.drakeet.multitype.ItemViewBinder;

public class GroupShareGoodsItemViewProvider extends ItemViewBinder<GroupShareItem.OtherGoodsBean.ListBean,
        GroupShareGoodsItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected GroupShareGoodsItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater
                                                                                    inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout parameters, and the RecyclerView
        // adds the row itself.
        View root = inflater.inflate(R.layout.item_other_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final GroupShareItem.OtherGoodsBean.ListBean item) {
        // With no image URL a null load clears the image the recycled row showed before.
        if (item.getImgUrl() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goods_img);
        }
        holder.goods_name.setText(item.getGoodsName());
        holder.goods_title.setText(item.getGoodsTitle());
        // TeamBuyNum is a String and is placed in front of the fixed label, e.g. "3" followed by
        // the label.
        holder.pt_num.setText(item.getTeamBuyNum() + "人拼团价");
        // integer and fractional parts of the price are shown in separate views
        holder.pt_price_z.setText(item.getTeamBuyPrice().split("[.]")[0]);
        // The split is on a literal dot, since the regex escapes it. "59.90" gives ["59", "90"],
        // so pt_price_z shows 59 and pt_price_x shows .90. "59" gives one part, so pt_price_x is
        // emptied rather than keeping an old row's decimals.
        String[] priceParts = item.getTeamBuyPrice().split("[.]");
        holder.pt_price_x.setText(priceParts.length > 1 ? "." + priceParts[1] : "");
        // The original price is shown after a currency sign, e.g. "¥99".
        holder.sc_price.setText("¥" + item.getOriginalPrice());
        // Strike-through is added to the view's existing paint flags.
        holder.sc_price.setPaintFlags(holder.sc_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each bind replaces the previous listener. The new one captures this bind's final item
        // and holder, so a tap always opens the row's current goods.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), TjGoodsDetailActivity
                        .class);
                // Extra keys are exact, case-sensitive strings. TeamBuyType travels as "teamType",
                // and TeamBuyNum is sent as a String.
                intent.putExtra("goodsId", item.getGoodsId());
                intent.putExtra("promotionId", item.getPromotionId());
                intent.putExtra("teamType", item.getTeamBuyType());
                intent.putExtra("goodname", item.getGoodsName());
                intent.putExtra("ImageUrl", item.getImgUrl());
                intent.putExtra("TeamBuyPrice", item.getTeamBuyPrice());
                intent.putExtra("TeamBuyNum", item.getTeamBuyNum());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Fields are package-visible so the generated _ViewBinding class can assign them.
     * ButterKnife.bind in the constructor runs that binding once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goodsType)
        TextView goods_type;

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

        @BindView(R.id.sc_price)
        TextView sc_price;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
