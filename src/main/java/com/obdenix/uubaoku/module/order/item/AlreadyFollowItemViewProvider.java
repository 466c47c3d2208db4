/*
 * Shows one recommended-goods entry per row of a multitype RecyclerView list: onCreateViewHolder
 * inflates the row and its ViewHolder binds the views, then onBindViewHolder fills in the image,
 * name, price and sales count, sets the check box from the item's select flag and wires up a row
 * click. Clicks go to whichever OnItomClickLitener is set at the moment of the click.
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

public class AlreadyFollowItemViewProvider extends ItemViewBinder<GetRecommendGoodsItem.ListBean, AlreadyFollowItemViewProvider.ViewHolder> {

    /**
     * May stay null; row clicks are then ignored.
     */
    private OnItomClickLitener onItomClickLitener;

    public void setOnItomClickLitener(OnItomClickLitener onItomClickLitener) {
        this.onItomClickLitener = onItomClickLitener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_get_recommend_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GetRecommendGoodsItem.ListBean item) {
        String imgUrl = item.getImageUrl();
        // A null URL still goes through Glide, which cancels any earlier load and clears the image.
        if (imgUrl != null) {
            Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext()).load(imgUrl).into(holder.goods_img);
        }

        holder.goods_name.setText(item.getGoodsName());

        // Shrink the decimal part of the price
        String price = item.getMemberPrice();
        // For a price of "12.50", indexOf gives 2 and length gives 5, so the range 2 to 5 covers
        // ".50" and is passed with the factor 0.8. The price must not be null, since indexOf is
        // called on it.
        CharSequence sos = SpanUtils2.relativeSizeSpan(price, price.indexOf("."), price.length(), (float) 0.8);
        holder.goods_price.setText(sos);
        holder.goods_num.setText("销量: " + item.getGoodsSaleNum());

        // Both branches set the box explicitly, because a recycled holder would otherwise keep the
        // previous item's checked state.
        if (item.getSelect()) {
            holder.goods_check.setChecked(true);
        } else {
            holder.goods_check.setChecked(false);
        }

        // A new listener is set on every bind so that it captures the item now shown; the listener
        // field is read at click time, not at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItomClickLitener != null) {
                    onItomClickLitener.onItemClick(view, item);
                }
            }
        });
    }


    /**
     * Its five view fields are filled by ButterKnife.bind in the constructor, through the
     * generated binding class.
     */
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItomClickLitener {
        void onItemClick(View view, GetRecommendGoodsItem.ListBean item);
    }


    public interface IsSelect {
        void onItemSelect(int position, GetRecommendGoodsItem.ListBean goodsBean);
    }

    public IsSelect isSelect;


    public void setIsSelect(IsSelect isSelect) {
        this.isSelect = isSelect;
    }
}
