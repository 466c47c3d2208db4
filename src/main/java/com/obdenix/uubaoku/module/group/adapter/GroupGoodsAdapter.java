/*
 * Shows group-buy goods rows from one of two bean lists, chosen by listType. The two-argument
 * constructor leaves listType at 3 and fills baoqiangGoods, while the three-argument constructor
 * sets listType and tejiaGoods. getItemCount, bindItem and the click handlers all branch on the
 * same listType test, so the list they read must match the constructor used. Each row is inflated
 * from item_rec_99xuan3 and held in a GoodsViewHolder. Tapping a row opens goods detail through
 * Navigator, and the cart icon reports its position to the optional OnItemClickListener.
 */
package com.obdenix.uubaoku.module.group.adapter;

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
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.group.model.BaoqiangBean;
import com.obdenix.uubaoku.module.group.model.TejiaBean;
import com.obdenix.uubaoku.navigation.Navigator;

import java.util.List;

public class GroupGoodsAdapter extends RecyclerView.Adapter {
    private List<BaoqiangBean.OtherGoodsListBean> baoqiangGoods;
    private List<TejiaBean.OtherGoodsListBean> tejiaGoods;
    private Context context;
    /**
     * A value of 3 selects baoqiangGoods and any other value selects tejiaGoods. Passing 3 to the
     * tejia constructor leaves baoqiangGoods null, so getItemCount returns 0 and no row is bound.
     */
    private int listType = 3;
    private OnItemClickListener itemClickListener;

    /**
     * Any listType other than 3 makes the adapter read goods. Only the reference is stored, so
     * later changes to that list show after a notify call.
     */
    public GroupGoodsAdapter(Context context, int listType, List<TejiaBean.OtherGoodsListBean> goods) {
        this.context = context;
        this.listType = listType;
        this.tejiaGoods = goods;
    }

    /**
     * listType keeps its default of 3, so an adapter built here always binds baoqiangGoods.
     */
    public GroupGoodsAdapter(Context context, List<BaoqiangBean.OtherGoodsListBean> goods) {
        this.context = context;
        this.baoqiangGoods = goods;
    }

    /**
     * The cart click reads this field when it fires, not when the row is bound, so a listener set
     * later still receives clicks on rows already shown.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, because every row uses the same layout.
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a GoodsViewHolder.
        bindItem(((GoodsViewHolder) holder), position);
    }

    public GoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_99xuan3, parent, false);
        return new GoodsViewHolder(view);
    }

    /**
     * Fills one row from the list chosen by listType and replaces both click handlers on every
     * bind, so a recycled holder does not keep the handlers of its earlier position.
     */
    public void bindItem(final GoodsViewHolder holder, final int position) {
        if (holder == null)
            return;
        // The branches differ only in the source list and in the extra .error(...) call with
        // img_goodszanwei_z on the baoqiang image.
        if (listType == 3) {
            Glide.with(context).load(baoqiangGoods.get(position).getGoodsImage())
                    .error(R.drawable.img_goodszanwei_z)
                    .into(holder.goodsImage);
            holder.nameText.setText(baoqiangGoods.get(position).getGoodsName());
            holder.priceText.setText("￥" + baoqiangGoods.get(position).getPrice());
            holder.marketPriceText.setText("￥" + baoqiangGoods.get(position).getMarketPrice());
            // ORing in the strike-through flag keeps the paint's other flags, and setting it again
            // on a recycled holder changes nothing.
            holder.marketPriceText.getPaint().setFlags(holder.marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // position is captured when the row is bound, so the detail page opens for the item
            // that was at that index at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UUGoods goods = new UUGoods();
                    // Concatenating with an empty string turns the id into the String that
                    // UUGoods.GoodsId holds; an id of 1024 becomes "1024".
                    goods.GoodsId = baoqiangGoods.get(position).getGoodsId() + "";
                    Navigator.openGoodsDetail(goods);
                }
            });
            holder.addToCartImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getLayoutPosition is read when the click happens, unlike the captured
                        // position, so it reflects the row's current place in the layout.
                        itemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
        } else {
            Glide.with(context).load(tejiaGoods.get(position).getGoodsImage()).into(holder.goodsImage);
            holder.nameText.setText(tejiaGoods.get(position).getGoodsName());
            holder.priceText.setText("￥" + tejiaGoods.get(position).getPrice());
            holder.marketPriceText.setText("￥" + tejiaGoods.get(position).getMarketPrice());
            holder.marketPriceText.getPaint().setFlags(holder.marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UUGoods goods = new UUGoods();
                    goods.GoodsId = tejiaGoods.get(position).getGoodsId() + "";
                    Navigator.openGoodsDetail(goods);
                }
            });
            holder.addToCartImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of 0 instead of failing, so an adapter built with null shows
        // no rows.
        if (listType == 3) {
            return baoqiangGoods != null ? baoqiangGoods.size() : 0;
        } else {
            return tejiaGoods != null ? tejiaGoods.size() : 0;
        }
    }

    /**
     * Looks up the five row views once per inflated view, so bindItem can set them without
     * searching the view tree again.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView nameText;
        private TextView priceText;
        private TextView marketPriceText;
        private ImageView addToCartImage;

        public GoodsViewHolder(View view) {
            super(view);
            goodsImage = (ImageView) view.findViewById(R.id.img_goods);
            nameText = (TextView) view.findViewById(R.id.tet_name);
            priceText = (TextView) view.findViewById(R.id.tet_price);
            marketPriceText = (TextView) view.findViewById(R.id.tet_yuan_price);
            addToCartImage = (ImageView) view.findViewById(R.id.img_addtocart);
        }
    }
}
