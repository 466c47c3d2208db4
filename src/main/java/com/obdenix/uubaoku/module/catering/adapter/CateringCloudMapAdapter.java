/*
 * Shows cloud-search shop results in a RecyclerView, one row per CloudSearchItem, all using the
 * single item_catering_cloudmap layout. Each bind writes the shop name and loads the shop image
 * with Glide. It shows or hides six badges from the item's flags, then prints the district and the
 * straight-line distance in metres from the location set through setLocation. Taps on a row's
 * go-to-shop view are passed to the OnViewClickListener with the row position, and setMode(-1)
 * caps the visible rows at two.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.model.CloudSearchItem;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

public class CateringCloudMapAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CloudSearchItem> items;
    private LatLng location;
    /**
     * Only -1 changes behaviour, in getItemCount; any other value shows every item.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    private OnViewClickListener clickListener;
    public void setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public CateringCloudMapAdapter(Context context, List<CloudSearchItem> items){
        this.context = context;
        this.items = items;
    }
    public void setLocation(LatLng mLocation){
        this.location = mLocation;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The second argument receives the view type from onCreateViewHolder and is not used, since
     * every row shares one layout. attachToRoot is false because RecyclerView adds the row itself.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_cloudmap,parent,false);
        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder viewHolder, final int position) {
        // Names longer than eight characters are cut to their first eight plus an ellipsis, so
        // ABCDEFGHIJ shows as ABCDEFGH...; a name of exactly eight characters is shown whole.
        if (items.get(position).get_name().length()>8){
            viewHolder.tvItemCateringCloudmapShopname.setText(items.get(position).get_name().substring(0,8)+"...");
        }
        else {
            viewHolder.tvItemCateringCloudmapShopname.setText(items.get(position).get_name());
        }

        Glide.with(context).load(items.get(position).getXiukeShopImage()).placeholder(R.drawable.img_shop_zanwei_z).into(viewHolder.imgItemCateringCloudmap);
        // Every badge is set in both branches because a recycled holder keeps the visibility left
        // over from its previous row.
        if (items.get(position).getPintuan() == 1){
            viewHolder.tvItemCateringCloudmapPintuan.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.tvItemCateringCloudmapPintuan.setVisibility(View.GONE);

        }
        if (items.get(position).getWaimai() == 1){
            viewHolder.tvItemCateringCloudmapWaimai.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.tvItemCateringCloudmapWaimai.setVisibility(View.GONE);

        }
        // Unlike the other flags, the maidan value is a String, and the badge shows only when it
        // equals "1".
        if (items.get(position).getMaidan().equals("1")){
            viewHolder.tvItemCateringCloudmapMaidan.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.tvItemCateringCloudmapMaidan.setVisibility(View.GONE);

        }
        if (items.get(position).getCoupon() == 1){
            viewHolder.tvItemCateringCloudmapYouhuijuan.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.tvItemCateringCloudmapYouhuijuan.setVisibility(View.GONE);

        }
        if (items.get(position).getSaoma() == 1){
            viewHolder.tvItemCateringCloudmapSaoma.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.tvItemCateringCloudmapSaoma.setVisibility(View.GONE);

        }
        // The qucan flag drives the view bound as Zizhu.
        if (items.get(position).getQucan() == 1){
            viewHolder.tvItemCateringCloudmapZizhu.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.tvItemCateringCloudmapZizhu.setVisibility(View.GONE);

        }
        // The location string holds longitude first, then latitude with one trailing character
        double lat = Double.valueOf(items.get(position).get_location().split(",")[0].substring(0));
        // For example, a location of 120.1,30.2x splits into 120.1 and 30.2x, and dropping the
        // last character leaves 30.2. The LatLng below is then built as (30.2, 120.1), latitude
        // first, so the variable named lng holds the latitude.
        double lng = Double.valueOf(items.get(position).get_location().split(",")[1].substring(0,items.get(position).get_location().split(",")[1].length()-1));
        // The distance is measured in metres from the location last given to setLocation,
        // formatted by NumberFormatter, and shown after the district and four spaces.
        viewHolder.tvItemCateringCloudmapDistance.setText(items.get(position).get_district()+"    "+NumberFormatter.format(AMapUtils.calculateLineDistance(location,new LatLng(lng,lat)))+"m");
        // The task calls clickListener, which must already be set through setClickListener, with
        // the go-to-shop view and the position captured when this row was bound.
        RxHelper.debounceClick(viewHolder.tvItemCateringCloudmapGotoshop, new BackgroundTask() {
            @Override
            public void doInBackground() {
                clickListener.onViewClick(viewHolder.tvItemCateringCloudmapGotoshop,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound.
        if (items == null) {
            return 0;
        } else if (mode == -1) {
            // Preview mode shows at most two items
            return Math.min(2, items.size());
        }
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_catering_cloudmap)
        SquareImageView imgItemCateringCloudmap;
        @BindView(R.id.tv_item_catering_cloudmap_shopname)
        TextView tvItemCateringCloudmapShopname;
        @BindView(R.id.tv_item_catering_cloudmap_pintuan)
        ImageView tvItemCateringCloudmapPintuan;
        @BindView(R.id.tv_item_catering_cloudmap_youhuijuan)
        ImageView tvItemCateringCloudmapYouhuijuan;
        @BindView(R.id.tv_item_catering_cloudmap_maidan)
        ImageView tvItemCateringCloudmapMaidan;
        @BindView(R.id.tv_item_catering_cloudmap_zizhu)
        ImageView tvItemCateringCloudmapZizhu;
        @BindView(R.id.tv_item_catering_cloudmap_saoma)
        ImageView tvItemCateringCloudmapSaoma;
        @BindView(R.id.tv_item_catering_cloudmap_waimai)
        TextView tvItemCateringCloudmapWaimai;
        @BindView(R.id.tv_item_catering_cloudmap_distance)
        TextView tvItemCateringCloudmapDistance;
        @BindView(R.id.tv_item_catering_cloudmap_gotoshop)
        TextView tvItemCateringCloudmapGotoshop;
        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
