/*
 * Shows recommended goods as image cards. Each card opens its goods detail page on tap and records
 * itself as the last touched row. Binding swaps a 220-size image URL for the 800-size one, loads
 * it with a placeholder and an error image, and fills in the name, a padded title, an "N选M" tag
 * and a price. Every touch on a card writes lastTouchPosition, and NYuanGoodsAdapter reads it
 * through getLastTouchPosition to drive its page indicator.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.goods.model.NYuanBean;
import com.obdenix.uubaoku.navigation.Navigator;

import java.util.List;

public class TopGoodsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * A null list gives zero rows.
     */
    List<NYuanBean.ConfigListBean.RecommendGoodsListBean> goods;
    private long lastClickTime = 0;
    /**
     * Layout position of the row touched last. It is 0 until the first touch.
     */
    private int lastTouchPosition=0;

    public class TopGoodsViewHolder extends RecyclerView.ViewHolder {
        public TextView goodsName;
        public TextView typeText;
        public ImageView goodsImage;
        public TextView goodsTitle;//商品名称
        public TextView priceText;//商品价格
        public TextView weizhiText;

        public TopGoodsViewHolder(View view) {
            super(view);
            goodsName = (TextView) view.findViewById(R.id.tet_goodsName);
            typeText = (TextView) view.findViewById(R.id.tet_type);
            goodsImage = (ImageView) view.findViewById(R.id.img_goods);
            goodsTitle = (TextView) view.findViewById(R.id.tet_goodsTitle);
            priceText = (TextView) view.findViewById(R.id.tet_price);
            weizhiText = (TextView) view.findViewById(R.id.tet_weizhi);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((TopGoodsViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }


    public TopGoodsAdapter(List<NYuanBean.ConfigListBean.RecommendGoodsListBean> goods, Context context) {
        this.goods = goods;
        this.context = context;
    }

    public TopGoodsAdapter.TopGoodsViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // Falls back to the parent's context, which Glide uses later.
        if (context == null) context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nyuantopgoods_rec, viewGroup, false);
        return new TopGoodsAdapter.TopGoodsViewHolder(view);
    }

    public void bindHolder(TopGoodsAdapter.TopGoodsViewHolder holder, final int i) {
        if (holder == null) return;
        String imageUrl = goods.get(i).getGoodsImage();
        // Every "/220/" segment becomes "/800/", so .../220/a.jpg turns into .../800/a.jpg. Other
        // URLs load as they are.
        if (goods.get(i).getGoodsImage().contains("/220/")) {
            imageUrl = goods.get(i).getGoodsImage().replace("/220/","/800/");
        }

        Glide.with(context)
                .load(imageUrl)
                .error(R.drawable.img_goodszanwei_z)
                .placeholder(R.drawable.img_goodszanwei_z)
                .centerCrop()
                .into(holder.goodsImage);
        //商品名称
         holder.goodsName.setText(goods.get(i).getGoodsName());
        //商品名称
        holder.goodsTitle.setText("               "+goods.get(i).getGoodsName());
        //精选几选几
        holder.typeText.setText(goods.get(i).getNeedAmount()+"选"+goods.get(i).getSelectNum());
         //商品价格
        holder.priceText.setText("\uffe5"+goods.get(i).getGoodsPrice());
         //跳转商品详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on any card within 700 ms of the last accepted one are dropped.
                if (System.currentTimeMillis() - lastClickTime < 700) return;
                lastClickTime = System.currentTimeMillis();
                UUGoods goods1 = new UUGoods();
                // Picks the goods id with the bind-time index i, not the holder's current
                // position.
                goods1.GoodsId = goods.get(i).getGoodsId()+"";
                Navigator.openGoodsDetail(goods1);
            }
        });
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Records the touched row on every touch event. Returning false leaves the event
                // unconsumed, so the click listener still fires.
                lastTouchPosition=holder.getLayoutPosition();
                return false;
            }
        });

    }

    public int getLastTouchPosition(){
        return lastTouchPosition;
    }
    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }
}
