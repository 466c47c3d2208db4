/*
 * Shows the goods offered with a recharge, each row with an image, name, title, price and a
 * struck-through market price. onCreateViewHolder inflates item_rec_goods_my_serve into a
 * RechargeGoodsViewHolder, and onBindViewHolder casts it and fills it from the same index of the
 * goods list. Tapping the whole row opens the goods detail screen through Navigator. Tapping the
 * action text is passed to the OnItemClickListener with the holder's layout position. That
 * listener must be set before rows bind, because binding checks for it at that moment.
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
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.newmain.model.RechargeBean;
import com.obdenix.uubaoku.navigation.Navigator;

import java.util.List;

//充值送商品列表adapter
public class RechargeGoodsAdapter extends RecyclerView.Adapter {
    /**
     * Receives taps on the action text. It stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener clickListener;
    private Context context;
    private List<RechargeBean.GoodsListBean> goodsList;

    public RechargeGoodsAdapter(Context context, List<RechargeBean.GoodsListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(((RechargeGoodsViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    public RechargeGoodsViewHolder createGoodsViewHolder(ViewGroup parent, final int viewType) {
        View converView = LayoutInflater.from(context).inflate(R.layout.item_rec_goods_my_serve, parent, false);
        RechargeGoodsViewHolder holder = new RechargeGoodsViewHolder(converView);
        return holder;
    }

    public void bindViewHolder(final RechargeGoodsViewHolder holder, final int position) {
        if (holder!=null){
            Glide.with(context).load(goodsList.get(position).getImageUrl()).into(holder.imageView);

            holder.nameText.setText(goodsList.get(position).getGoodsName());
            holder.titleText.setText(goodsList.get(position).getGoodsTitle());
            // Joining with an empty string turns the price into its text form before setText.
            holder.priceText.setText(goodsList.get(position).getGoodsPrice()+"");
            // Prefixes the market price with its label and currency sign, so a market price of 99
            // shows as "市场价￥99".
            holder.marketPriceText.setText("市场价￥"+goodsList.get(position).getMarketPrice());
            // OR-ing the strike-through bit into the existing paint flags keeps the other flags
            // and draws a line through the market price.
            holder.marketPriceText.getPaint().setFlags(holder.marketPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen is opened with a fresh UUGoods that carries only the goods
                    // id, converted to text.
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId =goodsList.get(position).getGoodsId()+"";
                    Navigator.openGoodsDetail(uuGoods);
                }
            });
            //按钮点击事件监听
            if (clickListener!=null)
            holder.actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v,holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return goodsList == null ? 0 : goodsList.size();
    }

    public class RechargeGoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameText;
        TextView titleText;
        TextView priceText;
        TextView marketPriceText;
        TextView actionText;

        public RechargeGoodsViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_item_rec_my_serve);
            nameText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_name);
            titleText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_title);
            priceText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_price);
            marketPriceText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_price_yuan);
            actionText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_jiyou);

        }
    }
}
