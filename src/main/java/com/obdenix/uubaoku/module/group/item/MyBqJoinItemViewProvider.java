/*
 * Renders one in-progress group order into an item_my_bq_join row. The row gets the same order
 * text and Glide picture as the finished-order row, a status block chosen by the number of open
 * places, and a countdown to the item's end date. Sharing is handed to a ShareGroup callback,
 * which the owner registers through setShareGroup and which the share button calls. A click on the
 * row opens BqGroupDetailActivity with the join and team ids.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.group.activity.BqGroupDetailActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class MyBqJoinItemViewProvider extends ItemViewBinder<MyBqListItem.ListBean, MyBqJoinItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_bq_join,parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MyBqJoinItemViewProvider.ViewHolder holder, @NonNull MyBqListItem.ListBean item) {
        holder.order_num.setText("订单号 "+item.getOrderNO());
        holder.goods_name.setText(item.getGoodsName());
        holder.goods_title.setText(item.getSpecName());
        holder.tuan_user_name.setText(item.getTeamBuyLeader());
        holder.goods_sprice.setText("¥"+item.getOrderAmount());
        if (item.getImageUrl() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).into(holder.img_goods);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.img_goods);
        }
        // Open places in the group. For example, a total of 4 with 1 joined gives 3, so the
        // progress label, the count 3 and the share button are shown. At 0 these are hidden and
        // the full label appears instead. A negative value changes none of them.
        int num=item.getTotalNum()-item.getEnjoinNum();
        // Set before the branches because every case shows the same text here.
        holder.tuan_num.setText("活动结束时分配");
        if (num >0){
            holder.tuan_prize.setVisibility(View.VISIBLE);
            holder.tuan_prize.setText("拼团中");
            holder.tuan_start.setVisibility(View.GONE);
            holder.lin_cha_num.setVisibility(View.VISIBLE);
            holder.order_cha_num.setText(num+"");
            holder.tuan_request_ct.setVisibility(View.VISIBLE);
        }else if (num==0){
            holder.tuan_prize.setVisibility(View.GONE);
            holder.tuan_start.setVisibility(View.VISIBLE);
            holder.lin_cha_num.setVisibility(View.GONE);
            holder.tuan_start.setText("人数已满");
            holder.tuan_request_ct.setVisibility(View.GONE);
        }
        // A new formatter is made on each bind. The end date text must match this pattern exactly,
        // or parse throws and no countdown is started, and parsing uses the device's default time
        // zone.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endD = sdf.parse(item.getEndDate());
            Date nowD = new Date(System.currentTimeMillis());
            // Milliseconds left until the end date. For example, an end date 90 seconds ahead
            // gives 90000, and start counts down from that value.
            long ct = endD.getTime() - nowD.getTime();
            holder.countdown_time.start(ct);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.tuan_request_ct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read when the click happens, so one registered after the rows
                // are bound still works. If none is set, the click does nothing.
                if (shareGroup !=null){
                    shareGroup.onShareItem(item.getJoinID());
                }
            }
        });

        // The listener is replaced on every bind, so the ids come from the item the row currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(holder.itemView.getContext(), BqGroupDetailActivity.class);

                intent.putExtra("joinId",item.getJoinID());
                intent.putExtra("teamId",item.getTeamID());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_tuan)
        ImageView img_tuan;
        @BindView(R.id.order_num)
        TextView order_num;
        @BindView(R.id.tuan_prize)
        TextView tuan_prize;
        @BindView(R.id.img_goods)
        SquareImageView img_goods;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.tuan_user_name)
        TextView tuan_user_name;
        @BindView(R.id.tuan_start)
        TextView tuan_start;
        @BindView(R.id.tuan_num)
        TextView tuan_num;

        @BindView(R.id.goods_sprice)
        TextView goods_sprice;
        @BindView(R.id.lin_time)
        LinearLayout lin_time;
        @BindView(R.id.lin_cha_num)
        LinearLayout lin_cha_num;
        @BindView(R.id.order_cha_num)
        TextView order_cha_num;
        @BindView(R.id.countdown_time)
        CountdownView countdown_time;
        /**
         * This is the share button. Its visibility follows the open-place count in
         * onBindViewHolder.
         */
        @BindView(R.id.tuan_request_ct)
        TextView tuan_request_ct;//分享
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Public, and also settable through setShareGroup. One callback serves every row this binder
     * creates.
     */
    public ShareGroup shareGroup;

    public void setShareGroup(ShareGroup shareGroup) {
        this.shareGroup = shareGroup;
    }

    /**
     * Receives the join id of the row whose share button was tapped.
     */
    public interface ShareGroup{
        void onShareItem(String joinId);
    }
}
