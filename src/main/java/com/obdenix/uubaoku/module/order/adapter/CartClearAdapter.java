/*
 * Shows cart goods as image tiles in a RecyclerView, each with a selection mark that the user
 * toggles by tapping the image. RecyclerView's onCreateViewHolder and onBindViewHolder forward to
 * createCartClearViewHolder and bindViewHolder. The selection flag lives in each CartClearBean, so
 * the list passed in carries the state. The optional click listener is told after each toggle.
 */
package com.obdenix.uubaoku.module.order.adapter;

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
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.order.model.CartClearBean;

import java.util.List;

public class CartClearAdapter extends RecyclerView.Adapter {

    /**
     * May be null from the constructor; createCartClearViewHolder then takes it from the parent
     * before any bind loads images with it.
     */
    private Context context;
    /**
     * Kept by reference, not copied, so the seleted flags flipped on tap change the caller's
     * beans; a null list gives zero rows.
     */
    private List<CartClearBean> items;
    private OnItemClickListener clickListener;  //item点击监听器

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public CartClearAdapter(Context context, List<CartClearBean> items) {
        this.context = context;
        this.items = items;
    }

    public class CartClearViewHolder extends RecyclerView.ViewHolder {
        public TextView shixiaoTv;
        private SquareImageView goodsImg;
        public ImageView selectedIv;

        public CartClearViewHolder(View itemView) {
            super(itemView);
            goodsImg = (SquareImageView) itemView.findViewById(R.id.img_goods);
            shixiaoTv = (TextView) itemView.findViewById(R.id.tet_shixiao);
            selectedIv = (ImageView) itemView.findViewById(R.id.img_seleted);
        }
    }

    /**
     * 创建ViewHolder对象
     *
     * @param parent
     * @param viewType
     * @return
     */
    public CartClearViewHolder createCartClearViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        // With attachToRoot false, RecyclerView attaches the row itself while the parent still
        // supplies layout params.
        View view = inflate.inflate(R.layout.item_cart_clear, parent, false);
        return new CartClearViewHolder(view);
    }

    /**
     * 绑定item数据
     *
     * @param holder   viewHolder
     * @param position viewHolder所绑定的Item的坐标
     */
    public void bindViewHolder(final CartClearViewHolder holder, final int position) {
        if (holder != null) {
            String url = items.get(position).getGoodsImage();
            // Every "/220/" segment becomes "/400/", e.g. ".../220/a.jpg" loads as
            // ".../400/a.jpg"; other URLs load unchanged.
            if (items.get(position).getGoodsImage().contains("/220/")) {
                url = items.get(position).getGoodsImage().replace("/220/", "/400/");
            }
            Glide.with(context).load(url).into(holder.goodsImg);

            // Both branches set visibility because reused holders would otherwise keep another
            // row's mark.
            if (items.get(position).isSeleted()) {
                holder.selectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIv.setVisibility(View.GONE);
            }

            holder.goodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Visibility is taken from the old flag before it flips: a selected item hides
                    // its mark and becomes unselected, an unselected one shows it and becomes
                    // selected.
                    holder.selectedIv.setVisibility(items.get(position).isSeleted() ? View.GONE : View.VISIBLE);
                    items.get(position).setSeleted(!items.get(position).isSeleted());

                    if (clickListener != null) {
                        // The listener gets the holder's current layout position, while the toggle
                        // above uses the position captured at bind time.
                        clickListener.onItemClick(view, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCartClearViewHolder(parent, viewType);
    }

    /**
     * 绑定View
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CartClearViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
