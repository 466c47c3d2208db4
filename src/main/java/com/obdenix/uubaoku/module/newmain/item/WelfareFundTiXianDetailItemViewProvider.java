/*
 * Renders one list row. The row layout is inflated and ButterKnife fills the holder's four text
 * views. Binding then writes the amount behind a yuan sign, the creation time as date and time,
 * the type text, and a status label whose text and colour depend on the status code.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class WelfareFundTiXianDetailItemViewProvider extends ItemViewBinder<WelfareFundTiXianDetailItem.ListBean, WelfareFundTiXianDetailItemViewProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView; the parent is used only for
        // layout params.
        View root = inflater.inflate(R.layout.item_welfarefundtixiandetail, parent,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WelfareFundTiXianDetailItem.ListBean item) {
        // String concatenation shows the value in its default text form, e.g. a value of 12.5
        // becomes ¥12.5.
        holder.tixianMoney.setText(  "¥"+item.getDrawMoney());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A new formatter is built on every bind and uses the device's default time zone and
        // locale, giving year-month-day then 24-hour time with seconds.
        holder.tixianTime.setText(simpleDateFormat.format(item.getCreateTime()));

        holder.tixianType.setText(item.getWithDrawType());
        // Only codes "0", "1" and "2" set a text and colour. Any other code leaves whatever text
        // and colour the view already holds, and a null status throws here.
        if (item.getStatus().equals("0")){
            holder.tixianStatus.setText("提现中");
            holder.tixianStatus.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_yellow));
        }else if (item.getStatus().equals("1")){
            holder.tixianStatus.setText("提现成功");
            holder.tixianStatus.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_green));
        }else if (item.getStatus().equals("2")){
            holder.tixianStatus.setText("提现失败");
            holder.tixianStatus.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_red2));
        }

    }
    /**
     * ButterKnife's binding class assigns these fields directly, so they cannot be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tixianMoney)
        TextView tixianMoney;
        @BindView(R.id.tixianTime)
        TextView tixianTime;
        @BindView(R.id.tixianType)
        TextView tixianType;
        @BindView(R.id.tixianStatus)
        TextView tixianStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
