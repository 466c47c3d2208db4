/*
 * Shows an order's number, creation time and amount in the header row of the evaluation list, one
 * row per OrderDetailItem. It inflates the header layout, binds the views with ButterKnife, and
 * copies the three values into text views on each bind.
 */
package com.obdenix.uubaoku.module.order.item;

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

public class OrderEvaluateTopViewProvider extends ItemViewBinder<OrderDetailItem, OrderEvaluateTopViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_evaluate_top, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderDetailItem item) {
        holder.orderNum.setText(item.getOrderNO());
        holder.orderTime.setText(item.getCreateTime());
        // Concatenating with an empty string turns the amount into a String whatever its numeric
        // type. setText given a bare int would take it as a string resource id.
        holder.orderPrice.setText("" + item.getOrderAmount());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderNum)
        TextView orderNum;
        @BindView(R.id.orderTime)
        TextView orderTime;
        @BindView(R.id.orderPrice)
        TextView orderPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
