/*
 * Draws a LinItem as the static item_lin layout: the row is inflated once per holder and binding
 * does nothing, since the item carries no data, so every such row looks the same.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class LinItemViewProvider extends ItemViewBinder<LinItem, LinItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_lin, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final LinItem item) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * No child views are looked up, since nothing changes after inflation.
         */
        ViewHolder(View view) {
            super(view);
        }
    }
}
