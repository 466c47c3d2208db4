/*
 * Shows one goods item of a ShowItem entry per row: the first image, name, price and purchase
 * count from an AssitantShowGoodsListBean. onCreateViewHolder inflates item_assitant_goods.
 * onBindViewHolder fills the row each time it is shown or recycled, and sets a tap on the row to
 * open RecommendDetailActivity for that item.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.item.ShowItem;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class AssitantShowGoodsItemViewProvider extends ItemViewBinder<ShowItem.ListBean.AssitantShowGoodsListBean, AssitantShowGoodsItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_assitant_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShowItem.ListBean.AssitantShowGoodsListBean assitantShowGoodsListBean) {
        // Only the first image URL is used. A null or empty list clears the image.
        if (assitantShowGoodsListBean.getImgUrlList() != null && !assitantShowGoodsListBean.getImgUrlList().isEmpty()) {
            Glide.with(holder.itemView.getContext())
                    .load(assitantShowGoodsListBean.getImgUrlList().get(0))
                    .into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load((String) null)
                    .into(holder.goods_img);
        }
        holder.goods_name.setText(assitantShowGoodsListBean.getRecommendName());
        // Price and count are joined into text, so a price of 9.9 and a sale count of 20 show as
        // "¥9.9" and "20人购买".
        holder.goods_price.setText("¥" + assitantShowGoodsListBean.getPrice());
        holder.buy_num.setText(assitantShowGoodsListBean.getSaleNum() + "人购买");

        // The listener is set on each bind so it captures the bean now shown. The id goes under
        // "recommendId" with the type getRecommendID returns.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), RecommendDetailActivity.class);
                intent.putExtra("recommendId", assitantShowGoodsListBean.getRecommendID());
                holder.itemView.getContext().startActivity(intent);
            }
        });
        holder.img_addcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.buy_num)
        TextView buy_num;
        @BindView(R.id.img_addcart)
        ImageView img_addcart;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so every field is set before
            // onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
