/*
 * Renders MoreGroupItem entries as a row of text with a "more" control, and a tap on that control
 * opens one of two screens, filled from the item's fields. onCreateViewHolder inflates
 * item_more_group. onBindViewHolder sets the text and a click listener that picks
 * BqOtherGroupActivity for name "bq" or TjOtherGroupActivity for name "tjjx"; other names do
 * nothing.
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

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.activity.BqOtherGroupActivity;
import com.obdenix.uubaoku.module.group.activity.TjOtherGroupActivity;

import me.drakeet.multitype.ItemViewBinder;

public class MoreGroupItemViewProvider
        extends ItemViewBinder<MoreGroupItem, MoreGroupItemViewProvider.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_more_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final @NonNull ViewHolder holder, final @NonNull MoreGroupItem item) {
        holder.tv_content.setText(item.getContext());
        // The listener is on lin_more only, not on the whole row, so taps elsewhere in the row
        // start nothing.
        holder.lin_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getName() is dereferenced here, so a null name throws NullPointerException on
                // tap instead of being ignored.
                if (item.getName().equals("bq")) {
                    Intent intent = new Intent(holder.itemView.getContext(), BqOtherGroupActivity.class);
                    // These extra keys are the contract with BqOtherGroupActivity and must match
                    // the names it reads; each value is passed as a String and may be null.
                    intent.putExtra("teamId", item.getTeamId());
                    intent.putExtra("goodsname", item.getGoodsname());
                    intent.putExtra("ImageUrl", item.getImageUrl());
                    intent.putExtra("TeamBuyPrice", item.getTeamBuyPrice());
                    intent.putExtra("MemberPrice", item.getMemberPrice());
                    intent.putExtra("BuyPrice", item.getBuyPrice());
                    intent.putExtra("SKUID", item.getSKUID());
                    intent.putExtra("TeamBuyNum", item.getTeamBuyNum());
                    holder.itemView.getContext().startActivity(intent);
                } else if (item.getName().equals("tjjx")) {
                    Intent intent = new Intent(holder.itemView.getContext(), TjOtherGroupActivity.class);
                    // This branch uses a different set of keys from the "bq" branch ("goodname",
                    // promotionId and goodsId), so each receiving screen reads its own set.
                    intent.putExtra("promotionId", item.getPromotionId());
                    intent.putExtra("goodsId", item.goodsId);
                    intent.putExtra("goodname", item.getGoodsname());
                    intent.putExtra("ImageUrl", item.getImageUrl());
                    // Concatenating with "" makes a null price arrive as the text "null" instead
                    // of a null extra.
                    intent.putExtra("TeamBuyPrice", item.getTeamBuyPrice()+"");
                    intent.putExtra("TeamBuyNum", item.getTeamBuyNum());
                    holder.itemView.getContext().startActivity(intent);
                }

            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.lin_more)
        LinearLayout lin_more;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
