/*
 * Binds red-packet records to rows showing an avatar, an amount, a formatted time and a remark.
 * Each row reads its item straight from the list passed to the constructor.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.capitalaccount.model.MoneyRedpackBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class MoneyRedpackListAdapter extends RecyclerView.Adapter<MoneyRedpackListAdapter.RedpackViewHolder>{

    private Context context;
    /**
     * Kept by reference, so the caller's changes show once the adapter is notified. A null list
     * yields zero rows.
     */
    private List<MoneyRedpackBean.ListBean> items;

    public MoneyRedpackListAdapter(Context context, List<MoneyRedpackBean.ListBean> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public RedpackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }
    public RedpackViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(context).inflate(R.layout.item_rec_redpack_qiandao,parent,false);
        RedpackViewHolder holder=new RedpackViewHolder(root);
        return holder;
    }
    @Override
    public void onBindViewHolder(RedpackViewHolder holder, int position) {
        bindItem(holder,position);
    }
    public void bindItem(RedpackViewHolder holder, int position) {

        if(holder==null){
            return;
        }

        // The avatar loads from the item's image address; a failed load shows the default avatar
        // drawable.
        Glide.with(context).load(items.get(position).getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(holder.avatarView);
        // An amount that already contains a minus sign is shown unchanged, e.g. "-5.00". Any other
        // amount gets a yuan sign, e.g. "5.00" becomes "￥5.00".
        if(items.get(position).getAwardMoney().contains("-")){
            holder.moneyView.setText(items.get(position).getAwardMoney());
        }else{
            holder.moneyView.setText("￥"+items.get(position).getAwardMoney());
        }
        // A new formatter is built on each bind. The pattern gives year, month and day with the
        // literal 年月日 markers, then 24-hour time.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds; any other
        // createTime type throws IllegalArgumentException.
        holder.timeView.setText(simpleDateFormat.format(items.get(position).getCreateTime()));
        holder.remarkView.setText(items.get(position).getRemark());

    }

    @Override
    public int getItemCount() {
        return items==null? 0 : items.size();
    }


    public class RedpackViewHolder extends RecyclerView.ViewHolder{
        private TextView moneyView,remarkView,timeView;
        private ImageView avatarView;

        public RedpackViewHolder(View itemView) {
            super(itemView);

            moneyView= (TextView) itemView.findViewById(R.id.tet_money);
            timeView= (TextView) itemView.findViewById(R.id.tet_time);
            avatarView= (ImageView) itemView.findViewById(R.id.img_user);
            remarkView= (TextView) itemView.findViewById(R.id.tet_title);
        }
    }

}
