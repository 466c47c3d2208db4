/*
 * Lists the goods of a catering order being settled, one row per bean, each showing image, name,
 * quantity, unit price and spec. Every row comes from the same layout and is filled in
 * onBindViewHolder. The price field depends on priceType, which defaults to 0 and can be changed
 * with setPriceType before rows are bound.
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
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.model.CateringWaimaiOrderSettle;

import java.util.List;

/**
 * 餐饮
 */
public class CateringOrderCartAdapter extends RecyclerView.Adapter<CateringOrderCartAdapter.ViewHolder> {
    private Context context;
    private List<CateringWaimaiOrderSettle.GoodsListBean> goodsList;
    /**
     * 0 selects the diancan price, and every other value selects the waimai price.
     */
    private int priceType;

    public void setPriceType(int priceType){
        this.priceType = priceType;
    }

    public CateringOrderCartAdapter(Context context,List<CateringWaimaiOrderSettle.GoodsListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public CateringOrderCartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_catering_order_cart,parent,false);
        CateringOrderCartAdapter.ViewHolder viewHolder = new CateringOrderCartAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CateringOrderCartAdapter.ViewHolder holder, final int position) {
        // Loads the image URL with Glide into the square image view.
        Glide.with(context).load(goodsList.get(position).getGoodsImageUrl()).into(holder.imgCateringOrderCartGood);
        holder.tvCateringOrderCartGoodname.setText(goodsList.get(position).getGoodsName());
        // The quantity gets an x prefix, so 2 becomes x2.
        holder.tvCateringOrderCartGoodnum.setText("x"+goodsList.get(position).getGoodsNum());
        if(priceType==0) {
            // The price is joined to the ￥ sign as the bean returns it, with no decimal
            // formatting, unlike the normal goods list.
            holder.tvCateringOrderCartGoodprice.setText("￥" + goodsList.get(position).getDiancanPrice());
        }else{
            holder.tvCateringOrderCartGoodprice.setText("￥" + goodsList.get(position).getWaimaiPrice());
        }

        // With SKU Large and attribute Spicy the spec reads Large/Spicy. An empty or null
        // attribute shows the SKU name alone.
        if(!TextUtils.isEmpty(goodsList.get(position).getAttrName())){
            holder.tvItemCateringOrderCartGoodspec.setText(goodsList.get(position).getSKUName()+"/"+goodsList.get(position).getAttrName());
        }else{
            holder.tvItemCateringOrderCartGoodspec.setText(goodsList.get(position).getSKUName());
        }



    }


    @Override
    public int getItemCount() {
        // The constructor's list is sized directly here, so it has to be non-null.
        return goodsList.size();
    }

     static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_catering_order_cart_good)
        SquareImageView imgCateringOrderCartGood;
        @BindView(R.id.tv_catering_order_cart_goodname)
        TextView tvCateringOrderCartGoodname;
        @BindView(R.id.tv_catering_order_cart_goodprice)
        TextView tvCateringOrderCartGoodprice;
        @BindView(R.id.tv_catering_order_cart_goodnum)
        TextView tvCateringOrderCartGoodnum;
        @BindView(R.id.tv_item_catering_order_cart_spec)
        TextView tvItemCateringOrderCartGoodspec;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
