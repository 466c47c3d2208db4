/*
 * Shows a countdown row in a multitype list: each bind works out the time left until the item's
 * end time and starts the row's countdown view with it.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;

import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class TimeLinItemViewProvider extends ItemViewBinder<TimeLinItem, TimeLinItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected TimeLinItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_lin_time, parent, false);
        return new TimeLinItemViewProvider.ViewHolder(root);

    }

    @Override
    protected void onBindViewHolder(@NonNull final TimeLinItemViewProvider.ViewHolder holder, @NonNull TimeLinItem linTime) {

        //获取剩余时间 = 结束时间-当前时间
        Date date = new Date(System.currentTimeMillis());
        // The difference is in milliseconds and uses the device clock rather than the item's Now
        // field; for example, an end time 90 minutes away gives 5,400,000.
        Long hours = linTime.getEndTime().getTime() - date.getTime();
        // Each bind starts the countdown again, so a recycled row restarts from the new item's
        // remaining time.
        holder.countdownTime.start(hours);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.countdownTime)
        CountdownView countdownTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
