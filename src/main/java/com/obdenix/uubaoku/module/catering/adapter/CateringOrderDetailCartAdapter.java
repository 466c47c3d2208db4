/*
 * Shows the goods of a placed catering order, reusing the order-cart row layout, and reports row
 * clicks to an optional listener. onBindViewHolder fills name, image, quantity and spec, plus a
 * price picked by priceType. priceType defaults to 0 and is set with setPriceType before the rows
 * bind. The click handler is registered on the whole row through RxHelper.debounceClick and passes
 * the position captured at bind time.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.observable.RxHelper;

import java.util.List;

/**
 * 餐饮订单详情 商品列表
 */
public class CateringOrderDetailCartAdapter extends RecyclerView.Adapter<CateringOrderDetailCartAdapter.ViewHolder> {
    /**
     * 1 and 3 select the diancan price, 2 the waimai price and 4 the goods price. 0, the default,
     * and any other value write no price text.
     */
    private int priceType;
    private Context context;
    private List<CateringOrderDetail.GoodsListBean> goodsList;
    /**
     * Optional. While it is null, row clicks do nothing.
     */
    private OnViewClickListener goodsClickListener;

    public void setOnGoodsClickListener(OnViewClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }


    public CateringOrderDetailCartAdapter(Context context,List<CateringOrderDetail.GoodsListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public CateringOrderDetailCartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_catering_order_cart,parent,false);
        CateringOrderDetailCartAdapter.ViewHolder viewHolder = new CateringOrderDetailCartAdapter.ViewHolder(view);
        return viewHolder;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    public void onBindViewHolder(final CateringOrderDetailCartAdapter.ViewHolder holder, final int position) {
        holder.tvCateringOrderCartGoodname.setText(goodsList.get(position).getGoodsName());
        Glide.with(context).load(goodsList.get(position).getImageUrl()).into(holder.imgCateringOrderCartGood);
        holder.tvCateringOrderCartGoodnum.setText("x"+goodsList.get(position).getBuyNum());
        // With priceType 4 and goods price 25.5 the row shows ￥25.5, the number joined without
        // formatting. For values outside 1 to 4 the price view keeps its previous text, which on a
        // recycled row belongs to another item.
        if(priceType==1){
            holder.tvCateringOrderCartGoodprice.setText("￥" + goodsList.get(position).getDiancanPrice());
        }else if(priceType==2){
            holder.tvCateringOrderCartGoodprice.setText("￥" + goodsList.get(position).getWaimaiPrice());
        }else if(priceType==3){
            holder.tvCateringOrderCartGoodprice.setText("￥" + goodsList.get(position).getDiancanPrice());
        }else if(priceType==4){
            holder.tvCateringOrderCartGoodprice.setText("￥" + goodsList.get(position).getGoodsPrice());
        }
        // The SKU/attribute form needs both names non-empty. Otherwise only the SKU name is set,
        // and it may itself be empty or null.
        if(!TextUtils.isEmpty(goodsList.get(position).getAttrName()) && !TextUtils.isEmpty(goodsList.get(position).getSKUName())) {
            holder.tvItemCateringOrderCartSpec.setText(goodsList.get(position).getSKUName() + "/" + goodsList.get(position).getAttrName());
        }else{
            holder.tvItemCateringOrderCartSpec.setText(goodsList.get(position).getSKUName());
        }

        // The reported position is the one passed to this bind. It matches the row's index until
        // the list changes without a rebind.
        RxHelper.debounceClick(holder.itemView, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (goodsClickListener!=null){
                    goodsClickListener.onViewClick(holder.itemView,position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * Has the same fields as the order-cart holder, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_catering_order_cart_good)
        SquareImageView imgCateringOrderCartGood;
        @BindView(R.id.tv_catering_order_cart_goodname)
        TextView tvCateringOrderCartGoodname;
        @BindView(R.id.tv_item_catering_order_cart_spec)
        TextView tvItemCateringOrderCartSpec;
        @BindView(R.id.tv_catering_order_cart_goodprice)
        TextView tvCateringOrderCartGoodprice;
        @BindView(R.id.tv_catering_order_cart_goodnum)
        TextView tvCateringOrderCartGoodnum;
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
