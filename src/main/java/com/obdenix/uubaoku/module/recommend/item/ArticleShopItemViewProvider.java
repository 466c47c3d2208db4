/*
 * Shows one recommended shop per list row and reuses the goods row's view ids: the logo goes in
 * goods_img, the shop name in goods_name and the address in goods_num. onCreateViewHolder inflates
 * item_article_shop. onBindViewHolder fills a row each time it is shown or recycled. A tap on the
 * row goes to the optional IsSelect listener with the row's position and bean.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.recommend.model.RecommendShopListBean;

import me.drakeet.multitype.ItemViewBinder;

public class ArticleShopItemViewProvider extends ItemViewBinder<RecommendShopListBean.ListBean, ArticleShopItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is not attached here; the RecyclerView attaches it, and the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_article_shop, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendShopListBean.ListBean shopsListBean) {
        // A null logo URL clears the image a recycled row showed. The name and address are still set.
        if (shopsListBean.getLogoUrl() != null) {
            Glide.with(holder.itemView.getContext())
                    .load(shopsListBean.getLogoUrl())
                    .into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goods_img);
        }
        holder.goods_name.setText(shopsListBean.getXiukeName());
        // The price view is hidden on every bind, so a row from this binder never shows a price,
        // even after recycling.
        holder.goods_price.setVisibility(View.GONE);

        holder.goods_num.setText(shopsListBean.getXiuKeAddress());
        // The listener is set anew on each bind, so the callback gets the bean now shown. Without
        // an IsSelect set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelect != null){
                    isSelect.onItemSelect(holder.getPosition(),shopsListBean);
                }
            }
        });

    }

    public IsSelect isSelect;

    public void setIsSelect(IsSelect isSelect) {
        this.isSelect = isSelect;
    }

    public interface IsSelect {
        void onItemSelect(int poseion, RecommendShopListBean.ListBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.goods_num)
        TextView goods_num;
        @BindView(R.id.goods_check)
        CheckBox goods_check;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so each one is set before any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
