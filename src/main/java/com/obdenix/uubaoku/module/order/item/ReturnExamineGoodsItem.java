/*
 * Shows one goods line of a refund detail in a multitype list. onCreateViewHolder inflates
 * item_refounddetail_goodslist, and onBindViewHolder writes the item's image, name, spec, price
 * and count into the holder's views each time the row is shown or reused. The item type is
 * RefoundDetailItem.GoodsListBean, a class separate from ReturnReasonItem.GoodsListBean, even
 * though both expose the same getters.
 */
package com.obdenix.uubaoku.module.order.item;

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
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.util.CommonUtils;

import me.drakeet.multitype.ItemViewBinder;

public class ReturnExamineGoodsItem extends ItemViewBinder<RefoundDetailItem.GoodsListBean, ReturnExamineGoodsItem.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_refounddetail_goodslist, parent, false);
        return new ReturnExamineGoodsItem.ViewHolder(view);
    }

    /**
     * Name and spec are set unchanged, so null values leave those views empty. Price and count are
     * built by concatenation: a price of 12.5 shows "¥12.5" and a count of 3 shows "X3".
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RefoundDetailItem.GoodsListBean item) {
        //商品图片
        if (item.getImageUrl() != null) {
            // The URL goes through CommonUtils.to400ImageUrl before loading. A null URL clears the
            // image view instead.
            Glide.with(holder.itemView.getContext()).load(CommonUtils.to400ImageUrl(item.getImageUrl())).into(holder.goodsImg);
        } else {
            // Loading null still replaces any earlier request on this recycled view, so the
            // previous item's image does not stay in place.
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goodsImg);
        }
        //商品名称
        holder.goodsName.setText(item.getGoodsName());
        //商品规格
        holder.goodsSpec.setText(item.getSpecName());
        //商品价格
        holder.goodsPrice.setText("¥" + item.getStrikePrice());
        //商品数量
        holder.goodsNum.setText("X" + item.getGoodsNum());
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImg)
        SquareImageView goodsImg;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.goodsSpec)
        TextView goodsSpec;
        @BindView(R.id.goodsPrice)
        TextView goodsPrice;
        @BindView(R.id.goodsNum)
        TextView goodsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds goodsImg through goodsNum when the row is created, so a view missing from the
            // layout fails here and not later in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
