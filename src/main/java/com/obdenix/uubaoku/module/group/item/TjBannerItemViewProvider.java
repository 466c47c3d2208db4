/*
 * Shows one banner image in a multitype list: each holder inflates item_tj_banner, and each bind
 * asks Glide to load the item's image into the row's image view, tied to the row's context.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class TjBannerItemViewProvider extends ItemViewBinder<TjBannerItem, TjBannerItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected TjBannerItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with attach set to false lets the RecyclerView add the row to its parent
        // itself.
        View root = inflater.inflate(R.layout.item_tj_banner, parent, false);
        return new TjBannerItemViewProvider.ViewHolder(root);

    }

    @Override
    protected void onBindViewHolder(@NonNull final TjBannerItemViewProvider.ViewHolder holder, @NonNull TjBannerItem tjBannerItem) {

        // A null URL is also passed to Glide, which cancels any earlier load and clears the
        // recycled view. RedirectUrl is not read in this provider.
        Glide.with(holder.itemView.getContext())
                .load(tjBannerItem.getPromotionImg())
                .into(holder.img_bannner);

    }

    /**
     * The holder keeps only the image view, and its views are bound once, when the holder is
     * built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_banner)
        ImageView img_bannner;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
