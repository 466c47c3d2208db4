/*
 * Shows red-packet mall goods, each row with an image, name, title, a price split into integer and
 * decimal parts, a sales count and a cart icon. onCreateViewHolder inflates item_redpack_goods
 * into a RedPackGoodsViewHolder, and onBindViewHolder fills it from the same index of the goods
 * list. Tapping a row opens the goods detail screen through Navigator using only the goods id.
 * Tapping the cart icon is forwarded to the registered OnItemClickListener with the holder's
 * layout position.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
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
import com.obdenix.uubaoku.module.capitalaccount.model.RedPackGoodsBean;
import com.obdenix.uubaoku.navigation.Navigator;

import java.util.List;

//红包商城
public class RedPackGoodsAdapter extends RecyclerView.Adapter {
    /**
     * Receives taps on the cart icon and may be set at any time, because it is checked when the
     * tap happens.
     */
    private OnItemClickListener clickListener;
    private Context context;
    List<RedPackGoodsBean.ListBean> goodsList;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(((RedPackGoodsViewHolder) holder), position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }
    public RedPackGoodsAdapter(Context context, List<RedPackGoodsBean.ListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
    public RedPackGoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        View converView = LayoutInflater.from(context).inflate(R.layout.item_redpack_goods, parent, false);
        RedPackGoodsViewHolder holder = new RedPackGoodsViewHolder(converView);
        return holder;
    }
    public void bindViewHolder(final RedPackGoodsViewHolder holder, final int position) {
        if (holder!=null){
            // Glide is tied to the row view's own context here, not to the adapter's stored
            // context.
            Glide.with(holder.itemView.getContext()).load(goodsList.get(position).getImageUrl()).into(holder.goodsImage);
            holder.nameText.setText(goodsList.get(position).getGoodsName());
            holder.titleText.setText(goodsList.get(position).getGoodsTitle());
            // The price text is split on a literal dot, written as "[.]" because split takes a
            // regex where a bare dot matches any character. The part before the dot goes to
            // priceText and the part after it, with a dot in front, goes to priceDecimalText. For
            // example, "12.5" shows as "12" and ".5".
            String s = goodsList.get(position).getGoodsPrice() + "";
            holder.priceText.setText(s.split("[.]")[0]);
            holder.priceDecimalText.setText("."+s.split("[.]")[1]);
            // The sale count is followed by the buyers label, so 30 shows as "30人购买".
            holder.salesText.setText(goodsList.get(position).getSaleNum() + "人购买");
            //去购物车
            holder.cartImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so a listener registered after binding still receives
                    // cart taps.
                    if (clickListener!=null){
                        clickListener.onItemClick(v,holder.getLayoutPosition());
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UUGoods uuGoods = new UUGoods();
                    // The detail screen only needs the goods id, converted to text, in a fresh
                    // UUGoods.
                    uuGoods.GoodsId =goodsList.get(position).getGoodsId()+"";
                    Navigator.openGoodsDetail(uuGoods);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return goodsList == null ? 0 : goodsList.size();
    }
    public class RedPackGoodsViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView nameText;
        private TextView titleText;
        private TextView  priceText;
        private TextView priceDecimalText;
        private TextView salesText;
        private ImageView cartImage;
        public RedPackGoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.img_item_goods);
            nameText = (TextView) itemView.findViewById(R.id.tet_item_name);
            titleText = (TextView) itemView.findViewById(R.id.tet_item_title);
            priceText = (TextView) itemView.findViewById(R.id.tet_item_price);
            priceDecimalText = (TextView) itemView.findViewById(R.id.tet_price_xiaoshu);
            salesText = (TextView) itemView.findViewById(R.id.tet_num_goumai);
            cartImage = (ImageView) itemView.findViewById(R.id.img_tocart);
        }
    }
}
