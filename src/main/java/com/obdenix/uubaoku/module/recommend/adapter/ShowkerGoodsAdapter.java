/*
 * Shows a list of hot goods in a RecyclerView, one row per item, with an image, a name, the offer
 * price and the market price struck through. The owner passes the list in the constructor or in
 * updateGoods and may register an OnItemClickListener. Each row view gets this adapter as its
 * click listener when it is created. onBindViewHolder stores the row position in the view's tag,
 * and onClick reads that tag back to report the position.
 */
package com.obdenix.uubaoku.module.recommend.adapter;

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
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerListBean;

import java.util.List;

public class ShowkerGoodsAdapter extends RecyclerView.Adapter<ShowkerGoodsAdapter.ShowkerGoodsViewHolder> implements View.OnClickListener{
    private Context context;
    private List<ShowkerListBean.HotGoodsListBean> goods;
    private OnItemClickListener listener = null;

    public ShowkerGoodsAdapter(Context context,List<ShowkerListBean.HotGoodsListBean> goods){
        this.context = context;
        this.goods = goods;
    }


    /**
     * Replaces the list reference and marks rows 0 to goods.size()-1 as changed, so the new list
     * must not be null.
     */
    public void updateGoods(List<ShowkerListBean.HotGoodsListBean> goods){
        this.goods = goods;
        notifyItemRangeChanged(0,goods.size());
    }

    @Override
    public ShowkerGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommen_goods_showker, parent, false);
        ShowkerGoodsViewHolder holder = new ShowkerGoodsViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShowkerGoodsViewHolder holder, int position) {
        // onClick casts this tag back to int, so it has to be set on every bind, including when a
        // recycled view is reused.
        holder.itemView.setTag(position);
        ShowkerListBean.HotGoodsListBean bean = goods.get(position);
        Glide.with(context).load(bean.getGoodsImage()).centerCrop().into(holder.image);
        holder.title.setText(goods.get(position).getGoodsName());
        holder.priceNew.setText(String.valueOf(goods.get(position).getGoodsPrice()));//特价
        holder.priceOld.setText(String.valueOf(goods.get(position).getMarketPrice()));//市价
        holder.priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.priceOld.getPaint().setAntiAlias(true);//抗锯齿
        // This last setFlags replaces the flags set two lines above, so the old price ends up with
        // strike-through plus anti-aliasing.
        holder.priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, clicks are ignored; the cast works because onBindViewHolder
        // stored an Integer in the tag.
        if (listener != null) {
            //注意这里使用getTag方法获取数据
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    //创建ViewHolder
    public class ShowkerGoodsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView priceNew;
        public TextView priceOld;

        public ShowkerGoodsViewHolder(View view) {
            super(view);
            // The item layout must contain these four ids, because the bind step writes to every
            // field without checking for null.
            image = (ImageView) view.findViewById(R.id.iv_showker_img);
            title = (TextView) view.findViewById(R.id.tv_showker_title);
            priceNew = (TextView) view.findViewById(R.id.tv_showker_price_new);
            priceOld = (TextView) view.findViewById(R.id.tv_showker_price_old);
        }

    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view , int position);

    }
}
