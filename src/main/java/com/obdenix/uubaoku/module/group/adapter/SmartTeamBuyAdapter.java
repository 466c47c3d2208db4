/*
 * Binds a list of team-buy order records to RecyclerView rows, choosing for each row which status
 * text, color, image and action panel to show. The RecyclerView calls onCreateViewHolder, which
 * inflates the row layout and wraps it in a TeamBuyViewHolder that looks up every child view once.
 * onBindViewHolder then passes that holder and the row position to bindItem. bindItem reads the
 * record at that position and fills the common fields. It then walks a decision tree over group
 * fullness, team-buy status, and shipping, receipt and comment flags, and attaches click handlers
 * that either start another screen or forward the click to one of two listeners set from outside.
 */
package com.obdenix.uubaoku.module.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.group.activity.BaoQiangJieXiaoDetailActivity;
import com.obdenix.uubaoku.module.group.activity.BqGroupDetailActivity;
import com.obdenix.uubaoku.module.group.model.SmarttouLibaioDatilBean;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter with a single row type; because it extends the raw RecyclerView.Adapter, holders arrive
 * typed as RecyclerView.ViewHolder and are cast back before binding.
 */
public class SmartTeamBuyAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, to load images through Glide, and to start the result, evaluate and
     * group detail screens from the click handlers.
     */
    private Context context;
    /**
     * Receives invite-button clicks with the row's layout position; while null, those clicks do
     * nothing.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Receives confirm-receipt clicks in the same way; while null, those clicks are ignored.
     */
    private OnItemClickListener actionClickListener;
    /**
     * Holds the caller's list reference as given, not a copy; each bind reads it by position, and
     * a null list is treated as empty by getItemCount.
     */
    private List<SmarttouLibaioDatilBean.ListBean> items;

    /**
     * The cast holds because inflateViewHolder is the only place holders are created, and it
     * always builds a TeamBuyViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TeamBuyViewHolder) holder, position);
    }

    /**
     * viewType is passed along, but every row is built from the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    /**
     * Only the invite button reports through this listener; the other buttons start screens
     * directly or use the action listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Only the confirm-receipt button reports through this listener.
     */
    public void setActionClickListener(OnItemClickListener listener) {
        actionClickListener = listener;
    }

    /**
     * Both arguments are stored as given; a null list yields zero rows rather than an error.
     */
    public SmartTeamBuyAdapter(Context mContext, List<SmarttouLibaioDatilBean.ListBean> items) {
        context = mContext;
        this.items = items;
    }

    /**
     * attachToRoot is false so the RecyclerView adds the row itself, while parent still supplies
     * the layout parameters for the inflated root.
     */
    public TeamBuyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_smartlistdatil, parent, false);
        return new TeamBuyViewHolder(view);
    }

    /**
     * Holders are recycled, so each branch sets the visibility of the panels it touches on every
     * bind; any view a branch leaves alone keeps the state set by the item last bound to that
     * holder. The tree first splits on whether the joined count equals the total, then on team-buy
     * status; the handled statuses are 1, 4 and 6 when not full, and 1, 2, 3 and 6 when full.
     */
    public void bindItem(final TeamBuyViewHolder holder, int position) {
        // A null holder makes the whole bind a no-op.
        if (holder != null) {
            // Captured as final so the click handlers created below refer to this row's record;
            // each bind replaces those handlers, so they always match the item bound last.
            final SmarttouLibaioDatilBean.ListBean item = items.get(position);
            Glide.with(this.context).load(item.getImageUrl()).into(holder.goodsImage);
            holder.tuanImage.setImageResource(R.drawable.ic_tuan_bao);
            holder.orderNum.setText("订单号" + item.getOrderNO());
            holder.goodsName.setText(item.getGoodsName());
            holder.teamLeader.setText(item.getTeamBuyLeader());
            // The empty-string concatenation makes setText receive a String; an int argument would
            // select the resource-id overload instead.
            holder.payAmount.setText(item.getOrderAmount() + "");
            // A null lucky number and an empty one both show the same unassigned placeholder
            // label.
            if (item.getEnjoinLuckyNum() == null || item.getEnjoinLuckyNum().length() == 0) {
                holder.luckyNumber.setText("未分配");
            }else
                holder.luckyNumber.setText(item.getEnjoinLuckyNum());
            // Not-full branch: the first-prize panel is hidden here for every status, and any
            // status other than 1, 4 or 6 changes none of the status views.
            if (item.getTotalNum() != item.getEnjoinNum()) {
                holder.firstPrizeLayout.setVisibility(View.GONE);
                // Status 1 with an unfilled group is the only case that shows the invite button
                // together with the grouping panel and its countdown.
                if (item.getTeamBuyStatus() == 1) {
                    holder.orderStatus.setText("拼团中");
                    holder.orderStatus.setTextColor(Color.parseColor("#FFA019"));
                    holder.peopleFull.setVisibility(View.GONE);
                    holder.needNumLayout.setVisibility(View.VISIBLE);
                    // Shows how many members are still missing; for example, a total of 10 with 7
                    // joined displays 3.
                    holder.needNum.setText((item.getTotalNum() - item.getEnjoinNum()) + "");
                    holder.waitReceiptLayout.setVisibility(View.GONE);
                    holder.failedLayout.setVisibility(View.GONE);
                    holder.receivedLayout.setVisibility(View.GONE);
                    holder.waitShipLayout.setVisibility(View.GONE);
                    holder.groupingLayout.setVisibility(View.VISIBLE);
                    holder.logisticsButton.setVisibility(View.GONE);
                    holder.inviteButton.setVisibility(View.VISIBLE);
                    // The end date must match the pattern "yyyy-MM-dd HH:mm:ss" and is read in the
                    // device's default time zone; a new formatter is built on every bind of this
                    // branch.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d1 = null;
                    try {
                        d1 = sdf.parse(item.getEndDate());
                        Date currentTime = new Date(System.currentTimeMillis());
                        // diff is the number of milliseconds until the end; an end time two hours
                        // from now gives 7,200,000, and an end time already past gives a negative
                        // value.
                        long diff = d1.getTime() - currentTime.getTime();
                        holder.countdownView.start(diff);
                    } catch (ParseException e) {
                        // On a parse failure, only the stack trace is printed and the countdown is
                        // not started by this bind.
                        e.printStackTrace();
                    }

                } else if (item.getTeamBuyStatus() == 4) {
                    holder.orderStatus.setText("未成团");
                    holder.orderStatus.setTextColor(Color.parseColor("#EB544D"));
                    holder.peopleFull.setVisibility(View.GONE);
                    holder.needNumLayout.setVisibility(View.VISIBLE);
                    holder.needNum.setText((item.getTotalNum() - item.getEnjoinNum()) + "");
                    holder.waitReceiptLayout.setVisibility(View.GONE);
                    holder.failedLayout.setVisibility(View.VISIBLE);
                    holder.receivedLayout.setVisibility(View.GONE);
                    holder.groupingLayout.setVisibility(View.GONE);
                    holder.waitShipLayout.setVisibility(View.GONE);
                    holder.statusImage.setImageResource(R.drawable.img_weichengtuan);
                    holder.logisticsButton.setVisibility(View.GONE);
                } else if (item.getTeamBuyStatus() == 6) {
                    holder.orderStatus.setText("未成团,已退款");
                    holder.orderStatus.setTextColor(Color.parseColor("#EB544D"));
                    holder.peopleFull.setVisibility(View.GONE);
                    holder.needNumLayout.setVisibility(View.VISIBLE);
                    holder.needNum.setText((item.getTotalNum() - item.getEnjoinNum()) + "");
                    holder.waitReceiptLayout.setVisibility(View.GONE);
                    holder.failedLayout.setVisibility(View.VISIBLE);
                    holder.receivedLayout.setVisibility(View.GONE);
                    holder.groupingLayout.setVisibility(View.GONE);
                    holder.waitShipLayout.setVisibility(View.GONE);
                    holder.statusImage.setImageResource(R.drawable.img_weichengtuan);
                    holder.logisticsButton.setVisibility(View.GONE);
                }
            } else {
                // Full-group branch: every handled status here shows the people-full label and
                // hides the needed-count panel.
                if (item.getTeamBuyStatus() == 2) {
                    holder.orderStatus.setText("已成团，等待开奖");
                    holder.orderStatus.setTextColor(Color.parseColor("#78CA44"));
                    holder.peopleFull.setVisibility(View.VISIBLE);
                    holder.needNumLayout.setVisibility(View.GONE);
                    holder.waitReceiptLayout.setVisibility(View.GONE);
                    holder.failedLayout.setVisibility(View.GONE);
                    holder.receivedLayout.setVisibility(View.GONE);
                    holder.groupingLayout.setVisibility(View.GONE);
                    holder.waitShipLayout.setVisibility(View.GONE);
                    holder.logisticsButton.setVisibility(View.GONE);
                    holder.firstPrizeLayout.setVisibility(View.GONE);
                } else if (item.getTeamBuyStatus() == 3) {
                    holder.firstPrizeLayout.setVisibility(View.VISIBLE);
                    // The first prize number is written when present, and cleared otherwise.
                    if (item.getFirstPrizeLuckyNum() != null)
                        holder.firstPrizeNum.setText(item.getFirstPrizeLuckyNum());
                    else
                        holder.firstPrizeNum.setText("");
                    if (item.isIsFirstPrize()) { // 已中奖,判断发货没发货
                        // Only a shipping status of 0 counts as not shipped; any other value is
                        // taken as shipped.
                        if (item.getShippingStatus() == 0) {  // 未发货
                            holder.orderStatus.setText("待发货");
                            holder.orderStatus.setTextColor(Color.parseColor("#78CA44"));
                            holder.peopleFull.setVisibility(View.VISIBLE);
                            holder.needNumLayout.setVisibility(View.GONE);
                            holder.waitReceiptLayout.setVisibility(View.GONE);
                            holder.failedLayout.setVisibility(View.GONE);
                            holder.receivedLayout.setVisibility(View.GONE);
                            holder.groupingLayout.setVisibility(View.GONE);
                            holder.waitShipLayout.setVisibility(View.VISIBLE);
                            holder.logisticsButton.setVisibility(View.GONE);
                            holder.statusImage.setImageResource(R.drawable.img_zhognjiang);
                        } else {  // 已发货,判断收没收货
                            // Only an order status of 2 counts as received; any other value falls
                            // into the shipped-but-not-received path, which is the only path that
                            // shows the logistics button.
                            if (item.getOrderStatus() == 2) { // 已收货
                                // An isComment value of 0 shows the received panel; any other
                                // value is handled as already commented.
                                if (item.getIsComment() == 0) {// 未评论
                                    holder.orderStatus.setText("已收货，待评论");
                                    holder.orderStatus.setTextColor(Color.parseColor("#78CA44"));
                                    holder.peopleFull.setVisibility(View.VISIBLE);
                                    holder.needNumLayout.setVisibility(View.GONE);
                                    holder.waitReceiptLayout.setVisibility(View.GONE);
                                    holder.failedLayout.setVisibility(View.GONE);
                                    holder.receivedLayout.setVisibility(View.VISIBLE);
                                    holder.groupingLayout.setVisibility(View.GONE);
                                    holder.waitShipLayout.setVisibility(View.GONE);
                                    holder.logisticsButton.setVisibility(View.GONE);
                                    holder.statusImage.setImageResource(R.drawable.img_zhognjiang);
                                } else {  // 已评论
                                    holder.orderStatus.setText("已评论");
                                    holder.orderStatus.setTextColor(Color.parseColor("#78CA44"));
                                    holder.peopleFull.setVisibility(View.VISIBLE);
                                    holder.needNumLayout.setVisibility(View.GONE);
                                    holder.waitReceiptLayout.setVisibility(View.GONE);
                                    holder.failedLayout.setVisibility(View.VISIBLE);
                                    holder.receivedLayout.setVisibility(View.GONE);
                                    holder.groupingLayout.setVisibility(View.GONE);
                                    holder.waitShipLayout.setVisibility(View.GONE);
                                    holder.logisticsButton.setVisibility(View.GONE);
                                    holder.statusImage.setImageResource(R.drawable.img_zhognjiang);
                                }
                            }
                            else {  // 已发货未收货
                                // Shows the wait-receipt panel, whose buttons are the
                                // confirm-receipt action and the lucky result link wired below.
                                holder.orderStatus.setText("待收货");
                                holder.orderStatus.setTextColor(Color.parseColor("#78CA44"));
                                holder.peopleFull.setVisibility(View.VISIBLE);
                                holder.needNumLayout.setVisibility(View.GONE);
                                holder.waitReceiptLayout.setVisibility(View.VISIBLE);
                                holder.failedLayout.setVisibility(View.GONE);
                                holder.receivedLayout.setVisibility(View.GONE);
                                holder.groupingLayout.setVisibility(View.GONE);
                                holder.waitShipLayout.setVisibility(View.GONE);
                                holder.logisticsButton.setVisibility(View.VISIBLE);
                                holder.statusImage.setImageResource(R.drawable.img_zhognjiang);
                            }
                        }
                    } else {  // 未中奖
                        // A non-winner gets the not-won image on failedLayout.
                        holder.orderStatus.setText("未中奖");
                        holder.orderStatus.setTextColor(Color.parseColor("#EB544D"));
                        holder.waitShipLayout.setVisibility(View.GONE);
                        holder.peopleFull.setVisibility(View.VISIBLE);
                        holder.needNumLayout.setVisibility(View.GONE);
                        holder.waitReceiptLayout.setVisibility(View.GONE);
                        holder.failedLayout.setVisibility(View.VISIBLE);
                        holder.receivedLayout.setVisibility(View.GONE);
                        holder.groupingLayout.setVisibility(View.GONE);
                        holder.statusImage.setImageResource(R.drawable.img_weizhongjiang);
                        holder.logisticsButton.setVisibility(View.GONE);
                    }
                } else if (item.getTeamBuyStatus() == 6) {
                    holder.orderStatus.setText("已退款");
                    holder.orderStatus.setTextColor(Color.parseColor("#EB544D"));
                    holder.waitShipLayout.setVisibility(View.GONE);
                    holder.peopleFull.setVisibility(View.VISIBLE);
                    holder.needNumLayout.setVisibility(View.GONE);
                    holder.waitReceiptLayout.setVisibility(View.GONE);
                    holder.failedLayout.setVisibility(View.VISIBLE);
                    holder.receivedLayout.setVisibility(View.GONE);
                    holder.groupingLayout.setVisibility(View.GONE);
                    holder.statusImage.setImageResource(R.drawable.img_weizhongjiang);
                    holder.logisticsButton.setVisibility(View.GONE);
                } else if (item.getTeamBuyStatus() == 1) {
                    holder.orderStatus.setText("拼团中");
                    holder.orderStatus.setTextColor(Color.parseColor("#FFA019"));
                    holder.peopleFull.setVisibility(View.VISIBLE);
                    holder.needNumLayout.setVisibility(View.GONE);
                    holder.needNum.setText((item.getTotalNum() - item.getEnjoinNum()) + "");
                    holder.waitReceiptLayout.setVisibility(View.GONE);
                    holder.failedLayout.setVisibility(View.GONE);
                    holder.receivedLayout.setVisibility(View.GONE);
                    holder.waitShipLayout.setVisibility(View.GONE);
                    holder.groupingLayout.setVisibility(View.VISIBLE);
                    holder.logisticsButton.setVisibility(View.GONE);
                    // This branch hides the invite button, and the not-full status 1 branch shows
                    // it again.
                    holder.inviteButton.setVisibility(View.GONE);
                    // Same end-date parsing and countdown start as the not-full status 1 branch,
                    // with the same pattern and the same failure handling.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d1 = null;
                    try {
                        d1 = sdf.parse(item.getEndDate());
                        Date currentTime = new Date(System.currentTimeMillis());
                        long diff = d1.getTime() - currentTime.getTime();
                        holder.countdownView.start(diff);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The four lucky buttons, one in each status panel, all open the same result screen,
            // passing the team id as a string extra. Only the button inside the currently visible
            // panel can be reached.
            holder.luckyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, BaoQiangJieXiaoDetailActivity.class);
                    intent.putExtra("teamId", "" + item.getTeamID());
                    context.startActivity(intent);
                }
            });
            holder.luckyWaitReceiptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, BaoQiangJieXiaoDetailActivity.class);
                    intent.putExtra("teamId", "" + item.getTeamID());
                    context.startActivity(intent);
                }
            });
            holder.luckyReceivedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, BaoQiangJieXiaoDetailActivity.class);
                    intent.putExtra("teamId", "" + item.getTeamID());
                    context.startActivity(intent);
                }
            });
            holder.luckyWaitShipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, BaoQiangJieXiaoDetailActivity.class);
                    intent.putExtra("teamId", "" + item.getTeamID());
                    context.startActivity(intent);
                }
            });
            // The position is read with getLayoutPosition at click time, so the listener gets the
            // row's position from the latest layout rather than the position passed to this bind.
            holder.inviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, holder.getLayoutPosition());
                    }
                }
            });

            // Opens the evaluate screen keyed by the order number, not the team or join id.
            holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, OrderEvaluateActivity.class);
                    intent.putExtra("orderNO", item.getOrderNO());
                    context.startActivity(intent);
                }
            });
            // Confirming receipt is left to the action listener, which receives the clicked view
            // and the row's current layout position.
            holder.confirmReceiptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionClickListener != null) {
                        actionClickListener.onItemClick(view, holder.getLayoutPosition());
                    }
                }
            });
            // Only shows a toast through the application context; no record or view state is
            // changed.
            holder.sellOutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ToastUtils.showToast(App.getContext(), "卖了---后续待更新");
                }
            });


            // Tapping the row itself opens the group detail screen, passing both the join id and
            // the team id as string extras.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BqGroupDetailActivity.class);
                    intent.putExtra("joinId", "" + item.getJoinID());
                    intent.putExtra("teamId", "" + item.getTeamID());
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView never asks bindItem for a position
        // in that case.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds every child view of one row, looked up once when the row is created, so each bind only
     * reads fields instead of searching the view tree.
     */
    public class TeamBuyViewHolder extends RecyclerView.ViewHolder {
        protected ImageView tuanImage;
        protected TextView orderNum;
        protected TextView orderStatus;
        protected ImageView goodsImage;
        protected TextView goodsName;
        protected TextView teamLeader;
        protected TextView peopleFull;
        protected TextView needNum;
        protected LinearLayout needNumLayout;
        protected LinearLayout teamLeaderLayout;
        protected TextView luckyNumber;
        protected LinearLayout luckyNumberLayout;
        protected TextView firstPrizeNum;
        protected LinearLayout firstPrizeLayout;
        protected TextView secondPrizeNum;
        protected LinearLayout secondPrizeLayout;
        protected TextView payAmount;
        protected ImageView statusImage;
        protected CountdownView countdownView;
        protected TextView inviteButton;
        protected LinearLayout groupingLayout;
        protected TextView luckyButton;
        protected LinearLayout failedLayout;
        protected TextView confirmReceiptButton;
        protected TextView luckyWaitReceiptButton;
        protected LinearLayout waitReceiptLayout;
        protected TextView evaluateButton;
        protected TextView luckyReceivedButton;
        protected LinearLayout receivedLayout;
        protected TextView sellOutButton;
        protected TextView luckyWaitShipButton;
        protected LinearLayout waitShipLayout;
        protected TextView logisticsButton;

        /**
         * Each findViewById result is cast to the field's type, so the row layout must give these
         * ids to views of matching types. A mismatched type throws ClassCastException here, and a
         * missing id leaves that field null.
         */
        public TeamBuyViewHolder(View itemView) {
            super(itemView);
            tuanImage = (ImageView) itemView.findViewById(R.id.tuan_img);
            orderNum = (TextView) itemView.findViewById(R.id.order_num);
            orderStatus = (TextView) itemView.findViewById(R.id.order_start);
            goodsImage = (ImageView) itemView.findViewById(R.id.img_goods);
            goodsName = (TextView) itemView.findViewById(R.id.tet_goodsName);
            teamLeader = (TextView) itemView.findViewById(R.id.tet_tuanzhang);
            peopleFull = (TextView) itemView.findViewById(R.id.tet_renman);
            needNum = (TextView) itemView.findViewById(R.id.tet_neednum);
            needNumLayout = (LinearLayout) itemView.findViewById(R.id.lay_neednum);
            teamLeaderLayout = (LinearLayout) itemView.findViewById(R.id.lay_tuanzhang);
            luckyNumber = (TextView) itemView.findViewById(R.id.tet_canyuhao);
            luckyNumberLayout = (LinearLayout) itemView.findViewById(R.id.lay_canyuhao);
            firstPrizeNum = (TextView) itemView.findViewById(R.id.tet_yidenghao);
            firstPrizeLayout = (LinearLayout) itemView.findViewById(R.id.lay_yideng);
            secondPrizeNum = (TextView) itemView.findViewById(R.id.tet_erdenghao);
            secondPrizeLayout = (LinearLayout) itemView.findViewById(R.id.lay_erdeng);
            payAmount = (TextView) itemView.findViewById(R.id.tet_shifu);
            statusImage = (ImageView) itemView.findViewById(R.id.img_type);
            countdownView = (CountdownView) itemView.findViewById(R.id.countdownTime);
            inviteButton = (TextView) itemView.findViewById(R.id.tet_yaoqing_pintuanzhong);
            groupingLayout = (LinearLayout) itemView.findViewById(R.id.lay_pintuanzhong);
            luckyButton = (TextView) itemView.findViewById(R.id.tet_xingyun_weichengtuan);
            failedLayout = (LinearLayout) itemView.findViewById(R.id.lay_weichengtuan);
            confirmReceiptButton = (TextView) itemView.findViewById(R.id.tet_shouhuo_ok);
            luckyWaitReceiptButton = (TextView) itemView.findViewById(R.id.tet_xingyun_daishouhuo);
            waitReceiptLayout = (LinearLayout) itemView.findViewById(R.id.lay_daishouhuo);
            evaluateButton = (TextView) itemView.findViewById(R.id.tet_pingjia);
            luckyReceivedButton = (TextView) itemView.findViewById(R.id.tet_xingyun_yishouhuo);
            receivedLayout = (LinearLayout) itemView.findViewById(R.id.lay_yishouhuo);
            sellOutButton = (TextView) itemView.findViewById(R.id.tet_maile);
            luckyWaitShipButton = (TextView) itemView.findViewById(R.id.tet_xingyun_daifahuo);
            waitShipLayout = (LinearLayout) itemView.findViewById(R.id.lay_daifahuo);
            logisticsButton = (TextView) itemView.findViewById(R.id.tet_chakan_wuliu);
        }
    }


}
