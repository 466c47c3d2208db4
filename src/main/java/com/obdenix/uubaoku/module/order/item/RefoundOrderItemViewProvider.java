/*
 * Renders one refund or return record per row of a MultiTypeAdapter list. onBindViewHolder maps
 * the item's status string to a label, a colour and an action button, then sets up three click
 * targets: the action button, the detail text and the whole row. It also fills a nested
 * RecyclerView with the item's goods. Cancel clicks are not handled here; they are passed to the
 * OnTuiClick listener set through setOnTuiClick, while the other clicks start activities directly
 * with extras read from the item.
 */
package com.obdenix.uubaoku.module.order.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.order.activity.ReturnExamineActivity;
import com.obdenix.uubaoku.module.order.activity.ReturnReasonActivity;
import com.obdenix.uubaoku.module.order.activity.ShopOrderDetailsActvity;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds RefoundOrderItem.ListBean data to ViewHolder rows. One instance serves every row of its
 * type, so its fields are shared by all rows.
 */
public class RefoundOrderItemViewProvider extends ItemViewBinder<RefoundOrderItem.ListBean, RefoundOrderItemViewProvider.ViewHolder> {
    /**
     * Replaced on every bind, so it refers only to the goods adapter of the row bound most
     * recently; each row's RecyclerView keeps its own adapter.
     */
    MultiTypeAdapter contentAdapter;
    /**
     * Receives cancel taps from every row. It may be null, in which case those taps do nothing.
     */
    private OnTuiClick mOnTuiClick;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches the view
        // itself.
        View root = inflater.inflate(R.layout.item_refound_order_all, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final RefoundOrderItem.ListBean item) {
        holder.orderNum.setText(item.getOrderNO());
        // The button is made visible again on every bind because a recycled holder may still be
        // hidden from an earlier status 10 or 11 row, or from an order type 16 row.
        holder.tet_cexiao_or_also.setVisibility(View.VISIBLE);
        // The status is compared with equals on the item's value, so a null status throws here; it
        // must be non-null. Statuses -1, 1, 3, 8 and 12 show the refund-in-progress label in
        // yellow with a cancel-refund button; 4 and 5 show return states with a cancel-return
        // button; 2, 6 and 9 show failure states in red with a reapply button; 7 shows a waiting
        // state with cancel-refund; 10 and 11 show success in green with no button.
        if (item.getStatus().equals("-1")) {
            holder.orderType.setText("退款中");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_yellow));
            holder.tet_cexiao_or_also.setText("撤销退款");
            // A new listener is set on each bind, so a recycled button never keeps a listener that
            // points at an earlier row's item.
            holder.tet_cexiao_or_also.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTuiClick != null) {
                        // The first argument tells the listener which kind of request to cancel:
                        // "0" for the refund branches, and "1" for the return branches (statuses 4
                        // and 5).
                        mOnTuiClick.onCexiao("0", item.getRefoundId());
                    }
                }
            });
        } else if (item.getStatus().equals("1")) {
            holder.orderType.setText("退款中");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_yellow));
            holder.tet_cexiao_or_also.setText("撤销退款");
            holder.tet_cexiao_or_also.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTuiClick != null) {
                        mOnTuiClick.onCexiao("0", item.getRefoundId());
                    }
                }
            });
        } else if (item.getStatus().equals("2")) {
            holder.orderType.setText("退款失败");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.bg_red6));
            holder.tet_cexiao_or_also.setText("重新申请");
            holder.tet_cexiao_or_also.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reapply opens ReturnReasonActivity with the order number, refund id and
                    // refund amount of this row. returnType is always "0" here, including the
                    // return-failure states 6 and 9.
                    Intent intent = new Intent(holder.itemView.getContext(), ReturnReasonActivity.class);
                    intent.putExtra("orderNo", item.getOrderNO());
                    // The skuId comes from the first goods entry only, so the goods list must be
                    // non-null with at least one element when this is tapped.
                    intent.putExtra("skuId", item.getGoodsList().get(0).getSkuid());
                    intent.putExtra("refoundId", item.getRefoundId());
                    // Concatenating with an empty string turns the numeric amount into a String
                    // extra; for example, a refund of 12.5 is sent as "12.5".
                    intent.putExtra("returnMoney", item.getRefundMoney() + "");
                    intent.putExtra("returnType", "0");
                    holder.itemView.getContext().startActivity(intent);
                }
            });
        } else if (item.getStatus().equals("3")) {
            holder.orderType.setText("退款中");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_yellow));
            holder.tet_cexiao_or_also.setText("撤销退款");
            holder.tet_cexiao_or_also.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTuiClick != null) {
                        mOnTuiClick.onCexiao("0", item.getRefoundId());
                    }
                }
            });
        } else if (item.getStatus().equals("4")) {
            holder.orderType.setText("申请退货中");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_yellow));
            holder.tet_cexiao_or_also.setText("撤销退货");
            holder.tet_cexiao_or_also.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTuiClick != null) {
                        mOnTuiClick.onCexiao("1", item.getRefoundId());
                    }
                }
            });
        } else if (item.getStatus().equals("5")) {
            holder.orderType.setText("退货申请已同意");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_yellow));
            holder.tet_cexiao_or_also.setText("撤销退货");
            holder.tet_cexiao_or_also.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTuiClick != null) {
                        mOnTuiClick.onCexiao("1", item.getRefoundId());
                    }
                }
            });
        } else if (item.getStatus().equals("6")) {
            holder.orderType.setText("退货申请失败");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.bg_red6));
            holder.tet_cexiao_or_also.setText("重新申请");
            holder.tet_cexiao_or_also.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(holder.itemView.getContext(), ReturnReasonActivity.class);
                    intent.putExtra("orderNo", item.getOrderNO());
                    intent.putExtra("skuId", item.getGoodsList().get(0).getSkuid());
                    intent.putExtra("refoundId", item.getRefoundId());
                    intent.putExtra("returnMoney", item.getRefundMoney() + "");
                    intent.putExtra("returnType", "0");
                    holder.itemView.getContext().startActivity(intent);
                }
            });
        } else if (item.getStatus().equals("7")) {
            holder.orderType.setText("等待收货");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_yellow));
            holder.tet_cexiao_or_also.setText("撤销退款");
            holder.tet_cexiao_or_also.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTuiClick != null) {
                        mOnTuiClick.onCexiao("0", item.getRefoundId());
                    }
                }
            });
        } else if (item.getStatus().equals("8")) {
            holder.orderType.setText("退款中");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_yellow));
            holder.tet_cexiao_or_also.setText("撤销退款");
            holder.tet_cexiao_or_also.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTuiClick != null) {
                        mOnTuiClick.onCexiao("0", item.getRefoundId());
                    }
                }
            });
        } else if (item.getStatus().equals("9")) {
            holder.orderType.setText("退货被拒绝");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.bg_red6));
            holder.tet_cexiao_or_also.setText("重新申请");
            holder.tet_cexiao_or_also.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(holder.itemView.getContext(), ReturnReasonActivity.class);
                    intent.putExtra("orderNo", item.getOrderNO());
                    intent.putExtra("skuId", item.getGoodsList().get(0).getSkuid());
                    intent.putExtra("refoundId", item.getRefoundId());
                    intent.putExtra("returnMoney", item.getRefundMoney() + "");
                    intent.putExtra("returnType", "0");
                    holder.itemView.getContext().startActivity(intent);
                }
            });
        } else if (item.getStatus().equals("10")) {
            holder.orderType.setText("退款成功");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_green));
            // In the success states the button is hidden, and no listener is set on it in this
            // bind.
            holder.tet_cexiao_or_also.setVisibility(View.GONE);
        } else if (item.getStatus().equals("11")) {
            holder.orderType.setText("退款成功");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_green));
            holder.tet_cexiao_or_also.setVisibility(View.GONE);
        } else if (item.getStatus().equals("12")) {
            holder.orderType.setText("退款中");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_yellow));
            holder.tet_cexiao_or_also.setText("撤销退款");
            holder.tet_cexiao_or_also.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTuiClick != null) {
                        mOnTuiClick.onCexiao("0", item.getRefoundId());
                    }
                }
            });
        }
        // Runs after the status chain and so overrides it: for order type "16" the row always
        // shows the green success label and hides the button, whatever the status. The literal is
        // placed first so that a null order type is simply treated as not 16.
        if ("16".equals(item.getOrderType())) {
            holder.orderType.setVisibility(View.VISIBLE);
            holder.orderType.setText("退款成功");
            holder.orderType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tv_green));
            holder.tet_cexiao_or_also.setVisibility(View.GONE);
        }
        // Amounts are shown after a currency sign and are concatenated without any formatting, so
        // they appear exactly as the item returns them.
        holder.orderMoney.setText("¥" + item.getGoodsTotalMoney());
        holder.returnMoney.setText("¥" + item.getRefundMoney());
        //订单详情
        holder.tet_tuikuan_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order type "16" opens ShopOrderDetailsActvity keyed by the order number and
                // never opens the refund detail screen.
                if ("16".equals(item.getOrderType())) {
                    Intent intent = new Intent(holder.itemView.getContext(), ShopOrderDetailsActvity.class);
                    intent.putExtra("OrderID", item.getOrderNO());
                    intent.putExtra("OrderType", "2");
                    holder.itemView.getContext().startActivity(intent);
                } else {
                    // Statuses -1, 1, 2, 3, 11 and 12 open the detail screen with returnType "0".
                    // Every other status, including 4 to 10 and values not handled above, uses
                    // "1". For example, status "5" sends "1" and status "12" sends "0".
                    if (item.getStatus().equals("-1") ||
                            item.getStatus().equals("1") ||
                            item.getStatus().equals("2") ||
                            item.getStatus().equals("3") ||
                            item.getStatus().equals("11") ||
                            item.getStatus().equals("12")) {
                        Intent intent = new Intent(holder.itemView.getContext(), ReturnExamineActivity.class);
                        intent.putExtra("refundId", item.getRefoundId());
                        // As with reapply, the first goods entry supplies skuId, so an empty goods
                        // list fails on this tap.
                        intent.putExtra("skuId", item.getGoodsList().get(0).getSkuid());
                        intent.putExtra("returnType", "0");
                        holder.itemView.getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(holder.itemView.getContext(), ReturnExamineActivity.class);
                        intent.putExtra("refundId", item.getRefoundId());
                        intent.putExtra("skuId", item.getGoodsList().get(0).getSkuid());
                        intent.putExtra("returnType", "1");
                        holder.itemView.getContext().startActivity(intent);
                    }
                }
            }
        });

        //整体点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only order type "16" rows react to a tap on the whole row. For other rows the
                // listener is still installed but does nothing.
                if ("16".equals(item.getOrderType())) {
                    Intent intent = new Intent(holder.itemView.getContext(), ShopOrderDetailsActvity.class);
                    intent.putExtra("OrderID", item.getOrderNO());
                    intent.putExtra("OrderType", "2");
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });

        //商品
        contentAdapter = new MultiTypeAdapter(item.getGoodsList());
        // Each goods row receives the parent's refund id, order number and order type through the
        // nested provider's constructor.
        contentAdapter.register(RefoundOrderItem.ListBean.GoodsListBean.class, new RefoundOrderGoodsItemViewProvider(item.getRefoundId(), item.getOrderNO(), item.getOrderType()));
        holder.contentRv.setAdapter(contentAdapter);
        // A new layout manager is created on every bind, which resets the nested list's layout
        // whenever a holder is reused.
        holder.contentRv.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
    }

    /**
     * Must be called before rows are tapped for cancel taps to have any effect; a later call
     * replaces the listener for all rows, including rows already bound.
     */
    public void setOnTuiClick(OnTuiClick onTuiClick) {
        mOnTuiClick = onTuiClick;
    }

    /**
     * Implemented by the screen that owns the list. It receives the request kind ("0" or "1") and
     * the refund id of the tapped row.
     */
    public interface OnTuiClick {
        void onCexiao(String type, String id);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.orderNum)
        TextView orderNum;
        @BindView(R.id.orderType)
        TextView orderType;
        @BindView(R.id.contentRv)
        RecyclerView contentRv;
        @BindView(R.id.orderMoney)
        TextView orderMoney;
        @BindView(R.id.returnMoney)
        TextView returnMoney;
        @BindView(R.id.tet_tuikuan_detail)
        TextView tet_tuikuan_detail;
        @BindView(R.id.tet_cexiao_or_also)
        TextView tet_cexiao_or_also;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, so onBindViewHolder can use these fields directly
            // on every reuse.
            ButterKnife.bind(this, itemView);
        }
    }
}
