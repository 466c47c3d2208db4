/*
 * Renders one finished group order from a MyBqListItem.ListBean into an item_my_bq_end row for a
 * multitype RecyclerView adapter. onCreateViewHolder inflates the row, and the ViewHolder fills
 * its fields through ButterKnife. onBindViewHolder writes the order text, loads the goods picture
 * with Glide and picks a status layout from how many places in the group are still open. The same
 * bind installs three click listeners that open BqGroupDetailActivity,
 * BaoQiangJieXiaoDetailActivity or LookLogisticsActivity with ids taken from the bound item.
 * Because rows are recycled, both status branches set the visibility of every view they toggle.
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

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.group.activity.BaoQiangJieXiaoDetailActivity;
import com.obdenix.uubaoku.module.group.activity.BqGroupDetailActivity;
import com.obdenix.uubaoku.module.order.activity.LookLogisticsActivity;

import me.drakeet.multitype.ItemViewBinder;

public class MyBqEndItemViewProvider  extends ItemViewBinder<MyBqListItem.ListBean, MyBqEndItemViewProvider.ViewHolder> {

    /**
     * Open places in the group. It is recomputed on each bind before it is read, and it is only
     * read inside onBindViewHolder, so a value left from an earlier bind never matters.
     */
    private int num;

    @NonNull
    @Override
    protected MyBqEndItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so the row's layout params are resolved against it.
        View    root = inflater.inflate(R.layout.item_my_bq_end,parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyBqListItem.ListBean item) {
        // The text fields are written on every bind, so a recycled row never keeps the values of
        // the order it showed before.
        holder.order_num.setText("订单号 "+item.getOrderNO());
        holder.goods_name.setText(item.getGoodsName());
        holder.goods_title.setText(item.getSpecName());
        holder.tuan_user_name.setText(item.getTeamBuyLeader());
        holder.goods_sprice.setText("¥"+item.getOrderAmount());
        // With no image URL the image view is cleared.
        if (item.getImageUrl() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).into(holder.img_goods);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.img_goods);
        }
        // Open places are the total size minus the joined count. For example, a total of 5 with 3
        // joined gives 2, which takes the second branch below and shows 2 in order_cha_num. A
        // negative result matches neither branch and leaves the status views as the recycled row
        // had them.
        num=item.getTotalNum()-item.getEnjoinNum();
        // Full group. The logistics link is hidden first and is shown again only for a first-prize
        // order whose shipping status is "1" and whose order status is not "2".
        if (num ==0){
            holder.tet_chawuliu.setVisibility(View.GONE);//查看物流
            if ( item.isIsFirstPrize()){
                holder.tuan_prize.setVisibility(View.VISIBLE);holder.tuan_prize.setText("一等奖,已退款并送优点");
                com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(R.drawable.ic_tuan_success).into(holder.img_tuan_start);
                if (item.getShippingStatus().equals("1") && !(item.getOrderStatus().equals("2"))){
                    holder.tet_chawuliu.setVisibility(View.VISIBLE);//查看物流
                }
            }else{
                com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(R.drawable.ic_tuan_fail).into(holder.img_tuan_start);
                holder.tuan_prize.setVisibility(View.GONE);
            }
            // Both lucky-number fields come from the item here, while the other branch overwrites
            // tuan_num with fixed text.
            holder.tuan_num.setText(item.getEnjoinLuckyNum());
            holder.tuan_lucky_num.setText(item.getFirstPrizeLuckyNum());
            holder.lin_cha_num.setVisibility(View.GONE);
            holder.tuan_start.setVisibility(View.VISIBLE);
            holder.tuan_start.setText("人数已满");
       }else if (num > 0){
            holder.tet_chawuliu.setVisibility(View.GONE);//查看物流
            holder.tuan_prize.setVisibility(View.VISIBLE);
            holder.tuan_prize.setText("退款成功");
            holder.tuan_num.setText("未成团");
            holder.tuan_start.setVisibility(View.GONE);
            holder.lin_cha_num.setVisibility(View.VISIBLE);
            holder.order_cha_num.setText(num+"");
            com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(R.drawable.ic_tuan_no).into(holder.img_tuan_start);
           holder.tuan_lucky_num.setText(item.getFirstPrizeLuckyNum());
       }

        // Each bind assigns new listeners that replace the earlier ones, so a click always uses
        // the item this row shows at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets both the joinId and teamId extras. These keys must match
                // the ones BqGroupDetailActivity reads.
                Intent intent =new Intent(holder.itemView.getContext(), BqGroupDetailActivity.class);
                intent.putExtra("joinId",item.getJoinID());
                intent.putExtra("teamId",item.getTeamID());
                holder.itemView.getContext().startActivity(intent);
            }
        });

        holder.tuan_lucky_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the team id is passed to this screen.
                Intent intent =new Intent(holder.itemView.getContext(), BaoQiangJieXiaoDetailActivity.class);
                intent.putExtra("teamId",item.getTeamID());
                holder.itemView.getContext().startActivity(intent);
            }
        });

        holder.tet_chawuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens with the order number under the key orderNO. It can only be reached when
                // the full-group, first-prize branch has made the link visible.
                Intent intent =new Intent(holder.itemView.getContext(),LookLogisticsActivity.class);
                intent.putExtra("orderNO",item.getOrderNO());
                holder.itemView.getContext().startActivity(intent);

            }
        });
    }

    /**
     * The fields are not private because the binding class in the same package assigns them
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_tuan_start)
        ImageView img_tuan_start;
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
        @BindView(R.id.tuan_lucky_num)
        TextView tuan_lucky_num;
        @BindView(R.id.goods_sprice)
        TextView goods_sprice;
        @BindView(R.id.tuan_lucky_detail)
        TextView tuan_lucky_detail;
        @BindView(R.id.lin_cha_num)
        LinearLayout lin_cha_num;
        @BindView(R.id.order_cha_num)
        TextView order_cha_num;
        @BindView(R.id.tet_chawuliu)
        TextView  tet_chawuliu;//查看物流
        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the binding for this holder. The returned unbinder is not kept, so the fields
            // stay bound for the whole life of the holder.
            ButterKnife.bind(this, itemView);
        }

    }
}
