/*
 * Renders one after-sale (refund or return) record as a list row. onCreateViewHolder inflates the
 * row and builds a ViewHolder, whose constructor binds the child views and remembers the status
 * text's original colours. onBindViewHolder fills the texts and image, then resets the two action
 * buttons and the status colour before choosing them by status. Each button, and the row itself,
 * opens a detail or logistics screen for the record. generateGoodsView separately builds a goods
 * line with prices chosen by order type and a refund button chosen by order and payment state.
 */
package com.obdenix.uubaoku.module.order.item;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.Enum.OrderGoodsStatus;
import com.obdenix.uubaoku.model.uu.Enum.OrderStatus;
import com.obdenix.uubaoku.model.uu.Enum.OrderType;
import com.obdenix.uubaoku.model.uu.Enum.PayStatus;
import com.obdenix.uubaoku.model.uu.Order;
import com.obdenix.uubaoku.model.uu.OrderReturn;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.order.activity.LogisticsActivity;
import com.obdenix.uubaoku.module.order.activity.ReturnOrderDetailActivity;
import com.obdenix.uubaoku.util.NumberFormatter;

import me.drakeet.multitype.ItemViewBinder;

public class OrderViewProviderReturn extends ItemViewBinder<OrderReturn, OrderViewProviderReturn.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to the RecyclerView itself.
        View root = inflater.inflate(R.layout.item_order_return, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderViewProviderReturn.ViewHolder holder, @NonNull OrderReturn item) {
        holder.orderNoTv.setText("订单号：" + item.OrderNO);
        holder.statusTv.setText(OrderGoodsStatus.parse(item.Status).desc());
        // When ImageUrl is empty a null load replaces any earlier request and clears imgIv.
        if (!StringUtils.isEmpty(item.ImageUrl)) {
            Glide.with(holder.imgIv.getContext()).load(item.ImageUrl)
                    .into(holder.imgIv);
        } else {
            Glide.with(holder.imgIv.getContext()).load((String) null)
                    .into(holder.imgIv);
        }
        holder.goodsNameTv.setText(item.GoodsName);
        holder.specNameTv.setText(item.GoodsAttrName);
        holder.reasonTv.setText(item.RefundReason);
        holder.priceTv.setText("商品金额：¥" + NumberFormatter.format(item.GoodsTotalMoney));
        // Only the amount portion sits inside the font tag, so only the money figure takes the
        // colour; the label keeps the view's own colour.
        holder.refundPriceTv.setText(Html.fromHtml("退款金额：<font color=\"#ec4a48\">¥" + NumberFormatter.format(item.RefundMoney) + "</font>"));

        // Holders are recycled, so every bind starts from both buttons hidden and the status text
        // in its original colours. Without this reset, a row whose status matches no branch below,
        // such as Refunding, would keep buttons or a colour left by an earlier record.
        holder.leftBtn.setVisibility(View.GONE);
        holder.rightBtn.setVisibility(View.GONE);
        holder.statusTv.setTextColor(holder.statusDefaultColors);

        // The branches are tried in order, and at most one applies. A status matching none of them
        // keeps the default colour and shows no buttons; the row click set at the end still works.
        if (item.Status == OrderGoodsStatus.Refunding.value()) {
            holder.statusTv.setTextColor(Color.parseColor("#f8a13d"));
            //退款申请中
        } else if (item.Status == OrderGoodsStatus.RefundingAgreed.value()) {
            //仅退款：同意申请
            holder.statusTv.setTextColor(Color.parseColor("#45c866"));
            holder.leftBtn.setVisibility(View.VISIBLE);
            holder.leftBtn.setText("查看处理详情");
            // Each listener captures this bind's item, and setOnClickListener replaces whatever an
            // earlier bind attached. That is why a recycled button never opens a previous record's
            // RefundId.
            holder.leftBtn.setOnClickListener(v -> {
                Intent intent = new Intent(holder.itemView.getContext(), ReturnOrderDetailActivity.class);
                intent.putExtra("EXTRA_ID", item.RefundId);
                holder.itemView.getContext().startActivity(intent);
            });
        } else if (item.Status == OrderGoodsStatus.RefundingRefused.value()) {
            //仅退款：拒绝申请 重新申请
            holder.rightBtn.setVisibility(View.VISIBLE);
            holder.rightBtn.setText("重新申请");
            holder.rightBtn.setOnClickListener(v -> {
                Intent intent = new Intent(holder.itemView.getContext(), ReturnOrderDetailActivity.class);
                intent.putExtra("EXTRA_ID", item.RefundId);
                holder.itemView.getContext().startActivity(intent);
            });
        }
        //退货
        else if (item.Status == OrderGoodsStatus.Returning.value()) {
            //退货中
            holder.statusTv.setTextColor(Color.parseColor("#f8a13d"));
        } else if (item.Status == OrderGoodsStatus.ReturningAgreed.value()) {
            holder.statusTv.setTextColor(Color.parseColor("#f8a13d"));
            //同意申请 填写物流信息
            holder.rightBtn.setVisibility(View.VISIBLE);
            holder.rightBtn.setText("填写物流信息");
            holder.rightBtn.setOnClickListener(v -> {
                Intent intent = new Intent(holder.itemView.getContext(), ReturnOrderDetailActivity.class);
                intent.putExtra("EXTRA_ID", item.RefundId);
                holder.itemView.getContext().startActivity(intent);
            });
        } else if (item.Status == OrderGoodsStatus.ReturningRefused.value()) {
            holder.statusTv.setTextColor(Color.parseColor("#ec4a48"));
            //退货：已拒绝  查看处理详情  再次申请
            holder.leftBtn.setVisibility(View.VISIBLE);
            holder.leftBtn.setText("查看处理详情");
            holder.leftBtn.setOnClickListener(v -> {
                Intent intent = new Intent(holder.itemView.getContext(), ReturnOrderDetailActivity.class);
                intent.putExtra("EXTRA_ID", item.RefundId);
                holder.itemView.getContext().startActivity(intent);
            });
            holder.rightBtn.setVisibility(View.VISIBLE);
            holder.rightBtn.setText("重新申请");
            holder.rightBtn.setOnClickListener(v -> {
                Intent intent = new Intent(holder.itemView.getContext(), ReturnOrderDetailActivity.class);
                intent.putExtra("EXTRA_ID", item.RefundId);
                holder.itemView.getContext().startActivity(intent);
            });
        } else if (item.Status == OrderGoodsStatus.ReturningWaiting.value()) {
            holder.statusTv.setTextColor(Color.parseColor("#f8a13d"));
            //退货，待收货  查看物流信息
            holder.leftBtn.setVisibility(View.VISIBLE);
            // This is the only button that opens LogisticsActivity. It passes the express name and
            // number rather than the RefundId that every other destination here receives.
            holder.leftBtn.setText("查看物流信息");
            holder.leftBtn.setOnClickListener(v -> {
                Intent intent = new Intent(holder.itemView.getContext(), LogisticsActivity.class);
                intent.putExtra("EXTRA_NAME", item.ExpressName);
                intent.putExtra("EXTRA_CODE", item.ExpressNumber);
                holder.itemView.getContext().startActivity(intent);
            });
        } else if (item.Status == OrderGoodsStatus.ReturningFinished.value()) {
            holder.statusTv.setTextColor(Color.parseColor("#45c866"));
            //已关闭  查看处理详情
            holder.leftBtn.setVisibility(View.VISIBLE);
            holder.leftBtn.setText("查看处理详情");
            holder.leftBtn.setOnClickListener(v -> {
                Intent intent = new Intent(holder.itemView.getContext(), ReturnOrderDetailActivity.class);
                intent.putExtra("EXTRA_ID", item.RefundId);
                holder.itemView.getContext().startActivity(intent);
            });
        }

        // The whole row always opens the detail screen by RefundId, whatever the status, so a row
        // with no visible buttons is still navigable.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(holder.itemView.getContext(), ReturnOrderDetailActivity.class);
            intent.putExtra("EXTRA_ID", item.RefundId);
            holder.itemView.getContext().startActivity(intent);
        });
    }

    /**
     * This builds one goods line and appends it to layoutContainer. Inflating with a null parent
     * means the row gets no layout params from the container, and each call adds the row followed
     * by a divider.
     */
    private void generateGoodsView(LinearLayout layoutContainer, Order order, UUGoods item) {
        View root = LayoutInflater.from(layoutContainer.getContext()).inflate(R.layout.item_order_goods_simple, null);
        ((TextView) root.findViewById(R.id.goodsNameTv)).setText(item.GoodsName);
        ((TextView) root.findViewById(R.id.marketPriceTv)).getPaint().setStrikeThruText(true);
        ((TextView) root.findViewById(R.id.amountTv)).setText("x" + item.GoodsNum);
        ((TextView) root.findViewById(R.id.specNameTv)).setText(item.GoodsAttrName);
        // The struck-through label shows OriginalPrice for Promotion orders and MarketPrice for
        // the other three types; StrikePrice always goes in priceTv with a type-specific prefix.
        // An order type outside these four leaves both price texts as inflated.
        if (order.OrderType == OrderType.Member.value()) {//会员购
            ((TextView) root.findViewById(R.id.marketPriceTv)).setText("¥" + NumberFormatter.format(item.MarketPrice));
            ((TextView) root.findViewById(R.id.priceTv)).setText("会员价：¥" + NumberFormatter.format(item.StrikePrice));
        } else if (order.OrderType == OrderType.Promotion.value()) {
            ((TextView) root.findViewById(R.id.marketPriceTv)).setText("¥" + NumberFormatter.format(item.OriginalPrice));
            ((TextView) root.findViewById(R.id.priceTv)).setText("活动价：¥" + NumberFormatter.format(item.StrikePrice));
        } else if (order.OrderType == OrderType.GroupBuy.value()) {//团购商品
            ((TextView) root.findViewById(R.id.marketPriceTv)).setText("¥" + NumberFormatter.format(item.MarketPrice));
            ((TextView) root.findViewById(R.id.priceTv)).setText("团购价：¥" + NumberFormatter.format(item.StrikePrice));
        } else if (order.OrderType == OrderType.Distributor.value()) {
            ((TextView) root.findViewById(R.id.marketPriceTv)).setText("¥" + NumberFormatter.format(item.MarketPrice));
            ((TextView) root.findViewById(R.id.priceTv)).setText("采购价：¥" + NumberFormatter.format(item.StrikePrice));
        }
        // Group-buy lines always hide the refund button. For any other type, the button is only
        // shown when the order is Normal and Paid. A ShippingStatus of exactly 1 picks the return
        // label, and any other value picks the refund label. Otherwise the button's visibility is
        // left as the layout defines it.
        if (order.OrderType == OrderType.GroupBuy.value()) {
            ((Button) root.findViewById(R.id.refundBtn)).setVisibility(View.GONE);
        } else {
            //售后
            if (order.OrderStatus == OrderStatus.Normal.value() &&
                    order.PayStatus == PayStatus.Paid.value()) {
                if (order.ShippingStatus == 1) {
                    ((Button) root.findViewById(R.id.refundBtn)).setVisibility(View.VISIBLE);
                    ((Button) root.findViewById(R.id.refundBtn)).setText("申请退货   ");
                    ((Button) root.findViewById(R.id.refundBtn)).setOnClickListener(view -> {
                    });
                } else {
                    ((Button) root.findViewById(R.id.refundBtn)).setVisibility(View.VISIBLE);
                    ((Button) root.findViewById(R.id.refundBtn)).setText("申请退款");
                    ((Button) root.findViewById(R.id.refundBtn)).setOnClickListener(view -> {
                    });
                }
            }
        }
        layoutContainer.addView(root);
        layoutContainer.addView(LayoutInflater.from(layoutContainer.getContext()).inflate(R.layout.line_gray_horizontal, null));
    }

    /**
     * This is a non-static inner class, so each holder keeps an implicit reference to the binder
     * instance that created it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.orderNoTv)
        TextView orderNoTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.imgIv)
        ImageView imgIv;
        @BindView(R.id.goodsNameTv)
        TextView goodsNameTv;
        @BindView(R.id.specNameTv)
        TextView specNameTv;
        @BindView(R.id.reasonTv)
        TextView reasonTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.refundPriceTv)
        TextView refundPriceTv;
        @BindView(R.id.leftBtn)
        Button leftBtn;
        @BindView(R.id.rightBtn)
        Button rightBtn;

        /**
         * This holds the status text's colours as first inflated. onBindViewHolder restores them
         * before applying any per-status colour.
         */
        final ColorStateList statusDefaultColors;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated binding class named after this holder's binary
            // name plus _ViewBinding. It must run before the next line, because statusTv is null
            // until the binding assigns it.
            ButterKnife.bind(this, itemView);
            statusDefaultColors = statusTv.getTextColors();
        }
    }

    public interface OnActionListener {
        void onCancel(Order order);
    }
}
