/*
 * Binds an AllPeopleBuyItem to one goods cell in a MultiType list and fills in its image, name,
 * title and two prices. A tap on the cell opens goods detail through Navigator with only the goods
 * id set. A tap on the add-to-cart area goes to the listener set through setAddToCartClick.
 */
package com.obdenix.uubaoku.module.order.item;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

import me.drakeet.multitype.ItemViewBinder;

public class AllPeopleBuyGoodsItemViewProvider
        extends ItemViewBinder<AllPeopleBuyItem,
        AllPeopleBuyGoodsItemViewProvider.ViewHolder> {

    /**
     * Every cell this binder binds shares this listener. The click handler reads it when the tap
     * happens, so it can be set before or after binding.
     */
    private addToCartClick mAddToCartClick;

    @NonNull
    @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_allpeoplebuy_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override protected void onBindViewHolder(@NonNull final ViewHolder holder,
            @NonNull final AllPeopleBuyItem item) {
        // Only the first image is loaded. With a null or empty list no load starts, and the image
        // view is left as it was.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            Glide.with(holder.itemView.getContext()).load(item.getImages().get(0)).into(holder.goodsImg);
        }
        holder.goodsName.setText(item.getGoodsName());
        holder.goodsTitle.setText(item.getGoodsTitle());
        // String concatenation turns the double into text, e.g. 19.9 gives "19.9" and 20 gives
        // "20.0".
        holder.buyPrice.setText("" + item.getBuyPrice());
        holder.vipPrice.setText("会员价" + item.getMemberPrice());
        // ORing with the current flags keeps the other paint flags, so binding a recycled holder
        // again does no harm.
        holder.vipPrice.getPaint().setFlags(holder.vipPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                UUGoods goods = new UUGoods();
                goods.GoodsId = item.getGoodsId();
                Navigator.openGoodsDetail(goods);
            }
        });
        holder.rel_addtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddToCartClick != null) {
                    // getLayoutPosition is read when the tap happens, so it gives the holder's
                    // current place in the layout rather than its place at bind time.
                    mAddToCartClick.click(v, holder.getLayoutPosition(), item.getGoodsId());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goodsImg) SquareImageView goodsImg;

        @BindView(R.id.goodsName) TextView goodsName;

        @BindView(R.id.goodsTitle) TextView goodsTitle;

        @BindView(R.id.buyPrice) TextView buyPrice;

        @BindView(R.id.vipPrice) TextView vipPrice;

        @BindView(R.id.rel_addtocart) RelativeLayout rel_addtocart;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewHolder_ViewBinding class. The
            // Unbinder it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }

    public void setAddToCartClick(addToCartClick addToCartClick) {
        mAddToCartClick = addToCartClick;
    }

    /**
     * Called on add-to-cart taps with the tapped view, the holder's layout position and the goods
     * id.
     */
    public interface addToCartClick {
        void click(View view, int position, String goodsId);
    }
}
