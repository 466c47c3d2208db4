/*
 * Shows MyGoodsBean.ListBean goods as fragment_my_recycleritem rows. Each row has an image, name,
 * title, a struck-through market price, a sale price split into integer and decimal parts, and a
 * monthly sales count. onCreateViewHolder inflates a GoodsViewHolder, and onBindViewHolder fills
 * it from the entry at the same index in goodsList. Row taps go to the listener set through
 * setItemClickListener, along with the row's layout position.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.newmain.model.MyGoodsBean;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter {
    private List<MyGoodsBean.ListBean> goodsList;
    private Context context;
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GoodsAdapter(Context context, List<MyGoodsBean.ListBean> list) {
        this.context = context;
        this.goodsList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // If the adapter was built with a null context, the parent's context is kept instead, so
        // the Glide call in onBindViewHolder still has one to load with.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_my_recycleritem, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        if (holder != null) {
            MyGoodsBean.ListBean goodsInfoBean = goodsList.get(i);
            String url;
            // request the /400/ variant of the image instead of /220/
            if (goodsInfoBean.getGoodsImage().contains("/220/")) {
                url = goodsInfoBean.getGoodsImage().replace("/220/", "/400/");
            } else {
                url = goodsInfoBean.getGoodsImage();
            }
            // Glide loads the image into the row's ImageView without blocking and shows
            // img_goodszanwei_z if the load fails.
            Glide.with(context).load(url).error(R.drawable.img_goodszanwei_z).into(((GoodsViewHolder) holder).image);
            ((GoodsViewHolder) holder).nameView.setText(goodsInfoBean.getGoodsName());
            ((GoodsViewHolder) holder).titleView.setText(goodsInfoBean.getGoodsTitle());
            // A market price of 0 hides the old price with INVISIBLE, which keeps its space so the
            // row layout does not shift. Any other value is shown with a ￥ prefix, and the
            // strike-through flag is added to the view's existing paint flags.
            if (goodsInfoBean.getMarketPrice() == 0) {
                ((GoodsViewHolder) holder).marketPriceView.setVisibility(View.INVISIBLE);
            } else {
                ((GoodsViewHolder) holder).marketPriceView.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).marketPriceView.setText("￥" + goodsInfoBean.getMarketPrice());
                ((GoodsViewHolder) holder).marketPriceView.getPaint().setFlags(((GoodsViewHolder) holder).marketPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The price is turned into text and split at the dot into two views. A price text of
            // 12.5 gives 12 and .5, while text with no dot, such as 12, gives 12 and .00.
            String price = goodsInfoBean.getGoodsPrice() + "";
            String[] priceStrings = price.split("[.]");
            if(priceStrings.length>1){
                ((GoodsViewHolder) holder).priceInt.setText(priceStrings[0] + "");
                ((GoodsViewHolder) holder).priceDecimal.setText("." + priceStrings[1]);
            }else {
                ((GoodsViewHolder) holder).priceInt.setText(goodsInfoBean.getGoodsPrice() + "");
                ((GoodsViewHolder) holder).priceDecimal.setText(".00");
            }
            ((GoodsViewHolder) holder).salesView.setText("月销" + goodsInfoBean.getBuyCount() + "笔");
            // The listener is attached only when one is set. The position comes from
            // getLayoutPosition at tap time rather than from i, so it is still correct if the row
            // has moved since binding.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }


    /**
     * Being static, the holder keeps no reference to the adapter. It caches the row's views, which
     * are looked up once when the row is inflated.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        protected ImageView image;
        protected TextView nameView;
        protected TextView titleView;
        protected TextView priceInt;
        protected TextView priceDecimal;
        protected TextView salesView;
        protected TextView marketPriceView;
        public GoodsViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.myfragment_item_imag);
            this.nameView = (TextView) view.findViewById(R.id.myfragment_item_name);
            this.titleView = (TextView) view.findViewById(R.id.myfragment_item_title);
            this.priceInt = (TextView) view.findViewById(R.id.myfragment_item_priced);
            this.priceDecimal = (TextView) view.findViewById(R.id.myfragment_item_pricex);
            this.marketPriceView = (TextView) view.findViewById(R.id.myfragment_item_yj);
            this.salesView = (TextView) view.findViewById(R.id.myfragment_item_yxnumber);
        }
    }
}
