/*
 * Shows a list of AMap PoiItem results as rows with title and address text, and reports taps
 * through one OnViewClickListener with the row's adapter position. The first row gets its own view
 * type and is drawn highlighted, with an orange title and a visible icon. All other rows keep the
 * layout's own styling.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.List;

public class CateringMapPoliAdapter extends RecyclerView.Adapter<CateringMapPoliAdapter.ViewHolder> {

    private List<PoiItem> poiItems;
    private Context context;
    /**
     * Read at tap time inside the click handler, so it can be set after the rows are bound.
     */
    private OnViewClickListener listener;
    public CateringMapPoliAdapter(List<PoiItem> poiItems, Context context) {
        this.poiItems = poiItems;
        this.context = context;
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_catering_mappoli, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder, int position) {
        // getSnippet fills the address line and getTitle fills the name line.
        holder.tvItemCateringMapAddress.setText(poiItems.get(position).getSnippet());
        holder.tvItemCateringMapPolitem.setText(poiItems.get(position).getTitle());

        // Only position 0 reaches this branch. RecyclerView pools holders per view type, so a
        // holder styled here is reused only for the first row again, and the other rows need no
        // reset.
        if (getItemViewType(position)==0){
            holder.tvItemCateringMapPolitem.setTextColor(Color.parseColor("#FFA019"));
            holder.imgItemCateringMap.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current adapter position is read at tap time, since rows may have moved
                // since binding.
                listener.onViewClick(v,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return poiItems.size();
    }
    @Override
    public int getItemViewType(int position) {
       if (position==0){
           return 0;
       }else{
           return 1;
       }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_catering_map)
        ImageView imgItemCateringMap;
        @BindView(R.id.tv_item_catering_map_politem)
        TextView tvItemCateringMapPolitem;
        @BindView(R.id.tv_item_catering_map_address)
        TextView tvItemCateringMapAddress;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
