/*
 * Renders one group-buy detail row from an XyGroupDetailItem. onCreateViewHolder inflates the row
 * and ViewHolder binds its views through ButterKnife. onBindViewHolder fills the remaining count,
 * the joined-user list, the goods image, names and prices. Nothing is cached between binds: the
 * nested user list gets a fresh adapter and layout manager on each bind that has users.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obdenix.uubaoku.module.newmain.item.JoinUserListItemViewProvider;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 *        团购详情
 */

public class XyGroupDetailItemViewProvider extends ItemViewBinder<XyGroupDetailItem, XyGroupDetailItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_xy_group_detail_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull XyGroupDetailItem item) {
        // RemainNum is shown as received, with no number formatting.
        holder.tv_sy_num.setText(item.getRemainNum());

        // Skipped for a null or empty list, which avoids building an adapter with nothing to show.
        // When it runs, a new MultiTypeAdapter wraps the item's own list, and the nested
        // RecyclerView gets a vertical LinearLayoutManager.
        if (item.getJoinUserList() != null && item.getJoinUserList().size() > 0) {
            MultiTypeAdapter adapter = new MultiTypeAdapter(item.getJoinUserList());
            adapter.register(JoinUser.class, new JoinUserListItemViewProvider());
            holder.userList.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
            holder.userList.setLayoutManager(layoutManager);
        }
        // getTeamBuyGoods() must be non-null here and in the lines after it. Glide loads the image
        // into goods_img only when a URL is present.
        if (item.getTeamBuyGoods().getImgUrl() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getTeamBuyGoods().getImgUrl()).into(holder.goods_img);
        }
        holder.goods_name.setText(item.getTeamBuyGoods().getGoodsName());
        holder.goods_title.setText(item.getTeamBuyGoods().getGoodsTitle());
        // Both prices are set as received, so any currency sign or decimals must already be in the
        // strings.
        holder.ct_price.setText(item.getTeamBuyGoods().getTeamBuyPrice());
        holder.sc_price.setText(item.getTeamBuyGoods().getOriginalPrice());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sy_num)
        TextView tv_sy_num;
        @BindView(R.id.goods_img)
        SquareImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.ct_price)
        TextView ct_price;
        @BindView(R.id.sc_price)
        TextView sc_price;
        @BindView(R.id.userList)
        RecyclerView userList;

        /**
         * ButterKnife.bind runs the generated ViewBinding, so the fields are set before the first
         * bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
