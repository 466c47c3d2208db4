/*
 * Shows one address row of the goods detail list and lets the caller update it in place.
 * onBindViewHolder records the bound item and holder in fields, which setData, getRegions and
 * refresh then use. Those methods therefore depend on a prior bind, and when several rows are
 * bound they act on the last one.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.Region;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsDetailAddressItemViewProvider extends ItemViewBinder<GoodsDetailAddressItem, GoodsDetailAddressItemViewProvider.ViewHolder> {
    ViewHolder holder;
    public GoodsDetailAddressItem item;

    /**
     * Attached to the row during binding, so a change made afterwards reaches only rows bound
     * later.
     */
    View.OnClickListener listener;

    /**
     * Throws NullPointerException before any bind, because holder is still null.
     */
    public void setData(String name) {
        holder.addressTv.setText(name);
    }

    /**
     * Returns the last bound item's own list, or null before any bind.
     */
    public List<Region> getRegions(){
        if (item==null){
            return null;
        }
        return item.regions;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_shop_goods_detail_address, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsDetailAddressItem data) {
        this.item=data;
        this.holder = holder;
        holder.addressTv.setText(data.getAddress());
        // Prints the float's string form with a "g" suffix; for example, 1.5 gives "1.5g".
        holder.postageTv.setText(data.postage+"g");
        holder.itemView.setOnClickListener(listener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addressTv)
        TextView addressTv;
        @BindView(R.id.postageTv)
        TextView postageTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Writes into the last bound item and its views directly, without rebinding. A null regions
     * list makes getAddress return null, and TextView shows null as empty text.
     */
    public void refresh(List<Region>regions,float postage) {
        item.regions = regions;
        item.postage = postage;
        holder.addressTv.setText(item.getAddress());
        holder.postageTv.setText(item.postage+"g");
    }
}
