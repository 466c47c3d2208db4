/*
 * Binds a group-buy product to a list row: it loads the image with Glide, fills in the name,
 * title, team size, team price and joined count, and wires three taps. The open-group button and
 * the row itself each build an intent, for BqGroupSpecActivity and for BqGoodsDetailActivity. Each
 * intent is handed to LoginChecker.startIfLoggedIn. The third button passes the view, the row's
 * layout position and the item to the OnItemclick listener set through setOnItemclick. That
 * listener must be set before rows bind, because binding skips that button while it is null.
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
import com.obdenix.uubaoku.module.group.activity.BqGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.BqGroupSpecActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;

import me.drakeet.multitype.ItemViewBinder;

public class Bq_goodsListItemViewProvider extends ItemViewBinder<Bq_goodsListItem, Bq_goodsListItemViewProvider.ViewHolder> {
    public void setOnItemclick(OnItemclick onItemclick) {
        mOnItemclick = onItemclick;
    }

    /**
     * Read during each bind; while it is null, but_jyd gets no click handler from that bind.
     */
    private OnItemclick mOnItemclick;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bq_goods_img)
        ImageView goods_img;
        @BindView(R.id.bq_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.bq_goods_title)
        TextView tv_goods_title;
        @BindView(R.id.bq_goods_pt_num)
        TextView tv_pt_num;
        @BindView(R.id.bq_goods_pt_price)
        TextView tv_pt_price;
        @BindView(R.id.bq_goods_ct_num)
        TextView tv_ct_num;
        @BindView(R.id.but_kt)
        LinearLayout but_kt;
        @BindView(R.id.but_jyd)
        LinearLayout but_jyd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_bq_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bq_goodsListItem item) {
        // With a null URL the image view shows the placeholder.
        if (item.getImgUrl() != null) {
            Glide.with(holder.goods_img.getContext())
                    .load(item.getImgUrl())
                    .placeholder(R.drawable.ic_jiazai)
                    .error(R.drawable.ic_jiazai)
                    .into(holder.goods_img);//商品图片
        } else {
            Glide.with(holder.goods_img.getContext())
                    .load((String) null)
                    .placeholder(R.drawable.ic_jiazai)
                    .error(R.drawable.ic_jiazai)
                    .into(holder.goods_img);
        }
        holder.tv_goods_name.setText(item.getGoodsName());//商品名
        holder.tv_goods_title.setText(item.getGoodsTitle());//商品标题
        // A team size of "3" shows as "3人团".
        holder.tv_pt_num.setText(item.getTeamBuyNum() + "人团"); // 拼团人数
        // The float team price becomes text through string concatenation, so 29.9f shows as "29.9"
        // and 30f as "30.0".
        holder.tv_pt_price.setText(item.getTeamBuyPrice() + ""); //拼团价格
        holder.tv_ct_num.setText(item.getHasJoinedNum());// 参拼人数

        holder.but_kt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), BqGroupSpecActivity.class);
                intent.putExtra("goodsId", item.getGoodsId());
                intent.putExtra("teamId", item.getTeamId());
                // The spec screen opened from this list always receives team type "3".
                intent.putExtra("teamType", "3");
                intent.putExtra("goodname", item.getGoodsName());
                intent.putExtra("ImageUrl", item.getImgUrl());
                intent.putExtra("TeamBuyPrice", item.getTeamBuyPrice() + "");
                intent.putExtra("TeamBuyNum", item.getTeamBuyNum());
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
            }
        });
        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail intent carries the team id, name, image and price, but not the goods
                // id.
                Intent intent = new Intent(holder.itemView.getContext(), BqGoodsDetailActivity.class);
                intent.putExtra("teamId", item.getTeamId());
                intent.putExtra("goodname", item.getGoodsName());
                intent.putExtra("ImageUrl", item.getImgUrl());
                intent.putExtra("TeamBuyPrice", item.getTeamBuyPrice() + "");

                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
            }
        });

        // This check comes after the other listeners are set, so the open-group button and the row
        // tap work even when no item-click listener is set.
        if (mOnItemclick == null) {
            return;
        }
        holder.but_jyd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects where the row sits in the
                // current layout.
                mOnItemclick.itemClick(v, holder.getLayoutPosition(), item);
            }
        });

    }

    public setOnBqListItemClick click;

    public void setOnBqListItemClick(setOnBqListItemClick click) {
        this.click = click;
    }

    public interface setOnBqListItemClick {
        void OnItemClick(Bq_goodsListItem item);
    }

    /**
     * Receives the tapped view, the row's layout position and the bound item.
     */
    public interface OnItemclick {
        void itemClick(View view, int position, Bq_goodsListItem item);
    }
}
