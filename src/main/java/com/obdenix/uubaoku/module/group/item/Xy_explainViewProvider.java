/*
 * Shows a fixed layout for each Xy_explain item in a MultiType list. onCreateViewHolder inflates
 * that layout. Because Xy_explain carries no data, onBindViewHolder leaves the view as inflated.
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

public class Xy_explainViewProvider extends ItemViewBinder<Xy_explain,Xy_explainViewProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_xy_explain, parent, false);
        return new ViewHolder(root);
    }


    //不需要数据
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Xy_explain item) {

    }




    static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
            // The holder declares no bound fields, so this bind call has no views to assign.
            ButterKnife.bind(this, itemView);

        }
    }
}
