/*
 * Lists HuafeilingquBean.ListBean records as item_huafei_f rows showing the sender's nickname, the
 * charge amount and the creation time. The RecyclerView callbacks hand off to createHolder, which
 * inflates with the adapter's context, and bindItem, which reads the record at the same index in
 * records. No click handling is attached.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.model.HuafeilingquBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class RechargeRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Package-private and assigned in the constructor. The adapter itself only reads it.
     */
    List<HuafeilingquBean.ListBean> records;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecordViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public RechargeRecordAdapter(Context context,List<HuafeilingquBean.ListBean> list){
        this.context = context;
        this.records = list;
    }

    public RecordViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_huafei_f, parent, false);
        return new RecordViewHolder(view);
    }

    public void bindItem(RecordViewHolder holder,int position){
        if(holder!=null){
            holder.senderNameView.setText(records.get(position).getSendNickName());
            holder.amountView.setText(records.get(position).getChargeAmount());
            // The time is shown as two-digit month and day, then hour and minute on a 24-hour
            // clock. A new formatter is created on each bind.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            holder.timeView.setText(simpleDateFormat.format(records.get(position).getCreateTime()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return records == null? 0: records.size();
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder{
        protected TextView senderNameView;
        protected TextView timeView;
        protected TextView amountView;
        public RecordViewHolder(View view) {
            super(view);
            senderNameView = (TextView) view.findViewById(R.id.tet_user_name);
            timeView = (TextView) view.findViewById(R.id.tet_time);
            amountView = (TextView) view.findViewById(R.id.tet_money);
        }
    }
}
