/*
 * Renders one draw-result row as a full list entry. It loads the goods picture and the winner's
 * face picture with Glide. It shows the winner name, award type, lucky number and issue date as
 * given, with no shortening. A tap builds a detail intent carrying the team id and hands it to
 * LoginChecker.startIfLoggedIn.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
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
import com.obdenix.uubaoku.module.group.activity.BaoQiangJieXiaoDetailActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class Bq_jxListItemViewProvider2 extends ItemViewBinder<Bq_jxListItem.ListBean, Bq_jxListItemViewProvider2.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Unlike the grid provider, this one keeps the width the layout declares.
        View root = inflater.inflate(R.layout.item_bq_jx_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Bq_jxListItem.ListBean item) {
        // A null URL is still loaded, so a recycled row's goods picture is replaced and ends on
        // the ic_jiazai drawable.
        if (item.getImgUrl() !=null){
            Glide.with(holder.itemView.getContext())
                    .load(item.getImgUrl())
                    .placeholder(R.drawable.ic_jiazai)
                    .error(R.drawable.ic_jiazai)
                    .into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load((String) null)
                    .placeholder(R.drawable.ic_jiazai)
                    .error(R.drawable.ic_jiazai)
                    .into(holder.goods_img);
        }
        // When FaceImg is null no request is made here, so winner_img keeps whatever it last
        // displayed.
        if (item.getFaceImg() != null){
            Glide.with(holder.itemView.getContext())
                    .load(item.getFaceImg())
                    .error(R.drawable.ic_jiazai)
                    .into(holder.winner_img);
        }
        // setText receives the raw strings, so a null field shows as empty text.
        holder.winner_name.setText(item.getWinnerNickName());
        holder.award.setText(item.getIssueType());
        holder.lucky_num.setText(item.getLuckyNum());
        holder.look_time.setText(item.getIssueDate());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built on every tap, and LoginChecker.startIfLoggedIn decides
                // whether to launch it.
                Intent intent = new Intent(holder.itemView.getContext(),BaoQiangJieXiaoDetailActivity.class);
                intent.putExtra("teamId",item.getTeamId());
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);

            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bq_jx_goods_img)
        SquareImageView goods_img;

        @BindView(R.id.bq_jx_winner_img)
        CircleImageView winner_img;

        @BindView(R.id.bq_jx_winner)
        TextView winner_name;
        @BindView(R.id.bq_jx_lucky_num)
        TextView lucky_num;
        @BindView(R.id.bq_jx_award)
        TextView award;
        @BindView(R.id.bq_jx_time)
        TextView look_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
