/*
 * Shows one recommended goods entry per list row: the image, name, member price and sales count
 * from a RecommendGoodsListBean.ListBean. A tap on the whole row goes to an optional IsSelect
 * listener. The multitype adapter calls onCreateViewHolder to inflate item_article_goods and wrap
 * it in a ViewHolder. It then calls onBindViewHolder each time a row is shown or recycled with new
 * data.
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
import com.obdenix.uubaoku.module.recommend.model.RecommendGoodsListBean;

import me.drakeet.multitype.ItemViewBinder;

public class ArticleGoodsItemViewProvider extends ItemViewBinder<RecommendGoodsListBean.ListBean, ArticleGoodsItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve against it.
        View root = inflater.inflate(R.layout.item_article_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendGoodsListBean.ListBean shopTitleListBean) {
        // A null image URL clears the image a recycled row showed. The text fields below are still filled.
        if (shopTitleListBean.getImageUrl() != null) {
            Glide.with(holder.itemView.getContext())
                    .load(shopTitleListBean.getImageUrl())
                    .into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goods_img);
        }
        holder.goods_name.setText(shopTitleListBean.getGoodsName());
        // Price and count are joined into text, so a member price of 12.5 shows as "¥ 12.5" and a
        // sale count of 3 shows as "销量: 3".
        holder.goods_price.setText("¥ " + shopTitleListBean.getMemberPrice());
        holder.goods_num.setText("销量: " + shopTitleListBean.getSaleNum());
        // The listener is replaced on every bind so it captures the bean now shown. The position
        // is read from the holder at tap time, not at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelect != null){
                    isSelect.onItemSelect(holder.getPosition(),shopTitleListBean);
                }

            }
        });

    }

    /**
     * While this is null, row taps do nothing.
     */
    public IsSelect isSelect;

    public void setIsSelect(IsSelect isSelect) {
        this.isSelect = isSelect;
    }

    public interface IsSelect {
        void onItemSelect(int poseion, RecommendGoodsListBean.ListBean bean);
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
            // bind fills every @BindView field from itemView here, so all of them are set before
            // onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
