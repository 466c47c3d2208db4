/*
 * Feeds a RecyclerView with rows for a list of ordinary catering goods. onCreateViewHolder
 * inflates one row layout and wraps it in a ViewHolder whose fields ButterKnife fills.
 * onBindViewHolder then writes one goods bean into that holder, with the price chosen by the
 * priceType fixed at construction. Two listeners, one for the image and one for the add-to-cart
 * area, receive the clicked view and the row's current adapter position. The list is kept by
 * reference, so changes to it reach the screen only after the caller notifies the adapter.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.module.catering.model.CateringNormalBoayBean;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 餐饮 普通商品列表
 */
public class CateringNormalAdapter extends RecyclerView.Adapter<CateringNormalAdapter.ViewHolder> {
    private Context context;
    private List<CateringNormalBoayBean> goodsList;
    private OnViewClickListener goodsClickListener;
    private OnViewClickListener addCartClickListener;
    /**
     * Prices always get exactly two decimals, so 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    private DecimalFormat  priceFormat = new DecimalFormat("0.00");
    /**
     * 0 and 2 select the diancan price and 1 selects the waimai price. The value never changes
     * after construction.
     */
    private int priceType;//显示的是什么价格


    public CateringNormalAdapter(Context context,List<CateringNormalBoayBean> goodsList,int priceType) {
        this.context = context;
        this.goodsList = goodsList;
        this.priceType = priceType;
    }

    public void setOnGoodsClickListener(OnViewClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }

    public void setOnAddCartClickListener(OnViewClickListener addCartClickListener) {
        this.addCartClickListener = addCartClickListener;
    }

    @Override
    public CateringNormalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_catering_good,parent,false);
        CateringNormalAdapter.ViewHolder viewHolder = new CateringNormalAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CateringNormalAdapter.ViewHolder holder,final int position) {
        // Passes the goods image URL through the shared loader from GlobalConfigHolder, with a
        // radius of 10, into the image view.
        GlobalConfigHolder.INSTANCE.getGlobalConfig(context).load(goodsList.get(position).getGoodsImage()).radius(10).into(holder.imgCateringNormalGood);
        holder.tvCateringNormalName.setText(goodsList.get(position).getGoodsName());
        holder.tvCateringNormalCountmonth.setText("月售"+goodsList.get(position).getMonthSaleNum());
        // A bean with diancan price 18 and priceType 0 shows ￥18.00. Any value other than 0, 1 or
        // 2 leaves the price view untouched, so it keeps the text from an earlier bind.
        if(priceType==0) {
            holder.tvCateringNormalPrice.setText("￥" + priceFormat.format(goodsList.get(position).getDiancanPrice()));
        }else if(priceType==1){
            holder.tvCateringNormalPrice.setText("￥" + priceFormat.format(goodsList.get(position).getWaimaiPrice()));
        }else if(priceType==2){
            holder.tvCateringNormalPrice.setText("￥" + priceFormat.format(goodsList.get(position).getDiancanPrice()));
        }

        // The first spec view is hidden with INVISIBLE rather than GONE, so it still takes up its
        // space in the row.
        holder.tvCateringNormalSpec1.setVisibility(View.INVISIBLE);
        //添加购物车
        holder.rlCateringNormalgoodAddcart.setOnClickListener(v -> addCartClickListener.onViewClick(v,holder.getAdapterPosition()));
        // Both handlers call getAdapterPosition at click time rather than using the bind position,
        // so they report the row's current place in the list. The listener fields are also read at
        // click time, so a setter called after binding still takes effect.
        holder.imgCateringNormalGood.setOnClickListener(v->goodsClickListener.onViewClick(v,holder.getAdapterPosition()));

        //根据商品状态显示
        if(goodsList.get(position).getStatus()==0){
            // Status 0 shows the status-0 layout, and any other status removes it with GONE.
            holder.rlItemCateringGoodStatus0.setVisibility(View.VISIBLE);
        }else{
            holder.rlItemCateringGoodStatus0.setVisibility(View.GONE);
        }

        //根据商品是否有规格显示购物车或者选规格
        if(goodsList.get(position).getIsSingleSpec()==0) {  //0有规格
            // An isSingleSpec of 0 shows the choose-spec text in place of the add-to-cart icon,
            // and any other value does the reverse. Exactly one of the two is therefore visible.
            holder.tvCateringNormalgoodChoosespec.setVisibility(View.VISIBLE);
            holder.tvCateringNormalgoodAddcart.setVisibility(View.GONE);
        }else{ //无规格
            holder.tvCateringNormalgoodChoosespec.setVisibility(View.GONE);
            holder.tvCateringNormalgoodAddcart.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return goodsList==null?0:goodsList.size();
    }

     static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_catering_normal_good)
        ImageView imgCateringNormalGood;
        @BindView(R.id.img_catering_normal_good_status_0)
        ImageView imgCateringNormalGoodStatus0;
        @BindView(R.id.rl_item_catering_good_status_0)
        RelativeLayout rlItemCateringGoodStatus0;
        @BindView(R.id.tv_catering_normal_name)
        TextView tvCateringNormalName;
        @BindView(R.id.tv_catering_normal_spec1)
        TextView tvCateringNormalSpec1;
        @BindView(R.id.tv_catering_normal_spec2)
        TextView tvCateringNormalSpec2;
        @BindView(R.id.tv_catering_normal_spec3)
        TextView tvCateringNormalSpec3;
        @BindView(R.id.tv_catering_normal_countmonth)
        TextView tvCateringNormalCountmonth;
        @BindView(R.id.tv_catering_normal_price)
        TextView tvCateringNormalPrice;
        @BindView(R.id.tv_catering_normalgood_addcart)
        ImageView tvCateringNormalgoodAddcart;
        @BindView(R.id.tv_catering_normalgood_choosespec)
        TextView tvCateringNormalgoodChoosespec;
        @BindView(R.id.rl_catering_normalgood_addcart)
        RelativeLayout rlCateringNormalgoodAddcart;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
