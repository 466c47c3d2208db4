/*
 * Shows another RecyclerView adapter's rows unchanged and adds one extra position at the end for a
 * footer TextView built in code. Every position below the wrapped adapter's count is handed to it
 * for view type, creation and binding. The position equal to that count is the footer, whose text
 * and visibility follow the load state the caller sets. Each state change rebinds the whole list.
 */
package com.obdenix.uubaoku.module.catering.view;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wraps a list adapter and adds one footer row that shows the paging state:
 * 1 loading, 2 load finished (footer empty), 3 nothing more to load.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;
    /**
     * The wrapped adapter must not use this value as one of its own view types, or its rows would
     * be built as footers.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter adapter;
    /**
     * Starts as LOADING_COMPLETE, so the footer stays hidden until the caller reports loading or
     * the end of the data.
     */
    private int loadState = LOADING_COMPLETE;

    public LoadMoreAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Expects one of the three constants; any other value hides the footer just as
     * LOADING_COMPLETE does. notifyDataSetChanged rebinds every row, not only the footer.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits just past the wrapped rows. With 10 rows, positions 0 to 9 are delegated
        // and position 10 is the footer.
        if (position == adapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(Color.parseColor("#999999"));
            footer.setTextSize(12);
            int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(0, padding, 0, padding);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // hold the footer.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer check must come first, because the wrapped adapter has no row at this
        // position.
        if (getItemViewType(position) == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            if (loadState == LOADING) {
                footer.setVisibility(View.VISIBLE);
                footer.setText("正在加载...");
            } else if (loadState == LOADING_END) {
                footer.setVisibility(View.VISIBLE);
                footer.setText("没有更多了");
            } else {
                // GONE keeps the footer position in the list but gives it no visible height.
                footer.setVisibility(View.GONE);
            }
            return;
        }
        // Positions map one to one onto the wrapped adapter, since the footer is only ever at the
        // end.
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Always one more than the wrapped count, so an empty wrapped list still has the footer at
        // position 0.
        return adapter.getItemCount() + 1;
    }
}
