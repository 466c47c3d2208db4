/*
 * Renders one draw-result row as a fixed-width cell, with the width set to the screen width
 * divided by a column count. It loads the goods picture with Glide and shortens long winner names.
 * It shows the award text with a prefix. A tap opens the detail screen for the row's team, or
 * starts login when no user is set.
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
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.group.activity.BaoQiangJieXiaoDetailActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;

import me.drakeet.multitype.ItemViewBinder;

public class Bq_jxListItemViewProvider extends ItemViewBinder<Bq_jxListItem.ListBean, Bq_jxListItemViewProvider.ViewHolder> {
   /**
    * columns is set once in the constructor; width is computed lazily and then cached for every
    * later cell.
    */
   int columns;
   int width;
   public Bq_jxListItemViewProvider(int columns){
        this.columns = columns;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bq_jx, parent, false);
        // The width is computed on the first create only. For example, 1080 pixels with 3 columns
        // gives 360 per cell. Integer division drops any remainder, and a column count of 0 would
        // throw ArithmeticException here.
        if (width==0){
            width = inflater.getContext().getResources().getDisplayMetrics().widthPixels / columns;
        }
        // The layout params come from inflating against parent without attaching, and their width
        // is overwritten with the cached value.
        root.getLayoutParams().width = width;
        return new ViewHolder(root);

    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Bq_jxListItem.ListBean item) {
        // Both branches differ only in the model. A null URL still goes through Glide, so the
        // request replaces whatever a recycled cell showed and ends on the ic_jiazai drawable.
        if (item.getImgUrl() != null){
            Glide.with(holder.jx_img_goods.getContext())
                    .load(item.getImgUrl())
                    .placeholder(R.drawable.ic_jiazai)
                    .error(R.drawable.ic_jiazai)
                    .into(holder.jx_img_goods);
        } else {
            Glide.with(holder.jx_img_goods.getContext())
                    .load((String) null)
                    .placeholder(R.drawable.ic_jiazai)
                    .error(R.drawable.ic_jiazai)
                    .into(holder.jx_img_goods);
        }
        holder.goods_name.setText(item.getGoodsName());
        // Names longer than three characters are cut. For example, "abcdef" shows as "abc...",
        // while "abc" is shown whole.
        if (item.getWinnerNickName() != null && item.getWinnerNickName().length()>3){
            holder.win_name.setText(item.getWinnerNickName().substring(0,3)+"...");
        }else {
            holder.win_name.setText(item.getWinnerNickName());
        }
        holder.tv_award.setText("获得"+item.getIssueType());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is read when the cell is tapped, not when it is bound, so a
                // login made after binding takes effect without rebinding.
                if (App.getInstance().getCurrentUserId()==null){
                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                }else {
                    Intent intent = new Intent(holder.itemView.getContext(), BaoQiangJieXiaoDetailActivity.class);
                    // The detail screen receives the team id under the key "teamId".
                    intent.putExtra("teamId", item.getTeamId());
                    holder.itemView.getContext().startActivity(intent);
                }

            }
        });
    }

    /**
     * The fields are package-private so that the generated binding class in this package can
     * assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.jx_img_goods)
        SquareImageView jx_img_goods;
        @BindView(R.id.tv_name_goods)
        TextView goods_name;
        @BindView(R.id.tv_win_name)
        TextView win_name;
        @BindView(R.id.tv_award)
        TextView tv_award;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
