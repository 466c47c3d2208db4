/*
 * Backs a list of goods rows, building each row from a GuanzuAndZujiBean.ListBean. getView
 * inflates item_my_favorite_goods only when no view is recycled and keeps a ButterKnife-bound
 * ViewHolder in the view's tag. On each call it rewrites the image, name, prices, buyer count,
 * img_shixiao overlay, price-drop box and selection icon from the item at that position.
 * selectMode decides between two layouts: mode 1 hides the selection icon and wires the cart icon
 * to itemClickListener, and any other mode shows the selection icon. The item list starts empty.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.group.model.GuanzuAndZujiBean;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
    /**
     * Holds a row's views; ButterKnife.bind fills the annotated fields through
     * FavoriteAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.imgIv)
        ImageView imgIv;
        @BindView(R.id.nameTv)
        TextView  nameTv;
        @BindView(R.id.price1Tv)
        TextView  price1Tv;
        @BindView(R.id.price2Tv)
        TextView  price2Tv;
        @BindView(R.id.img_gouwuche)
        ImageView        mImgGouwuche;
        @BindView(R.id.tet_title)
        TextView         mTetTitle;
        @BindView(R.id.tet_buyNum)
        TextView         mTetBuyNum;
        @BindView(R.id.img_seleted)
        ImageView        img_seleted;
        @BindView(R.id.img_shixiao)
        ImageView        img_shixiao;
        @BindView(R.id.lay_jiangjia)
        LinearLayout     lay_jiangjia;
        @BindView(R.id.tet_jiangjia)
        TextView         tet_jiangjia;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
    private Context                    context;
    private List<GuanzuAndZujiBean.ListBean> items;
    private OnItemClickListener itemClickListener;

    /**
     * 1 hides the selection icon and turns on the cart click; any other value shows the selection
     * icon.
     */
    private int selectMode = 1;

    public FavoriteAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it moves in the list.
        return position;
    }
    
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflating only when no view is passed in, and otherwise reusing the holder in the tag,
        // avoids repeated inflation and lookups while scrolling.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_my_favorite_goods, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        // For an empty URL the drawable is cleared, so a recycled row does not keep showing the
        // previous item's picture.
        if (!StringUtils.isEmpty(this.items.get(position).getImageUrl()))
            Glide.with(holder.imgIv.getContext()).load(this.items.get(position).getImageUrl()).into(holder.imgIv);
        else
            holder.imgIv.setImageDrawable(null);
        holder.nameTv.setText(this.items.get(position).getGoodsName());
        // OR-ing in the flag adds strike-through without dropping other paint flags, and repeating
        // it on recycled rows changes nothing.
        holder.price2Tv.getPaint().setFlags(holder.price2Tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // A buy price of 0 switches the labels: price1 shows the member price and the
        // struck-through price2 shows the market price. Otherwise price1 is the buy price and
        // price2 the member price, each with a bare '¥'.
        if (this.items.get(position).getBuyPrice() == 0) {
            holder.price1Tv.setText("会员价：¥" + this.items.get(position).getMemberPrice());
            holder.price2Tv.setText("市场价：¥" + this.items.get(position).getMarketPrice());
        } else {
            holder.price1Tv.setText("¥" + this.items.get(position).getBuyPrice());
            holder.price2Tv.setText("¥" + this.items.get(position).getMemberPrice());
        }
        
        holder.mTetBuyNum.setText(this.items.get(position).getGoodsSaleNum()+"人已付款");
        
        // A status of 0 shows the img_shixiao overlay; every other value hides it.
        if (this.items.get(position).getGoodsStatu()==0) {
            holder.img_shixiao.setVisibility(View.VISIBLE);
        }else{
            holder.img_shixiao.setVisibility(View.GONE);
        } 

            // The box is hidden when the reduce price is 0 and shown otherwise; its text is set in
            // both cases.
            if (this.items.get(position).getReducePrice()==0) {
                holder.lay_jiangjia.setVisibility(View.GONE);
                holder.tet_jiangjia.setText("￥"+this.items.get(position).getReducePrice());
            }else{
                holder.lay_jiangjia.setVisibility(View.VISIBLE);
                holder.tet_jiangjia.setText("￥"+this.items.get(position).getReducePrice());
            }
            
        // 0 selects the unchecked drawable; any other value selects the checked one.
        if (this.items.get(position).getSeleted()==0) {
            holder.img_seleted.setImageResource(R.drawable.img_seleted_n);
        }else{
            holder.img_seleted.setImageResource(R.drawable.img_seleted_y);
        }
        if (selectMode==1) {
            if (itemClickListener!=null) {
                // position is final, so the lambda keeps the position this row had when it was
                // bound.
                holder.mImgGouwuche.setOnClickListener(v -> {
                        itemClickListener.onItemClick(v,position);
                });
            }
            holder.img_seleted.setVisibility(View.GONE);
        }else{
            holder.img_seleted.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
