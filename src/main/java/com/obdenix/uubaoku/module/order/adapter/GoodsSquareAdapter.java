/*
 * Fills a list-style grid of shop goods from UUGoods, showing image, struck-through market price,
 * sales count, title, optional purchase price, member price and a share button. getView reuses
 * rows through a ViewHolder kept as the row's tag and filled by ButterKnife. Every share button
 * uses the one shared listener and carries its goods' GoodsId as tag.
 */
package com.obdenix.uubaoku.module.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class GoodsSquareAdapter extends BaseAdapter {

    private List<UUGoods> goods;
    private Context context;
    /**
     * 分享按钮的点击事件
     */
    public View.OnClickListener shareClickListener;

    public GoodsSquareAdapter(Context context) {
        this.context = context;
        goods = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy and triggers no refresh.
     */
    public void setGoods(List<UUGoods> goods) {
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from parsing GoodsId as a decimal long, e.g. "1024" gives 1024.
        return Long.parseLong(goods.get(position).GoodsId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_goods_square, null);
            holder = new ViewHolder(convertView);
            // Keeping the holder as the tag lets a recycled convertView skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UUGoods goods = this.goods.get(position);

        // Only the first image is loaded. With null or empty Images, a null load clears the
        // recycled cell's picture.
        if (goods.Images != null && goods.Images.size() != 0)
            Glide.with(context).load(goods.Images.get(0)).into(holder.imgIv);
        else
            Glide.with(context).load((String) null).into(holder.imgIv);

        // ORing the strike-through flag into the existing flags keeps the others, and repeating it
        // on a recycled row changes nothing.
        holder.marketPriceTv.getPaint().setFlags(holder.marketPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.marketPriceTv.setText("原价：¥" + NumberFormatter.format(goods.MarketPrice));

        holder.salesTv.setText("已有" + goods.GoodsSaleNum + "人购买");
        holder.goodsTitleTv.setText(goods.GoodsTitle);

        // A BuyPrice of 0 hides the purchase-price line; both branches set visibility because
        // recycled rows keep their previous state.
        if (goods.BuyPrice != 0) {
            holder.buyPriceTv.setVisibility(View.VISIBLE);
            holder.buyPriceTv.setText("采购价：¥" + NumberFormatter.format(goods.BuyPrice));
        } else {
            holder.buyPriceTv.setVisibility(View.GONE);
        }
        holder.memberPriceTv.setText("会员价：¥" + NumberFormatter.format(goods.MemberPrice));

        // The tag hands the shared listener the GoodsId of the row whose button was tapped.
        holder.shareBtn.setTag(goods.GoodsId);
        // The field is read at bind time, so assigning shareClickListener later reaches only rows
        // bound afterwards.
        holder.shareBtn.setOnClickListener(shareClickListener);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.imgIv)
        SquareImageView imgIv;
        @BindView(R.id.marketPriceTv)
        TextView marketPriceTv;
        @BindView(R.id.salesTv)
        TextView salesTv;
        @BindView(R.id.goodsTitleTv)
        TextView goodsTitleTv;
        @BindView(R.id.buyPriceTv)
        TextView buyPriceTv;
        @BindView(R.id.memberPriceTv)
        TextView memberPriceTv;
        @BindView(R.id.shareBtn)
        Button shareBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
