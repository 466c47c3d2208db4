/*
 * Renders one logistics tracking entry with data binding. onCreateViewHolder inflates the layout
 * into a TimelineItemBinding and wraps it in a ViewHolder. onBindViewHolder then writes the
 * entry's status and time into the binding's two text views through that stored binding.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.TimelineItemBinding;

import me.drakeet.multitype.ItemViewBinder;

public class LogisticsItemViewProvider extends ItemViewBinder<LogisticsItem.LogisticsBean.ResultBean.ListBean,LogisticsItemViewProvider.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a null parent, LayoutInflater ignores the layout_* attributes of the row's root
        // view, so the RecyclerView applies its default layout params.
        TimelineItemBinding timelineItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_logisticsdetail, null, false);
        return new ViewHolder(timelineItemBinding);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LogisticsItem.LogisticsBean.ResultBean.ListBean item) {
        holder.mBinding.statusText.setText(item.getStatus());
        // Every space in the time becomes a line break, so a date and clock time separated by a
        // space show on two lines. A null time throws here.
        holder.mBinding.timeText.setText(item.getTime().replace(" ","\n"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public TimelineItemBinding mBinding;

        /**
         * This constructor leaves mBinding null, and onBindViewHolder would then fail.
         * onCreateViewHolder uses only the binding constructor.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
        public ViewHolder(TimelineItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
