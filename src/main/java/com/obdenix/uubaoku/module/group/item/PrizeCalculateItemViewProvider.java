/*
 * Shows one PrizeCalculateItem.ListBean per RecyclerView row. onCreateViewHolder inflates
 * item_prize, and the ViewHolder binds its three TextViews. onBindViewHolder then copies the
 * entry's order date, TimeNum and nickname into them. Nothing is kept between binds, so each
 * recycled row is fully overwritten.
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

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class PrizeCalculateItemViewProvider extends ItemViewBinder<PrizeCalculateItem.ListBean, PrizeCalculateItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_prize, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PrizeCalculateItem.ListBean item) {
        holder.tvTime.setText(item.getOrderDate());
        // TimeNum is an int, so it is turned into text by concatenation; 5 shows as "5" instead of
        // being passed to the setText overload that takes a resource id.
        holder.tvTimeData.setText(item.getTimeNum()+"");
        holder.userName.setText(item.getNickName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTimeData)
        TextView tvTimeData;
        @BindView(R.id.userName)
        TextView userName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
