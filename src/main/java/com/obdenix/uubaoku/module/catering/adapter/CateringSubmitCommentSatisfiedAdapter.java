/*
 * Shows a list of strings as tag rows and forwards taps on each tag's text view to a listener.
 * onBindViewHolder sets the text and resets the colour and background to fixed values on every
 * bind. The adapter keeps no per-row state, so whatever a tap leads to is left to the listener.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class CateringSubmitCommentSatisfiedAdapter extends RecyclerView.Adapter<CateringSubmitCommentSatisfiedAdapter.ViewHolder> {
    private List<String> items;
    private Context context;
    private OnViewClickListener itemClickListener;

    public void setOnItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CateringSubmitCommentSatisfiedAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CateringSubmitCommentSatisfiedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_submitcomment_satisfied, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvItemCateringSatisfiedtag.setText(items.get(position));
        // Colour and background are reset on every bind, so any style applied elsewhere to this
        // view is overwritten when the row is rebound.
        holder.tvItemCateringSatisfiedtag.setTextColor(Color.parseColor("#333333"));
        holder.tvItemCateringSatisfiedtag.setBackgroundResource(R.drawable.shape_gray_bian_2  );
        // The listener is attached to the TextView rather than itemView, so only taps inside the
        // text view are reported. It must be set before the first tap, or the tap throws a
        // NullPointerException.
        holder.tvItemCateringSatisfiedtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onViewClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called to read from it.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_catering_satisfiedtag)
        TextView tvItemCateringSatisfiedtag;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
