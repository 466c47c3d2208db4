/*
 * Shows a single button row in a MultiType list. onCreateViewHolder inflates item_button and the
 * holder binds its Button, while binding sets nothing because ButtonItem carries no data.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class ButtonItemViewProvider extends ItemViewBinder<ButtonItem, ButtonItemViewProvider.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.but)
        Button but;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_button, parent, false);

        return new ViewHolder(root);
    }

    /**
     * Left empty, so the button keeps whatever the layout defines; no click handler is attached
     * here.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ButtonItem item) {
    }


}
