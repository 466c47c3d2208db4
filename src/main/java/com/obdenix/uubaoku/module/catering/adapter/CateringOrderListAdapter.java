/*
 * Shows a list of catering orders in a RecyclerView, one inflated row per order, and passes taps
 * on to callbacks set by the owning screen. onBindViewHolder fills in the shop image, order
 * number, shop name, order time and total. It then picks a status label, its color, and which of
 * the two action buttons and the countdown row are shown, based on order status, pay status, order
 * type and delivery fields. bindRefundStatus runs last and can overwrite that choice. Each tap,
 * and the end of a countdown, reports the view and the holder's current adapter position to the
 * matching listener.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.obdenix.uubaoku.module.catering.model.CateringOrder;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.List;

public class CateringOrderListAdapter extends RecyclerView.Adapter<CateringOrderListAdapter.ViewHolder> {
    /**
     * Backing data, stored as the same list object the caller passed in. Changes the caller makes
     * to it show up once the adapter is notified, and a null list gives zero rows in getItemCount.
     */
    private List<CateringOrder.ListBean> orderList;
    private Context context;
    /**
     * Five callbacks: row tap, black button, yellow button, countdown row tap and countdown
     * expiry. Each one receives the view involved and the position read at the moment of the
     * event.
     */
    private OnViewClickListener itemClickListener;
    private OnViewClickListener blackClickListener;
    private OnViewClickListener yellowClickListener;
    private OnViewClickListener timeClickListener;
    private OnViewClickListener countdownEndListener;

    public void setTimeClickListener(OnViewClickListener timeClickListener) {
        this.timeClickListener = timeClickListener;

    }
    public void setCountdownEndListener(OnViewClickListener countdownEndListener) {
        this.countdownEndListener = countdownEndListener;

    }
    /**
     * The context serves both for inflating rows and as the scope of each Glide image request.
     */
    public CateringOrderListAdapter(List<CateringOrder.ListBean> orderList, Context context) {
        this.orderList = orderList;
        this.context = context;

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
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row gets matching layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_orderlist, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The same drawable is shown while loading and when loading fails, and centerCrop fills
        // the image view without distorting the picture.
        Glide.with(context).load(orderList.get(position).getShopImage())
                .error(R.drawable.img_goodszanwei_z)
                .placeholder(R.drawable.img_goodszanwei_z).centerCrop()
                .into(holder.imgItemCateringOrderlist);
        // The order number prefix depends on order type: 1 is dine-in, 2 is takeaway, and 3 or 5
        // is a redemption order.
        if (orderList.get(position).getOrderType() == 1) {

            holder.tvItemCateringOrderlistOrderid.setText("堂食订单号"+orderList.get(position).getOrderNO());
        } else if (orderList.get(position).getOrderType() == 2) {
            holder.tvItemCateringOrderlistOrderid.setText("外卖订单号"+orderList.get(position).getOrderNO());
        }else if (orderList.get(position).getOrderType() == 3||orderList.get(position).getOrderType() == 5) {
            holder.tvItemCateringOrderlistOrderid.setText("核销订单号"+orderList.get(position).getOrderNO());
        }
        holder.tvItemCateringOrderlistShopname.setText(orderList.get(position).getShopName());
        // Keeps only the text before the first literal dot and replaces T with a space, so
        // "yyyy-MM-ddTHH:mm:ss.SSS" becomes "yyyy-MM-dd HH:mm:ss". A string with no dot is kept
        // whole apart from the T replacement.
        holder.tvItemCateringOrderlistTime.setText("下单时间:"+orderList.get(position).getCreateTime().split("[.]")[0].replace("T"," "));
        // The total is added by plain string concatenation, so it appears exactly as
        // getTotalMoney's value converts to text.
        holder.tvItemCateringOrderlistMoney.setText("总价:￥"+orderList.get(position).getTotalMoney());
        holder.tvItemCateringOrderlistShopname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The position is read when the row is tapped, not captured from the position parameter,
        // so it stays correct after items are inserted or removed without this row being rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onViewClick(view,holder.getAdapterPosition());

            }
        });
        // Holders are recycled, so a countdown started for an earlier unpaid order could still be
        // running. Stopping it here means only the unpaid branch below starts one again.
        holder.cvItemCateringOrderlist.stop();
        // Status 0 splits on payment. Unpaid orders get a cancel button and a countdown. Paid
        // orders show either awaiting use (types 3 and 5) or awaiting acceptance (all other
        // types).
        if (orderList.get(position).getOrderStatus() == 0) {
        //待付款 / 待接单 / 待使用
            if (orderList.get(position).getPayStatus() == 0) {
                holder.tvItemCateringOrderlistType.setText("待付款");
                holder.tvItemCateringOrderlistYellow.setVisibility(View.VISIBLE);
                holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#ffa019"));
                holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                holder.llItemCateringOrderlistTime.setVisibility(View.VISIBLE);
                // Milliseconds left until the unpaid order closes. For example, a close time ten
                // minutes from now gives 600000, so the view counts down ten minutes.
                long l = orderList.get(position).getNoPayCloseTime().getTime()-System.currentTimeMillis();
                //倒计时
                holder.cvItemCateringOrderlist.start(l);
                holder.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
                holder.tvItemCateringOrderlistBlack.setText("取消订单");
                // The expiry callback gets the countdown view and the holder's position at the
                // moment the timer reaches zero.
                holder.cvItemCateringOrderlist.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        countdownEndListener.onViewClick(holder.cvItemCateringOrderlist,holder.getAdapterPosition());
                    }
                });

            } else {
                // Paid orders of type 3 or 5 offer the yellow button to view their voucher code
                // and have no cancel button. Other paid orders can still be cancelled with the
                // black button.
                if (orderList.get(position).getOrderType() == 3||orderList.get(position).getOrderType() == 5) {
                    holder.tvItemCateringOrderlistType.setText("待使用");
                    holder.tvItemCateringOrderlistYellow.setText("查看券码");
                    holder.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
                    holder.tvItemCateringOrderlistYellow.setVisibility(View.VISIBLE);
                    holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
                } else {
                    holder.tvItemCateringOrderlistType.setText("待接单");
                    holder.tvItemCateringOrderlistBlack.setText("取消订单");
                    holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
                    holder.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
                    holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                }


                holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#ffa019"));
            }
        //已接单
        } else if (orderList.get(position).getOrderStatus() == 1) {
            holder.tvItemCateringOrderlistType.setText("已接单");
            holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#ffa019"));
            // Accepted orders offer only a refund request, through the black button.
            holder.tvItemCateringOrderlistBlack.setText("申请退款");
            holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
            holder.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
            holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
        //待评价
        } else if (orderList.get(position).getOrderStatus() == 2) {
            holder.tvItemCateringOrderlistType.setText("待评价");
            holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#ffa019"));
            // Orders awaiting review show only the yellow button, labelled for writing a review.
            holder.tvItemCateringOrderlistYellow.setText("评价");
            holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
            holder.tvItemCateringOrderlistYellow.setVisibility(View.VISIBLE);
            holder.tvItemCateringOrderlistBlack.setVisibility(View.GONE);

        //已完成
        } else if (orderList.get(position).getOrderStatus() == 3) {
            holder.tvItemCateringOrderlistType.setText("已完成");
            // Completed orders are the only status drawn in green, and they show no buttons.
            holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#80C55A"));
            holder.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
            holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
            holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);

        //已关闭
        } else if (orderList.get(position).getOrderStatus() == -1) {
            holder.tvItemCateringOrderlistType.setText("订单关闭");
            holder.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
            holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
            holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
            holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#333333"));
        //已退款
        } else if (orderList.get(position).getOrderStatus() == -2) {
            holder.tvItemCateringOrderlistType.setText("已退款");
            holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#333333"));
            holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
            // Refunded orders keep the black button, relabelled to show refund progress.
            holder.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
            holder.tvItemCateringOrderlistBlack.setText("退款进度");
            holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
        //已拒单
        } else if (orderList.get(position).getOrderStatus() == -3) {
            holder.tvItemCateringOrderlistType.setText("已拒单");
            // Rejected orders use the red status color and show no buttons.
            holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#EB544D"));
            holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
            holder.tvItemCateringOrderlistBlack.setVisibility(View.GONE);
            holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
        } else if (orderList.get(position).getOrderStatus() == 20) {
        //配送中
            if (orderList.get(position).getDeliveryType() == 0) {
                holder.tvItemCateringOrderlistType.setText("配送中");
                holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#ffa019"));
                holder.tvItemCateringOrderlistBlack.setText("申请退款");
                holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
                holder.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
            } else {
                // Within status 20, delivery type 0 shows the delivering label. Any other delivery
                // type refines the label by shipping status: 20 means the rider is picking up, 30
                // means delivering, and 0 means accepted. Every case offers a refund request on
                // the black button.
                if (orderList.get(position).getShippingStatus() == 20) {
                    holder.tvItemCateringOrderlistType.setText("骑手取货中");
                    holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#ffa019"));
                    holder.tvItemCateringOrderlistBlack.setText("申请退款");
                    holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                    holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
                    holder.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);

                } else if (orderList.get(position).getShippingStatus() == 30) {
                    holder.tvItemCateringOrderlistType.setText("配送中");
                    holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                    holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
                    holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#ffa019"));
                    holder.tvItemCateringOrderlistBlack.setText("申请退款");
                    holder.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
                } else if (orderList.get(position).getShippingStatus() == 0) {
                    holder.tvItemCateringOrderlistType.setText("已接单");
                    holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
                    holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#ffa019"));
                    holder.tvItemCateringOrderlistBlack.setText("申请退款");
                    holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                    holder.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
                }
            }
        }
        // Called after the status branch so that a refund state of 1 to 4 overrides the label,
        // color and buttons set above. Any other refund value leaves them as they are.
        bindRefundStatus(holder,position);


        //黄色按钮

        holder.tvItemCateringOrderlistYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the view and position are passed. The listener has to look up the order to
                // know whether this tap meant writing a review or viewing a code, since the yellow
                // label depends on status.
                yellowClickListener.onViewClick(view,holder.getAdapterPosition());
            }
        });
        //黑色按钮
        holder.tvItemCateringOrderlistBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The black button means cancel, refund request, refund progress or view details
                // depending on the row state, and the listener tells these apart through the
                // position.
                blackClickListener.onViewClick(view,holder.getAdapterPosition());

            }
        });

        holder.llItemCateringOrderlistTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The whole countdown row is tappable, not just the countdown view inside it.
                timeClickListener.onViewClick(view,holder.getAdapterPosition());
            }
        });
    }

    /**
     * Overlays the refund state on the row. States 1 (refunding) and 2 (refunded) show only a
     * refund progress button. States 3 (refund failed) and 4 (refund cancelled) change the label,
     * the red color and the black button text, but keep whatever button visibility the order
     * status branch chose.
     */
    private void bindRefundStatus(ViewHolder holder, int position) {

        switch (orderList.get(position).getRefundStatus()) {
            case 1:
//                退款中
                holder.tvItemCateringOrderlistType.setText("退款中");
                holder.tvItemCateringOrderlistBlack.setText("退款进度");
                holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#EB544D"));
                holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
                holder.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
                break;
            case 2:
//                已退款
                holder.tvItemCateringOrderlistType.setText("已退款");
                holder.tvItemCateringOrderlistBlack.setText("退款进度");
                holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
                holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#333333"));
                holder.tvItemCateringOrderlistYellow.setVisibility(View.GONE);
                holder.tvItemCateringOrderlistBlack.setVisibility(View.VISIBLE);
                break;

            case 3:
//                退款失败

                holder.tvItemCateringOrderlistType.setText("退款失败");
                // When the order status is 1, the black button keeps the refund request text set
                // by the status branch; for any other status it becomes view details.
                if (orderList.get(position).getOrderStatus() !=1) {
                    holder.tvItemCateringOrderlistBlack.setText("查看详情");
                }
                holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
                holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#EB544D"));


                break;
            case 4:
                holder.tvItemCateringOrderlistType.setText("取消退款");
                holder.tvItemCateringOrderlistBlack.setText("查看详情");
                holder.llItemCateringOrderlistTime.setVisibility(View.GONE);
                holder.tvItemCateringOrderlistType.setTextColor(Color.parseColor("#EB544D"));
                break;
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return orderList == null ? 0 :orderList.size();
    }

    /**
     * Holds the eleven views of one order row. ButterKnife.bind fills the annotated fields from
     * the inflated row. The fields have package access so the binding class in this package can
     * assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
