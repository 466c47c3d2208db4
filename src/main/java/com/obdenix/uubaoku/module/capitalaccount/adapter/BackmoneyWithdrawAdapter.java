/*
 * Feeds a RecyclerView with withdrawal history rows, one per DataListBean, each with a
 * description, a creation time, a minus-prefixed amount and a date header. onCreateViewHolder
 * inflates a row and sends its click to this adapter's onClick. onBindViewHolder tags the row with
 * its position, fills the text views and sets the header's visibility. Two listeners are held:
 * listener gets whole-row clicks and holderListener gets calendar icon clicks, and both receive
 * the position read back from the row tag. Whether a header shows is decided once per bean and
 * stored in the bean's isVisition field, so that state lives in the list, not in the views.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.capitalaccount.model.BackmoneyWithdrawListBean;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

public class BackmoneyWithdrawAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;

    /**
     * Receives whole-row clicks through onClick; while it is null, row clicks do nothing.
     */
    private OnItemClickListener listener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Kept by reference, so changes the caller makes to this list show up in getItemCount and
     * bindItem at once.
     */
    private List<BackmoneyWithdrawListBean.DataListBean> dataList;

    public BackmoneyWithdrawAdapter(Context context, List<BackmoneyWithdrawListBean.DataListBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position that bindItem set, and the cast relies on that.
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
        bindItem((BackmoneyViewHolder) viewHolder, i);
    }



    public BackmoneyViewHolder createItemHolder(ViewGroup viewGroup, int i){

        View view = LayoutInflater.from(context).inflate(R.layout.item_backmoney_withdrawhistorylist,viewGroup,false);
        BackmoneyViewHolder backmoneyViewHolder = new BackmoneyViewHolder(view);
        // This one adapter instance is the click handler for every row; the position comes from
        // the tag, not from a captured index.
        view.setOnClickListener(this);

        return backmoneyViewHolder;
    }

    public void bindItem(BackmoneyViewHolder viewHolder, int i){
        // When the list is empty nothing is written to the holder.
        if (dataList.size()>0) {
            viewHolder.itemView.setTag(i);
            viewHolder.typeText.setText(dataList.get(i).getDescribe());
            viewHolder.dateText.setText(dataList.get(i).getCreateTime());
            // Withdrawals always show a leading minus before the text that NumberFormatter
            // returns.
            viewHolder.amountText.setText("-"+ NumberFormatter.format(dataList.get(i).getDrawMoney()));

            // A value of 0 means the header is not decided yet. Once it is set to 1 or -1 it is
            // kept, so rebinding a recycled row reuses the first decision. The decision compares
            // against the row above it in the list.
            if (dataList.get(i).isVisition == 0) {
                // A row gets a header unless its date is non-empty and equals the previous row's
                // date. For i = 0 the previous date is taken as "", so the first row always shows
                // a header, and so does any row with an empty date. Example: dates A, A, B give
                // headers on rows 0 and 2 only.
                if (!TextUtils.isEmpty(dataList.get(i).getDate())&&((i > 0 ? dataList.get(i - 1).getDate() : "").equals(dataList.get(i).getDate()))) {
                    dataList.get(i).isVisition = -1;
                } else {
                    dataList.get(i).isVisition = 1;
                }
            }

            // Both decided states set visibility explicitly, because a recycled view may still
            // carry the other state.
            if (dataList.get(i).isVisition == 1) {
                viewHolder.topLayout.setVisibility(View.VISIBLE);
            }else if (dataList.get(i).isVisition == -1) {
                viewHolder.topLayout.setVisibility(View.GONE);
            }

            viewHolder.timeText.setText(dataList.get(i).getDate());

            // A new lambda is attached on every bind. It reads the row tag when clicked, so it
            // reports the position from this holder's latest bind.
            viewHolder.calendarIcon.setOnClickListener(v -> {
                if (holderListener != null) {
                    holderListener.onItemClick(v, (Integer) viewHolder.itemView.getTag());
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Separate from listener, and reached only through the calendar icon.
     */
    private OnItemClickListener holderListener;

    public void setHolderListener(OnItemClickListener holderListener) {
        this.holderListener = holderListener;
    }


    /**
     * Finds each child view once, when the row is created, so bindItem only writes to cached
     * fields.
     */
    public class BackmoneyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout topLayout;
        private TextView timeText;
        private ImageView calendarIcon;
        private TextView typeText;
        private TextView dateText;
        private TextView moneyText;
        private TextView amountText;


        public BackmoneyViewHolder(View itemView){
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.tv_gg_type);
            dateText = (TextView) itemView.findViewById(R.id.tv_gg_date);
            moneyText = (TextView) itemView.findViewById(R.id.tv_gg_money);
            topLayout = (RelativeLayout) itemView.findViewById(R.id.rel_top);
            timeText = (TextView) itemView.findViewById(R.id.tet_time);
            amountText = (TextView) itemView.findViewById(R.id.tet_money);
            calendarIcon = (ImageView) itemView.findViewById(R.id.img_rili);

        }
    }

    /**
     * position is the adapter index that bindItem stored in the row's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
