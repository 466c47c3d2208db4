/*
 * Minimal RecyclerView holder that just keeps the item view given to it.
 */
package com.obdenix.uubaoku.module.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

}
