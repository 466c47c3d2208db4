/*
 * Generic RecyclerView adapter over a list of items: subclasses build holders in newHolder and
 * fill rows in convert. Creating a holder first stores the parent's context in the public context
 * field, then calls newHolder, then gives the item view match-parent width and wrap-content height
 * and wires the item click callbacks. Because context is set before newHolder runs, a subclass can
 * call inflateItemView from inside newHolder.
 */
package com.obdenix.uubaoku.module.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder>
        extends RecyclerView.Adapter {

    private List<T> data;

    /**
     * Set from the parent view group each time a holder is created, so it is null until the first
     * holder exists.
     */
    public Context context;

    public OnItemLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public OnItemClickListener getClickListener() {
        return clickListener;
    }

    private OnItemClickListener clickListener;

    private OnItemLongClickListener longClickListener;


    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View childView, int childAtPosition);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseRecyclerAdapter adapter, View childView, int childAtPosition);
    }

    public BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }


    public abstract K newHolder();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder this adapter creates comes from createHolder, which returns K, so the cast
        // holds for them.
        bindViewHolder((K) viewHolder, position);
    }


    public K createHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        K holder = newHolder();
        setListeners(holder);
        return holder;
    }

    public void bindViewHolder(K holder, int position) {
        convert(holder, data.get(position), position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind ever reaches data.get.
        return data == null ? 0 : data.size();
    }

    public abstract void convert(K holder, T data, int pos);


    public View inflateItemView(int rId) {
        // Inflates with no parent, so the layout's root params are dropped; setListeners replaces
        // them afterwards.
        return LayoutInflater.from(context).inflate(rId, null);
    }

    private void setListeners(K holder) {
        if (holder == null) return;
        View itemView = holder.itemView;
        if (itemView == null) return;
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Each listener is checked once, when the holder is made, and read again when the tap
        // happens. The reported position is the holder's current layout position, not the one it
        // was first bound at.
        if (getClickListener() != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClickListener().onItemClick(BaseRecyclerAdapter.this, v, holder.getLayoutPosition());
                }
            });
        }

        if (getLongClickListener() != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The callback's return value decides whether the long press is consumed.
                    return getLongClickListener().onItemLongClick(BaseRecyclerAdapter.this, v, holder.getLayoutPosition());
                }
            });
        }
    }

}
