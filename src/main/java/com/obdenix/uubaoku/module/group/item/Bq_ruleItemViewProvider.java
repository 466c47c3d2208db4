/*
 * Shows a fixed rule row inflated from item_bq_rule. The item type carries no fields, so binding
 * takes no data from it and only sets a listener on the tv_wanfa text view.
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

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class Bq_ruleItemViewProvider extends ItemViewBinder<Bq_ruleItem, Bq_ruleItemViewProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating without attaching lets the RecyclerView add the row itself while the parent's
        // layout params still apply.
        View root = inflater.inflate(R.layout.item_bq_rule, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bq_ruleItem item) {
        holder.tv_wanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wanfa)
        TextView tv_wanfa;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
