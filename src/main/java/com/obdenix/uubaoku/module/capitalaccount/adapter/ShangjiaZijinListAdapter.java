/*
 * Binds merchant fund records to list rows. Each row shows a date, a total spent, and three fee
 * groups: sign-ups, clicks and first shares. Each group has a unit fee, a count and a total.
 * Values are read straight from the item and wrapped in fixed text, so their number formatting
 * comes from the model.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.xiukeshop.model.ShangjiaZijinBean;

import java.util.List;

public class ShangjiaZijinListAdapter extends RecyclerView.Adapter<ShangjiaZijinListAdapter.ShangjiaZijinViewHolder>{

    private Context context;
    /**
     * Held by reference, not copied; getItemCount returns zero when it is null.
     */
    private List<ShangjiaZijinBean.ListBean> items;
    final long[] lastClickTime = {0};

    public ShangjiaZijinListAdapter(Context context, List<ShangjiaZijinBean.ListBean> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public ShangjiaZijinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }
    public ShangjiaZijinViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(context).inflate(R.layout.item_shangjia_zijin_rec,parent,false);
        ShangjiaZijinViewHolder holder=new ShangjiaZijinViewHolder(root);
        return holder;
    }
    @Override
    public void onBindViewHolder(ShangjiaZijinViewHolder holder, int position) {
        bindItem(holder,position);
    }
    public void bindItem(ShangjiaZijinViewHolder holder, int position) {

        if(holder==null){
            return ;
        }

        // createTime is shown exactly as the model gives it, with no formatting here.
        holder.dateView.setText(items.get(position).getCreateTime());
        // A consumed total of 12.5, for example, shows as "12.5元".
        holder.cutMoneyView.setText(items.get(position).getConsumeTotalFee()+"元");

        // Each fee group fills three views the same way: the unit fee inside the label, the count
        // with its unit, and the total with a leading minus. For sign-ups with unit 2, count 3 and
        // total 6, the views read "报名（2元）", "3人" and "-6".
        holder.signUpFeeView.setText("报名（"+items.get(position).getBaoMingUnitFee()+"元）");
        holder.signUpCountView.setText(items.get(position).getBaoMingCount()+"人");
        holder.signUpTotalView.setText("-"+items.get(position).getBaoMingTotalFee());

        // Clicks use "人/次" as the count unit, so a count of 5 shows as "5人/次".
        holder.clickFeeView.setText("点击量（"+items.get(position).getClickUnitFee()+"元）");
        holder.clickCountView.setText(items.get(position).getClickCount()+"人/次");
        holder.clickTotalView.setText("-"+items.get(position).getClickTotalFee());

        // First shares follow the same three-view pattern, with "人" as the count unit.
        holder.shareFeeView.setText("首次分享朋友圈（"+items.get(position).getFirstShareUnitFee()+"元）");
        holder.shareCountView.setText(items.get(position).getFirstShareCount()+"人");
        holder.shareTotalView.setText("-"+items.get(position).getFirstShareTotalFee());

        holder.calendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime[0] < 700) return;
                lastClickTime[0] = System.currentTimeMillis();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items==null? 0 : items.size();
    }


    public class ShangjiaZijinViewHolder extends RecyclerView.ViewHolder{
        private TextView dateView,cutMoneyView;
        private RelativeLayout calendarLayout;

        private TextView signUpFeeView,signUpCountView,signUpTotalView;
        private TextView clickFeeView,clickCountView,clickTotalView;
        private TextView shareFeeView,shareCountView,shareTotalView;

        public ShangjiaZijinViewHolder(View itemView) {
            super(itemView);

            dateView= (TextView) itemView.findViewById(R.id.tet_time);
            cutMoneyView= (TextView) itemView.findViewById(R.id.tet_cutmoney);
            calendarLayout= (RelativeLayout) itemView.findViewById(R.id.rel_rili);

            // In each fee group the id ending in 1 holds the count and the id ending in 3 holds
            // the total; the bare id is the unit-fee label.
            clickFeeView= (TextView) itemView.findViewById(R.id.tet_click_money);
            clickCountView= (TextView) itemView.findViewById(R.id.tet_click_money1);
            clickTotalView= (TextView) itemView.findViewById(R.id.tet_click_money3);

            shareFeeView= (TextView) itemView.findViewById(R.id.tet_share_money);
            shareCountView= (TextView) itemView.findViewById(R.id.tet_share_money1);
            shareTotalView= (TextView) itemView.findViewById(R.id.tet_share_money3);

            signUpFeeView= (TextView) itemView.findViewById(R.id.tet_baoming_money);
            signUpCountView= (TextView) itemView.findViewById(R.id.tet_baoming_money1);
            signUpTotalView= (TextView) itemView.findViewById(R.id.tet_baoming_money3);
        }
    }

}
