/*
 * Renders the header row of a payment-result list from a PaySuccessTopItem, following the
 * multitype ItemViewBinder contract. onCreateViewHolder inflates item_pay_success_top, and the
 * ViewHolder's ButterKnife binding fills its view fields. onBindViewHolder then writes the payment
 * label, amounts and contact details, and for order type 14 it swaps in a different button and
 * price section. The provider also acts as the click listener for four views in every row it
 * binds. onClick maps the clicked view's id to a type string and passes it to the OnButClick
 * callback when one is set.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.util.NumberFormatter;

import me.drakeet.multitype.ItemViewBinder;

public class PaySuccessTopItemViewProvider extends ItemViewBinder<PaySuccessTopItem, PaySuccessTopItemViewProvider.ViewHolder> implements View.OnClickListener {
    /**
     * Null means clicks are ignored; the field is public and can also be replaced through
     * setOnButClick.
     */
    public OnButClick onButClick;

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout's own params are applied.
        View root = inflater.inflate(R.layout.item_pay_success_top, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PaySuccessTopItem item) {
        // Each code from "1" to "9" selects one fixed label, found by an equals comparison against
        // the literal in order.
        if (item.getPayType().equals("1")) {
            holder.payType.setText("囤货金支付");
        } else if (item.getPayType().equals("2")) {
            holder.payType.setText("优点支付");
        } else if (item.getPayType().equals("3")) {
            holder.payType.setText("囤货金+优点支付");
        } else if (item.getPayType().equals("4")) {
            holder.payType.setText("在线支付");
        } else if (item.getPayType().equals("5")) {
            holder.payType.setText("囤货金+在线支付");
        } else if (item.getPayType().equals("6")) {
            holder.payType.setText("优点+在线支付");
        } else if (item.getPayType().equals("7")) {
            holder.payType.setText("囤货金+优点+在线支付");
        } else if (item.getPayType().equals("8")) {
            holder.payType.setText("囤货金+大V蜂余额+在线支付");
        } else if (item.getPayType().equals("9")) {
            holder.payType.setText("囤货金+大V蜂余额");
        }

        // Order type 14 hides the ll_goodsbut button row and shows the ll_dvf_goodsbut button and
        // the ll_dvf_price row instead.
        if (item.getOrderType() == 14) {
            holder.linearLayoutGoodsBut.setVisibility(View.GONE);
            holder.linearLayoutBut.setVisibility(View.VISIBLE);
            holder.linearLayoutDvfPrice.setVisibility(View.VISIBLE);
            // A positive remaining amount is formatted into the price label. Zero or a negative
            // amount hides that label and tet_zaixiao and puts a fixed message into
            // tet_wencontent.
            if (item.getSvipRemainAmount() > 0) {
                holder.textViewDvfPrice.setText("" + NumberFormatter.format(item.getSvipRemainAmount()));
            } else {
                holder.tet_zaixiao.setVisibility(View.GONE);
                holder.textViewDvfPrice.setVisibility(View.GONE);
                holder.tet_wencontent.setText("已成功升级大V蜂，推荐3位大V蜂赠送100股权");
            }
        }

        // The same pay money is shown twice: with a yen prefix here and bare in tet_money, so a
        // value of 58.00 appears as ¥58.00 here and 58.00 there.
        holder.payMoney.setText("¥" + item.getPayMoney());
        // Html.fromHtml turns the two font tags into colored spans inside the fixed notice text.
        holder.tv1.setText(Html.fromHtml("注意：示例商城不会以<font color='#FFA019'>订单异常，系统升级</font>为由要求您点击任何网址\n链接<font color='#FFA019'>进行退款</font>操作。"));
        // Listeners are set again on every bind, and each call replaces the view's previous
        // listener, so a recycled row never carries two.
        holder.butLookOrder.setOnClickListener(this);
        holder.butShare.setOnClickListener(this);
        holder.tet_shoujianname.setText(item.getName());
        holder.tet_phone.setText(item.getPhone());
        holder.tet_adress.setText(item.getAdress());
        holder.tet_money.setText(item.getPayMoney());
        holder.textButjxxiadan.setOnClickListener(this);
        // linearLayoutBut is the ll_dvf_goodsbut view, so taps on it reach the case that sends
        // "2".
        holder.linearLayoutBut.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks map to type strings by view id: butLookOrder gives "0", butShare "1",
        // ll_dvf_goodsbut "2" and butjxxiadan "3", and any other id does nothing. The callback
        // receives only this string, with no position or item.
        switch (view.getId()) {
            case R.id.butShare:
                //分享
                if (onButClick != null)
                    onButClick.onItemClick("1");
                break;
            case R.id.butLookOrder:
                //查看订单
                if (onButClick != null)
                    onButClick.onItemClick("0");
                break;
            case R.id.ll_dvf_goodsbut:
                if (onButClick != null)
                    onButClick.onItemClick("2");
                break;
            // As the last case it needs no break, but a case added after it would need one to
            // avoid falling through.
            case R.id.butjxxiadan:
                if (onButClick != null)
                    onButClick.onItemClick("3");
        }
    }

    /**
     * Replaces any earlier callback; passing null turns off all four click actions.
     */
    public void setOnButClick(OnButClick onButClick) {
        this.onButClick = onButClick;
    }

    /**
     * Receives the type string built in onClick, one of "0" to "3".
     */
    public interface OnButClick {
        void onItemClick(String type);
    }

    /**
     * Fields are package-private so that the generated binding class in this package can assign
     * them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.payType)
        TextView payType;
        @BindView(R.id.payMoney)
        TextView payMoney;
        @BindView(R.id.butLookOrder)
        TextView butLookOrder;
        @BindView(R.id.butShare)
        TextView butShare;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tet_shoujianname)
        TextView tet_shoujianname;
        @BindView(R.id.tet_adress)
        TextView tet_adress;
        @BindView(R.id.tet_money)
        TextView tet_money;
        @BindView(R.id.ll_dvf_goodsbut)
        LinearLayout linearLayoutBut;
        @BindView(R.id.ll_dvf_price)
        LinearLayout linearLayoutDvfPrice;
        @BindView(R.id.ll_goodsbut)
        LinearLayout linearLayoutGoodsBut;
        @BindView(R.id.text_dvfprice)
        TextView textViewDvfPrice;
        @BindView(R.id.butjxxiadan)
        TextView textButjxxiadan;
        @BindView(R.id.tet_phone)
        TextView tet_phone;
        @BindView(R.id.tet_zaixiao)
        TextView tet_zaixiao;
        @BindView(R.id.tet_wencontent)
        TextView tet_wencontent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Finds and runs the generated binding, which fills every annotated field or throws if
            // a required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
