/*
 * Binds a GetRecommendGoodsItem.ListBean to a goods cell showing image, name, member price, sales
 * count and a checkbox. On every bind the checkbox is set from the item's select flag. A tap on
 * the whole cell goes to an optional OnItomClickLitener along with the bound item. The layout is
 * item_get_recommend_goods, the same one AlreadyCarItemViewProvider inflates, so both binders
 * depend on the same view ids.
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
import com.obdenix.uubaoku.module.newmain.item.GetRecommendGoodsItem;
import com.obdenix.uubaoku.util.SpanUtils2;

import me.drakeet.multitype.ItemViewBinder;

public class AlreadyBuyItemViewProvider
        extends ItemViewBinder<GetRecommendGoodsItem.ListBean,
        AlreadyBuyItemViewProvider.ViewHolder> {

    /**
     * Read when the tap happens, so setting it after cells are already bound still takes effect.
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
            @NonNull final GetRecommendGoodsItem.ListBean item) {
        // With a null URL the earlier load for this view is replaced and the image is cleared.
        if (item.getImageUrl() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goods_img);
        }
        holder.goods_name.setText(item.getGoodsName());
        // The member price comes as text and must not be null, because indexOf is called on it
        // directly.
        String Price = item.getMemberPrice();
        // The range passed runs from the first '.' to the end with factor 0.80, e.g. "12.50" gives
        // start 2 and end 5, covering ".50".
        holder.goods_price.setText(
                SpanUtils2.relativeSizeSpan(Price, Price.indexOf("."), Price.length(), 0.80f));
        holder.goods_num.setText("销量: " + item.getGoodsSaleNum());
        // Both branches set the checkbox, so a recycled holder never keeps the checked state of
        // the previous item.
        if (item.getSelect()) {
            holder.goods_check.setChecked(true);
        } else {
            holder.goods_check.setChecked(false);
        }
        // The listener gets the same item object that was bound, so any change it makes to the
        // item shows on the next bind of that item.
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
        void onItemSelect(int Position, GetRecommendGoodsItem.ListBean listBean);
    }

    /**
     * Called with the tapped cell's view and the item bound to that cell.
     */
    public interface OnItomClickLitener {
        void onItemClick(View view, GetRecommendGoodsItem.ListBean listBean);
    }
}
