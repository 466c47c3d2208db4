/*
 * Displays one product from a ProductItem page and opens its detail on tap. onCreateViewHolder
 * inflates item_search_all_goods_detail. onBindViewHolder loads the first image through Glide and
 * writes the name, member price, market price and sale count. It also sets a click listener that
 * sends the recommend id to RecommendDetailActivity through LoginChecker.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class ProductItemViewProvider extends ItemViewBinder<ProductItem.ListBean, ProductItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false, so the RecyclerView attaches the row and the parent only supplies
        // layout params.
        View view = layoutInflater.inflate(R.layout.item_search_all_goods_detail, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ProductItem.ListBean listBean) {
        // Loads the first entry of the Images list. A missing or empty list loads a null model,
        // so the error drawable is shown.
        Object firstImage = listBean.getImages() == null || listBean.getImages().isEmpty()
                ? null : listBean.getImages().get(0);
        Glide.with(holder.itemView.getContext())
                .load(firstImage)
                .error(R.drawable.ic_jiazai)
                .placeholder(R.drawable.ic_jiazai)
                .into(holder.goodsImg);
        holder.goodsName.setText(listBean.getGoodsName());
        // Double concatenation means a member price of 19.9 shows as ¥19.9 and 20 shows as ¥20.0.
        holder.vipPrice.setText("¥" + listBean.getMemberPrice());
        holder.scPrice.setText("¥" + listBean.getMarketPrice());
        holder.goodsNum.setText(listBean.getGoodsSaleNum());
        // The listener is replaced on every bind so it captures this entry rather than the
        // recycled row's previous one. No debounce is applied to taps here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), RecommendDetailActivity.class);
                // Concatenation turns the id into a String, so 42 is stored as "42". The extra is
                // a String, not an int.
                intent.putExtra("recommendId", "" + listBean.getRecommendId());
                // The launch goes through LoginChecker.startIfLoggedIn instead of calling
                // startActivity directly.
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
            }
        });
    }

    /**
     * The fields are filled by ButterKnife.bind through the ViewBinding class, so they stay
     * non-private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImg)
        SquareImageView goodsImg;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.vipPrice)
        TextView vipPrice;
        @BindView(R.id.scPrice)
        TextView scPrice;
        @BindView(R.id.goodsNum)
        TextView goodsNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
