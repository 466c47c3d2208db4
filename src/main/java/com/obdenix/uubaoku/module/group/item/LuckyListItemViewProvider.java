/*
 * Binds a LuckyListItem2.ListBean to a row: the image through Glide with a loading drawable, name
 * and title text, the total and remaining counts, and a progress bar set to the share already
 * taken. Tapping the row opens XyGoodsDetailActivity with the entry's TeamId under the extra key
 * tuanID.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.group.activity.XyGoodsDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class LuckyListItemViewProvider extends ItemViewBinder<LuckyListItem2.ListBean, LuckyListItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_xy_lucky_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final LuckyListItem2.ListBean item) {
        if (item.getImgUrl() != null) {
            Glide.with(holder.lucky_goods_img.getContext()).load(item.getImgUrl()).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(holder.lucky_goods_img);
        } else {
            Glide.with(holder.lucky_goods_img.getContext()).load((String) null).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(holder.lucky_goods_img);
        }
        holder.lucky_goods_name.setText(item.getGoodsName());
        holder.lucky_goods_title.setText(item.getGoodsTitle());
        // Joining with an empty string passes a String; TextView.setText(int) would instead treat
        // the number as a string resource id.
        holder.lucky_all_num.setText(""+ item.getTeamBuyNum());
        holder.lucky_surplus_num.setText(""+ item.getRemainNum());

        int remainNum =  item.getRemainNum();
        int teamBuyNum = item.getTeamBuyNum();

        // The cast to float comes before the division, so teamBuyNum 5 and remainNum 2 give 3 / 5
        // * 100 = 60.0, where int division would give 0. A teamBuyNum of 0 does not throw: with 0
        // remaining the result is NaN, which the int cast below turns into 0.
        float bfb = (float)(teamBuyNum - remainNum) / teamBuyNum * 100;

        holder.lucky_pro.setProgress((int)bfb);//进度条进度

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the team id is put in the intent.
                Intent intent = new Intent(holder.itemView.getContext(), XyGoodsDetailActivity.class);
                intent.putExtra("tuanID", item.getTeamId());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lucky_goods_img)
        SquareImageView lucky_goods_img;
        @BindView(R.id.lucky_goods_name)
        TextView lucky_goods_name;
        @BindView(R.id.lucky_goods_function)
        TextView lucky_goods_title;
        @BindView(R.id.lucky_pro)
        ProgressBar lucky_pro;
        @BindView(R.id.lucky_all_num)
        TextView lucky_all_num;
        @BindView(R.id.lucky_surplus_num)
        TextView lucky_surplus_num;
        @BindView(R.id.but_jyd)
        LinearLayout but_jyd;
        @BindView(R.id.but_kt)
        LinearLayout but_kt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
