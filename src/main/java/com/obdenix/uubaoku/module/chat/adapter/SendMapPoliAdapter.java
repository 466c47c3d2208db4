/*
 * Lists map points of interest from which the user picks a location for a map message. Each row
 * shows the POI title and address snippet, and the chosen row is highlighted. The list is held by
 * reference, selectedPosition marks the highlighted row, and taps are forwarded to an
 * OnViewClickListener with the row's current adapter position. The caller changes the selection
 * through setSelectedPosition and triggers the redraw itself. Each row's views are bound through
 * ButterKnife in ViewHolder.
 */
package com.obdenix.uubaoku.module.chat.adapter;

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

/**
 * 类描述：发送地图消息选址（兴趣点）Adapter
 */

public class SendMapPoliAdapter extends RecyclerView.Adapter {
    private List<PoiItem> poiItems;
    private Context context;
    /**
     * Defaults to 0, so the first POI is highlighted until the caller sets another position.
     */
    private int selectedPosition=0;

    /**
     * Does not notify, so rows show the new selection only once the caller has them rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private OnViewClickListener onItemClickListener;

    public void setOnItemClickListener(OnViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SendMapPoliAdapter(List<PoiItem> poiItems, Context context) {
        this.poiItems = poiItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder,position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType){
        View view=LayoutInflater.from(context).inflate(R.layout.item_chatsendmap_mappoli,parent,false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(final ViewHolder holder, int pos){
        holder.tvItemCateringMapAddress.setText(poiItems.get(pos).getSnippet());
        holder.tvItemCateringMapPolitem.setText(poiItems.get(pos).getTitle());
        // The selection branch below sets both the title colour and the map icon visibility for
        // every position, so a row's final look depends on selectedPosition alone.
        if (getItemViewType(pos)==0){
            holder.tvItemCateringMapPolitem.setTextColor(Color.parseColor("#FFA019"));
            holder.imgItemCateringMap.setVisibility(View.VISIBLE);
        }
        // The selected row shows the check mark, an orange title and the map icon; every other row
        // gets a dark title and hidden icons, which also resets recycled rows.
        if (selectedPosition==pos){
            holder.img_select.setVisibility(View.VISIBLE);
            holder.tvItemCateringMapPolitem.setTextColor(Color.parseColor("#FFA019"));
            holder.imgItemCateringMap.setVisibility(View.VISIBLE);
        }else {
            holder.img_select.setVisibility(View.GONE);
            holder.tvItemCateringMapPolitem.setTextColor(Color.parseColor("#222222"));
            holder.imgItemCateringMap.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position at tap time through getAdapterPosition, not the pos
                // captured at bind time.
                onItemClickListener.onViewClick(view,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return poiItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first row gets type 0 and all others type 1; both types inflate the same layout in
        // createHolder.
        return position==0?0:1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView img_select;
        @BindView(R.id.img_item_catering_map)
        ImageView imgItemCateringMap;
        @BindView(R.id.tv_item_catering_map_politem)
        TextView tvItemCateringMapPolitem;
        @BindView(R.id.tv_item_catering_map_address)
        TextView tvItemCateringMapAddress;

        ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}
