package com.obdenix.uubaoku.module.my.item;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;

import java.util.Calendar;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Renders one recharge record. A month header appears above the first record of each month.
 */
public class MyRechargeDetailItemViewProvider extends ItemViewBinder<MyRechargeDetailItem.ListBean, MyRechargeDetailItemViewProvider.ViewHolder> {
    /**
     * Month of the record bound most recently.
     */
    private String month = "";

    @NonNull
    @Override
    protected MyRechargeDetailItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_recharge_record, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull MyRechargeDetailItemViewProvider.ViewHolder holder, @NonNull MyRechargeDetailItem.ListBean item) {
        holder.RechargeTime.setText(item.getPayTime());
        holder.RechargeMoney.setText(Html.fromHtml("囤货<font color='#ff9c00'>" + item.getMoney() + "</font>元"));
        holder.RechargeType.setText(item.getPayName());
        // Only 0 and 1 set a status text and color, so other values keep what the recycled row last
        // showed.
        if (item.getPayState() == 0) {
            holder.RechargeStatu.setText("失败");
            holder.RechargeStatu.setTextColor(Color.RED);
        } else if (item.getPayState() == 1) {
            holder.RechargeStatu.setText("成功");
            holder.RechargeStatu.setTextColor(Color.parseColor("#7BC74D"));
        }
        // Decided only on the item's first bind, against the record above it in the list, and
        // stored on the item. Later rebinds, such as scrolling back, reuse it.
        if (item.isVisition == 0) {
            if ((getPosition(holder) > 0 ? ((MyRechargeDetailItem.ListBean) getAdapter().getItems().get(getPosition(holder) - 1)).getMonth() : "").equals(item.getMonth())) {
                item.isVisition = -1;
            } else {
                item.isVisition = 1;
            }
        }

        month = item.getMonth();
        Calendar calendar=Calendar.getInstance();
        // Calendar.MONTH counts from 0. For example, in March it returns 2, 2 + 1 = 3 matches "3",
        // and a PayTime of this year shows 本月. A non-numeric month throws NumberFormatException.
        if (calendar.get(Calendar.MONTH) + 1 == Integer.parseInt(month) && String.valueOf(item.getPayTime()).startsWith(calendar.get(Calendar.YEAR) + "")) {
            holder.tv_month.setText("本月");
        } else {
            holder.tv_month.setText(month + "月");
        }


        // isVisition is always 1 or -1 by this point.
        if (item.isVisition == 1) {
            holder.ll_month.setVisibility(View.VISIBLE);
        } else if (item.isVisition == -1) {
            holder.ll_month.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.RechargeTime)
        TextView RechargeTime;
        @BindView(R.id.RechargeMoney)
        TextView RechargeMoney;
        @BindView(R.id.RechargeType)
        TextView RechargeType;
        @BindView(R.id.RechargeStatu)
        TextView RechargeStatu;
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.ll_month)
        LinearLayout ll_month;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from item_recharge_record.
            ButterKnife.bind(this, itemView);
        }
    }
}
