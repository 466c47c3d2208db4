/*
 * Lists outfit-matching goods, each row showing an image, a shortened recommend name, a price and
 * an add-to-cart button. Two separate OnItemClickListener callbacks report taps, one for the whole
 * row and one for the cart button, each with the row's layout position at tap time. Handlers are
 * attached during binding only when the matching listener is already set, so both setters should
 * be called before the list is shown.
 */
package com.obdenix.uubaoku.module.recommend.adapter;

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
import com.obdenix.uubaoku.module.newmain.model.DapeiBean;

import java.util.List;

public class DapeiAdapter extends RecyclerView.Adapter<DapeiAdapter.DapeiViewHolder> {
    private Context context;
    private List<DapeiBean.ListBean>  goods;
    private OnItemClickListener itemClickListener;
    /**
     * Shares its listener type with itemClickListener; it receives the cart image view as its view
     * argument instead of the row view.
     */
    private OnItemClickListener addToCartListener;

    public DapeiAdapter(Context context, List<DapeiBean.ListBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    public void setOnAddToCartListener(OnItemClickListener addToCartListener) {
        this.addToCartListener = addToCartListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public DapeiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dapei_list, parent, false);
        return new DapeiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DapeiViewHolder holder, int position) {
        if (holder != null) {
            // Shows the placeholder drawable when the goods image fails to load.
            Glide.with(context).load(goods.get(position).getGoodsImage()).error(R.drawable.img_goodszanwei_z).into(holder.goodsImage);
            if (goods.get(position).getRecommendName()!=null){
                // Names longer than nine characters are cut to their first nine plus "...", so a
                // 12-character name shows 9 characters and the ellipsis, while a name of exactly
                // nine shows whole.
                if (goods.get(position).getRecommendName().length()>9){
                    holder.nameText.setText(goods.get(position).getRecommendName().substring(0,9)+"...");
                }else {
                    holder.nameText.setText(goods.get(position).getRecommendName());
                }
            }else {
                // A null name still sets text, so a recycled row never keeps the name of the item
                // it showed before.
                holder.nameText.setText("...");
            }

            // The price is printed as returned, after a yen sign, with no rounding or formatting
            // here.
            holder.priceText.setText("￥"+goods.get(position).getPrice());
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time rather than captured at bind, so it
                        // follows later inserts or moves.
                        itemClickListener.onItemClick(view, holder.getLayoutPosition());
                    }
                });
            }
            if (addToCartListener != null) {
                holder.addToCartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addToCartListener.onItemClick(view, holder.getLayoutPosition());
                    }
                });
            }   
        }
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    public class DapeiViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView priceText;
        public ImageView goodsImage;
        public ImageView addToCartButton;

        public DapeiViewHolder(View view) {
            super(view);
            goodsImage = (ImageView) view.findViewById(R.id.img_goods_futui_item);
            addToCartButton = (ImageView) view.findViewById(R.id.addtocart);
            nameText = (TextView) view.findViewById(R.id.tet_goods_name);
            priceText = (TextView) view.findViewById(R.id.tet_price);
        }

    }
}
