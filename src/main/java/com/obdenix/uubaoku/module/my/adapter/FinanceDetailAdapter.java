/*
 * Turns a list of finance records into rows that show the month, type name, order number, fee,
 * creation date and a signed, colored amount. getItemCount shows every record only when showAll
 * was true at construction. Otherwise it shows at most the first three. Row clicks reach the
 * adapter's own onClick, which gets the row index from the tag set during binding. Each row's copy
 * button puts that row's order number on the clipboard.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.model.GetFinanceDetailBean;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

public class FinanceDetailAdapter extends RecyclerView.Adapter<FinanceDetailAdapter.FinanceDetailViewHolder> implements View.OnClickListener {

    private Context context;
    private List<GetFinanceDetailBean.ListBean> stockpileList;
    private boolean showAll;
    private String lastMonth = "";

    /**
     * The list is kept by reference, not copied, and is read again on every bind.
     */
    public FinanceDetailAdapter(Context context, List<GetFinanceDetailBean.ListBean> stockpileList,boolean showAll) {
        this.context = context;
        this.stockpileList = stockpileList;
        this.showAll=showAll;
    }

    private FinanceDetailItemClickListener listener = null;

    @Override
    public void onClick(View v) {
        // Clicks are passed on only when a listener is present. The int cast relies on
        // onBindViewHolder having already stored the row index as the tag.
        if (listener != null) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public FinanceDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stockpile, parent, false);
        FinanceDetailViewHolder holder = new FinanceDetailViewHolder(view);
        // One adapter instance handles clicks for every row, so the row index has to come from the
        // view tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(FinanceDetailViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // lastMonth is overwritten on every bind, so it holds the month of whichever row was bound
        // last.
        lastMonth=stockpileList.get(position).getMonth() + "月";
        holder.monthText.setText(lastMonth);
        holder.typeText.setText(stockpileList.get(position).getMoneyTypeName());
        holder.numText.setText(stockpileList.get(position).getOrderNo());
        double serviceCharge = stockpileList.get(position).getFee();
        // A fee of zero or below shows as --, so no number appears for a row without a fee.
        holder.chargeText.setText(serviceCharge > 0.0D ? NumberFormatter.format(serviceCharge) : "--");
        // Keeps only the text before the first T, so a value shaped like yyyy-MM-ddTHH:mm:ss shows
        // as yyyy-MM-dd. Text without a T is shown whole.
        holder.dateText.setText(((GetFinanceDetailBean.ListBean) stockpileList.get(position)).getCreateTime().split("T")[0]);
        double addMoney = stockpileList.get(position).getFinanceMoney();
        // Positive amounts get a + sign and one color. Zero and negatives take the other branch,
        // where the sign is written by hand in front of the absolute value. So -12.5 is formatted
        // as 12.5 with a leading -, and zero also shows with a -.
        if (addMoney > 0.0D) {
            holder.moneyText.setText("+" + NumberFormatter.format(addMoney));
            holder.moneyText.setTextColor(Color.parseColor("#FFA019"));
        } else {
            holder.moneyText.setText("-" + NumberFormatter.format(Math.abs(addMoney)));
            holder.moneyText.setTextColor(Color.parseColor("#333333"));
        }
        // A new listener is set on every bind and replaces the one from the holder's previous row.
        // It copies the order number of the position captured here and then shows a toast.
        holder.copyText.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(((GetFinanceDetailBean.ListBean) stockpileList.get(position)).getOrderNo());
            ToastUtils.showToast(context, "复制成功");
        });
    }

    @Override
    public int getItemCount() {
        // For example, with 10 records, showAll false gives 3 rows and showAll true gives 10. With
        // 2 records, either setting gives 2, and a null list gives 0.
        return stockpileList == null ? 0 : (showAll?stockpileList.size() : stockpileList.size()>3? 3:stockpileList.size());
    }

    public class FinanceDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView typeText;
        private TextView numText;
        private TextView moneyText;
        private TextView chargeText;
        private TextView dateText;
        private TextView monthText;
        private TextView copyText;
        private LinearLayout monthLayout;

        public FinanceDetailViewHolder(View itemView) {
            super(itemView);
            typeText=(TextView)itemView.findViewById(R.id.tv_stockpile_type);
            numText=(TextView)itemView.findViewById(R.id.tv_stockpile_num);
            moneyText=(TextView)itemView.findViewById(R.id.tv_stockpile_money);
            chargeText=(TextView)itemView.findViewById(R.id.tv_stockpile_charge);
            dateText=(TextView)itemView.findViewById(R.id.tv_stockpile_date);
            monthText=(TextView)itemView.findViewById(R.id.tv_month);
            monthLayout=(LinearLayout)itemView.findViewById(R.id.ll_month);
            copyText=(TextView)itemView.findViewById(R.id.tet_copy);
        }
    }

    public interface FinanceDetailItemClickListener {
        void onItemClick(View view, int position);
    }
}
