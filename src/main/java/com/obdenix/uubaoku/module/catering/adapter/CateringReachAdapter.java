/*
 * Shows a list of comma-separated strings as rows with two text fields, and reports row taps to a
 * listener. onCreateViewHolder inflates the row layout, and the holder's constructor binds its
 * views. onBindViewHolder splits the item into the two texts and installs a click handler that
 * passes on the tapped view and the row's current position.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.List;

public class CateringReachAdapter extends RecyclerView.Adapter<CateringReachAdapter.ViewHolder> {
    private Context context;
    /**
     * Each entry must hold at least one comma-separated pair, such as "time,money"; the first part
     * goes to the first TextView and the second part to the second.
     */
    private List<String> items;
    private OnViewClickListener itemClickListener;

    public void setOnItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public CateringReachAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public CateringReachAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_reachtime, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // For "a,b,c" the texts are "a" and "b". An item with no comma, or one like "a," whose
        // trailing empty part split drops, gives a one-element array, so index 1 throws
        // ArrayIndexOutOfBoundsException.
        holder.tvItemCateringReachtime.setText(items.get(position).split(",")[0] );
        holder.tvItemCateringReachtimeMoney.setText(items.get(position).split(",")[1] );
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects later inserts or removals.
                // setOnItemClickListener must have been called before the first tap, or this
                // throws a NullPointerException.
                itemClickListener.onViewClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_catering_reachtime)
        TextView tvItemCateringReachtime;
        @BindView(R.id.tv_item_catering_reachtime_money)
        TextView tvItemCateringReachtimeMoney;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
