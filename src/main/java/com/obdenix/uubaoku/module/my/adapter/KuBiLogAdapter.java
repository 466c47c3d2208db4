/*
 * Lists merit point records grouped under a month label, which is shown only on the first record
 * of each month. bindHolder decides once per record whether the label shows by comparing its month
 * with the record above. It caches that choice in the record's isVisition field. Each row saves
 * its position as its view tag, which onClick passes to clickListener.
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
import com.obdenix.uubaoku.module.my.model.KuBiLogBean;

import java.util.List;

/**
 * 功德明细列表适配器
 */
public class KuBiLogAdapter extends RecyclerView.Adapter<KuBiLogAdapter.KuBiLogViewHolder> implements View.OnClickListener {
    private Context context;
    private List<KuBiLogBean.ListBean> items;

    /**
     * Read by onClick; while it is null, row clicks do nothing.
     */
    private KuBiLogItemClickListener clickListener = null;

    /**
     * Month label of the record bound last.
     */
    private String lastMonth = "";

    public KuBiLogAdapter(Context context, List<KuBiLogBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // The cast unboxes the Integer position that bindHolder stored in the tag.
        if (null != clickListener)
            clickListener.onItemClick(v, (int) (v.getTag()));
    }

    @Override
    public KuBiLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(KuBiLogViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return null == items ? 0 : items.size();
    }

    public class KuBiLogViewHolder extends RecyclerView.ViewHolder {
        private TextView monthText;
        private TextView functionText;
        private TextView dateText;
        private TextView meritNumText;

        public KuBiLogViewHolder(View itemView) {
            super(itemView);
            monthText = (TextView) itemView.findViewById(R.id.tv_month);
            functionText = (TextView) itemView.findViewById(R.id.tv_function);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            meritNumText = (TextView) itemView.findViewById(R.id.tv_merit_num);
        }
    }

    public KuBiLogViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_merit_detail, parent, false);
        KuBiLogViewHolder viewHolder = new KuBiLogViewHolder(view);

        //将创建的View注册点击事件
        view.setOnClickListener(this);

        return viewHolder;
    }

    public void bindHolder(KuBiLogViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

        // 同一个月的记录只在第一条显示月份
        if (items.get(position).isVisition == 0) {
            // The first bind decides, against the record above it in the list, and stores the
            // result in isVisition. A rebind keeps it.
            if (!(position > 0 ? items.get(position - 1).getMonth() : "").equals(items.get(position).getMonth())) {
                items.get(position).isVisition = 1;
            } else {
                items.get(position).isVisition = -1;
            }
        }
        // The label text is set on every row, hidden or not, so a recycled view never holds an
        // older month.
        lastMonth = items.get(position).getMonth();
        holder.monthText.setText(lastMonth);

        // Both cached values set visibility explicitly, so a recycled view does not keep the
        // previous row's label state.
        if (items.get(position).isVisition == 1) {
            holder.monthText.setVisibility(View.VISIBLE);
        } else {
            if (items.get(position).isVisition == -1) {
                holder.monthText.setVisibility(View.GONE);
            }
        }
        holder.functionText.setText(items.get(position).getIntegralTypeName());
        // "T" becomes a space, then the first five characters are dropped, so a value shaped
        // "yyyy-MM-ddTHH:mm:ss" shows as "MM-dd HH:mm:ss". The string must have at least five
        // characters.
        String date = items.get(position).getCreateTime().replace("T", " ");
        holder.dateText.setText(date.substring(5));
        // Positive amounts show in orange with a leading "+". Zero and negative amounts show in
        // dark grey exactly as converted, so zero reads "0" and a loss keeps its minus sign.
        if (items.get(position).getIntegralNum() > 0) {
            holder.meritNumText.setTextColor(Color.parseColor("#ffa019"));
            holder.meritNumText.setText("+" + items.get(position).getIntegralNum() + "");
        } else {
            holder.meritNumText.setTextColor(Color.parseColor("#222222"));
            holder.meritNumText.setText(items.get(position).getIntegralNum() + "");
        }
    }

    // 创建一个回调接口
    public interface KuBiLogItemClickListener {
        void onItemClick(View v, int position);
    }
}
