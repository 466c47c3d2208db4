/*
 * Binds MyXyListItem.ListBean rows to the item_my_xy_all layout in a MultiType list and opens
 * XyGroupDetailActivity when a row is tapped. onBindViewHolder picks the status label, the visible
 * info rows and the result icon from TeamBuyStatus, IsPrize and OrderStatus, then fills the image,
 * name and counts. Holders are reused, so the "0" and "2" branches each set all eight conditional
 * views, while other statuses set none of them and keep whatever the previous bean left.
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
import com.obdenix.uubaoku.module.group.activity.XyGroupDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class MyXyListItemViewProvider extends ItemViewBinder<MyXyListItem.ListBean, MyXyListItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_xy_all, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyXyListItem.ListBean listBean) {
        // Each bind sets a new listener that replaces the previous row's one. The Intent carries
        // the row's order number, which the detail screen reads as "OrderNo".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), XyGroupDetailActivity.class);
                intent.putExtra("OrderNo", listBean.getOrderNO());
                holder.itemView.getContext().startActivity(intent);
            }
        });
        // These are the same two labels the join list uses, but here the parentheses hold OrderNO
        // instead of TuanSet. Other JoinType values keep the recycled text, and a null JoinType
        // throws NullPointerException.
        if (listBean.getJoinType().equals("1")) {
            holder.order_num.setText("开团订单(" + listBean.getOrderNO() + ")");
        } else if (listBean.getJoinType().equals("2")) {
            holder.order_num.setText("参团订单(" + listBean.getOrderNO() + ")");
        }


        // Status "0" shows the count rows, look_num and but_join_group, and hides lin_time,
        // lin_lucky_num and tuan_lucky_detail. The icon is INVISIBLE rather than GONE, so it still
        // keeps its space in the layout.
        if (listBean.getTeamBuyStatus().equals("0")) {
            holder.order_start.setText("拼团中");

            holder.lin_people_num.setVisibility(View.VISIBLE);
            holder.lin_cha_num.setVisibility(View.VISIBLE);
            holder.look_num.setVisibility(View.VISIBLE);
            holder.lin_time.setVisibility(View.GONE);
            holder.lin_lucky_num.setVisibility(View.GONE);
            holder.img_order_start.setVisibility(View.INVISIBLE);
            holder.but_join_group.setVisibility(View.VISIBLE);
            holder.tuan_lucky_detail.setVisibility(View.GONE);
        } else if (listBean.getTeamBuyStatus().equals("2")) {
            holder.order_start.setText("已揭晓");
            holder.order_lucky_num.setText(listBean.getLuckyNum());

            holder.lin_people_num.setVisibility(View.GONE);
            holder.look_num.setVisibility(View.GONE);
            holder.lin_cha_num.setVisibility(View.GONE);
            holder.lin_time.setVisibility(View.VISIBLE);
            holder.img_order_start.setVisibility(View.VISIBLE);
            holder.but_join_group.setVisibility(View.GONE);
            holder.tuan_lucky_detail.setVisibility(View.VISIBLE);
            if (listBean.isIsPrize()) {

                // OrderStatus is read only on this path, so it may be null on other rows. "2"
                // replaces the label set just above, and any other value keeps it.
                if (listBean.getOrderStatus().equals("2")) {
                    holder.order_start.setText("已收货");
                }
                holder.look_num.setVisibility(View.VISIBLE);
                holder.lin_lucky_num.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(R.drawable.ic_tuan_success).into(holder.img_order_start);

            } else {
                holder.look_num.setVisibility(View.GONE);

                holder.lin_lucky_num.setVisibility(View.VISIBLE);
                // Both outcomes show lin_lucky_num; they differ only in the icon drawable and in
                // look_num.
                Glide.with(holder.itemView.getContext()).load(R.drawable.ic_tuan_fail).into(holder.img_order_start);

            }

        } else if (listBean.getTeamBuyStatus().equals("3")) {
            // status 3 changes nothing
        } else if (listBean.getTeamBuyStatus().equals("1")) {
            // status 1 changes nothing
        }


        // A null URL loads nothing, clearing goods_img and any pending load on it.
        if (listBean.getImageUrl() != null) {
            Glide.with(holder.itemView.getContext()).load(listBean.getImageUrl()).into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goods_img);
        }
        holder.goods_name.setText(listBean.getGoodsName());

        // order_ct_num shows EnjoinLuckyNum here, while the join list puts EnjoinNum in the same
        // view id.
        holder.order_ct_num.setText(listBean.getEnjoinLuckyNum() + "");
        // Remaining count: TotalNum 5 and EnjoinNum 2 show "3". The + "" makes this
        // setText(CharSequence) rather than the resource-id overload.
        holder.order_cha_num.setText((listBean.getTotalNum() - listBean.getEnjoinNum()) + "");

    }

    /**
     * The fields are package-private because the binding class assigns them directly; making one
     * private would stop that assignment from compiling.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_num)
        TextView order_num;
        @BindView(R.id.order_start)
        TextView order_start;
        @BindView(R.id.img_order_start)
        ImageView img_order_start;
        @BindView(R.id.goods_img)
        SquareImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.order_ct_num)
        TextView order_ct_num;
        @BindView(R.id.order_cha_num)
        TextView order_cha_num;
        @BindView(R.id.order_time)
        TextView order_time;
        @BindView(R.id.look_num)
        TextView look_num;
        @BindView(R.id.but_join_group)
        TextView but_join_group;
        @BindView(R.id.order_stage_num)
        TextView order_stage_num;
        @BindView(R.id.order_lucky_num)
        TextView order_lucky_num;
        @BindView(R.id.lin_time)
        LinearLayout lin_time;
        @BindView(R.id.lin_people_num)
        LinearLayout lin_people_num;
        @BindView(R.id.lin_cha_num)
        LinearLayout lin_cha_num;
        @BindView(R.id.lin_lucky_num)
        LinearLayout lin_lucky_num;
        @BindView(R.id.tuan_lucky_detail)
        TextView tuan_lucky_detail;

        public ViewHolder(View itemView) {
            super(itemView);
            // This runs the matching _ViewBinding constructor, so every @BindView field is set
            // before onBindViewHolder first uses the holder.
            ButterKnife.bind(this, itemView);


        }
    }
}
