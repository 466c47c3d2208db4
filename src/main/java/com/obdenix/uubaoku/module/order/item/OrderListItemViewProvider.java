/*
 * Renders one order as a row of a RecyclerView order list and wires every action on that row.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its view fields. onBindViewHolder
 * reads the order's type, order status, pay status, shipping status and comment flag, sets the
 * type label and status text, and shows or hides the action bars to match. Each bind also fills a
 * nested goods list and attaches click handlers that either start a screen with the order number
 * or report to the OnOrderClick listener given through setOnOrderClick. Those handlers capture the
 * item of their own bind rather than reading the shared mItem field.
 */
package com.obdenix.uubaoku.module.order.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.newmain.view.OrderMorePopup;
import com.obdenix.uubaoku.module.order.activity.LookLogisticsActivity;
import com.obdenix.uubaoku.module.order.activity.NewCarOderActivity;
import com.obdenix.uubaoku.module.order.activity.NewOderDetailActivity;
import com.obdenix.uubaoku.module.order.activity.OderActivity;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.module.order.activity.RechargeOderDatilActivity;
import com.obdenix.uubaoku.module.order.activity.ShopOrderDetailsActvity;
import com.obdenix.uubaoku.module.order.adapter.RecOrderListGoodsAdapter;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A MultiType binder for OrderListItem.ListBean. One instance binds every row of that type, which
 * is why its fields are shared across rows.
 */
public class OrderListItemViewProvider extends ItemViewBinder<OrderListItem.ListBean, OrderListItemViewProvider.ViewHolder> {
    /**
     * Popup from the most recent tap on any row's more button; each tap builds a new one and
     * replaces it here.
     */
    OrderMorePopup mCustomPupmore_order;
    AlertDialog alertDialog;
    /**
     * Receives cancel, confirm, reminder, delete and invite requests. Every handler that uses it
     * checks for null first, so while none is set those actions do nothing.
     */
    public OnOrderClick onOrderClick;
    /**
     * Shared by all rows. Each bind overwrites it.
     */
    public   String orderType=null;
    /**
     * Holds the item from the most recent bind.
     */
    public  OrderListItem.ListBean mItem;
    /**
     * Called once per new holder; recycled holders skip this and go straight to onBindViewHolder.
     */
    @NonNull
    @Override
    protected OrderListItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without a parent, so the root is not attached here; RecyclerView attaches the
        // holder's view itself.
        View root = inflater.inflate(R.layout.item_order_list, null);
        return new OrderListItemViewProvider.ViewHolder(root);

    }

    /**
     * Runs for every row shown, including recycled holders, so stale state must be overwritten.
     * Status codes are compared as strings, and getOrderType, getOrderStatus, getPayStatus,
     * getShippingStatus and getIsComment must be non-null wherever a branch calls equals on them,
     * or a NullPointerException follows.
     */
    @Override
    protected void onBindViewHolder(@NonNull OrderListItemViewProvider.ViewHolder holder, @NonNull OrderListItem.ListBean item) {
        mItem = item;
        orderType="0";
        // Maps the type code to the row's label; for example "4" gives the group-buy label and
        // "16" the in-store label. A code not in this chain, such as "11", leaves the label text
        // as the holder's previous bind set it.
        if (item.getOrderType().equals("0")) {
            holder.orderType.setText("会员订单");
            orderType="0";
        } else if (item.getOrderType().equals("1")) {
            holder.orderType.setText("分销订单");
            orderType="0";
        } else if (item.getOrderType().equals("2")) {
            holder.orderType.setText("活动订单");
            orderType="0";
        } else if (item.getOrderType().equals("3")) {
            holder.orderType.setText("中奖订单");
            orderType="0";
        } else if (item.getOrderType().equals("4")) {
            holder.orderType.setText("团购订单");
            orderType="2";
        } else if (item.getOrderType().equals("5")) {
            holder.orderType.setText ("优淘客订单");
        } else if (item.getOrderType().equals("6")) {
            holder.orderType.setText ("线下推广订单");
        } else if (item.getOrderType().equals("7")) {
            holder.orderType.setText ("优闲订单");
        }else if (item.getOrderType().equals("8")){
            holder.orderType.setText ("免费试用订单");
            orderType="0";
        }else if (item.getOrderType().equals("9")){
            holder.orderType.setText ("精选团订单");
            orderType="2";
        }else if (item.getOrderType().equals("10")) {
            holder.orderType.setText("话费订单");
            orderType = "0";
        }else if (item.getOrderType().equals("12")) {
            holder.orderType.setText("秒杀订单");
            orderType = "0";
        }else if (item.getOrderType().equals("16")) {
            holder.orderType.setText("到店消费");
            orderType = "5";
        }else if (item.getOrderType().equals("17")) {
            holder.orderType.setText("海外商品订单");
            orderType = "17";
        }
        // From here on, orderType holds the raw server code for this row, for example "16". The
        // pay handler passes the same code through Integer.parseInt, so it must be a numeric string or empty.
        orderType=item.getOrderType();
        // The order number is shown exactly as received.
        holder.orderNum.setText(item.getOrderNO());
        // Only these four views are reset on every bind. The invite bar is shown only for a paid
        // group order still in progress, and the other three are hidden for some in-store orders.
        // Any other view a branch leaves alone keeps the state of the holder's previous bind.
        holder.lay_tuan_yq.setVisibility (View.GONE);
        holder.butLookOrder.setVisibility(View.VISIBLE);
        holder.tet_more.setVisibility(View.VISIBLE);
        holder.tet_buynew.setVisibility(View.VISIBLE);
        // Group-buy types "4" and "9" take the else branch, which also knows the group statuses
        // "4", "5" and "6". Every other type uses the plain flow "-1", "1", "2", "0". A status
        // outside its flow's codes changes only the views reset above.
        if (!item.getOrderType().equals("4") && !item.getOrderType().equals("9")) {
            // Cancelled (-1) and closed (1) rows hide every action bar except the delete bar.
            if (item.getOrderStatus().equals("-1")) {
                holder.orderStatus.setText("订单取消");
                holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                holder.lin_sure.setVisibility(View.GONE);
                holder.lin_evaluate.setVisibility(View.GONE);
                holder.lin_pay.setVisibility(View.GONE);
                holder.lay_t_m_l.setVisibility(View.GONE);
                holder.lay_delete_oder.setVisibility(View.VISIBLE);
            } else if (item.getOrderStatus().equals("1")) {
                holder.orderStatus.setText("订单关闭");
                holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                holder.lin_sure.setVisibility(View.GONE);
                holder.lin_evaluate.setVisibility(View.GONE);
                holder.lin_pay.setVisibility(View.GONE);
                holder.lay_t_m_l.setVisibility(View.GONE);
                holder.lay_delete_oder.setVisibility(View.VISIBLE);
            } else if (item.getOrderStatus().equals("2")) {
                holder.orderStatus.setText("订单完成");
                holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.tv_green));
                // Recharge rows hide tet_maile in both comment states; the default path below
                // shows it.
                if (item.getOrderType().equals("10")) {
                    if (item.getIsComment().equals("0")) {
                        holder.lin_sure.setVisibility(View.GONE);
                        holder.lin_evaluate.setVisibility(View.VISIBLE);
                        holder.lin_pay.setVisibility(View.GONE);
                        holder.lay_t_m_l.setVisibility(View.GONE);
                        holder.lay_delete_oder.setVisibility(View.GONE);
                        holder.butEvaluate.setText("我要评价");
                        holder.tet_maile.setVisibility( View.GONE );
                    } else if (item.getIsComment().equals("1")) {
                        holder.lin_sure.setVisibility(View.GONE);
                        holder.lin_evaluate.setVisibility(View.VISIBLE);
                        holder.lin_pay.setVisibility(View.GONE);
                        holder.lay_t_m_l.setVisibility(View.GONE);
                        holder.lay_delete_oder.setVisibility(View.GONE);
                        holder.butEvaluate.setText("追加评价");
                        holder.tet_maile.setVisibility( View.GONE );
                    }
                }else  if (item.getOrderType().equals("16")) {
                    holder.orderStatus.setText("已使用");
                    holder.lin_sure.setVisibility(View.GONE);
                    holder.lin_evaluate.setVisibility(View.VISIBLE);
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lay_t_m_l.setVisibility(View.GONE);
                    holder.lay_delete_oder.setVisibility(View.GONE);
                    holder.tet_maile.setVisibility( View.GONE );
                    holder.butLookWuLiu.setVisibility(View.GONE);
                    holder.butSureGoods.setVisibility(View.GONE);

                    // With isComment "0" or "1" the row also drops the view-order, more and
                    // buy-again buttons. Any other value leaves them as they were reset to visible
                    // at the top.
                    if (item.getIsComment().equals("0")) {
                        holder.lin_evaluate.setVisibility(View.VISIBLE);
                        holder.lin_pay.setVisibility(View.GONE);
                        holder.lay_t_m_l.setVisibility(View.GONE);
                        holder.lay_delete_oder.setVisibility(View.GONE);
                        holder.butLookOrder.setVisibility(View.GONE);
                        holder.tet_more.setVisibility(View.GONE);
                        holder.tet_buynew.setVisibility(View.GONE);
                        holder.tet_maile.setVisibility(View.GONE);
                        holder.butEvaluate.setText("我要评价");
                    } else if (item.getIsComment().equals("1")) {
                        holder.lin_evaluate.setVisibility(View.VISIBLE);
                        holder.lin_pay.setVisibility(View.GONE);
                        holder.lay_t_m_l.setVisibility(View.GONE);
                        holder.lay_delete_oder.setVisibility(View.GONE);
                        holder.butLookOrder.setVisibility(View.GONE);
                        holder.tet_more.setVisibility(View.GONE);
                        holder.tet_buynew.setVisibility(View.GONE);
                        holder.butEvaluate.setText("追加评价");
                        holder.tet_maile.setVisibility( View.GONE );
                    }

                }else {
                    // Default completed orders keep tet_maile visible beside the evaluate button.
                    if (item.getIsComment().equals("0")) {
                        holder.lin_sure.setVisibility(View.GONE);
                        holder.lin_evaluate.setVisibility(View.VISIBLE);
                        holder.lin_pay.setVisibility(View.GONE);
                        holder.lay_t_m_l.setVisibility(View.GONE);
                        holder.lay_delete_oder.setVisibility(View.GONE);
                        holder.butEvaluate.setText("我要评价");
                        holder.tet_maile.setVisibility( View.VISIBLE);
                    } else if (item.getIsComment().equals("1")) {
                        holder.lin_sure.setVisibility(View.GONE);
                        holder.lin_evaluate.setVisibility(View.VISIBLE);
                        holder.lin_pay.setVisibility(View.GONE);
                        holder.lay_t_m_l.setVisibility(View.GONE);
                        holder.lay_delete_oder.setVisibility(View.GONE);
                        holder.butEvaluate.setText("追加评价");
                        holder.tet_maile.setVisibility( View.VISIBLE );
                    }
                }
            } else if (item.getOrderStatus().equals("0")) {
                if (item.getPayStatus().equals("0")) {
                    holder.orderStatus.setText("等待付款");
                    holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                    holder.lin_sure.setVisibility(View.GONE);
                    holder.lin_evaluate.setVisibility(View.GONE);
                    holder.lin_pay.setVisibility(View.VISIBLE);
                    holder.lay_t_m_l.setVisibility(View.GONE);
                    holder.lay_delete_oder.setVisibility(View.GONE);
                } else if (item.getPayStatus().equals("1")) {
                    // This paid text is overwritten below for type "16" and for shipping status
                    // "0" or "1". For any other shipping status it stays as is.
                    holder.orderStatus.setText("已付款");
                    holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_sure.setVisibility(View.GONE);
                    holder.lin_evaluate.setVisibility(View.GONE);
                    if (item.getOrderType().equals("10")) {
                        // Recharge, shipping status "0": lay_t_m_l is shown with tet_maile1 and
                        // tet_tixing hidden. Status "1" shows lin_sure but hides both of its
                        // buttons.
                        if (item.getShippingStatus().equals("0")) {
                            holder.orderStatus.setText("等待充值");
                            holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                            holder.lin_sure.setVisibility(View.GONE);
                            holder.lin_evaluate.setVisibility(View.GONE);
                            holder.lin_pay.setVisibility(View.GONE);
                            holder.lay_t_m_l.setVisibility(View.VISIBLE);
                            holder.lay_delete_oder.setVisibility(View.GONE);
                            holder.tet_maile1.setVisibility( View.GONE);
                            holder.tet_tixing.setVisibility( View.GONE );
                        } else if (item.getShippingStatus().equals("1")) {
                            holder.orderStatus.setText("已充值");
                            holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                            holder.lin_sure.setVisibility(View.VISIBLE);
                            holder.lin_evaluate.setVisibility(View.GONE);
                            holder.lin_pay.setVisibility(View.GONE);
                            holder.lay_t_m_l.setVisibility(View.GONE);
                            holder.lay_delete_oder.setVisibility(View.GONE);
                            holder.butLookWuLiu.setVisibility(View.GONE);
                            holder.butSureGoods.setVisibility(View.GONE);
                        }
                    } else  if (item.getOrderType().equals("16")) {
                        holder.orderStatus.setText("待使用");
                        holder.lin_sure.setVisibility(View.VISIBLE);
                        holder.lin_evaluate.setVisibility(View.GONE);
                        holder.lin_pay.setVisibility(View.GONE);
                        holder.lay_t_m_l.setVisibility(View.GONE);
                        holder.lay_delete_oder.setVisibility(View.GONE);
                        holder.tet_maile.setVisibility( View.GONE );
                        holder.butLookWuLiu.setVisibility(View.GONE);
                        holder.butSureGoods.setVisibility(View.GONE);
                    }else {
                        // Awaiting shipment: the reminder button is shown unless a goods line
                        // already has status 1.
                        if (item.getShippingStatus().equals("0")) {
                            holder.orderStatus.setText("等待发货");
                            holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                            holder.lin_sure.setVisibility(View.GONE);
                            holder.lin_evaluate.setVisibility(View.GONE);
                            holder.lin_pay.setVisibility(View.GONE);
                            holder.lay_t_m_l.setVisibility(View.VISIBLE);
                            holder.lay_delete_oder.setVisibility(View.GONE);
                            holder.tet_maile1.setVisibility( View.VISIBLE);
                            holder.tet_tixing.setVisibility( View.VISIBLE);

                            // Only ever sets GONE, so one match is enough. Statuses [0, 1, 0] hide
                            // the reminder; [0, 0] or an empty goods list keep it visible.
                            for (int i=0;i<item.getOrderGoods ().size();i++){
                                if (item.getOrderGoods ().get(i).getStatus() == 1){
                                    holder.tet_tixing.setVisibility( View.GONE);
                                }
                            }
                        } else if (item.getShippingStatus().equals("1")) {
                            // Shipped: both confirm-bar buttons are forced visible, undoing any
                            // hiding left on this holder by an in-store or recharge row.
                            holder.orderStatus.setText("已发货");
                            holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                            holder.lin_sure.setVisibility(View.VISIBLE);
                            holder.lin_evaluate.setVisibility(View.GONE);
                            holder.lin_pay.setVisibility(View.GONE);
                            holder.lay_t_m_l.setVisibility(View.GONE);
                            holder.lay_delete_oder.setVisibility(View.GONE);
                            holder.butLookWuLiu.setVisibility(View.VISIBLE);
                            holder.butSureGoods.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        } else {
            // Group-buy cancel and close behave exactly as in the plain flow.
            if (item.getOrderStatus().equals("-1")) {
                holder.orderStatus.setText("订单取消");
                holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                holder.lin_sure.setVisibility(View.GONE);
                holder.lin_evaluate.setVisibility(View.GONE);
                holder.lin_pay.setVisibility(View.GONE);
                holder.lay_t_m_l.setVisibility(View.GONE);
                holder.lay_delete_oder.setVisibility(View.VISIBLE);
            } else if (item.getOrderStatus().equals("1")) {
                holder.orderStatus.setText("订单关闭");
                holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                holder.lin_sure.setVisibility(View.GONE);
                holder.lin_evaluate.setVisibility(View.GONE);
                holder.lin_pay.setVisibility(View.GONE);
                holder.lay_t_m_l.setVisibility(View.GONE);
                holder.lay_delete_oder.setVisibility(View.VISIBLE);
            } else if (item.getOrderStatus().equals("2")) {
                // Group-buy completion ignores type and always shows tet_maile with the evaluate
                // bar.
                holder.orderStatus.setText("订单完成");
                holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.tv_green));
                if (item.getIsComment().equals("0")) {
                    holder.lin_sure.setVisibility(View.GONE);
                    holder.lin_evaluate.setVisibility(View.VISIBLE);
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lay_t_m_l.setVisibility(View.GONE);
                    holder.lay_delete_oder.setVisibility(View.GONE);
                    holder.butEvaluate.setText("我要评价");
                    holder.tet_maile.setVisibility( View.VISIBLE );
                } else if (item.getIsComment().equals("1")) {
                    holder.lin_sure.setVisibility(View.GONE);
                    holder.lin_evaluate.setVisibility(View.VISIBLE);
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lay_t_m_l.setVisibility(View.GONE);
                    holder.lay_delete_oder.setVisibility(View.GONE);
                    holder.butEvaluate.setText("追加评价");
                    holder.tet_maile.setVisibility( View.VISIBLE );
                }
            } else if (item.getOrderStatus().equals("4")) {
                // Group status "4" (group failed) offers only the delete bar.
                holder.orderStatus.setText("拼团失败");
                holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                holder.lin_sure.setVisibility(View.GONE);
                holder.lin_evaluate.setVisibility(View.GONE);
                holder.lin_pay.setVisibility(View.GONE);
                holder.lay_t_m_l.setVisibility(View.GONE);
                holder.lay_delete_oder.setVisibility(View.VISIBLE);
            } else if (item.getOrderStatus().equals("5")) {
                // The base text is replaced when payStatus is "0", which shows the pay bar, or
                // "1", which shows lay_tuan_yq, the only branch that shows it. Any other pay code
                // keeps the base text, with bars as the previous bind left them.
                holder.orderStatus.setText("拼团中");
                holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.yellow_new));
                if (item.getPayStatus().equals("0")) {
                    holder.orderStatus.setText("拼团中,等待付款");
                    holder.lin_sure.setVisibility(View.GONE);
                    holder.lin_evaluate.setVisibility(View.GONE);
                    holder.lin_pay.setVisibility(View.VISIBLE);
                    holder.lay_t_m_l.setVisibility(View.GONE);
                    holder.lay_delete_oder.setVisibility(View.GONE);
                } else if (item.getPayStatus().equals("1")) {
                    holder.orderStatus.setText("拼团中,已付款");
                    holder.lin_sure.setVisibility(View.GONE);
                    holder.lin_evaluate.setVisibility(View.GONE);
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lay_t_m_l.setVisibility(View.GONE);
                    holder.lay_delete_oder.setVisibility(View.GONE);
                    holder.lay_tuan_yq.setVisibility (View.VISIBLE);
                }
            } else if (item.getOrderStatus().equals("6")) {
                // Group status "6": shipping "0" shows lay_t_m_l with the reminder, and no
                // goods-line check hides it here. Shipping "1" shows both confirm-bar buttons.
                holder.orderStatus.setText("拼团成功");
                holder.orderStatus.setTextColor(holder.itemView.getResources().getColor(R.color.tv_green));
                if (item.getShippingStatus().equals("0")) {
                    holder.orderStatus.setText("等待发货");
                    holder.lin_sure.setVisibility(View.GONE);
                    holder.lin_evaluate.setVisibility(View.GONE);
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lay_t_m_l.setVisibility(View.VISIBLE);
                    holder.lay_delete_oder.setVisibility(View.GONE);

                    holder.tet_maile1.setVisibility( View.VISIBLE);
                    holder.tet_tixing.setVisibility( View.VISIBLE);

                } else if (item.getShippingStatus().equals("1")) {
                    holder.orderStatus.setText("拼团成功,已发货");
                    holder.lin_sure.setVisibility(View.VISIBLE);
                    holder.lin_evaluate.setVisibility(View.GONE);
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lay_t_m_l.setVisibility(View.GONE);
                    holder.lay_delete_oder.setVisibility(View.GONE);
                    holder.butLookWuLiu.setVisibility(View.VISIBLE);
                    holder.butSureGoods.setVisibility(View.VISIBLE);
                }
            }
        }
        // Counts goods lines, not units; two lines with a quantity of 3 each show 2.
        holder.goodsNum.setText("共" + item.getOrderGoods().size() + "件商品");
        // The total goes through NumberFormatter; the shipping fee on the next line is
        // concatenated as received.
        holder.totalPrice.setText("¥" + NumberFormatter.format(item.getOrderAmount()));
        holder.yunPrice.setText("(含运费¥" + item.getShippingFee() + ")");
        holder.tet_shopname.setText (item.getShopName ());
        // Glide loads the shop icon into the circular view and shows img_touxiang_zanwei if the
        // load fails.
        Glide.with(holder.itemView.getContext()).load(item.getShopIcon())
                .error(R.drawable.img_touxiang_zanwei)
                .into(holder.img_shopicon);
        //商铺名称点击
        holder.tet_shopname.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Opens the shop's page keyed by this item's xiukeId, converted to a string.
                Navigator.openMainActivity(""+ item.getXiukeId());
            }
        });
        // The goods are copied once per bind. The row-click and buy-again handlers read this copy,
        // and the nested adapter receives it too.
        List<OrderListItem.ListBean.OrderGoodsBean> list = new ArrayList<>();
        list.addAll(item.getOrderGoods());
        // A new layout manager and adapter are created on every bind, replacing whatever the
        // recycled holder carried.
        holder.goodsList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // The adapter receives the order-level codes, fee and number along with the copied goods.
        RecOrderListGoodsAdapter goodsAdapter = new RecOrderListGoodsAdapter(holder.itemView.getContext(), list, item.getOrderType(), item.getOrderStatus(), item.getPayStatus(), item.getShippingStatus(), item.getIsComment(), item.getShippingFee(), item.getOrderNO());
        holder.goodsList.setAdapter(goodsAdapter);

        // Row tap: recharge orders open their own detail screen under the key "oderNo". In-store
        // orders choose a screen by state. All others open NewOderDetailActivity under "EXTRA_ID".
        holder.itemView.setOnClickListener(v -> {
            if (item.getOrderType().equals("10")) {
                Intent intent = new Intent(holder.itemView.getContext(), RechargeOderDatilActivity.class);
                intent.putExtra("oderNo", item.getOrderNO());
                holder.itemView.getContext().startActivity(intent);
            } else if (item.getOrderType().equals("16")) {
                // Cancelled, closed or unpaid in-store orders use the common detail screen,
                // checked in that order.
                if (item.getOrderStatus().equals("-1")) {
                    Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                    intent.putExtra("EXTRA_ID", item.getOrderNO());
                    holder.itemView.getContext().startActivity(intent);
                }else if(item.getOrderStatus().equals("1")){
                    Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                    intent.putExtra("EXTRA_ID", item.getOrderNO());
                    holder.itemView.getContext().startActivity(intent);
                }else if(item.getPayStatus().equals("0")) {
                    Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                    intent.putExtra("EXTRA_ID", item.getOrderNO());
                    holder.itemView.getContext().startActivity(intent);
                }else {
                    // Other in-store orders open the shop detail screen with "OrderID". The
                    // "OrderType" extra is "1" when completed, otherwise "0" or "2" from the goods
                    // loop.
                    Intent intent=new Intent(holder.itemView.getContext(), ShopOrderDetailsActvity.class);
                    intent.putExtra("OrderID", item.getOrderNO());
                    if (item.getOrderStatus().equals("2")){
                        intent.putExtra("OrderType","1");
                    }else {
                        // the status of the last goods decides the order type
                        Boolean isTrue=true;
                        // Statuses [1, 0] end on 0 and send "0"; [0, 2] end on 2 and send "2". An
                        // empty list keeps the starting true and sends "0".
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).getStatus()==0){
                                isTrue=true;
                            }else {
                                isTrue=false;
                            }
                        }
                        if (isTrue){
                            intent.putExtra("OrderType","0");
                        }else {
                            intent.putExtra("OrderType","2");
                        }
                    }
                    holder.itemView.getContext().startActivity(intent);
                }

            } else {
                Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                intent.putExtra("EXTRA_ID", item.getOrderNO());
                holder.itemView.getContext().startActivity(intent);
            }

        });
        //查看物流
        holder.butLookWuLiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logistics screen reads the order number under "orderNO", a different key
                // from the detail screens.
                Intent intent = new Intent(holder.itemView.getContext(), LookLogisticsActivity.class);
                intent.putExtra("orderNO", item.getOrderNO());
                holder.itemView.getContext().startActivity(intent);
            }
        });
        //确认收货
        holder.butSureGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming receipt is handed to the listener's onShowDialog with just the order
                // number.
                if (onOrderClick != null) {
                    onOrderClick.onShowDialog(item.getOrderNO());
                }
            }
        });
        //查看订单
        holder.butLookOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always opens the common detail screen, even for types whose row tap goes
                // elsewhere.
                Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                intent.putExtra("EXTRA_ID", item.getOrderNO());
                holder.itemView.getContext().startActivity(intent);
            }
        });
        //评价
        holder.butEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the evaluation screen for both comment states; only the button label
                // differs.
                Intent intent = new Intent(holder.itemView.getContext(), OrderEvaluateActivity.class);
                intent.putExtra("orderNO", item.getOrderNO());
                holder.itemView.getContext().startActivity(intent);
            }
        });
        //取消订单
        holder.butCancelOrder.setOnClickListener(v -> {
            // Cancelling is left entirely to the listener; the row itself changes nothing.
            if (onOrderClick != null) {
                onOrderClick.onCancelOrder(item.getOrderNO());
            }
        });
        //去付款
        holder.butPayMoney.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type code reaches the pay screen as an int: "4" becomes 4, and null or ""
                // becomes 0. A non-numeric code makes Integer.parseInt throw
                // NumberFormatException.
                String payType = item.getOrderType();
                if (TextUtils.isEmpty(payType)) {
                    payType = "0";
                }

                // Started from the application context, not the row's. payOnLine is passed as
                // text, and the last argument is the constant 1 for every row.
                OrderOnlinePayActivity.startRepay(App.getContext(), item.getOrderNO(), "" + item.getPayOnLine(), Integer.parseInt(payType), 1);
            }
        });

        // tet_yanchang, tet_gokefu and tet_gokefu1 all open the same chat. It uses the shop's
        // xiukeId when that is non-empty and not "0", otherwise AppConfig.kefuXiukeId, with type 1
        // each time.
        holder.tet_yanchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (holder.itemView.getContext(), NewChatActivity.class);
                if (!TextUtils.isEmpty (item.getXiukeId ()) && !item.getXiukeId ().equals ("0")){
                    intent.putExtra ("userId",item.getXiukeId ());
                }else {
                    intent.putExtra ("userId", AppConfig.kefuXiukeId);
                }
                intent.putExtra ("type",1);

                holder.itemView.getContext().startActivity(intent);


            }
        });

        // Same chat launch and fallback rule as tet_yanchang.
        holder.tet_gokefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (holder.itemView.getContext(), NewChatActivity.class);
                if (!TextUtils.isEmpty (item.getXiukeId ()) && !item.getXiukeId ().equals ("0")){
                    intent.putExtra ("userId",item.getXiukeId ());
                }else {
                    intent.putExtra ("userId", AppConfig.kefuXiukeId);
                }
                intent.putExtra ("type",1);

                holder.itemView.getContext().startActivity(intent);
            }
        });

        // Same chat launch and fallback rule as tet_yanchang.
        holder.tet_gokefu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (holder.itemView.getContext(), NewChatActivity.class);
                if (!TextUtils.isEmpty (item.getXiukeId ()) && !item.getXiukeId ().equals ("0")){
                    intent.putExtra ("userId",item.getXiukeId ());
                }else {
                    intent.putExtra ("userId", AppConfig.kefuXiukeId);
                }
                intent.putExtra ("type",1);

                holder.itemView.getContext().startActivity(intent);
            }
        });

        holder.tet_delete_oder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete gives the listener the item itself as well as its number.
                if (onOrderClick != null) {
                    onOrderClick.onDeleteOrder(item.getOrderNO(),item);
                }

            }
        });

        holder.tet_maile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast( holder.itemView.getContext(), "功能后续更新");
            }
        });

        holder.tet_maile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast( holder.itemView.getContext(), "功能后续更新");

            }
        });

        // Each tap builds a new popup and passes mode 0 for recharge orders and 1 for all others.
        // The listener gets the order number and the item before toggle is called with the tapped
        // view.
        holder.tet_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            if (item.getOrderType().equals("10")){
                mCustomPupmore_order = new OrderMorePopup(holder.itemView.getContext(), 0);
                OrderListItemViewProvider.PupoupItemClicklisenter pupoupItemClicklisenter = new OrderListItemViewProvider.PupoupItemClicklisenter(holder.itemView.getContext(), item.getOrderNO());
                // mBean must be set before the popup is used, because its chat entry reads mBean
                // without a null check.
                pupoupItemClicklisenter.mBean = item;
                mCustomPupmore_order.setOnItemClickListener(pupoupItemClicklisenter);
                mCustomPupmore_order.toggle(v);
            }else {
                mCustomPupmore_order = new OrderMorePopup(holder.itemView.getContext(), 1);
                OrderListItemViewProvider.PupoupItemClicklisenter pupoupItemClicklisenter = new OrderListItemViewProvider.PupoupItemClicklisenter(holder.itemView.getContext(), item.getOrderNO());
                pupoupItemClicklisenter.mBean = item;
                mCustomPupmore_order.setOnItemClickListener (pupoupItemClicklisenter);
                mCustomPupmore_order.toggle (v);
            }

            }
        });

        holder.tet_tixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shipping reminder is handled by the listener through onTiXingOrder, given
                // the order number.
                if (onOrderClick != null) {
                    onOrderClick.onTiXingOrder(item.getOrderNO());
                }

            }
        });

        holder.tet_buynew.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Buy-again depends on type. "0" and "1" send every goods line to the cart order
                // screen. "4", "9" and "12" rebuild a single-item order from the first goods line.
                // Any other non-recharge type does nothing.
                if (item.getOrderType().equals("10")) {
                    ToastUtils.showToast(holder.itemView.getContext(),"后续服务待开通，敬请期待！");

                }else {

                    boolean isMemberOrder = item.getOrderType().equals("0");//会员购物订单
                    boolean isDistribution = item.getOrderType().equals("1");//分销订单
                    if (isMemberOrder || isDistribution) {
                        // Each goods line becomes a UUGoods carrying its prices narrowed to float,
                        // spec, SKU, image and quantity; CartId is filled from the goods id.
                        List<UUGoods> goods = new ArrayList<>();

                        for (int i = 0; i < list.size(); i++) {

                            UUGoods uuGoods = new UUGoods();
                            uuGoods.GoodsId = "" + list.get(i).getGoodsId();
                            uuGoods.MemberPrice = (float) list.get(i).getMemberPrice();
                            uuGoods.MarketPrice = (float) list.get(i).getMarketPrice();
                            uuGoods.OriginalPrice = (float) list.get(i).getOriginalPrice();
                            uuGoods.GoodsName = list.get(i).getGoodsName();
                            uuGoods.SpecShowName = list.get(i).getGoodsAttrName();
                            uuGoods.SKUID = list.get(i).getSKUID();
                            uuGoods.ImageUrl = list.get(i).getImgUrl();
                            uuGoods.CartNum = list.get(i).getGoodsNum();
                            uuGoods.CartId = list.get(i).getGoodsId();
                            goods.add(uuGoods);
                        }
                        Intent intent = new Intent(holder.itemView.getContext(), NewCarOderActivity.class);
                        // The cast to ArrayList lets putExtra take the list as a Serializable;
                        // goods is declared only as a List.
                        intent.putExtra("EXTRA_DATA", (ArrayList<UUGoods>) goods);
                        // Price is the order total converted to text.
                        intent.putExtra("Price", "" + item.getOrderAmount());
                        holder.itemView.getContext().startActivity(intent);
                    } else if (item.getOrderType().equals("4")) {
                        // A null promotion id stops here with a toast. An empty goods list would
                        // make get(0) below throw IndexOutOfBoundsException.
                        if (item.getPromotionID() == null) {
                            ToastUtils.showToast(holder.itemView.getContext(), "promotionId参数有误");
                            return;
                        }

                        // Only the first goods line is reordered, with quantity 1, and its strike
                        // price becomes the team-buy price.
                        UUGoods uuGoods = new UUGoods();
                        uuGoods.GoodsId = "" + item.getOrderGoods().get(0).getGoodsId();
                        uuGoods.GoodsName = item.getOrderGoods().get(0).getGoodsName();
                        uuGoods.ImageUrl = item.getOrderGoods().get(0).getImgUrl();
                        uuGoods.CartNum = 1L;
                        uuGoods.SpecShowName = item.getOrderGoods().get(0).getGoodsAttrName();
                        uuGoods.TeamBuyPrice = (float) item.getOrderGoods().get(0).getStrikePrice();

                        Intent intent = new Intent(holder.itemView.getContext(), OderActivity.class);
                        intent.putExtra("EXTRA_DATA", uuGoods);
                        intent.putExtra("EXTRA_FROM", 3);
                        // EXTRA_TYPE is 1 for type "4" and 2 for type "9"; all the other extras in
                        // both branches are the same.
                        intent.putExtra("EXTRA_TYPE", 1);
                        intent.putExtra("EXTRA_JOIN_ID", 0);
                        intent.putExtra("selectedSpec", "" + item.getOrderGoods().get(0).getSKUID());//规格id
                        intent.putExtra("promotionId", item.getPromotionID());//活动id
                        intent.putExtra("jointype", "1");//区分拼团
                        holder.itemView.getContext().startActivity(intent);
                    } else if (item.getOrderType().equals("9")) {
                        if (item.getPromotionID() == null) {
                            ToastUtils.showToast(holder.itemView.getContext(), "promotionId参数有误");
                            return;
                        }

                        UUGoods uuGoods = new UUGoods();
                        uuGoods.GoodsId = "" + item.getOrderGoods().get(0).getGoodsId();
                        uuGoods.GoodsName = item.getOrderGoods().get(0).getGoodsName();
                        uuGoods.ImageUrl = item.getOrderGoods().get(0).getImgUrl();
                        uuGoods.CartNum = 1L;
                        uuGoods.SpecShowName = item.getOrderGoods().get(0).getGoodsAttrName();
                        uuGoods.TeamBuyPrice = (float) item.getOrderGoods().get(0).getStrikePrice();

                        Intent intent = new Intent(holder.itemView.getContext(), OderActivity.class);
                        intent.putExtra("EXTRA_DATA", uuGoods);
                        intent.putExtra("EXTRA_FROM", 3);
                        intent.putExtra("EXTRA_TYPE", 2);
                        intent.putExtra("EXTRA_JOIN_ID", 0);
                        intent.putExtra("selectedSpec", "" + item.getOrderGoods().get(0).getSKUID());//规格id
                        intent.putExtra("promotionId", item.getPromotionID());//活动id
                        intent.putExtra("jointype", "1");//区分拼团
                        holder.itemView.getContext().startActivity(intent);
                    }else if (item.getOrderType().equals("12")) {
                        // Flash-sale rebuy keeps the original SKU and quantity and sets both the
                        // original and promotion prices.
                        if (item.getPromotionID() == null) {
                            ToastUtils.showToast(holder.itemView.getContext(), "promotionId参数有误");
                            return;
                        }

                        UUGoods uuGoods = new UUGoods();
                        uuGoods.GoodsId = "" + item.getOrderGoods().get(0).getGoodsId();
                        uuGoods.GoodsName = item.getOrderGoods().get(0).getGoodsName();
                        uuGoods.ImageUrl = item.getOrderGoods().get(0).getImgUrl();
                        uuGoods.SKUID = item.getOrderGoods().get(0).getSKUID();
                        uuGoods.CartNum = item.getOrderGoods().get(0).getGoodsNum();
                        uuGoods.SpecShowName = item.getOrderGoods().get(0).getGoodsAttrName();
                        // Long.parseLong throws NumberFormatException for a non-numeric promotion
                        // id, before any screen opens.
                        uuGoods.PromotionID = Long.parseLong(item.getPromotionID());
                        uuGoods.OriginalPrice =(float) item.getOrderGoods().get(0).getOriginalPrice();
                        uuGoods.PromotionPrice = (float) item.getOrderGoods().get(0).getStrikePrice();

                        Intent intent = new Intent(holder.itemView.getContext(), OderActivity.class);
                        intent.putExtra("EXTRA_DATA", uuGoods);
                        intent.putExtra("EXTRA_FROM", 3);
                        // EXTRA_TYPE is 0 here, and no EXTRA_JOIN_ID or jointype extra is sent.
                        intent.putExtra("EXTRA_TYPE", 0);
                        intent.putExtra("selectedSpec", "" + item.getOrderGoods().get(0).getSKUID());//规格id
                        intent.putExtra("promotionId", item.getPromotionID());//活动id
                        holder.itemView.getContext().startActivity(intent);
                    }
                }

            }
        });

        // The invite button goes through RxHelper.debounceClick with a BackgroundTask instead of
        // setOnClickListener, and passes the order number to onInteYqct.
        RxHelper.debounceClick (holder.tet_tuan_yq, new BackgroundTask () {
            @Override
            public void doInBackground() {
                if (onOrderClick != null) {
                    onOrderClick.onInteYqct(item.getOrderNO());
                }
            }
        });


    }


    /**
     * Fields are package-private, not private, so the binding class in this package can assign
     * them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderType)
        TextView orderType;
        @BindView(R.id.orderNum)
        TextView orderNum;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.goodsNum)
        TextView goodsNum;
        @BindView(R.id.totalPrice)
        TextView totalPrice;


        @BindView(R.id.yunPrice)
        TextView yunPrice;
        @BindView(R.id.lin_sure)
        LinearLayout lin_sure;

        @BindView(R.id.butLookWuLiu)
        TextView butLookWuLiu;

        @BindView(R.id.butSureGoods)
        TextView butSureGoods;

        @BindView(R.id.tet_more1)
        TextView tet_more1;

        @BindView(R.id.tet_yanchang)
        TextView tet_yanchang;
        @BindView(R.id.lin_evaluate)
        LinearLayout lin_evaluate;
        @BindView(R.id.butLookOrder)
        TextView butLookOrder;
        @BindView(R.id.butEvaluate)
        TextView butEvaluate;

        @BindView(R.id.tet_more)
        TextView tet_more;

        @BindView(R.id.tet_buynew)
        TextView tet_buynew;

        @BindView(R.id.tet_maile)
        TextView tet_maile;

        @BindView(R.id.lin_pay)
        LinearLayout lin_pay;
        @BindView(R.id.tet_gokefu)
        TextView tet_gokefu;
        @BindView(R.id.butCancelOrder)
        TextView butCancelOrder;
        @BindView(R.id.butPayMoney)
        TextView butPayMoney;
        @BindView(R.id.goodsList)
        RecyclerView goodsList;
        @BindView(R.id.lay_t_m_l)
        LinearLayout lay_t_m_l;
        @BindView(R.id.tet_gokefu1)
        TextView tet_gokefu1;
        @BindView(R.id.tet_maile1)
        TextView tet_maile1;
        @BindView(R.id.tet_tixing)
        TextView tet_tixing;
        @BindView(R.id.lay_delete_oder)
        LinearLayout lay_delete_oder;
        @BindView(R.id.tet_delete_oder)
        TextView tet_delete_oder;
        @BindView(R.id.lay_tuan_yq)
        LinearLayout lay_tuan_yq;
        @BindView(R.id.tet_tuan_yq)
        TextView tet_tuan_yq;
        @BindView(R.id.img_shopicon)
        CircleImageView img_shopicon;
        @BindView(R.id.tet_shopname)
        TextView tet_shopname;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field at creation; a missing or mistyped id throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener. Rows bound before the call use the new one too, since
     * handlers read the field at click time.
     */
    public void setOnOrderClick(OnOrderClick onOrderClick) {
        this.onOrderClick = onOrderClick;
    }

    /**
     * Each callback identifies the order by its number; onDeleteOrder also receives the item.
     */
    public interface OnOrderClick {
        void onShowDialog(String id);

        void onCancelOrder(String id);

        void onTiXingOrder(String id);

        void onDeleteOrder(String id,OrderListItem.ListBean item);

        /**
         * Called with the order number, passed under the parameter name roomName.
         */
        void onInteYqct(String roomName);

    }

    /**
     * This is an inner class so it can reach the provider's onOrderClick. orderNo and mBean are
     * fixed per popup.
     */
    class PupoupItemClicklisenter implements OrderMorePopup.OnItemClickListener {


        /**
         * Context of the row that opened the popup, used to start every activity below.
         */
        private Context mContext;
        private String orderNo;
        /**
         * Private, yet the outer class sets it directly after construction, which Java allows for
         * a member class.
         */
        private OrderListItem.ListBean mBean;

        public PupoupItemClicklisenter(Context mContext, String orderNo) {
            this.mContext = mContext;
            this.orderNo = orderNo;
        }

        /**
         * Positions 0, 1 and 2 delete the order, show logistics and open chat. Any other position
         * does nothing.
         */
        @Override
        public void onItemClick(ActionItem item, int position) {

            switch (position) {

                // Goes through the same listener as the row's delete button, with the same null
                // check.
                case 0://删除订单
                    if (onOrderClick != null) {
                        onOrderClick.onDeleteOrder(orderNo,mBean);
                    }
                    break;
                case 1://查看物流
                    Intent intent = new Intent(mContext, LookLogisticsActivity.class);
                    intent.putExtra("orderNO", orderNo);
                    mContext.startActivity(intent);
                    break;
                case 2://联系客服
                    Intent intent1 = new Intent (mContext, NewChatActivity.class);
                    // Same shop-or-service chat rule as the row's chat buttons; mBean must be
                    // non-null here.
                    if (!TextUtils.isEmpty (mBean.getXiukeId ()) && !mBean.getXiukeId ().equals ("0")){
                        intent1.putExtra ("userId",mBean.getXiukeId ());
                    }else {
                        intent1.putExtra ("userId", AppConfig.kefuXiukeId);
                    }
                    intent1.putExtra ("type",1);

                    mContext.startActivity(intent1);
                    break;

            }
        }
    }
}
