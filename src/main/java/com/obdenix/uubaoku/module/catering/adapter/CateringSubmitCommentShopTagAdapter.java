/*
 * Shows a list of strings as tag rows and forwards taps on each tag's TextView to a listener set
 * through setOnItemClickListener, with the row's position at tap time. The adapter holds no
 * selection state. Everything about a row's look besides its text comes from the inflated layout.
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

public class CateringSubmitCommentShopTagAdapter extends RecyclerView.Adapter<CateringSubmitCommentShopTagAdapter.ViewHolder> {
    private List<String> items;
    private Context context;
    private OnViewClickListener itemClickListener;

    public void setOnItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public CateringSubmitCommentShopTagAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CateringSubmitCommentShopTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_shoptag, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvItemCateringShoptag.setText(items.get(position));
        // The click handler is attached to the TextView rather than the whole row.
        // setOnItemClickListener must have been called before the first tap, or it throws a
        // NullPointerException.
        holder.tvItemCateringShoptag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onViewClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so items must be non-null whenever RecyclerView asks for the
        // count.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_catering_shoptag)
        TextView tvItemCateringShoptag;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
