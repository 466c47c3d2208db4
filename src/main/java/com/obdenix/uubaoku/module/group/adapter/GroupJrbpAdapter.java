/*
 * Lists open group-buy teams that still need members, taken from either the baoqiang or the tejia
 * list. The two-argument constructor leaves listType at 3 and uses baoqiangItems, while the other
 * constructor sets listType and uses tejiaItems. Each row shows the image, a coloured
 * remaining-count prefix before the name, the team size and the team price. Tapping a row builds
 * an Intent for the matching group detail activity, with extras that differ by list, and passes it
 * to LoginChecker.startIfLoggedIn instead of starting it directly.
 */
package com.obdenix.uubaoku.module.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.activity.BqGroupDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupDetailActivity;
import com.obdenix.uubaoku.module.group.model.BaoqiangBean;
import com.obdenix.uubaoku.module.group.model.TejiaBean;
import com.obdenix.uubaoku.navigation.LoginChecker;

import java.util.List;

public class GroupJrbpAdapter extends RecyclerView.Adapter {
    private List<TejiaBean.JrbpListBean.ListBean> tejiaItems;
    private List<BaoqiangBean.JrbpListBean.ListBean> baoqiangItems;
    private Context context;
    /**
     * A value of 3 selects baoqiangItems and any other value selects tejiaItems. Passing 3 to the
     * tejia constructor leaves baoqiangItems null, so getItemCount gives 0.
     */
    private int listType = 3;

    public GroupJrbpAdapter(Context context,int listType, List<TejiaBean.JrbpListBean.ListBean> jrbpItems) {
        this.context = context;
        this.listType=listType;
        this.tejiaItems = jrbpItems;
    }

    public GroupJrbpAdapter(Context context, List<BaoqiangBean.JrbpListBean.ListBean> jrbpItems) {
        this.context = context;
        this.baoqiangItems = jrbpItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is unused, because every row inflates item_rec_jrbp.
        return createJrbpViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindJrbpViewHolder(((JrbpViewHolder) holder), position);
    }

    public JrbpViewHolder createJrbpViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_jrbp, parent, false);
        return new JrbpViewHolder(view);
    }

    /**
     * Both branches rebuild the click listener on every bind. The listener reads the list at the
     * captured position only when it is tapped.
     */
    public void bindJrbpViewHolder(JrbpViewHolder holder, final int position) {
        if (holder == null)
            return;
        if (listType == 3) {
            Glide.with(context).load(baoqiangItems.get(position).getGoodsImage()).into(holder.goodsImage);
            // Html.fromHtml renders the font tag, so only the bracketed prefix is coloured. With a
            // remain count of 2, the prefix reads 【还差2人】 in #FFA019, followed by the plain goods
            // name.
            holder.nameText.setText(Html.fromHtml("<font color=\"#FFA019\">【还差" + baoqiangItems.get(position).getRemainNum() + "人】</font>" + baoqiangItems.get(position).getGoodsName()));
            // Appending "" turns the number into text; an int passed straight to setText would be
            // read as a string resource id.
            holder.teamNumText.setText(baoqiangItems.get(position).getTeamNum() + "");
            holder.teamPriceText.setText(baoqiangItems.get(position).getTeamPrice() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BqGroupDetailActivity.class);
                    // The baoqiang detail page receives joinId and teamId, both as strings.
                    intent.putExtra("joinId", baoqiangItems.get(position).getJoinId() + "");
                    intent.putExtra("teamId", baoqiangItems.get(position).getTeamId() + "");
                    //跳转拼团详情页面
                    LoginChecker.startIfLoggedIn(context, intent);
                }
            });
        } else {
            Glide.with(context).load(tejiaItems.get(position).getGoodsImage()).into(holder.goodsImage);
            holder.nameText.setText(Html.fromHtml("<font color=\"#FFA019\">【还差" + tejiaItems.get(position).getRemainNum() + "人】</font>" + tejiaItems.get(position).getGoodsName()));
            holder.teamNumText.setText(tejiaItems.get(position).getTeamNum() + "");
            holder.teamPriceText.setText(tejiaItems.get(position).getTeamPrice() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TjGroupDetailActivity.class);
                    // The tejia detail page receives the value of getTeamBuyId under the key
                    // teamId, a fixed teamType of "1", promotionId as a string, and orderNo
                    // without conversion.
                    intent.putExtra("teamId", tejiaItems.get(position).getTeamBuyId() + "");
                    intent.putExtra("teamType", "1");
                    intent.putExtra("promotionId", tejiaItems.get(position).getPromotionId() + "");
                    intent.putExtra("orderNo", tejiaItems.get(position).getOrderNo());
                    LoginChecker.startIfLoggedIn(context, intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The list chosen here must match the one bindJrbpViewHolder reads, because both use the
        // same listType test.
        if (listType == 3) {
            return baoqiangItems != null ? baoqiangItems.size() : 0;
        } else {
            return tejiaItems != null ? tejiaItems.size() : 0;
        }
    }

    /**
     * Caches the four row views found in item_rec_jrbp so each bind avoids repeated lookups.
     */
    public class JrbpViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView nameText;
        private TextView teamNumText;
        private TextView teamPriceText;

        public JrbpViewHolder(View view) {
            super(view);
            goodsImage = (ImageView) view.findViewById(R.id.img_goods);
            nameText = (TextView) view.findViewById(R.id.tet_name);
            teamNumText = (TextView) view.findViewById(R.id.tet_tuannum);
            teamPriceText = (TextView) view.findViewById(R.id.tet_tuan_price);
        }
    }
}
