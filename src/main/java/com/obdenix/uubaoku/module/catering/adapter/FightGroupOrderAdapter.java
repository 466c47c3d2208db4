/*
 * Binds a list of catering orders to RecyclerView rows inflated from item_fight_group_orderlist.
 * For each row, bindItem loads the goods image with Glide and fills in the text fields. It then
 * picks a status label, its color, which of the two action buttons show and whether the countdown
 * block shows. These come from the refund status when it is non-zero, and from the order status
 * otherwise. Holders of unpaid orders are kept in a position-keyed SparseArray that countdownTask
 * walks, and recycleHolder removes a holder from it when its row is recycled. Clicks go to
 * listeners set through the setters, along with the holder's current adapter position.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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
import com.obdenix.uubaoku.module.catering.model.CateringOrder;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.List;

public class FightGroupOrderAdapter extends RecyclerView.Adapter<FightGroupOrderAdapter.ViewHolder> {
    private List<CateringOrder.ListBean> orders;
    private Context context;
    private OnViewClickListener yellowClickListener;
    private OnViewClickListener blackClickListener;
    private OnViewClickListener itemClickListener;
    private OnViewClickListener timeClickListener;
    private OnViewClickListener extraClickListener;
    private int orderType = -1;

    /**
     * Maps a bound position to the holder of an unpaid order. Writes and the countdown loop
     * synchronize on this array itself, so binding, recycling and countdownTask do not interleave
     * their changes.
     */
    private SparseArray<ViewHolder> holders = null;
    private Handler handler = new Handler();
    private boolean active = true;

    /**
     * Restarts the countdown of each holder in holders at 1*60*60*1000 = 3,600,000 ms, which is
     * one hour, whatever that order's own close time is.
     */
    private Runnable countdownTask = () -> {
        // This size check happens before the lock is taken, so an empty map returns without
        // entering the synchronized block.
        if (holders.size() == 0) {
            return;
        }
        synchronized (holders) {
            long now = System.currentTimeMillis();
            for (int i = 0; i < holders.size(); i++) {
                // SparseArray keys are positions and need not be contiguous, so the loop walks
                // indexes and fetches each holder by the key at that index.
                int key = holders.keyAt(i);

                ViewHolder holder = holders.get(key);
                holder.startCountdown(1*60*60*1000);
            }
        }
    };

    /**
     * The order list is stored by reference, so later changes to it show only after the adapter is
     * notified.
     */
    public FightGroupOrderAdapter(List<CateringOrder.ListBean> orders, Context context, int orderType) {
        this.orders = orders;
        this.context = context;
        this.orderType = orderType;
        holders = new SparseArray<>();
    }

    public void setTimeClickListener(OnViewClickListener timeClickListener) {
        this.timeClickListener = timeClickListener;
    }

    public void setExtraClickListener(OnViewClickListener extraClickListener) {
        this.extraClickListener = extraClickListener;
    }

    public void setItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setBlackClickListener(OnViewClickListener blackClickListener) {
        this.blackClickListener = blackClickListener;
    }

    public void setYellowClickListener(OnViewClickListener yellowClickListener) {
        this.yellowClickListener = yellowClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        // The row is inflated with attachToRoot false because the RecyclerView attaches rows
        // itself.
        View view=LayoutInflater.from(context).inflate(R.layout.item_fight_group_orderlist,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }
    /**
     * Holders are reused across positions, so this must set every view the row uses. That includes
     * the visibility of both buttons and the countdown block, or a reused row would keep another
     * order's state.
     */
    public void bindItem(ViewHolder holder, int position) {
        final CateringOrder.ListBean order = orders.get(position);
        // The holder also keeps the bound order bean.
        holder.setOrder(order);
        // The same drawable serves as placeholder while loading and as the error image, so a
        // failed load simply leaves the placeholder showing.
        Glide.with(context)   //加载图片
                .load(order.getGoodsImage())
                .error(R.drawable.img_goodszanwei_z)
                .placeholder(R.drawable.img_goodszanwei_z)
                .centerCrop()
                .into(holder.imgItemCateringOrderlist);

        holder.tvItemCateringOrderlistOrderid.setText("订单号"+order.getOrderNo());
        holder.tvItemCateringOrderlistShopname.setText(order.getShopName());
        // Drops everything from the first dot, which holds the fractional seconds, and turns the T
        // separator into a space. A value shaped like yyyy-MM-ddTHH:mm:ss.SSS therefore shows as
        // yyyy-MM-dd HH:mm:ss.
        holder.tvItemCateringOrderlistTime.setText("下单时间:"+order.getCreateTime().split("[.]")[0].replace("T"," "));
        holder.tvItemCateringOrderlistMoney.setText("总价:￥"+order.getTotalMoney());

        holder.tvItemCateringOrderlistDesc.setText(order.getGoodsName());

        //设置订单状态
        if (order.getRefundStatus()==0){
            // A refund status of 0 means no refund, so the label comes from the order status. Any
            // other value goes to applyRefundStatus. Both helpers also set the label color and
            // button visibility as side effects.
            holder.tvItemCateringOrderlistType.setText(getStatusText(holder,order));
        }else {
            holder.tvItemCateringOrderlistType.setText(applyRefundStatus(holder,order.getRefundStatus()));
        }


        // Only unpaid orders (payStatus 0) are registered for countdownTask, under the position
        // they were bound to. Their entry is removed when the row is recycled.
        if (order.getPayStatus() == 0) {
            //订单为未付款订单
            synchronized (holders) {
                holders.put(position, holder);
            }
        }

        // The listeners read getAdapterPosition() at click time rather than using the bound
        // position, so a click reports the row's current place after inserts or removals. While
        // the row is being removed this returns NO_POSITION (-1). Each listener's setter must have
        // been called before its view is first clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onViewClick(v, holder.getAdapterPosition());
            }
        });
        holder.tvItemCateringOrderlistYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yellowClickListener.onViewClick(v, holder.getAdapterPosition());

            }
        });
        holder.tvItemCateringOrderlistBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blackClickListener.onViewClick(v, holder.getAdapterPosition());
            }
        });
        // Clicks on the countdown block go to timeClickListener.
        holder.llItemCateringOrderlistTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeClickListener.onViewClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        recycleHolder(holder);
    }

    /**
     * Removes the map entry that holds this holder, whatever position it was bound under.
     */
    public void recycleHolder(ViewHolder holder){
        // indexOfValue compares references with ==, so only this exact holder's entry is found,
        // whatever key it sits under. The scan is linear in the number of registered holders.
        super.onViewRecycled(holder);
        synchronized (holders) {
            int index = holders.indexOfValue(holder);
            if (index >= 0) {
                holders.removeAt(index);
            }
        }
    }

    /**
     * Passes straight through to updateOrderStatus.
     */
    private String getStatusText(ViewHolder holders,CateringOrder.ListBean order) {
        return updateOrderStatus(holders, order);
    }

    /**
     * Sets the label color to #FFA019 first, and only branches that need another color override
     * it. Each branch sets the visibility of the black button, the yellow button and the countdown
     * block. The parameter named holders is the single row holder, not the map field.
     */
    private String updateOrderStatus(ViewHolder holders, CateringOrder.ListBean order) {
        holders.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#FFA019"));
        // Status 6 shows both buttons, one for a refund request and one for viewing the voucher
        // code.
        if (order.getOrderStatus() == 6) {
            holders.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
            holders.tvItemCateringOrderlistBlack.setText("申请退款");
            holders.tvItemCateringOrderlistYellow.setVisibility(View.VISIBLE);
            holders.tvItemCateringOrderlistYellow.setText("查看券码");
            holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
            return "待使用";
        } else if (order.getOrderStatus() == 5) {
            holders.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
            holders.tvItemCateringOrderlistYellow.setVisibility(View.VISIBLE);
            holders.tvItemCateringOrderlistYellow.setText("查看详情");
            holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
            holders.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#EB544D"));
            return "未成团";
        } else if (order.getOrderStatus() == 4) {
            // Status 4 splits on payment. Unpaid orders get a cancel button and the countdown to
            // automatic close. Paid ones get only the yellow button to invite others to join.
            if (order.getPayStatus() == 0) {
                holders.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
                holders.tvItemCateringOrderlistBlack.setText("取消订单");
                holders.llItemCateringOrderlistTime.setVisibility(View.VISIBLE);
                holders.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                // This is the time left until the order closes, in milliseconds. For example, a
                // close time 90,000 ms after now gives cha = 90000, and the countdown runs for 90
                // seconds.
                long cha = order.getNoPayCloseTime().getTime()-System.currentTimeMillis();
                if (cha>0){
                    holders.cvItemCateringOrderlist.start(cha);
                } else {
                    // At or past the close time the view is stopped and set to zero, so it never
                    // shows a negative time.
                    holders.cvItemCateringOrderlist.stop();
                    holders.cvItemCateringOrderlist.updateShow(0);
                }

                return "待付款";
            } else {
                holders.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
                holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
                holders.tvItemCateringOrderlistYellow.setVisibility(View.VISIBLE);
                holders.tvItemCateringOrderlistYellow.setText("邀请参团");
                return "拼团中";
            }
        } else if (order.getOrderStatus() == 2 && order.getIsComment() == 0) {
            holders.tvItemCateringOrderlistYellow.setVisibility(View.VISIBLE);
            holders.tvItemCateringOrderlistYellow.setText("查看详情");
            holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
            holders.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
            return "已完成";
        } else if (order.getOrderStatus() == 2) {
            holders.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#80C55A"));
            holders.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
            holders.tvItemCateringOrderlistYellow.setVisibility(View.VISIBLE);
            holders.tvItemCateringOrderlistYellow.setText("查看详情");
            holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
            return "已完成";
        }else if (order.getOrderStatus() == -1) {
            holders.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#333333"));
            holders.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
            holders.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
            holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
            return "已取消";
        } else {
            holders.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
            holders.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
            holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
            return "";
        }
    }

    /**
     * Refund statuses 1 and 3 show the black button as a details link with a #EB544D label. Status
     * 2 shows it as a refund-progress link with a #333333 label. Statuses 4, 0 and any other value
     * hide both buttons. The countdown block is hidden in every case.
     */
    private String applyRefundStatus(ViewHolder holders, int refundStatus) {
        holders.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#FFA019"));
        switch (refundStatus){
            case 0:
                holders.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
                holders.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
                return "";
            case 1:
                holders.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#EB544D"));
                holders.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
                holders.tvItemCateringOrderlistBlack.setText("查看详情");
                holders.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
                return "退款中";
            case 2:
                holders.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#333333"));
                holders.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
                holders.tvItemCateringOrderlistBlack.setText("退款进度");
                holders.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
                return "已退款";
            case 3:
                holders.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#EB544D"));
                holders.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
                holders.tvItemCateringOrderlistBlack.setText("查看详情");
                holders.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
                return "退款失败";
            case 4:
                holders.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
                holders.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
                return "取消退款";
            default:
                holders.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
                holders.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                holders.llItemCateringOrderlistTime.setVisibility(View.GONE);
                return "";
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be created before data arrives.
        if (orders == null) {
            return 0;
        }
        return orders.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through
     * FightGroupOrderAdapter$ViewHolder_ViewBinding. They are package-visible rather than private
     * so that class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private CateringOrder.ListBean order;
        @BindView(R.id.tv_item_catering_orderlist_orderid)
        TextView tvItemCateringOrderlistOrderid;
        @BindView(R.id.tv_item_catering_orderlist_type)
        TextView tvItemCateringOrderlistType;
        @BindView(R.id.ll_item_catering_orderlist_idandtype)
        LinearLayout llItemCateringOrderlistIdandtype;
        @BindView(R.id.img_item_catering_orderlist)
        ImageView imgItemCateringOrderlist;
        @BindView(R.id.tv_item_catering_orderlist_shopname)
        TextView tvItemCateringOrderlistShopname;
        @BindView(R.id.tv_item_catering_orderlist_time)
        TextView tvItemCateringOrderlistTime;
        @BindView(R.id.tv_item_catering_orderlist_desc)
        TextView tvItemCateringOrderlistDesc;
        @BindView(R.id.tv_item_catering_orderlist_money)
        TextView tvItemCateringOrderlistMoney;
        @BindView(R.id.tv_item_catering_orderlist_yellow)
        TextView tvItemCateringOrderlistYellow;
        @BindView(R.id.tv_item_catering_orderlist_black)
        TextView tvItemCateringOrderlistBlack;
        @BindView(R.id.ll_item_catering_orderlist_time)
        LinearLayout llItemCateringOrderlistTime;
        @BindView(R.id.cv_item_catering_orderlist)
        CountdownView cvItemCateringOrderlist;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void setOrder(CateringOrder.ListBean order){
            this.order = order;
        }
        /**
         * The argument is a duration in milliseconds passed to CountdownView.start.
         */
        public void startCountdown(long l) {
            cvItemCateringOrderlist.start(l);
        }
    }
}
