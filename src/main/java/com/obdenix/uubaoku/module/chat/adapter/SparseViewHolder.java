/*
 * Holder that finds its row's child views by id on demand and keeps each result in a SparseArray,
 * so repeated getView calls for the same id skip the layout search.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SparseViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final SparseArray<View> views;
    private View rootView;
    public SparseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>();
        rootView = itemView;
    }

    /**
     * The cast to T is unchecked, so asking for the wrong view type fails where the result is
     * used. An id that is not found stores null, so it is searched again on the next call.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);//找到id为该值的View
            views.put(viewId, view);
        }
        return (T) view;
    }
}
