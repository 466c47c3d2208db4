/*
 * Shows one finance-detail record per row in a MultiType list. onCreateViewHolder inflates
 * item_stockpile, and the ViewHolder fills its fields through ButterKnife. onBindViewHolder then
 * writes the type name, order number, amount, fee and date, colors the amount by its sign and
 * hides the month header. Tapping the copy text puts the order number on the clipboard and shows a
 * toast.
 */
package com.obdenix.uubaoku.module.my.item;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.model.GetFinanceDetailBean;
import com.obdenix.uubaoku.util.ToastUtils;

import me.drakeet.multitype.ItemViewBinder;

public class FinanceDetailViewProvider extends ItemViewBinder<GetFinanceDetailBean.ListBean,FinanceDetailViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected FinanceDetailViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View v = inflater.inflate(R.layout.item_stockpile,parent,false);
        return new FinanceDetailViewProvider.ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull final FinanceDetailViewProvider.ViewHolder holder, @NonNull final GetFinanceDetailBean.ListBean item) {
        holder.tv_stockpile_type.setText(item.getMoneyTypeName());
        holder.tv_stockpile_num.setText(item.getOrderNo());
        holder.tv_stockpile_money.setText(item.getFinanceMoney()+"");
        // Only positive amounts are red. For example, 5 shows red, while 0 and -5 both show blue.
        if (item.getFinanceMoney()>0){
            holder.tv_stockpile_money.setTextColor(holder.itemView.getResources().getColor(R.color.tv_red2));
        }else {
            holder.tv_stockpile_money.setTextColor(holder.itemView.getResources().getColor(R.color.blue_text4));
        }
        holder.tv_stockpile_charge.setText(item.getFee()+"");
        // Keeps the text before the first T, so a value shaped like dayTtime shows only the day.
        // Without a T the whole string is shown, and a null time throws NullPointerException.
        holder.tv_stockpile_date.setText(item.getCreateTime().split("T")[0]);
        // These rows never show the month header from item_stockpile.
        holder.ll_month.setVisibility(View.GONE);
        holder.tet_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets the clipboard from the row's context when clicked. holder and item are
                // final, so the handler copies the order number of the record bound at this point.
                ClipboardManager cm = (ClipboardManager)holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(item.getOrderNo());
                ToastUtils.showToast(holder.itemView.getContext(),"复制成功");
            }
        });
    }
    static class  ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @BindView(R.id.tv_stockpile_type)
        TextView tv_stockpile_type;
        @BindView(R.id.tv_stockpile_num)
        TextView tv_stockpile_num;
        @BindView(R.id.tv_stockpile_money)
        TextView tv_stockpile_money;
        @BindView(R.id.tv_stockpile_date)
        TextView tv_stockpile_date;
        @BindView(R.id.tv_stockpile_charge)
        TextView tv_stockpile_charge;
        @BindView(R.id.ll_month)
        LinearLayout ll_month;
        @BindView(R.id.tet_copy)
        TextView tet_copy;

    }
}
