/*
 * Lists recharge orders grouped by month. Each row shows an avatar, the remark and mobile, a time,
 * the amount and a coloured status, and the first row of each month shows a month header while the
 * other rows show a divider line instead. The header decision is stored on each bean in isVisition
 * the first time its row is bound, so it reflects the list order at that moment. Tapping a row
 * opens the recharge order detail screen for that order. The RecyclerView callbacks delegate to
 * inflateViewHolder and bindViewHolder.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.order.activity.RechargeOderDatilActivity;
import com.obdenix.uubaoku.module.order.model.RechargeListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class RechargeListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RechargeListBean.ListBean> rechargeItems;
    /**
     * Holds the month label of the most recently bound row.
     */
    private String lastMonth = "";


    public RechargeListAdapter(Context context, List<RechargeListBean.ListBean> rechargeItems) {
        this.context = context;
        this.rechargeItems = rechargeItems;
    }

    public class RechargeViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shown in place of monthText for a row that continues the month above it; each bind makes
         * one of the two visible and the other gone.
         */
        private View topLine;
        public TextView monthText;
        public CircleImageView avatarImage;
        public TextView nameText;
        public TextView timeText;
        public TextView priceText;
        public TextView statusText;


        public RechargeViewHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.v_topline);
            monthText = (TextView) itemView.findViewById(R.id.tet_month);
            avatarImage = (CircleImageView) itemView.findViewById(R.id.img_phone);
            nameText = (TextView) itemView.findViewById(R.id.tet_name);
            timeText = (TextView) itemView.findViewById(R.id.tet_time);
            priceText = (TextView) itemView.findViewById(R.id.tet_price);
            statusText = (TextView) itemView.findViewById(R.id.tet_zhuangtai);
        }
    }

    @Override
    public int getItemCount() {
        return rechargeItems == null ? 0 : rechargeItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RechargeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public RechargeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_list_rec1, parent, false);
        return new RechargeViewHolder(view);
    }

    public void bindViewHolder(RechargeViewHolder holder, int position) {
        if (holder != null) {
            RechargeListBean.ListBean listBean = rechargeItems.get(position);
            // isVisition 0 means undecided. The first bind compares this row's month with the
            // row above it in the list. It stores 1 to show the month header, or -1 for the same
            // month, which shows the top line instead. Later binds reuse the stored value.
            // Example: months 3, 3, 4 bound in order give 1, -1, 1.
            if(listBean.isVisition == 0){
                // At position 0 the left side is an empty string, which can never equal a label
                // that ends in "月", so the first row always gets a header. Both sides are built
                // the same way, so month 3 against 3 matches and 3 against 12 does not.
                if((position > 0 ? rechargeItems.get(position - 1).getMonth()+"月" : "").equals(listBean.getMonth()+"月")){
                    listBean.isVisition = -1;
                }else{
                    listBean.isVisition = 1;
                }
            }
            // Updated on every bind; it serves as the header text.
            lastMonth = listBean.getMonth()+"月";

            // The label is set even when the header will be hidden.
            holder.monthText.setText(lastMonth);
            // Each branch sets both visibilities because a recycled holder may still carry the
            // previous row's header state.
            if(listBean.isVisition == 1){
                holder.monthText.setVisibility(View.VISIBLE);
                holder.topLine.setVisibility(View.GONE);
            }else if(listBean.isVisition == -1){
                holder.topLine.setVisibility(View.VISIBLE);
                holder.monthText.setVisibility(View.GONE);
            }

            Glide.with(this.context).load(listBean.getLogoUrl()).into(holder.avatarImage);
            holder.nameText.setText(listBean.getRemark() + "-" + listBean.getMobile());
            // Shows the month, the day and the 24-hour time, without a year.
            SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
            holder.timeText.setText(timeFormat.format(listBean.getCreateTime()));
            // Concatenating with "" gives the amount's default string form with no currency sign
            // and no rounding.
            holder.priceText.setText("" + listBean.getOrderAmount());

            // Status -1 is shown as closed in grey and 0 as awaiting payment in orange. Any other
            // value counts as completed in green, and text and colour are set together so a
            // recycled row never keeps a stale colour.
            if (listBean.getOrderStatus() == -1) {
                holder.statusText.setText("交易关闭");
                holder.statusText.setTextColor(Color.parseColor("#999999"));
            } else if (listBean.getOrderStatus() == 0) {
                holder.statusText.setText("等待付款");
                holder.statusText.setTextColor(Color.parseColor("#fe6c00"));
            } else {
                holder.statusText.setText("交易完成");
                holder.statusText.setTextColor(Color.parseColor("#7cc64d"));
            }

            // A new listener replaces the holder's old one on every bind. It reads the order
            // number at the position captured when the row was bound and sends it under the
            // "oderNo" extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RechargeOderDatilActivity.class);
                    intent.putExtra("oderNo", rechargeItems.get(position).getOrderNo());
                    context.startActivity(intent);
                }
            });
        }
    }
}
