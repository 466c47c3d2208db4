/*
 * Renders orders in a RecyclerView. Each row shows the order number, address, creation time, an
 * optional shipping code, amount lines and one child view per goods item. addGoodsView inflates
 * the goods views and appends them to the row's LinearLayout, which each bind empties first
 * because holders are recycled. A row tap goes to clickListener with the current adapter position
 * when a listener is present.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.GetChatOrderListBean;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.text.SimpleDateFormat;
import java.util.List;

public class ShopOrderAdapter extends RecyclerView.Adapter<ShopOrderAdapter.ShopOrderViewHolder> {

    private OnItemClickListener clickListener;

    private Context context;
    /**
     * Held by reference; a null list counts as no rows.
     */
    private List<GetChatOrderListBean.ListBean> orders;

    public ShopOrderAdapter(Context context, List<GetChatOrderListBean.ListBean> orders) {
        this.clickListener = null;
        this.context = context;
        this.orders = orders;
    }

    @Override
    public ShopOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_shoporderlist, parent, false);
        return new ShopOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopOrderViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.orderNoText.setText( orders.get(position).getOrderNO());
        holder.addressText.setText("地址：" + orders.get(position).getShippingAddress());
        // A new formatter is built on each bind and uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A missing creation time clears the text so a recycled row does not keep an older order's
        // time.
        if(orders.get(position).getCreateTime()!=null){
                holder.timeText.setText("时间："+   format.format(orders.get(position).getCreateTime()));
        } else {
                holder.timeText.setText("");
        }
        // The shipping line is hidden with GONE rather than just emptied when there is no code, so
        // it takes no space in the row.
        if (!TextUtils.isEmpty(orders.get(position).getShippingCode())) {
            holder.shippingNoText.setVisibility(View.VISIBLE);
            holder.shippingNoText.setText("物流单号：" + orders.get(position).getShippingCode());
        } else {
            holder.shippingNoText.setVisibility(View.GONE);
        }
        // The amount sits inside a font tag after the ￥ sign, so it is drawn in orange while the
        // label keeps the default colour.
        holder.spareText.setText(Html.fromHtml("总价：" + "<font color=\"#FFA019\">￥" + NumberFormatter.format(orders.get(position).getOrderAmount())+ "</font>"));
        holder.statusText.setText(Html.fromHtml("状态：" + "<font color=\"#0C8EFE\">￥" + NumberFormatter.format(orders.get(position).getOrderAmount())+ "</font>"));
        // Clears the goods from whatever order this holder showed before; without this, a recycled
        // row would keep appending goods.
        holder.goodsLayout.removeAllViews();
        for (int i = 0; i < orders.get(position).getGoodsList().size(); i++) {
            addGoodsView(holder.goodsLayout, orders.get(position).getGoodsList().get(i));
        }
        // A new listener is set on every bind. It reads getAdapterPosition at tap time, which can
        // be -1 (NO_POSITION) while the row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    /**
     * 订单详情 - 商品列表中的每个item
     * */
    private void addGoodsView(LinearLayout parent, GetChatOrderListBean.ListBean.GoodsListBean child) {
        // Inflated with no parent and added to the LinearLayout afterwards, so the root's layout_
        // attributes are dropped and the parent's default layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_shoporder_goodslistitem, null);
        TextView good_name = view.findViewById(R.id.goods_name);
        TextView good_price = view.findViewById(R.id.goods_price);
        TextView good_num = view.findViewById(R.id.goods_num);
        good_name.setText(child.getGoodsName());
        good_price.setText("￥"+NumberFormatter.format(child.getGoodsPrice()));
        // The quantity gets an x prefix; for example, a goods count of 2 reads "x2".
        good_num.setText("x"+child.getGoodsNum());
        parent.addView(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ShopOrderViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout goodsLayout;
        private TextView orderNoText;
        private TextView addressText;
        private TextView timeText;
        private TextView shippingNoText;
        private TextView statusText;
        private TextView spareText;

        public ShopOrderViewHolder(View itemView) {
            super(itemView);

            goodsLayout = (LinearLayout) itemView.findViewById(R.id.lay_goods);
            orderNoText = (TextView) itemView.findViewById(R.id.tet_orderno);
            addressText = (TextView) itemView.findViewById(R.id.tet_address);
            timeText = (TextView) itemView.findViewById(R.id.tet_time);
            spareText = (TextView) itemView.findViewById(R.id.tet_price);
            shippingNoText = (TextView) itemView.findViewById(R.id.tet_wl_no);
            statusText = (TextView) itemView.findViewById(R.id.tet_type);

        }
    }
}
