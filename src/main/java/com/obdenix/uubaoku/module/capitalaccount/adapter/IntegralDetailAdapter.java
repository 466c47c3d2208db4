/*
 * Lists ShareKubiListBean.ListBean records as rows grouped under month headers, each row showing a
 * creation time, a plus-prefixed getIntegralNum value and the getIntegralType text. It inflates
 * the same item_mybee_money_rec layout as the commission list and follows the same bind steps.
 * Each row is tagged with its position, and onClick passes that position to listener. Whether a
 * header shows is decided once per bean and stored in its isVisition field.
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
import com.obdenix.uubaoku.module.my.model.ShareKubiListBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class IntegralDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    private OnItemClickListener listener = null;
    /**
     * Kept by reference; getItemCount returns 0 while it is null.
     */
    private List<ShareKubiListBean.ListBean> dataList;
    /**
     * Scratch value for the month label of the row being bound.
     */
    private String lastMonth = "";

    public IntegralDetailAdapter(Context context, List<ShareKubiListBean.ListBean> dataList){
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
        bindItem((IntegralViewHolder) viewHolder, i);
    }



    public IntegralViewHolder createItemHolder(ViewGroup viewGroup, int i){

        View view = LayoutInflater.from(context).inflate(R.layout.item_mybee_money_rec,viewGroup,false);
        IntegralViewHolder viewHolder = new IntegralViewHolder(view);
        view.setOnClickListener(this);

        return viewHolder;
    }

    public void bindItem(IntegralViewHolder viewHolder, int i){
        // Read back as an Integer by onClick.
        viewHolder.itemView.setTag(i);

        //创建一个SimpleDateFormat格式化器
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");

        // With the pattern above, substring(5,7) is the two-digit month, for example "03" becoming
        // "03月". The result is cached in isVisition and decided against the row above it in the
        // list.
        if (dataList.get(i).isVisition == 0) {
            // For i = 0 the left side is "", so the first row always gets a header. Only the month
            // is compared, so neighbouring rows from the same month of different years share one
            // header.
            if ((i > 0 ? format.format(dataList.get(i - 1).getCreateTime()).substring(5,7)+"月" : "").equals(format.format(dataList.get(i).getCreateTime()).substring(5,7)+"月")) {
                dataList.get(i).isVisition = -1;
            } else {
                dataList.get(i).isVisition = 1;
            }
        }
        lastMonth = format.format(dataList.get(i).getCreateTime()).substring(5,7)+"月";
        // Always a month label such as "03月"; this list has no current-month case.
        viewHolder.monthText.setText(lastMonth);

        // Both states set visibility explicitly, so a recycled view does not keep the header of
        // the row it showed before.
        if (dataList.get(i).isVisition == 1) {
            viewHolder.monthLayout.setVisibility(View.VISIBLE);
        }else if (dataList.get(i).isVisition == -1) {
            viewHolder.monthLayout.setVisibility(View.GONE);
        }


        viewHolder.timeText.setText(format.format(dataList.get(i).getCreateTime()));
        // The value is joined to the plus sign as it is, with no formatting.
        viewHolder.amountText.setText("+"+dataList.get(i).getIntegralNum());
        // Goes into the view with id tet_oderno, because the shared layout has that view where the
        // commission list shows its order number.
        viewHolder.typeText.setText(dataList.get(i).getIntegralType());

    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * Finds each child view once per row, so bindItem only writes to cached fields.
     */
    public class IntegralViewHolder extends RecyclerView.ViewHolder {
        private TextView typeText;
        private TextView timeText;
        private TextView amountText;
        private TextView monthText;
        private LinearLayout monthLayout;

        public IntegralViewHolder(View itemView){
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.tet_oderno);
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
