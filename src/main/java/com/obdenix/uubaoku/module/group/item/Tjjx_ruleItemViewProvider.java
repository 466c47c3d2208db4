/*
 * Draws a Tjjx_ruleItem by inflating a fixed rule layout; since the item has no fields, binding
 * changes nothing and every row looks the same.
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

public class Tjjx_ruleItemViewProvider extends ItemViewBinder<Tjjx_ruleItem, Tjjx_ruleItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tjjx_rule, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Tjjx_ruleItem item) {


    }

    /**
     * Declares no bound views, so ButterKnife.bind finds nothing to assign here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
