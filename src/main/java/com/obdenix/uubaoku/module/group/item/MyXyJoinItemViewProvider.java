/*
 * Binds MyXyListItem.ListBean rows to the item_my_xy_join layout in a MultiType list.
 * onCreateViewHolder inflates a row and lets ViewHolder bind its views. onBindViewHolder then
 * fills those views from a bean each time a holder is reused, so any view it leaves alone keeps
 * what the previous bean set.
 */
package com.obdenix.uubaoku.module.group.item;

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

import me.drakeet.multitype.ItemViewBinder;

public class MyXyJoinItemViewProvider extends ItemViewBinder<MyXyListItem.ListBean, MyXyJoinItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the returned row to parent itself;
        // parent is passed only so the layout params resolve against it.
        View view = inflater.inflate(R.layout.item_my_xy_join, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyXyListItem.ListBean listBean) {
        // JoinType must be non-null here, since equals is called on it. Values other than "1" and
        // "2" leave order_num with the text of whatever bean last used this holder.
        if (listBean.getJoinType().equals("1")) {
            holder.order_num.setText("开团订单(" + listBean.getTuanSet() + ")");
        } else if (listBean.getJoinType().equals("2")) {
            holder.order_num.setText("参团订单(" + listBean.getTuanSet() + ")");
        }
        holder.order_start.setText("拼团中");

        if (listBean.getImageUrl() != null) {
            Glide.with(holder.itemView.getContext()).load(listBean.getImageUrl()).into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goods_img);
        }
        holder.goods_name.setText(listBean.getGoodsName());
        // The + "" turns the int into a String so that setText(CharSequence) is chosen.
        // setText(int) would treat the number as a string resource id.
        holder.order_ct_num.setText(listBean.getEnjoinNum() + "");

        // Remaining count: TotalNum 10 and EnjoinNum 7 give "3". The result is not clamped, so an
        // EnjoinNum above TotalNum shows a negative number.
        holder.order_cha_num.setText((listBean.getTotalNum() - listBean.getEnjoinNum()) + "");
        holder.order_join_num.setText(listBean.getEnjoinLuckyNum());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_num)
        TextView order_num;
        @BindView(R.id.order_start)
        TextView order_start;
        @BindView(R.id.goods_img)
        SquareImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.order_ct_num)
        TextView order_ct_num;
        @BindView(R.id.order_cha_num)
        TextView order_cha_num;
        @BindView(R.id.order_join_num)
        TextView order_join_num;

        @BindView(R.id.but_join_group)
        TextView but_join_group;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
