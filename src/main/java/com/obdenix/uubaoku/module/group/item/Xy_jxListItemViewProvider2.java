/*
 * Shows one Xy_jxListItem as a row with its image, issue number, goods name, winner nickname, join
 * count, lucky number and formatted issue date. Unlike Xy_jxListItemViewProvider, it keeps the
 * inflated layout's own size. onCreateViewHolder inflates the row and ButterKnife binds its views,
 * and onBindViewHolder sets every view on each bind.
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

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class Xy_jxListItemViewProvider2 extends ItemViewBinder<Xy_jxListItem, Xy_jxListItemViewProvider2.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_xy_jx_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Xy_jxListItem item) {
        // When there is no URL, Glide is given a null String, which clears the recycled image
        // instead of leaving the previous one in place.
        if (item.getImgUrl() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.img_xylist_goods);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.img_xylist_goods);
        }
        holder.tv_goodsName.setText(item.getGoodsName());
        // The issue number goes inside the surrounding text, so an IssueNo of 12 shows as (第12期).
        holder.tv_issueNo.setText("(第" + item.getIssueNo() + "期)");
        holder.tv_winnerNickName.setText(item.getWinnerNickName());
        holder.tv_joinCount.setText(item.getJoinCount());
        holder.tv_luckyNum.setText(item.getLuckyNum());
        // HH is the 24-hour field, so 2:05:09 pm shows as 14:05:09. The device's default locale
        // and time zone apply.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        holder.tv_issueDate.setText(format.format(item.getIssueDate()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_xylist_goods)
        SquareImageView img_xylist_goods;
        @BindView(R.id.tv_issueNo)
        TextView tv_issueNo;
        @BindView(R.id.tv_goodsName)
        TextView tv_goodsName;
        @BindView(R.id.tv_winnerNickName)
        TextView tv_winnerNickName;
        @BindView(R.id.tv_joinCount)
        TextView tv_joinCount;
        @BindView(R.id.tv_luckyNum)
        TextView tv_luckyNum;
        @BindView(R.id.tv_issueDate)
        TextView tv_issueDate;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
