/*
 * Shows each Jx_ListItem as a goods card and opens its detail screen on tap. onCreateViewHolder
 * inflates item_group_jxlist, and the holder binds its views once. onBindViewHolder then loads the
 * image, fills in the name, subtitle, team size, team price and a struck-through original price,
 * and installs a click listener. That listener starts TjGoodsDetailActivity with the item's
 * promotion and goods ids.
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
import com.obdenix.uubaoku.util.NumberFormatter;

import me.drakeet.multitype.ItemViewBinder;

public class Jx_ListItemViewProvider extends ItemViewBinder<Jx_ListItem, Jx_ListItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                            @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_group_jxlist, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final Jx_ListItem jxListItem) {
        // A null ImgUrl replaces any earlier load and leaves the view without the previous image.
        if (jxListItem.getImgUrl() != null) {
            Glide.with(viewHolder.img_goods.getContext()).load(jxListItem.getImgUrl()).into(viewHolder.img_goods);
        } else {
            // The cast selects Glide's String overload of load, since a bare null would match
            // several overloads.
            Glide.with(viewHolder.img_goods.getContext()).load((String) null).into(viewHolder.img_goods);
        }
        viewHolder.tv_name_goods.setText(jxListItem.getGoodsName());
        viewHolder.tv_md_goods.setText(jxListItem.getGoodsTitle());
        // Team size gets a fixed suffix; for example, TeamBuyNum "3" shows as 3人拼团价.
        viewHolder.tv_pt_num.setText(jxListItem.getTeamBuyNum() + "人拼团价");
        viewHolder.tv_price.setText("¥" + jxListItem.getTeamBuyPrice());
        // The original price is formatted from its double here, while the team price above is
        // shown as its string.
        viewHolder.tv_sc_price.setText("¥" + NumberFormatter.format(jxListItem.getOriginalPrice()));
        // OR adds the strike-through flag to the existing paint flags without clearing any others,
        // so repeating it on every rebind leaves the flags unchanged.
        viewHolder.tv_sc_price.setPaintFlags(viewHolder.tv_sc_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.tv_ct_num.setText("有" + jxListItem.getHasJoinedNum() + "人参团");
        // A new listener is set on each bind and captures this item, so a recycled row opens the
        // item it currently shows, not an earlier one.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(viewHolder.itemView.getContext(), TjGoodsDetailActivity.class);
                intent.putExtra("promotionId", jxListItem.getPromotionID());
                intent.putExtra("goodsId", jxListItem.getGoodsID());
                // The detail activity receives promotionId, goodsId and the fixed type tjjx; these
                // key strings must match the ones it reads.
                intent.putExtra("type", "tjjx");
                viewHolder.itemView.getContext().startActivity(intent);
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods)
        SquareImageView img_goods;
        @BindView(R.id.tv_name_goods)
        TextView tv_name_goods;
        @BindView(R.id.tv_md_goods)
        TextView tv_md_goods;
        @BindView(R.id.tv_pt_num)
        TextView tv_pt_num;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_sc_price)
        TextView tv_sc_price;
        @BindView(R.id.tv_ct_num)
        TextView tv_ct_num;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
