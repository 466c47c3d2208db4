/*
 * Binds a RecommendCarGoodsItem to a goods cell showing image, name, member price, sales count and
 * a checkbox, using the same item_get_recommend_goods layout as AlreadyBuyItemViewProvider. Every
 * bind sets the checkbox from the item's select flag and replaces the cell's click handler. A tap
 * passes the bound item to an optional OnItomClickLitener.
 */
package com.obdenix.uubaoku.module.order.item;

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
import com.obdenix.uubaoku.module.recommend.item.RecommendCarGoodsItem;
import com.obdenix.uubaoku.util.SpanUtils2;

import me.drakeet.multitype.ItemViewBinder;

public class AlreadyCarItemViewProvider
        extends ItemViewBinder<RecommendCarGoodsItem,
        AlreadyCarItemViewProvider.ViewHolder> {

    /**
     * Checked for null when the tap happens, so it may be set before or after the cells are bound.
     */
    private OnItomClickLitener onItomClickLitener;
    public IsSelect isSelect;

    public void setOnItomClickLitener(OnItomClickLitener onItomClickLitener) {
        this.onItomClickLitener = onItomClickLitener;
    }

    @NonNull
    @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_get_recommend_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override protected void onBindViewHolder(@NonNull final ViewHolder holder,
            @NonNull final RecommendCarGoodsItem item) {
        // With a null URL Glide still replaces any earlier load on this view and clears the image.
        if (item.getImageUrl() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).into(holder.goods_img);
        }
        holder.goods_name.setText(item.getGoodsName());
        // The price must be non-null text, because indexOf and length are called on it with no
        // check.
        String Price = item.getMemberPrice();
        // The arguments pick the range from the first '.' to the end of the text with factor 0.80.
        // For "8.90" that is start 1 and end 4, covering ".90".
        holder.goods_price.setText(
                SpanUtils2.relativeSizeSpan(Price, Price.indexOf("."), Price.length(), 0.80f));
        holder.goods_num.setText("销量: " + item.getGoodsSaleNum());
        // Setting the checkbox in both branches means a recycled holder shows this item's state,
        // not the state of the item it showed before.
        if (item.getSelect()) {
            holder.goods_check.setChecked(true);
        } else {
            holder.goods_check.setChecked(false);
        }
        // The handler captures this bind's item. A later bind of the same holder sets a new
        // handler, so a tap always reports the item currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onItomClickLitener != null) {
                    onItomClickLitener.onItemClick(v, item);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_img) ImageView goods_img;

        @BindView(R.id.goods_name) TextView goods_name;

        @BindView(R.id.goods_price) TextView goods_price;

        @BindView(R.id.goods_num) TextView goods_num;

        @BindView(R.id.goods_check) CheckBox goods_check;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setIsSelect(IsSelect isSelect_) {
        this.isSelect = isSelect_;
    }

    public interface IsSelect {
        void onItemSelect(int Position, RecommendCarGoodsItem listBean);
    }

    /**
     * Called with the tapped cell's view and the RecommendCarGoodsItem bound to that cell.
     */
    public interface OnItomClickLitener {
        void onItemClick(View view, RecommendCarGoodsItem listBean);
    }
}
