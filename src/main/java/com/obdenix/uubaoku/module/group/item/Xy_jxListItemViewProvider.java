/*
 * Shows one Xy_jxListItem as a grid cell with its image, goods name and winner nickname.
 * onCreateViewHolder gives each inflated cell an equal share of the screen width. onBindViewHolder
 * loads the image with a placeholder and error drawable and fills the two texts.
 */
package com.obdenix.uubaoku.module.group.item;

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

import me.drakeet.multitype.ItemViewBinder;

public class Xy_jxListItemViewProvider extends ItemViewBinder<Xy_jxListItem, Xy_jxListItemViewProvider.ViewHolder> {
    int columns;

    /**
     * Cached cell width in pixels. Zero means it has not been computed yet.
     */
    int width;

    public Xy_jxListItemViewProvider(int columns) {
        this.columns = columns;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_xy_jx, parent, false);
        // Computed on the first inflated cell and reused for every later one. For example, 1080
        // pixels with 2 columns gives 540, and integer division drops the remainder, so 1081
        // pixels also gives 540.
        if (width == 0) {
            width = inflater.getContext().getResources().getDisplayMetrics().widthPixels / columns;
        }
        // Sets the width on the layout params the inflater took from the parent. Without this, the
        // cell keeps the width declared in its layout.
        root.getLayoutParams().width = width;
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Xy_jxListItem item) {
        // A null URL shows the placeholder, replacing any recycled image or pending load.
        if (item.getImgUrl() != null) {
            Glide.with(holder.jx_img_goods.getContext()).load(item.getImgUrl()).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(holder.jx_img_goods);
        } else {
            Glide.with(holder.jx_img_goods.getContext()).load(R.drawable.ic_jiazai).into(holder.jx_img_goods);
        }
        holder.goods_name.setText(item.getGoodsName());
        holder.win_name.setText(item.getWinnerNickName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.jx_img_goods)
        SquareImageView jx_img_goods;
        @BindView(R.id.tv_name_goods)
        TextView goods_name;
        @BindView(R.id.tv_win_name)
        TextView win_name;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
