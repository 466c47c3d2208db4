/*
 * Renders each goods entry of a refund order as a list row and sends taps to a follow-up screen.
 * The ViewHolder fills its view fields through ButterKnife when it is created. onBindViewHolder
 * then loads the image with Glide, sets the name and spec text, and installs a click listener. The
 * refund id, order number and order type are fixed per provider instance, so every row bound by
 * one instance opens the same refund or order; only the sku id comes from the item.
 */
package com.obdenix.uubaoku.module.order.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.order.activity.ReturnExamineActivity;
import com.obdenix.uubaoku.module.order.activity.ShopOrderDetailsActvity;

import me.drakeet.multitype.ItemViewBinder;

public class RefoundOrderGoodsItemViewProvider extends ItemViewBinder<RefoundOrderItem.ListBean.GoodsListBean, RefoundOrderGoodsItemViewProvider.ViewHolder> {
    public String refoundId;
    public String orderNo ;
    public String mOrderType ;

    public RefoundOrderGoodsItemViewProvider(String refoundId , String orderNo, String orderType) {
        this.refoundId = refoundId ;
        this.orderNo = orderNo ;
        this.mOrderType=orderType ;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        View root = inflater.inflate(R.layout.item_refound_order_goods_all, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RefoundOrderItem.ListBean.GoodsListBean item) {
        Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).into(holder.goodsImg);
        holder.goodsName.setText(item.getGoodsName());
        holder.goodsSpec.setText(item.getGoodsAttrName());
        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // sku.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling equals on the literal sends a null order type to the else branch. For
                // example, "16" opens order details with OrderID set to orderNo and OrderType "2";
                // any other value opens return review with returnType "0".
                if("16".equals(mOrderType)){
                    Intent intent = new Intent(holder.itemView.getContext(), ShopOrderDetailsActvity.class);
                    intent.putExtra("OrderID", orderNo);
                    intent.putExtra("OrderType", "2");
                    holder.itemView.getContext().startActivity(intent);
                }else {
                    Intent it = new Intent(holder.itemView.getContext(), ReturnExamineActivity.class);
                    it.putExtra("refundId", refoundId);
                    it.putExtra("skuId", item.getSkuid());
                    it.putExtra("returnType", "0");
                    holder.itemView.getContext().startActivity(it);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImg)
        SquareImageView goodsImg;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.goodsSpec)
        TextView goodsSpec;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
