/*
 * Lists plain strings in a RecyclerView, one text row each, and reports row taps to the listener
 * set with setItemClickListener. RecyclerView's create and bind callbacks delegate to
 * inflateViewHolder and bindItem. These inflate item_catering_cover and put the string at the
 * position in its text view.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class CateringCoverAdapter extends RecyclerView.Adapter<CateringCoverAdapter.ViewHolder> {

    private OnViewClickListener itemClickListener;

    private List<String> items;
    private Context context;

    public CateringCoverAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_cover, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.tvItemCateringCover.setText(items.get(position));

        // Each bind sets a fresh click listener on the whole row, replacing the one left from the
        // item this recycled row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so inserts or removals made after
                // binding still map to the right string index.
                itemClickListener.onViewClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor has to be non-null, since its size is read directly.
        return items.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_catering_cover)
        TextView tvItemCateringCover;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
