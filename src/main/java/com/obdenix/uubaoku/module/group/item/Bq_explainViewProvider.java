/*
 * Shows how many other group buys are open for a product and, when the "more" area is tapped,
 * opens a screen listing them. The provider is built with a type, a team id and a promotion id,
 * and these stay the same for every row it binds. When type is "0" the tap opens
 * BqOtherGroupActivity with the team id, the prices and the SKU id. Any other type opens
 * TjOtherGroupActivity with the promotion id and the goods id. The name, image, team-buy price and
 * team size come from the bound item in both cases.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.activity.BqOtherGroupActivity;
import com.obdenix.uubaoku.module.group.activity.TjOtherGroupActivity;

import me.drakeet.multitype.ItemViewBinder;

public class Bq_explainViewProvider extends ItemViewBinder<Bq_explain, Bq_explainViewProvider.ViewHolder> {
     static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tet_num_can)
        TextView tet_num_can;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.lin_more)
        RelativeLayout lin_more;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must not be null: the click handler calls equals on it.
     */
    private String type;//根据type确定跳转页面
    private String teamId;//拼单id
    private String promotionId;//促销ID

    public Bq_explainViewProvider(String type, String teamId, String promotionId) {
        this.type = type;
        this.teamId = teamId;
        this.promotionId = promotionId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_bq_explain, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bq_explain list) {
        // A count of "3" reads "3人在拼单，可直接参与"; a null count prints as "null" at the front of the
        // text.
        holder.tet_num_can.setText(list.getOtherGroupCount() + "人在拼单，可直接参与");
        holder.lin_more.setOnClickListener(new View.OnClickListener() {

            // One intent field per listener, replaced on every click, so each tap builds a fresh
            // intent from the item's current values.
            Intent intent;

            @Override
            public void onClick(View v) {
                if (type.equals("0")) {
                    intent = new Intent(holder.itemView.getContext(), BqOtherGroupActivity.class);
                    intent.putExtra("teamId", teamId);
                    // The two branches use different extra keys for the name ("goodsname" here,
                    // "goodname" below), so each target activity must read its own key.
                    intent.putExtra("goodsname", list.getGoodsName());
                    intent.putExtra("ImageUrl", list.getImage());
                    intent.putExtra("TeamBuyPrice", list.getTeamBuyPrice());
                    intent.putExtra("MemberPrice", list.getMemberPrice());
                    intent.putExtra("BuyPrice", list.getBuyPrice());
                    intent.putExtra("SKUID", list.getSKUID());//商品skuid
                    intent.putExtra("TeamBuyNum", list.getTeamBuyNum());
                    holder.itemView.getContext().startActivity(intent);
                } else {
                    intent = new Intent(holder.itemView.getContext(), TjOtherGroupActivity.class);
                    intent.putExtra("promotionId", promotionId);
                    intent.putExtra("goodsId", list.getGoodsId());
                    intent.putExtra("goodname", list.getGoodsName());
                    intent.putExtra("ImageUrl", list.getImage());
                    // The price is already a String, so appending "" only changes a null price
                    // into the text "null" instead of a null extra.
                    intent.putExtra("TeamBuyPrice", list.getTeamBuyPrice() + "");
                    intent.putExtra("TeamBuyNum", list.getTeamBuyNum());
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });
    }
}
