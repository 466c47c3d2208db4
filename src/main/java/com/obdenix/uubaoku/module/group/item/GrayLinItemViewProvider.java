/*
 * Draws GrayLinItem entries of a MultiTypeAdapter with the item_line_gray layout; the item has no
 * data, so each row is just that fixed layout.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class GrayLinItemViewProvider extends ItemViewBinder<GrayLinItem,GrayLinItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected GrayLinItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view=inflater.inflate(R.layout.item_line_gray,parent,false);
        GrayLinItemViewProvider.ViewHolder holder=new GrayLinItemViewProvider.ViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull GrayLinItemViewProvider.ViewHolder holder, @NonNull GrayLinItem item) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            // No bound views are declared in this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
