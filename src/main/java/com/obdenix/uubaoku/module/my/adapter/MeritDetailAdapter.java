/*
 * Binds merit records into rows with a month header, type name, timestamp and signed number. Rows
 * are grouped by month. The first bind of each record compares its month with the record above it
 * and stores the show-or-hide decision on the record itself. That decision therefore survives
 * holder recycling, and groups form only if the list is in month order. The explanation text can
 * appear only in the header of row 0. Clicks go through onClick, which reads the row index stored
 * as the view tag during binding.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.model.MeritDetailBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * @ description 拼购基金 - 功德值明细
 */

public class MeritDetailAdapter extends RecyclerView.Adapter<MeritDetailAdapter.MeritDetailViewHolder> implements View.OnClickListener {

    private Context context;
    private List<MeritDetailBean.ListBean> evaluateList;
    /**
     * Month of the most recently bound row, shown as its header text.
     */
    private String lastMonth = "";

    public MeritDetailAdapter(Context context, List<MeritDetailBean.ListBean> evaluateList) {
        this.context = context;
        this.evaluateList = evaluateList;
    }

    private MeritDetailItemClickListener listener = null;

    @Override
    public void onClick(View v) {
        if(listener != null) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Sets the receiver of row clicks. Passing null stops forwarding.
     */
    public void setOnItemClickListener(MeritDetailItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MeritDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_spellfund_merit_detail, parent, false);
        MeritDetailViewHolder holder = new MeritDetailViewHolder(view);
        // One listener serves every row, and the row index comes from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MeritDetailViewHolder holder, int position) {
        holder.itemView.setTag(position);
        MeritDetailBean.ListBean listBean = evaluateList.get(position);
        // isVisition 0 means undecided. The first bind fixes it to 1 when the month differs from
        // the row above it in the list, which shows the header. It fixes it to -1 when the month is
        // the same, which hides the header. The choice is stored on the bean so later rebinds
        // reuse it.
        if (listBean.isVisition==0){
            // Row 0 is compared against an empty string, so it gets a header unless its own month
            // is empty. For example, months 3, 3, 4 give flags 1, -1, 1, with headers above rows 0
            // and 2.
            if ((position > 0 ? evaluateList.get(position - 1).getMonth() : "").equals(listBean.getMonth())){
                listBean.isVisition=-1;
            }else {
                listBean.isVisition=1;
            }
        }
        // Updated on every bind, including already decided rows.
        lastMonth= listBean.getMonth();
        holder.monthText.setText(lastMonth);
        // Each branch sets both topLine and monthLayout because a recycled holder may still show
        // the other state. A header row hides the top line, and a grouped row shows the line and
        // hides the header.
        if (listBean.isVisition==1){
            holder.monthLayout.setVisibility(View.VISIBLE);
            holder.topLine.setVisibility(View.GONE);
            if (position == 0) {
                holder.explainText.setVisibility(View.VISIBLE);
            } else {
                holder.explainText.setVisibility(View.GONE);
            }
        }else if (listBean.isVisition==-1){
            holder.topLine.setVisibility(View.VISIBLE);
            holder.monthLayout.setVisibility(View.GONE);
        }
        holder.functionText.setText(listBean.getIntegralTypeName());
        // A new formatter is built on every bind and formats the creation time in the device's
        // default time zone.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        holder.dateText.setText(format.format(listBean.getCreateTime()));
        // Positive numbers get a + prefix and one color, while zero and negatives get no prefix
        // and the other color. So 5 shows +5, -3 shows -3 and 0 shows 0.
        holder.meritNumText.setText((listBean.getIntegralNum() > 0 ? "+" : "") + listBean.getIntegralNum());
        holder.meritNumText.setTextColor(Color.parseColor(listBean.getIntegralNum() > 0 ? "#e72d44" : "#78ca44"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return evaluateList == null ? 0 : evaluateList.size();
    }

    public class MeritDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView explainText;
        private TextView monthText;
        private TextView functionText;
        private TextView dateText;
        private TextView meritNumText;
        private View topLine;
        private LinearLayout monthLayout;

        public MeritDetailViewHolder(View itemView) {
            super(itemView);
            monthText=(TextView) itemView.findViewById(R.id.tv_month);
            topLine=itemView.findViewById(R.id.v_topline);
            monthLayout=(LinearLayout) itemView.findViewById(R.id.ll_month);
            explainText = (TextView) itemView.findViewById(R.id.tv_explain);
            functionText = (TextView) itemView.findViewById(R.id.tv_function);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            meritNumText = (TextView) itemView.findViewById(R.id.tv_merit_num);
        }
    }

    public interface MeritDetailItemClickListener {
        void onItemClick(View view, int position);
    }
}
