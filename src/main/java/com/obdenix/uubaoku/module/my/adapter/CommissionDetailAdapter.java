/*
 * Shows commission records in a RecyclerView, one row per ListBean with its order number, signed
 * amount, commission type and settle time. onCreateViewHolder hands off to createItemHolder, which
 * inflates the row and registers the adapter itself as the row's click listener. onBindViewHolder
 * hands off to bindCommissionItem, which fills the row and stores its position as the view's tag.
 * A click reads that tag back in onClick and passes the view and position to the
 * OnItemClickListener, if one is set.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.model.GetBeeComissionDetailBean;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

public class CommissionDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context                    context;
    private List<GetBeeComissionDetailBean.ListBean> items;
    /**
     * Gets row clicks; while it is null, clicks are ignored.
     */
    private OnItemClickListener listener = null;

    @Override
    public void onClick(View v) {
        if(listener != null) {
            // The tag is the Integer stored by bindCommissionItem, so a row must be bound before
            // it can be clicked; the cast unboxes it.
            listener.onItemClick(v,(int)v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns holders from
        // createItemHolder.
        bindCommissionItem((CommissionViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    public CommissionDetailAdapter(Context context, List<GetBeeComissionDetailBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }


    public CommissionViewHolder createItemHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gather_honey2, parent, false);
        CommissionViewHolder viewHolder = new CommissionViewHolder(view);
        // One listener serves every row, and rows are told apart by their tag rather than by
        // separate listeners.
        view.setOnClickListener(this);
        return viewHolder;
    }


    public void bindCommissionItem(CommissionViewHolder viewHolder, int i) {

        // The tag is set again on every bind so a recycled view reports the position it now shows.
        viewHolder.itemView.setTag(i);
        viewHolder.orderNoTv.setText(items.get(i).getOrderNO());
        // Negative amounts get no prefix and rely on the formatted text for their sign; zero and
        // positive amounts get a '+', so 0 shows as '+' followed by the formatted zero.
        if (items.get(i).getCommissonAmount() < 0) {
            viewHolder.amountTv.setText("" + NumberFormatter.format(items.get(i).getCommissonAmount()));
        } else {
            viewHolder.amountTv.setText("+" + NumberFormatter.format(items.get(i).getCommissonAmount()));
        }
        viewHolder.typeTv.setText(items.get(i).getCommissionType());
        String settleTime = items.get(i).getSettleTime();
        // turn an ISO timestamp like "2000-01-01T12:00:00.000" into "2000-01-01 12:00:00"
        if (!TextUtils.isEmpty(settleTime) && settleTime.contains("T") && settleTime.contains(".")) {
            viewHolder.dateTv.setText(settleTime.substring(0, settleTime.lastIndexOf(".")).replace("T", " "));
        } else {
            // Null or empty values, and values lacking either 'T' or '.', are shown as they are.
            viewHolder.dateTv.setText(settleTime);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return items == null ? 0 : items.size();
    }


    public class CommissionViewHolder extends RecyclerView.ViewHolder {
        private TextView amountTv;
        private TextView orderNoTv;
        private TextView typeTv;
        private TextView dateTv;
        public CommissionViewHolder(View view){
            super(view);
            amountTv = (TextView) view.findViewById(R.id.tv_gh_money);
            orderNoTv = (TextView) view.findViewById(R.id.tv_gh_order_number);
            typeTv = (TextView) view.findViewById(R.id.tv_gh_type);
            dateTv = (TextView) view.findViewById(R.id.tv_gh_date);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View v,int pos);
    }

}
