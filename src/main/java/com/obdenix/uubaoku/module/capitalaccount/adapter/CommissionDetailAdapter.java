/*
 * Lists commission records as rows grouped under month headers, each row with a formatted creation
 * time, a plus-prefixed commission amount and an order number. onCreateViewHolder inflates a row
 * and sends its click to onClick, which passes the position stored in the row tag to listener.
 * bindItem formats each bean's createTime with a SimpleDateFormat and decides once whether the
 * bean's month header shows, storing the result in its isVisition field. The header is then
 * labelled 本月 for the current year and month, or with the two-digit month otherwise.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.model.CommissionDetailBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class CommissionDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    private OnItemClickListener listener = null;
    /**
     * Kept by reference; positions passed to bindItem index straight into it.
     */
    private List<CommissionDetailBean.ListBean> dataList;
    /**
     * Overwritten on each bind with the month label of the row being bound, and read straight
     * after within the same bind.
     */
    private String lastMonth = "";

    public CommissionDetailAdapter(Context context, List<CommissionDetailBean.ListBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void onClick(View v) {
        if (listener != null){
            listener.onItemClick(v, (Integer)v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((CommissionViewHolder) viewHolder, i);
    }



    public CommissionViewHolder createItemHolder(ViewGroup viewGroup, int i){

        View view = LayoutInflater.from(context).inflate(R.layout.item_mybee_money_rec,viewGroup,false);
        CommissionViewHolder viewHolder = new CommissionViewHolder(view);
        view.setOnClickListener(this);

        return viewHolder;
    }

    public void bindItem(CommissionViewHolder viewHolder, int i){
        // Stores the position for onClick, which casts the tag back to Integer.
        viewHolder.itemView.setTag(i);
        //创建一个SimpleDateFormat格式化器
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");
        //截取时间日期中月份
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so 1 is added; for example, March gives 2 + 1 = 3.
        int month = calendar.get(Calendar.MONTH) + 1;//获取当前月份

        // With the pattern "yyyy年MM月dd日", indexes 0 to 4 hold the year and 年, so substring(5,7) is
        // the two-digit month. Only the month is compared, so the same month of different years
        // joins one group. The result is cached in isVisition and decided against the row above
        // it in the list.
        if (dataList.get(i).isVisition == 0) {
            // For i = 0 the left side is "", which never equals a label such as "03月", so the
            // first row always shows a header. Example: rows created in March, March and April get
            // headers at rows 0 and 2.
            if ((i > 0 ? format.format(dataList.get(i - 1).getCreateTime()).substring(5,7)+"月" : "").equals(format.format(dataList.get(i).getCreateTime()).substring(5,7)+"月")) {
                dataList.get(i).isVisition = -1;
            } else {
                dataList.get(i).isVisition = 1;
            }
        }
        // Holds a label such as "03月", used below when the row is not in the current month.
        lastMonth = format.format(dataList.get(i).getCreateTime()).substring(5,7)+"月";
        // The year and month are both compared, so only the current month shows 本月.
        if (format.format(dataList.get(i).getCreateTime()).substring(0,8).equals(calendar.get(Calendar.YEAR)+"年"+String.format("%02d", month)+"月")){
            viewHolder.monthText.setText("本月");
        }else {
            viewHolder.monthText.setText(lastMonth);
        }

        if (dataList.get(i).isVisition == 1) {
            viewHolder.monthLayout.setVisibility(View.VISIBLE);
        }else if (dataList.get(i).isVisition == -1) {
            viewHolder.monthLayout.setVisibility(View.GONE);
        }

        // Each bind builds a new SimpleDateFormat, using the default locale and time zone, and
        // formats the same createTime several times.
        viewHolder.timeText.setText(format.format(dataList.get(i).getCreateTime()));
        // The amount is joined to the plus sign as it is, without NumberFormatter.
        viewHolder.amountText.setText("+"+dataList.get(i).getCommissonAmount());
        viewHolder.orderNoText.setText("订单号:"+dataList.get(i).getOrderNO());

    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * Caches the row's child views; monthLayout is the header shown or hidden through isVisition.
     */
    public class CommissionViewHolder extends RecyclerView.ViewHolder {
        private TextView orderNoText;
        private TextView timeText;
        private TextView amountText;
        private TextView monthText;
        private LinearLayout monthLayout;

        public CommissionViewHolder(View itemView){
            super(itemView);
            orderNoText = (TextView) itemView.findViewById(R.id.tet_oderno);
            timeText = (TextView) itemView.findViewById(R.id.tet_time);
            amountText = (TextView) itemView.findViewById(R.id.tet_money);
            monthText = (TextView) itemView.findViewById(R.id.tv_month);
            monthLayout = (LinearLayout) itemView.findViewById(R.id.ll_month);

        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
