/*
 * Lists FuliTixianBean.MonthListBean months as item_fuli_getmoney rows, each with an amount and
 * the month's text. The first row gets a different background and amount format from the rest. It
 * is also the only row whose tap reaches the listener set through setItemClickListener; tapping
 * any other row shows a toast instead.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.capitalaccount.model.FuliTixianBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;
import java.util.Locale;

public class WithdrawAdapter extends RecyclerView.Adapter{
    private List<FuliTixianBean.MonthListBean> months;
    private Context context;
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((WithdrawViewHolder) holder,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return createHolder(parent,viewType);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public WithdrawAdapter(Context context, List<FuliTixianBean.MonthListBean> list) {
        this.context = context;
        this.months = list;
    }

    public WithdrawViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_fuli_getmoney,parent,false);
        return new WithdrawViewHolder(view);
    }

    public void bindItem(final WithdrawViewHolder holder, final int position){
        if(holder != null){
            // Row 0 gets the shape_yellow2_bian5 background, and its value must be integer text or
            // parseInt throws. The value is read as hundredths: 1234 shows as ￥12.34 and 5 as
            // ￥0.05, with %02d padding the remainder to two digits.
            if(position == 0) {
                holder.layout.setBackgroundResource(R.drawable.shape_yellow2_bian5);
                int i = Integer.parseInt(months.get(position).getVal());
                holder.amountView.setText("￥"+(i/100)+"."+String.format(Locale.US, "%02d", i%100));
            }else {
                holder.layout.setBackgroundResource(R.drawable.shape_gray_bian5);
                holder.amountView.setText("￥"+months.get(position).getVal());
            }
            holder.timeView.setText(months.get(position).getText());
            // A new click handler is set on every bind and replaces the one from any earlier
            // position. It uses the position captured at bind time for both the first-row check
            // and the toast text.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(position == 0) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, holder.getAdapterPosition());
                        }
                    }else {
                        // The toast joins the month text, 可得, the value and 元 with no spaces
                        // between them.
                        ToastUtils.showToast(context, months.get(position).getText()+"可得"+months.get(position).getVal()+"元");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return months == null ? 0 : months.size();
    }

    public class WithdrawViewHolder extends RecyclerView.ViewHolder{
        protected LinearLayout layout;
        protected TextView amountView;
        protected TextView timeView;
        public WithdrawViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.lay);
            amountView = (TextView) itemView.findViewById(R.id.tet_money1);
            timeView = (TextView) itemView.findViewById(R.id.tet_time1);
        }
    }
}
