/*
 * Binds shopping fund entries into rows that show type, goods name, order number, creation time
 * and a signed amount followed by 元. Only the row at position 0 shows the explanation text and the
 * top line. Clicks go through onClick, which reads the row index stored as the view tag during
 * binding and passes it to the listener set through setOnItemClickListener.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.model.SpellFundStockpileGoldBean;

import java.util.List;

/**
 * @ description 拼购基金 - 购物基金金明细
 */

public class SpellFundStockpileAdapter extends RecyclerView.Adapter<SpellFundStockpileAdapter.SpellFundStockpileViewHolder> implements View.OnClickListener {

    private Context context;
    private List<SpellFundStockpileGoldBean.ListBean> stockpileList;

    public SpellFundStockpileAdapter(Context context, List<SpellFundStockpileGoldBean.ListBean> stockpileList) {
        this.context = context;
        this.stockpileList = stockpileList;
    }

    /**
     * Stays null until setOnItemClickListener is called, and while it is null, clicks are ignored.
     */
    private SpellFundStockpileItemClickListener listener = null;

    @Override
    public void onClick(View v) {
        if(listener != null) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Sets the receiver of row clicks. Passing null stops forwarding.
     */
    public void setOnItemClickListener(SpellFundStockpileItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SpellFundStockpileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_spellfund_stockpile, parent, false);
        SpellFundStockpileViewHolder holder = new SpellFundStockpileViewHolder(view);
        // One listener serves every row, so the row index has to come from the view tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(SpellFundStockpileViewHolder holder, int position) {
        holder.itemView.setTag(position);
        SpellFundStockpileGoldBean.ListBean listBean = stockpileList.get(position);
        // Both views are set in each branch because a holder first bound at position 0 can be
        // recycled for a later row and would otherwise keep them visible.
        if(position == 0) {
            holder.explainText.setVisibility(View.VISIBLE);
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.explainText.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.GONE);
        }
        holder.moneyTypeText.setText(listBean.getMoneyType());
        holder.goodsNameText.setText(listBean.getGoodsName());
        holder.orderNoText.setText(listBean.getOrderNo());
        holder.createTimeText.setText(listBean.getCreateTime());
        // Positive amounts get a + in front and one color. Zero and negatives are shown as
        // returned, with their own minus sign for negatives, in the other color. So 8 gets a
        // leading + and -8 keeps only its own minus.
        if(listBean.getAddMoney() > 0) {
            holder.addMoneyText.setText("+" + listBean.getAddMoney() + "元");
            holder.addMoneyText.setTextColor(Color.parseColor("#fe5e60"));
        } else {
            holder.addMoneyText.setText(listBean.getAddMoney() + "元");
            holder.addMoneyText.setTextColor(Color.parseColor("#78ca44"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return stockpileList == null ? 0 : stockpileList.size();
    }

    public class SpellFundStockpileViewHolder extends RecyclerView.ViewHolder {
        private TextView explainText;
        private View topLine;
        private TextView moneyTypeText;
        private TextView goodsNameText;
        private TextView orderNoText;
        private TextView createTimeText;
        private TextView addMoneyText;

        public SpellFundStockpileViewHolder(View itemView) {
            super(itemView);
            explainText = (TextView) itemView.findViewById(R.id.explain_textview);
            topLine = itemView.findViewById(R.id.topline_view);
            moneyTypeText = (TextView) itemView.findViewById(R.id.moneytype_textview);
            goodsNameText = (TextView) itemView.findViewById(R.id.goodsname_textview);
            orderNoText = (TextView) itemView.findViewById(R.id.orderno_textview);
            createTimeText = (TextView) itemView.findViewById(R.id.createtime_textview);
            addMoneyText = (TextView) itemView.findViewById(R.id.addmoney_textview);
        }
    }

    public interface SpellFundStockpileItemClickListener {
        void onItemClick(View view, int position);
    }
}
