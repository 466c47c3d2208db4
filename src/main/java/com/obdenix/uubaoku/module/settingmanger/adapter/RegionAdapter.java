/*
 * Feeds a list of Region items to an AdapterView, one text row per region, coloured by each
 * region's checked flag. setRegions swaps in the caller's list without notifying observers, and
 * getView reuses rows through a view holder kept in each row's tag.
 */
package com.obdenix.uubaoku.module.settingmanger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.Region;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends BaseAdapter {
    private List<Region> regions;
    private Context context;

    public RegionAdapter(Context context) {
        this.context = context;
        regions = new ArrayList<>();

    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }

    @Override
    public int getCount() {
        // Reads the list without a null check, so setRegions must not be given null.
        return regions.size();
    }

    @Override
    public Object getItem(int i) {
        return regions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the region's RegionID, so an id stays tied to the region rather than its
        // position.
        return regions.get(i).RegionID;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RegionViewHolder vh;
        // Only a new row is inflated and searched for its text view; a recycled row gets its
        // holder back from the tag.
        if (view == null) {
            vh = new RegionViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_region, null);
            vh.nameText = (TextView) view.findViewById(R.id.nameTv);
            view.setTag(vh);
        } else vh = (RegionViewHolder) view.getTag();
        Region regin = regions.get(i);
        vh.nameText.setText(regin.RegionName);
        // The colour is set in both branches because a recycled row may still carry the colour
        // from its previous region.
        if (regin.checked) {
            vh.nameText.setTextColor(context.getResources().getColor(R.color.yellow_new));
        } else {
            vh.nameText.setTextColor(context.getResources().getColor(R.color.text_black));
        }

        return view;
    }

    static class RegionViewHolder {
        TextView nameText;
    }
}
