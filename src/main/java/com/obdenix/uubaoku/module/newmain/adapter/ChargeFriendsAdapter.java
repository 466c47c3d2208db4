/*
 * Shows a list of HuafeiFaqiBean.ListBean entries, one item_huafei_s row per entry. The
 * RecyclerView callbacks hand off to createHolder, which inflates the row, and bindItem, which
 * fills it from the entry at the same index in items. Each row shows either an amount block or a
 * help block, depending on the entry's remaining count, plus a formatted creation time. A listener
 * set through setItemClickListener before rows are bound is attached to each row's help view and
 * gets the row's position when tapped.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.newmain.model.HuafeiFaqiBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class ChargeFriendsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The constructor stores the caller's list reference, so later changes the caller makes to
     * that list show up once the adapter is notified.
     */
    List<HuafeiFaqiBean.ListBean> items;
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ChargeFriendViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return createHolder(parent,viewType);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ChargeFriendsAdapter(Context context,List<HuafeiFaqiBean.ListBean> list){
        this.context = context;
        this.items = list;
    }

    public ChargeFriendViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_huafei_s, parent, false);
        return new ChargeFriendViewHolder(view);
    }

    public void bindItem(final ChargeFriendViewHolder holder, int position){
        if(holder!=null){
            // A remaining count of zero shows the amount block, and any other count shows the help
            // block. Both branches set the visibility of both layouts because a recycled holder
            // may still carry the other state.
            if(items.get(position).getRemainNum()==0){
                holder.helpLayout.setVisibility(View.GONE);
                holder.amountLayout.setVisibility(View.VISIBLE);
                holder.amountView.setText(items.get(position).getRechargeAmount());
            }else{
                holder.amountLayout.setVisibility(View.GONE);
                holder.helpLayout.setVisibility(View.VISIBLE);
                // With a remaining count of 3 the text reads 还需3位新朋友.
                holder.needNumView.setText("还需"+items.get(position).getRemainNum()+"位新朋友");
            }
            // The creation time is shown as two-digit month and day, then hour and minute on a
            // 24-hour clock, with no year.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            holder.timeView.setText(simpleDateFormat.format(items.get(position).getCreateTime()));
            // The listener is attached only if one was set before this row was bound. The position
            // it gets is read from getLayoutPosition when the tap happens, so it matches where the
            // row sits at that moment.
            if(itemClickListener != null){
                holder.helpView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v,holder.getLayoutPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    public class ChargeFriendViewHolder extends RecyclerView.ViewHolder{
        protected TextView needNumView;
        protected TextView timeView;
        protected TextView amountView;
        protected LinearLayout amountLayout;
        protected LinearLayout helpLayout;
        protected TextView helpView;
        public ChargeFriendViewHolder(View view) {
            super(view);
            needNumView = (TextView) view.findViewById(R.id.tet_need_num);
            timeView = (TextView) view.findViewById(R.id.tet_time);
            amountView = (TextView) view.findViewById(R.id.tet_money);
            amountLayout = (LinearLayout) view.findViewById(R.id.lay_money);
            helpLayout = (LinearLayout) view.findViewById(R.id.lay_yao);
            helpView = (TextView) view.findViewById(R.id.tet_yao);
        }
    }
}
