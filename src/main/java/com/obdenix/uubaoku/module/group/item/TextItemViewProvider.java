/*
 * Shows a fixed text row in a multitype list: each holder inflates item_text, and binding does
 * nothing, so every TextItem shows the layout exactly as inflated.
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

public class TextItemViewProvider extends ItemViewBinder<TextItem, TextItemViewProvider.ViewHolder> {



    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_text, parent, false);
        return new ViewHolder(root);

    }

    /**
     * TextItem carries no data, so there is nothing to copy into the row.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TextItem textItem) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
